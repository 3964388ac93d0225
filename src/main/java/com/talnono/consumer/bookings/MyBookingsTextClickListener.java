/*
 * Opens the start date picker for kind 0 or the end date picker for any other kind, handing the
 * bookings screen the text view the chosen date belongs to.
 */
package com.talnono.consumer.bookings;

import android.view.View;
import android.widget.TextView;

/**
 * For date pickers
 */
public final class MyBookingsTextClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityMyBookings bookings;
    /**
     * Shares its name with the onClick parameter, so onClick must read it as this.view; the bare
     * name there is the clicked view.
     */
    public final TextView view;

    public MyBookingsTextClickListener(int kind, TextView view, ActivityMyBookings bookings) {
        this.kind = kind;
        this.bookings = bookings;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityMyBookings.openFromDatePicker(bookings, this.view, view);
                break;
            default:
                ActivityMyBookings.openToDatePicker(bookings, this.view, view);
                break;
        }
    }
}
