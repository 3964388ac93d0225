package com.talnono.consumer.booksand;

import android.app.Dialog;
import android.view.View;

/**
 * Handles Yes and Ok actions in dialogs
 */
public final class SandBookingDetailsDialogListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final ActivitySandBookingDetails details;

    public SandBookingDetailsDialogListener(Dialog dialog, ActivitySandBookingDetails details, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 handles the yes answer, and every other value runs the success dismiss. Both
        // handlers receive the dialog and the activity together.
        switch (kind) {
            case 0:
                ActivitySandBookingDetails.handleYesClick(dialog, details, view);
                break;
            default:
                ActivitySandBookingDetails.handleSuccessDismiss(dialog, details, view);
                break;
        }
    }
}
