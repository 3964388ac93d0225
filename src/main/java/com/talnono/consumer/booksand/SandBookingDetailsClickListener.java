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
        switch (kind) {
            case 0:
                ActivitySandBookingDetails.handleBackClick(details, view);
                break;
            case 1:
                ActivitySandBookingDetails.handlePopupClick(details, view);
                break;
            default:
                ActivitySandBookingDetails.handleConfirmClick(details, view);
                break;
        }
    }
}
