/*
 * Sends a click on the all bookings screen to its call handler for kind 0, or to its back handler
 * for any other kind, with the screen and the clicked view.
 */
package com.talnono.consumer.bookings;

import android.view.View;

/**
 * Handles clicks on the view all bookings screen
 */
public final class ViewAllBookingsClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityViewAllBookings bookings;

    public ViewAllBookingsClickListener(ActivityViewAllBookings bookings, int kind) {
        this.kind = kind;
        this.bookings = bookings;
    }

    @Override
    public void onClick(View view) {
        // An unknown kind goes back rather than placing a call.
        switch (kind) {
            case 0:
                ActivityViewAllBookings.onCallClick(bookings, view);
                break;
            default:
                ActivityViewAllBookings.onBackClick(bookings, view);
                break;
        }
    }
}
