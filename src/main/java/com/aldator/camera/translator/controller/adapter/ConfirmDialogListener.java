/*
 * Handles both buttons of the delete confirmation dialog. Yes asks the adapter held by the given
 * DeleteClickListener to remove that listener's history entry. No only closes the dialog.
 */
package com.aldator.camera.translator.controller.adapter;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteClickListener;

    public ConfirmDialogListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // removeHistory decides whether the row really goes, because it first deletes the
                // entry from the database.
                deleteClickListener.adapter.removeHistory(deleteClickListener.history);
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
        }
    }
}
