/*
 * Bridges two map events to the sand booking screen. When a camera move starts, its reason code
 * goes to the screen's disallowParentTouch handler. When a marker's info window is clicked, the
 * tapped marker is passed on to open plot details.
 */
package com.talnono.consumer.booksand;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Handles marker info clicks and map camera motion
 */
public final class SandBookingMapListener implements GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnCameraMoveStartedListener {

    public final ActivitySandBooking booking;

    public SandBookingMapListener(ActivitySandBooking booking) {
        this.booking = booking;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // reason is the Maps SDK code for what started the move, such as a gesture or an
        // animation; it is forwarded unchecked.
        ActivitySandBooking.disallowParentTouch(booking, reason);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        ActivitySandBooking.openPlotDetails(booking, marker);
    }
}
