package com.talnono.retrofit;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One object serves both Volley success and error callbacks. The mode chosen at construction
 * decides which VolleyService forwarder gets each result.
 */
public final class VolleyListener implements Response.Listener, Response.ErrorListener {

    public final VolleyService service;

    public final String tag;

    public final int mode;                             // mode for switching to correct functions

    public VolleyListener(VolleyService service, String tag, int mode){
        this.mode       = mode;
        this.service    = service;
        this.tag        = tag;
    }


    /**
     * Callback function on received error response from server.
     * @param error volleyError
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Modes 1 and 2 have their own error forwarders. Any other mode, including 0, goes to the
        // JSON post error forwarder.
        switch (mode) {
            case 1:
                VolleyService.forwardGetError(service, tag, error);
                break;
            case 2:
                VolleyService.forwardPostError(service, tag, error);
                break;
            default:
                VolleyService.forwardPostJsonError(service, tag, error);
                break;
        }
    }

    /**
     * Callback function on successful response from server.
     * @param response server response as string
     */
    @Override
    public void onResponse(Object response) {
        // Only mode 0 uses the post success forwarder, and every other mode uses the JSON one. The
        // response is cast to String, so a request that delivers another type throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                VolleyService.forwardPostSuccess(service, tag, (String) response);
                break;
            default:
                VolleyService.forwardPostJsonSuccess(service, tag, (String) response);
                break;
        }
    }

}
