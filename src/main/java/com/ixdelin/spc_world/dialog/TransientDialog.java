package com.ixdelin.spc_world.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Short message dialogs shown over an activity.
 */
public class TransientDialog {

    private Activity activity;

    public TransientDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * A title and a message with an OK button that only closes the dialog. Nothing is shown when
     * the activity is gone or finishing.
     */
    public void showTransientDialogWithOutAction(String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
