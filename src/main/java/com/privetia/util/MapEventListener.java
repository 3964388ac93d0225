/*
 * Adapts many Google Maps listener interfaces onto one object, so each callback is handed, with
 * its argument, to a matching static handler that takes the shared ProducerScope. The scope and
 * eventType are fixed at construction. eventType matters only for the three camera-movement
 * callbacks. There, one specific value routes the event to the cameraEvents handler, and any other
 * value routes it to that callback's single-event handler. The click and info-window callbacks
 * ignore eventType.
 */
package com.privetia.util;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import kotlinx.coroutines.channels.ProducerScope;

public final class MapEventListener implements GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCircleClickListener, GoogleMap.OnGroundOverlayClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnInfoWindowCloseListener, GoogleMap.OnInfoWindowLongClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, GoogleMap.OnPoiClickListener, GoogleMap.OnPolygonClickListener, GoogleMap.OnPolylineClickListener {
    /**
     * Each camera callback compares this against a different code: 0 for move-canceled, 1 for move
     * and 2 for move-started. A single instance therefore sends at most one of the three to the
     * cameraEvents handler.
     */
    public final int eventType;
    public final ProducerScope scope;

    public MapEventListener(ProducerScope ps,int eventType){
        this.eventType = eventType;
        this.scope = ps;
    }

    @Override
    public void onCameraMoveCanceled() {
        // Only eventType 0 reaches the cameraEvents handler here; any other value, including 1 and
        // 2, goes to the cameraMoveCanceledEvents handler.
        switch (eventType){
            case 0:
                GoogleMapKt$cameraEvents$1.onCameraMoveCanceled(scope );
                break;
            default:
                GoogleMapKt$cameraMoveCanceledEvents$1.onCameraMoveCanceled(scope);
                break;
        }
    }

    @Override
    public void onCircleClick(Circle circle) {
        GoogleMapKt$circleClickEvents$1.onCircleClick(scope , circle);
    }

    @Override
    public void onGroundOverlayClick(GroundOverlay groundOverlay) {
        GoogleMapKt$groundOverlayClicks$1.onGroundOverlayClick(scope , groundOverlay);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        GoogleMapKt$infoWindowClickEvents$1.onInfoWindowClick(scope , marker);
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
        GoogleMapKt$infoWindowCloseEvents$1.onInfoWindowClose(scope , marker);
    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
        GoogleMapKt$infoWindowLongClickEvents$1.onInfoWindowLongClick(scope , marker);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        GoogleMapKt$mapClickEvents$1.onMapClick(scope , latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        GoogleMapKt$mapLongClickEvents$1.onMapLongClick(scope , latLng);
    }

    /**
     * The handler's boolean goes back to the map unchanged as its consume flag, which decides
     * whether the map also runs its default marker-click behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return GoogleMapKt$markerClickEvents$1.onMarkerClick(scope , marker);
    }

    /**
     * As with marker clicks, the handler's result is returned to the map, which uses it to decide
     * whether to run its default my-location button behaviour.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return GoogleMapKt$myLocationButtonClickEvents$1.onMyLocationButtonClick(scope);
    }

    @Override
    public void onMyLocationClick(Location location) {
        GoogleMapKt$myLocationClickEvents$1.onMyLocationClick(scope , location);
    }

    @Override
    public void onPoiClick(PointOfInterest poi) {
        GoogleMapKt$poiClickEvents$1.onPoiClick(scope , poi);
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        GoogleMapKt$polygonClickEvents$1.onPolygonClick(scope , polygon);
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        GoogleMapKt$polylineClickEvents$1.onPolylineClick(scope , polyline);
    }

    @Override
    public void onCameraMove() {
        // Here the code is 1. For example, a listener built with eventType 0 sends move-canceled
        // to cameraEvents but sends plain moves to the cameraMoveEvents handler.
        switch (eventType){
            case 1:
                GoogleMapKt$cameraEvents$1.onCameraMove(scope);
                break;
            default:
                GoogleMapKt$cameraMoveEvents$1.onCameraMove(scope);
                break;

        }
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // Code 2 selects cameraEvents, and the reason int from the map is forwarded unchanged on
        // either path.
        switch (eventType){
            case 2:
                GoogleMapKt$cameraEvents$1.onCameraMoveStarted(scope , i);
                break;
            default:
                GoogleMapKt$cameraMoveStartedEvents$1.onCameraMoveStarted(scope ,i);
                break;

        }

    }
}
