// Stand-in for andutils (com.github.alex31n.andutils): AlertDialogUtils, one-call message dialogs
// (real android.app.AlertDialogs with an OK button).
package com.github.alex31n.andutils.android.utils;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogUtils {

    private AlertDialogUtils() {
    }

    /** Shows a dialog with the title and message (either may be null) and an OK button. */
    public static AlertDialog show(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Tells the user the server cannot be reached. */
    public static AlertDialog showServerErrorMessage(Context context) {
        return show(context, "Server Error",
                "Could not connect to the server. Please check your internet connection and try again.");
    }
}
