/*
 * Takes a failed Volley request's error and hands it, with the vehicle list adapter, to the
 * adapter's static owner-OTP error handler for type 0 or to its vehicle-verify error handler for
 * any other type.
 */
package com.talnono.consumer.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VehicleErrorListener implements Response.ErrorListener {

    public final AdapterVehicleList vehicleList;
    public final int type;

    public VehicleErrorListener(AdapterVehicleList vehicleList, int type) {
        this.vehicleList = vehicleList;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type) {
            case 0:
                AdapterVehicleList.handleOwnerOtpError(vehicleList, error);
                break;
            default:
                AdapterVehicleList.handleVehicleVerifyError(vehicleList, error);
                break;
        }
    }
}
