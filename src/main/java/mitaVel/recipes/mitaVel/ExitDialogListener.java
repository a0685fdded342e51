/*
 * Closes the list screen from its back dialog: it dismisses the dialog it was built with, then
 * finishes the MainActivity it holds.
 */
package mitaVel.recipes.mitaVel;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * "No,Exit Now!" in the list screen's back dialog: dismisses the dialog and finishes the activity.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;
    private final AlertDialog alertDialog;

    ExitDialogListener(final MainActivity pActivity, final AlertDialog pAlertDialog) {
        this.activity = pActivity;
        this.alertDialog = pAlertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first keeps the dialog from outliving the finished activity's window.
        alertDialog.dismiss();
        activity.finish();
    }
}
