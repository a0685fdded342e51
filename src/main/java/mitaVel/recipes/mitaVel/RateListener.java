/*
 * Sends the user to this app's own store listing from the back dialog.
 */
package mitaVel.recipes.mitaVel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Rate Us" in the list screen's back dialog: opens the store's page of this app.
 */
final class RateListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    RateListener(final Activity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The package name serves as the store id, so the link always matches the installed
        // package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
