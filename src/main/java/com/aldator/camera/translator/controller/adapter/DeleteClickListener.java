/*
 * Binds one history row's delete icon to a Yes/No confirmation dialog. It keeps the adapter and
 * the entry so that ConfirmDialogListener can read them back when the user confirms.
 */
package com.aldator.camera.translator.controller.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.aldator.camera.translator.model.History;

public class DeleteClickListener implements View.OnClickListener {
    public final RVHistoryAdapter adapter;
    public final History history;

    public DeleteClickListener(RVHistoryAdapter adapter, History history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        // A single listener instance serves both buttons and tells them apart by the which code it
        // receives.
        ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(this);
        // The adapter's context is used to build the dialog, so it must be able to show windows.
        new AlertDialog.Builder(adapter.context).setMessage("Do you want to delete it?")
                .setPositiveButton("Yes",confirmDialogListener)
                .setNegativeButton("No",confirmDialogListener).show();

    }
}
