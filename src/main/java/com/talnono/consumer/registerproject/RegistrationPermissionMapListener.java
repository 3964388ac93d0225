/*
 * Serves two unrelated callbacks from one class. PermissionX's explain-reason step is routed by
 * selector to the project registration, vehicle registration or vehicle tracking screen. A Google
 * Maps info-window click always goes to the stockyard selection handler, whatever the selector.
 */
package com.talnono.consumer.registerproject;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.talnono.consumer.stockyard.ActivitySelectStockyard;
import com.talnono.consumer.trackorder.ActivityTrackVehicle;
import com.talnono.consumer.vehicle.VehicleRegisterActivity;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public final class RegistrationPermissionMapListener implements ExplainReasonCallback, GoogleMap.OnInfoWindowClickListener {

    public final int selector;

    public RegistrationPermissionMapListener(int selector) {
        this.selector = selector;
    }

    @Override
    public void onExplainReason(ExplainScope explainScope, List<String> fragmentActivity) {
        // A switch matches by value, not by position, so the default written before case 2 does
        // not catch selector 2. Selector 2 reaches the tracking handler, and only values other
        // than 0 and 2 reach the vehicle register handler.
        switch (selector) {
            case 0:
                ActivityProjectRegistration.onExplainPickFile(explainScope, fragmentActivity);
                break;
            default:
                VehicleRegisterActivity.forwardPermissionResult(explainScope, fragmentActivity);
                break;
            case 2:
                ActivityTrackVehicle.showPermissionExplanation(explainScope, fragmentActivity);
                break;
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        ActivitySelectStockyard.onMarkerInfoClick(marker);
    }
}
