/*
 * Forwards a chosen date to the bookings screen, together with the text view meant to show it.
 * Kind 0 treats the date as the start of a range and any other kind as the end.
 */
package com.talnono.consumer.bookings;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * Date Pickers for my bookings
 */
public final class MyBookingsDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final TextView dateView;
    public final ActivityMyBookings bookings;

    public MyBookingsDateSetListener(int kind, TextView dateView, ActivityMyBookings bookings) {
        this.kind = kind;
        this.dateView = dateView;
        this.bookings = bookings;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0:
                ActivityMyBookings.onFromDateSet(dateView, bookings, datePicker, year, month, dayOfMonth);
                break;
            default:
                ActivityMyBookings.onToDateSet(dateView, bookings, datePicker, year, month, dayOfMonth);
                break;
        }
    }
}
