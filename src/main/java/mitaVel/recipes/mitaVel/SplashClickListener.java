/*
 * Moves from the splash to the list screen and finishes the splash, so Back from the list does not
 * return to it.
 */
package mitaVel.recipes.mitaVel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Continue on the splash: opens the list screen and closes the splash.
 */
final class SplashClickListener implements View.OnClickListener {

    private final Activity activity;

    SplashClickListener(final Activity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
