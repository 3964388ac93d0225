package com.privetia.util

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the map has finished loading. A later callback after cancellation is ignored.
 */
suspend fun GoogleMap.awaitMapLoad(): Unit =
    suspendCancellableCoroutine { cont ->
        setOnMapLoadedCallback { if (cont.isActive) cont.resume(Unit) }
    }

/**
 * Animates the camera over durationMs and suspends until the animation ends. An animation that is
 * interrupted (a gesture, another camera move) cancels the waiting coroutine.
 */
suspend fun GoogleMap.awaitAnimateCamera(cameraUpdate: CameraUpdate, durationMs: Int = 3000): Unit =
    suspendCancellableCoroutine { cont ->
        animateCamera(cameraUpdate, durationMs, object : GoogleMap.CancelableCallback {
            override fun onFinish() { if (cont.isActive) cont.resume(Unit) }
            override fun onCancel() { cont.cancel() }
        })
    }

/**
 * Emits each time the camera stops moving. -1 routes CameraIdleListener to the idle-only handler.
 */
fun GoogleMap.cameraIdleEvents(): Flow<Unit> = callbackFlow {
    setOnCameraIdleListener(CameraIdleListener(this, -1))
    awaitClose { setOnCameraIdleListener(null) }
}

/**
 * Emits the reason code (gesture, API animation, developer animation) each time the camera starts
 * moving.
 */
fun GoogleMap.cameraMoveStartedEvents(): Flow<Int> = callbackFlow {
    setOnCameraMoveStartedListener(MapEventListener(this, -1))
    awaitClose { setOnCameraMoveStartedListener(null) }
}

// Handlers the listener classes (CameraIdleListener, MapEventListener) forward each map callback
// to, one object per event flow, named as those classes call them. Each offers the event to the
// flow's channel; an event that finds the channel closed is dropped.

/** All camera events of one flow, as CameraEvent values. */
object `GoogleMapKt$cameraEvents$1` {
    @JvmStatic fun onCameraIdle(scope: ProducerScope<CameraEvent>) { scope.trySend(CameraIdleEvent) }
    @JvmStatic fun onCameraMoveCanceled(scope: ProducerScope<CameraEvent>) { scope.trySend(CameraMoveCanceledEvent) }
    @JvmStatic fun onCameraMove(scope: ProducerScope<CameraEvent>) { scope.trySend(CameraMoveEvent) }
    @JvmStatic fun onCameraMoveStarted(scope: ProducerScope<CameraEvent>, reason: Int) { scope.trySend(CameraMoveStartedEvent(reason)) }
}

object `GoogleMapKt$cameraIdleEvents$1` {
    @JvmStatic fun onCameraIdle(scope: ProducerScope<Unit>) { scope.trySend(Unit) }
}

object `GoogleMapKt$cameraMoveCanceledEvents$1` {
    @JvmStatic fun onCameraMoveCanceled(scope: ProducerScope<Unit>) { scope.trySend(Unit) }
}

object `GoogleMapKt$cameraMoveEvents$1` {
    @JvmStatic fun onCameraMove(scope: ProducerScope<Unit>) { scope.trySend(Unit) }
}

object `GoogleMapKt$cameraMoveStartedEvents$1` {
    @JvmStatic fun onCameraMoveStarted(scope: ProducerScope<Int>, reason: Int) { scope.trySend(reason) }
}

object `GoogleMapKt$circleClickEvents$1` {
    @JvmStatic fun onCircleClick(scope: ProducerScope<Circle>, circle: Circle) { scope.trySend(circle) }
}

object `GoogleMapKt$groundOverlayClicks$1` {
    @JvmStatic fun onGroundOverlayClick(scope: ProducerScope<GroundOverlay>, overlay: GroundOverlay) { scope.trySend(overlay) }
}

object `GoogleMapKt$infoWindowClickEvents$1` {
    @JvmStatic fun onInfoWindowClick(scope: ProducerScope<Marker>, marker: Marker) { scope.trySend(marker) }
}

object `GoogleMapKt$infoWindowCloseEvents$1` {
    @JvmStatic fun onInfoWindowClose(scope: ProducerScope<Marker>, marker: Marker) { scope.trySend(marker) }
}

object `GoogleMapKt$infoWindowLongClickEvents$1` {
    @JvmStatic fun onInfoWindowLongClick(scope: ProducerScope<Marker>, marker: Marker) { scope.trySend(marker) }
}

object `GoogleMapKt$mapClickEvents$1` {
    @JvmStatic fun onMapClick(scope: ProducerScope<LatLng>, latLng: LatLng) { scope.trySend(latLng) }
}

object `GoogleMapKt$mapLongClickEvents$1` {
    @JvmStatic fun onMapLongClick(scope: ProducerScope<LatLng>, latLng: LatLng) { scope.trySend(latLng) }
}

/** True (click consumed, no default marker behaviour) when a collector took the marker. */
object `GoogleMapKt$markerClickEvents$1` {
    @JvmStatic fun onMarkerClick(scope: ProducerScope<Marker>, marker: Marker): Boolean = scope.trySend(marker).isSuccess
}

/** True (the map does not move to the user's location) when a collector took the click. */
object `GoogleMapKt$myLocationButtonClickEvents$1` {
    @JvmStatic fun onMyLocationButtonClick(scope: ProducerScope<Unit>): Boolean = scope.trySend(Unit).isSuccess
}

object `GoogleMapKt$myLocationClickEvents$1` {
    @JvmStatic fun onMyLocationClick(scope: ProducerScope<Location>, location: Location) { scope.trySend(location) }
}

object `GoogleMapKt$poiClickEvents$1` {
    @JvmStatic fun onPoiClick(scope: ProducerScope<PointOfInterest>, poi: PointOfInterest) { scope.trySend(poi) }
}

object `GoogleMapKt$polygonClickEvents$1` {
    @JvmStatic fun onPolygonClick(scope: ProducerScope<Polygon>, polygon: Polygon) { scope.trySend(polygon) }
}

object `GoogleMapKt$polylineClickEvents$1` {
    @JvmStatic fun onPolylineClick(scope: ProducerScope<Polyline>, polyline: Polyline) { scope.trySend(polyline) }
}
