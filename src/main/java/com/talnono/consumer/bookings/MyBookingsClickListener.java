/*
 * Sends a click on the bookings screen to its filter handler for kind 0, or to its back handler
 * for any other kind, passing the screen and the clicked view.
 */
package com.talnono.consumer.bookings;

import android.view.View;

/**
 * Filter dropdowns and back clicks for bookings activity
 */
public final class MyBookingsClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityMyBookings bookings;

    public MyBookingsClickListener(ActivityMyBookings bookings, int kind) {
        this.kind = kind;
        this.bookings = bookings;
    }

    @Override
    public void onClick(View view) {
        // Any kind but 0 acts as back, so an unexpected value navigates back.
        switch (kind) {
            case 0:
                ActivityMyBookings.onFilterClick(bookings, view);
                break;
            default:
                ActivityMyBookings.onBackClick(bookings, view);
                break;
        }
    }
}
