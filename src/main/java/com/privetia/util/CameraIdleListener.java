/*
 * Forwards the map's camera-idle callback into a coroutine producer scope, routing it by
 * eventType: 0 goes to the cameraEvents handler and every other value goes to the cameraIdleEvents
 * handler.
 */
package com.privetia.util;

import com.google.android.gms.maps.GoogleMap;

import kotlinx.coroutines.channels.ProducerScope;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final int eventType;
    public final ProducerScope scope;

    public  CameraIdleListener(ProducerScope scope, int eventType) {
        this.eventType = eventType;
        this.scope = scope;
    }

    @Override
    public final void onCameraIdle() {
        switch (eventType) {
            case 0:
                GoogleMapKt$cameraEvents$1.onCameraIdle(scope);
                break;
            default:
                GoogleMapKt$cameraIdleEvents$1.onCameraIdle(scope);
                break;
        }
    }
}
