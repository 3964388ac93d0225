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
        switch (kind) {
            case 0:
                ActivitySandBooking.showProjectSpinner(booking, view);
                break;
            case 1:
                ActivitySandBooking.openPaymentList(booking, view);
                break;
            case 2:
                ActivitySandBooking.searchStockyard(booking, view);
                break;
            case 3:
                ActivitySandBooking.openProjectRegistration(booking, view);
                break;
            case 4:
                ActivitySandBooking.showListView(booking, view);
                break;
            case 5:
                ActivitySandBooking.showMapView(booking, view);
                break;
            case 6:
                ActivitySandBooking.onBackClick(booking, view);
                break;
            default:
                ActivitySandBooking.toggleMapType(booking, view);
                break;
        }
    }
}
