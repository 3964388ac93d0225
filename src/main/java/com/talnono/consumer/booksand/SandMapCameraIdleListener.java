/*
 * Reports the end of a map camera move to one of two screens. Kind 0 calls the sand booking
 * screen's allowParentTouch, and any other kind calls the stockyard picker's release handler.
 */
package com.talnono.consumer.booksand;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.talnono.consumer.stockyard.ActivitySelectStockyard;

/**
 * Camera idle callbacks for map screens
 */
public final class SandMapCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final int kind;
    /**
     * Stored under the shared AppCompatActivity type and cast per kind, so the activity must match
     * the kind: a stockyard screen with kind 0 throws ClassCastException on idle.
     */
    public final AppCompatActivity activity;

    public SandMapCameraIdleListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        switch (kind) {
            case 0:
                ActivitySandBooking.allowParentTouch((ActivitySandBooking) activity);
                break;
            default:
                ActivitySelectStockyard.onMapTouchRelease((ActivitySelectStockyard) activity);
                break;
        }
    }
}
