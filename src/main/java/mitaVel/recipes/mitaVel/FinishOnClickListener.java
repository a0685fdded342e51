/*
 * Finishes the activity it was built with when the dialog button it is attached to is clicked; the
 * only constructor sets shouldFinish to true, so every click finishes.
 */
package mitaVel.recipes.mitaVel;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

    private final boolean shouldFinish;
    private final Activity activity;
    
    FinishOnClickListener(final Activity pActivity) {
        this.shouldFinish = true;
        this.activity = pActivity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (shouldFinish) {
            activity.finish();
        }
    }
}
