/*
 * Routes a status filter tap on the bookings screen to one of four handlers by kind: 0 completed,
 * 1 in progress, 2 pending, and any other value accepted. All four handlers get the same four text
 * views in the same order, so the order given to the constructor must match what they expect.
 */
package com.talnono.consumer.bookings;

import android.view.View;
import android.widget.TextView;

/**
 * Status filter clicks for my bookings
 */
public final class MyBookingsFieldsClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityMyBookings bookings;
    /**
     * Passed through untouched; the listener never reads them itself.
     */
    public final TextView firstView, secondView, thirdView, fourthView;

    public MyBookingsFieldsClickListener(ActivityMyBookings bookings, TextView firstView,
                                         TextView secondView, TextView thirdView,
                                         TextView fourthView, int kind) {
        this.kind = kind;
        this.bookings = bookings;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public void onClick(View view) {
        // Example: kind 1 calls the in-progress handler, and kind 5 or -1 falls to accepted.
        switch (kind) {
            case 0:
                ActivityMyBookings.onCompletedClick(bookings, firstView, secondView, thirdView, fourthView, view);
                break;
            case 1:
                ActivityMyBookings.onInprogressClick(bookings, firstView, secondView, thirdView, fourthView, view);
                break;
            case 2:
                ActivityMyBookings.onPendingClick(bookings, firstView, secondView, thirdView, fourthView, view);
                break;
            default:
                ActivityMyBookings.onAcceptClick(bookings, firstView, secondView, thirdView, fourthView, view);
                break;
        }
    }
}
