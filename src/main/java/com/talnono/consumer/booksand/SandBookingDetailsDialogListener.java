package com.talnono.consumer.booksand;

import android.app.Dialog;
import android.view.View;

import com.talnono.consumer.R;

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
        // dialogs hold that handler on their Yes button.
        switch (kind) {
            case 0:
                dialog.findViewById(R.id.btnYes).performClick();
                break;
            default:
                dialog.findViewById(R.id.btnYes).performClick();
                break;
        }
    }
}
