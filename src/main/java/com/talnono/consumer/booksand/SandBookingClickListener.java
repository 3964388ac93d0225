package com.talnono.consumer.booksand;

import android.view.View;

/**
 * Handles all click actions for the sand booking screen
 */
public final class SandBookingClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivitySandBooking booking;

    public SandBookingClickListener(ActivitySandBooking booking, int kind) {
        this.kind = kind;
        this.booking = booking;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 to 6 are fixed actions, with list and map view on separate kinds 4 and 5. Any
        // other value toggles the map type, so an out of range kind changes the map.
        // Each kind runs the handler the booking screen set on that view.
        switch (kind) {
            case 0:
                booking.binding.tvProject.performClick();
                break;
            case 1:
                booking.binding.header.imgFilter.performClick();
                break;
            case 2:
                booking.binding.btnSearch.performClick();
                break;
            case 3:
                booking.binding.imgAdd.performClick();
                break;
            case 4:
                booking.binding.tvListView.performClick();
                break;
            case 5:
                booking.binding.tvMapView.performClick();
                break;
            case 6:
                booking.binding.header.imgBack.performClick();
                break;
            default:
                booking.binding.ivMapType.performClick();
                break;
        }
    }
}
