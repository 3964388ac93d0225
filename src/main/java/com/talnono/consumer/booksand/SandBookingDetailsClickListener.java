package com.talnono.consumer.booksand;

import android.view.View;

/**
 * Handles clicks on booking detail actions
 */
public final class SandBookingDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivitySandBookingDetails details;

    public SandBookingDetailsClickListener(ActivitySandBookingDetails details, int kind) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 is back and 1 opens the popup. Every other value confirms, so an unexpected kind
        // triggers the confirm action.
        // Each kind runs the handler the details screen set on that view.
        switch (kind) {
            case 0:
                details.binding.header.imgBack.performClick();
                break;
            case 1:
                details.binding.imgInformation.performClick();
                break;
            default:
                details.binding.btnConfirmBook.performClick();
                break;
        }
    }
}
