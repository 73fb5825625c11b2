/*
 * Builds and shows the dialog from the constructor, so creating the object is the whole call. OK
 * dismisses it and, when finishOnOk is true, also finishes the activity.
 */
package app.statusapp.smsappjuler.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows an error message in a dialog with an OK button.
 */
public class ErrorCustom {

    /**
     * cancelable decides whether back or an outside tap can dismiss the dialog without running the
     * OK handler.
     */
    public ErrorCustom(final Activity activity, boolean cancelable, final boolean finishOnOk, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishOnOk) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }
}
