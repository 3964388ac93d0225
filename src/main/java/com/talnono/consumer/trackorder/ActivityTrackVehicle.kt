/*
 * Shows one delivery's vehicle track on a Google map, with the booking details in a bottom sheet.
 * onCreate reads the delivery from a JSON intent extra and requests location permission. If the
 * device is online, it also asks TrackOrderViewModel for the vehicle's points between the pick-up
 * time and the validity end. The map is created asynchronously, so mapReady is completed once it
 * exists, and every drawing step awaits it; tracking results may arrive before or after that. A
 * successful result feeds the shared point list into a polyline (bindHistoryData) and into pins
 * plus a camera move (loadMapData, showMapLayers, addMarker). The device's last known location is
 * fetched only after permission is granted; it fills latitude and longitude, which steer the first
 * camera move and the previous-to-current segment in showMapLayers.
 */
package com.talnono.consumer.trackorder

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.payment.ui.ClickRouter
import com.privetia.util.awaitAnimateCamera
import com.privetia.util.awaitMapLoad
import com.privetia.util.cameraIdleEvents
import com.privetia.util.cameraMoveStartedEvents
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityTrackVehicleBinding
import com.talnono.consumer.model.TrackOrderDeliveryModel
import com.talnono.consumer.model.VehicleTrackingresponseData
import com.talnono.consumer.registerproject.RegistrationPermissionMapListener
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.consumer.utils.awaitMap
import com.talnono.factory.TrackOrderFactory
import com.talnono.repository.TrackOrderRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.TrackOrderViewModel
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class ActivityTrackVehicle : AppCompatActivity() {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var binding: ActivityTrackVehicleBinding
    /**
     * Shown while the tracking request is loading and dismissed on success or error; it is created
     * in onCreate before any observer can fire.
     */
    lateinit var progressDialog: Dialog
    /**
     * Set up in initialise over the details layout; it stays null until then.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Assigned only inside the map coroutine in onCreate, so any code reading it must run after
     * mapReady completes or the lateinit access throws.
     */
    lateinit var googleMap: GoogleMap
    // Completed once googleMap is set; drawing the tracking result waits for it.
    private val mapReady = CompletableDeferred<GoogleMap>()
    /**
     * Points from each successful tracking result are appended here, and nothing in this class
     * removes them, so the polyline drawn later runs through every point received so far.
     */
    var listLatLng: ArrayList<LatLng>? = ArrayList()
    /**
     * Parsed from the intent in initialise; onCreate reads it right afterwards, so initialise must
     * run before those reads.
     */
    lateinit var dataDetails: TrackOrderDeliveryModel
    private var userId: Int = 0
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Device's last known location; it stays 0.0 until the success listener in fetchLocation
     * receives a non-null location.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Pick-up and drop coordinates of the delivery; addMarker pins both, and the camera aims at
     * endPosition when there are no tracking points.
     */
    var startPosition: LatLng? = null
    var endPosition: LatLng? = null
    /**
     * Holds the icon resource last returned by getMarkerVehicleStatus.
     */
    var drawableValue = 0
    /**
     * Refilled in place only by responses with status code 200; any other successful response
     * leaves the old content, which is still drawn.
     */
    var vehicleTrackingDataList: MutableList<VehicleTrackingresponseData>? = ArrayList()
    /**
     * Query arguments for the tracking request, filled in onCreate before setTrackingObserver
     * reads them.
     */
    var vehicleNumber: String = ""
    var startDate: String = ""
    var endDate: String = ""
    /**
     * Location last used by showMapLayers; both values at or below zero mean no location has been
     * recorded yet.
     */
    private var previouslatitude = 0.0
    private var previouslongitude = 0.0
    /**
     * Titles for the start and end pins.
     */
    var sourceName: String = ""
    var destination: String = ""
    /**
     * Width in pixels applied by stylePolyline to every polyline, replacing any width given in
     * PolylineOptions.
     */
    private val POLYLINE_STROKE_WIDTH_PX = 7
    /**
     * Tracking-specific Retrofit instance, handed to the repository behind the view model.
     */
    private val retrofitServiceTracking: RetrofitService = RetrofitService.getInstanceTracking()
    private lateinit var trackOrderViewModel: TrackOrderViewModel

    /**
     * Order matters here: setUpViewModel must run before setTrackingObserver, and initialise
     * before dataDetails is read below. Permission results come back later, so the location may
     * still be unset when the map first animates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackVehicleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.setText(getString(R.string.str_vehicle_tracking))
        binding.header.imgBack.setOnClickListener(ClickRouter(this, 12))
        // True when the activity is recreated; the initial zoom animation runs only on a fresh
        // start.
        val isRestore = savedInstanceState != null
        permissionCall()
        setUpViewModel()
        initialise()
        vehicleNumber = dataDetails.vehicleNo.toString()
        // Reformats pickDatetime for the tracking query by turning the 'T' between date and time
        // into a space; validityUpto gets the same treatment below.
        startDate = AppUtils.formatDate(
            dataDetails.pickDatetime.toString(),
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss"
        )
        endDate = AppUtils.formatDate(
            dataDetails.validityUpto.toString(),
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss"
        )

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // mapReady is completed as soon as the map exists, so drawing steps that are waiting on it
        // resume even if the tracking data arrived first.
        lifecycle.coroutineScope.launchWhenCreated {
            googleMap = mapFragment.awaitMap()
            mapReady.complete(googleMap)
            // On a fresh start, waits for the map to load, then zooms to level 5 around latitude
            // and longitude. These are still 0.0, 0.0 if the last known location has not arrived
            // yet.
            if (!isRestore) {
                googleMap.awaitMapLoad()
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude), 5f
                    )
                )
            }
            launch {
                googleMap.cameraMoveStartedEvents().collect { }
            }
            launch {
                googleMap.cameraIdleEvents().collect { }
            }
        }

        // Without connectivity the tracking request is never made, so this activity instance draws
        // no track, pins or tracking camera move.
        if (AppUtils.isInternetAvailable(this)) {
            setTrackingObserver()
        } else {
            val msg = getString(R.string.snackbar_internet_connection)
            AppUtils.shortSnackBar(this, msg)
        }
    }

    /**
     * Requests coarse and fine location. Explanation prompts go through
     * RegistrationPermissionMapListener, and the outcome goes to onPermissionResult, which starts
     * fetchLocation only when both are granted.
     */
    private fun permissionCall() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            ).onExplainRequestReason(RegistrationPermissionMapListener(2))
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(this, allGranted, grantedList, deniedList)
            }
    }

    /**
     * Reads the delivery as JSON from the extra keyed by the model's class name, then fills the
     * bottom sheet.
     */
    private fun initialise() {
        val intent = intent
        val bundle = intent.extras
        val gson = Gson()
        val json: String? = bundle?.getString(TrackOrderDeliveryModel::class.java.name)
        dataDetails = gson.fromJson(json, TrackOrderDeliveryModel::class.java)
        bundle?.getString("type")
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // userId falls back to 0 when nothing is stored under the key.
        userId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger(
            "KEY_USER_ID", 0
        )
        // The sheet opens expanded and cannot be hidden; when collapsed it keeps 140 px visible.
        sheetBehavior = BottomSheetBehavior.from(binding.layoutDetails.history)
        sheetBehavior?.setPeekHeight(140)
        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        sheetBehavior?.setHideable(false)
        binding.layoutDetails.tvETPNumber.setText(dataDetails.invoiceNo.toString())
        binding.layoutDetails.tvVehicleNumber.setText(dataDetails.vehicleNo.toString())
        binding.layoutDetails.tvBookingId.setText(dataDetails.bookingOrderId.toString())
        binding.layoutDetails.tvQuantity.setText("${dataDetails.quantity} " + getString(R.string.str_ton_para))

        // The coordinates are forced non-null, so a delivery without source or destination
        // coordinates throws here and onCreate fails.
        val dispatchSource = LatLng(
            dataDetails.sourceLatitude!!.toDouble(), dataDetails.sourceLongitude!!.toDouble()
        )
        val endPointSource = LatLng(
            dataDetails.destinationLatitude!!.toDouble(), dataDetails.destinationLongitude!!.toDouble()
        )
        startPosition = dispatchSource
        endPosition = endPointSource
        sourceName = dataDetails.plotName.toString()
        destination = dataDetails.projectName.toString()
        // Displayed in 12-hour form with an AM/PM marker; for example, a time of 14:30 shows as
        // 02:30 PM.
        binding.layoutDetails.tvPickDate.setText(
            AppUtils.formatDate(
                dataDetails.pickDatetime.toString(),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy hh:mm a"
            )
        )
        // A load still on the way has no delivery time yet (empty); the view keeps its text then.
        if (!dataDetails.deliveryDateTime.isNullOrEmpty()) binding.layoutDetails.tvDeliveryDate.setText(
            AppUtils.formatDate(
                dataDetails.deliveryDateTime.toString(),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yyyy hh:mm a"
            )
        )
        // The distance is shown followed by " /" and the km label.
        binding.layoutDetails.tvDistance.setText("${dataDetails.distance} /" + getString(R.string.str_km))
    }

    /**
     * The factory builds the view model over a repository that uses the tracking Retrofit
     * instance; ViewModelProvider returns the same instance across configuration changes.
     */
    private fun setUpViewModel() {
        trackOrderViewModel = ViewModelProvider(
            this, TrackOrderFactory(TrackOrderRepository(retrofitServiceTracking))
        ).get(TrackOrderViewModel::class.java)
    }

    //get last known location
    private fun fetchLocation() {
        // Location counts as permitted if either fine or coarse access is granted. Only when
        // neither is does this request fine location with code 100 and return, and
        // onRequestPermissionsResult then retries.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 100
            )
            return
        }
        // lastLocation can deliver null when no fix is cached; latitude and longitude then keep
        // their previous values.
        val task = fusedLocationClient.lastLocation // getting last known location
        task.addOnSuccessListener { location -> // when success location get
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries only for request code 100, and only when the first result, the single
        // fine-location permission asked for, is granted.
        if (requestCode == 100 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) fetchLocation()
    }

    /**
     * Trims whitespace and control characters (anything at or below a space) from the state and
     * compares it with Running, Stopped and Offline for each vehicle type. Every branch yields
     * R.drawable.tg, and the chosen value is also stored in drawableValue.
     */
    private fun getMarkerVehicleStatus(vehiclestate: String?, vehicletypeid: Int): Int {
        var drawableResponce = 0
        try {
            if (vehicletypeid == 1) {
                if (vehiclestate!!.trim { it <= ' ' } == "Running") {
                    drawableResponce = R.drawable.tg
                } else if (vehiclestate.trim { it <= ' ' } == "Stopped") {
                    drawableResponce = R.drawable.tg
                } else  if (vehiclestate.trim { it <= ' ' } == "Offline") {
                    drawableResponce = R.drawable.tg
                }
                else {
                    drawableResponce = R.drawable.tg
                }
            } else {
                if (vehiclestate!!.trim { it <= ' ' } == "Running") {
                    drawableResponce = R.drawable.tg
                } else if (vehiclestate.trim { it <= ' ' } == "Stopped") {
                    drawableResponce = R.drawable.tg
                } else if (vehiclestate.trim { it <= ' ' } == "Offline") {
                    drawableResponce = R.drawable.tg

                } else {
                    drawableResponce = R.drawable.tg
                }
            }
        } catch (e: Exception) {
            // A null state throws at the !! and lands here, which falls back to the same icon.
            e.printStackTrace()
            drawableResponce = R.drawable.tg
        }
        drawableValue = drawableResponce
        return drawableResponce
    }

    private fun getBearing(begin: LatLng, end: LatLng): Float {
        val lon = Math.abs(begin.latitude - end.latitude)
        val lat = Math.abs(begin.longitude - end.longitude)
        if (begin.latitude < end.latitude && begin.longitude < end.longitude) return Math.toDegrees(
            Math.atan(lat / lon)
        )
            .toFloat()
        else if (begin.latitude >= end.latitude && begin.longitude < end.longitude) return (90 - Math.toDegrees(
            Math.atan(lat / lon)
        ) + 90).toFloat()
        else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) return (Math.toDegrees(
            Math.atan(lat / lon)
        ) + 180).toFloat()
        else if (begin.latitude < end.latitude && begin.longitude >= end.longitude) return (90 - Math.toDegrees(
            Math.atan(lat / lon)
        ) + 270).toFloat()
        return -1f
    }

    /**
     * LOADING shows the progress dialog, ERROR hides it and shows a snackbar, and SUCCESS hides it
     * and redraws from the response.
     */
    private fun setTrackingObserver() {
        trackOrderViewModel.getTrackingVehicle(vehicleNumber, startDate, endDate)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        it.data?.let {
                            // Only status code 200 replaces the list. With any other code, the
                            // earlier list (empty on the first call) is still passed to both
                            // drawing steps.
                            if (it.statusCode == "200") {
                                val msg = it.statusMessage
                                vehicleTrackingDataList?.clear()
                                vehicleTrackingDataList?.addAll(it.responseData)
                            }
                            // bindHistoryData draws the track polyline, and loadMapData adds pins
                            // and moves the camera; both wait for mapReady before touching the
                            // map.
                            bindHistoryData(vehicleTrackingDataList!!)
                            loadMapData(vehicleTrackingDataList)
                            val size = vehicleTrackingDataList?.size
                        }
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        AppUtils.shortSnackBar(this@ActivityTrackVehicle, getString(R.string.str_something_went_wrong))
                    }
                    Status.LOADING -> {
                        progressDialog.show()

                    }
                }
            })
    }

    private fun loadMapData(vehicleTrackingDataList: MutableList<VehicleTrackingresponseData>?) {
        val coroutineScope = this.lifecycle
        // launchWhenCreated pauses this coroutine while the lifecycle is below CREATED, and
        // mapReady.await suspends it until the map coroutine in onCreate has set the map.
        coroutineScope.coroutineScope.launchWhenCreated {
            showMapLayers(mapReady.await(), vehicleTrackingDataList)
        }
    }

    private fun bindHistoryData(list: MutableList<VehicleTrackingresponseData>) {
        // Each point is appended to the shared list; then a single polyline through the whole
        // accumulated list is added once the map is ready. An empty list adds a polyline with no
        // points.
        for (i in list.indices) {
            if (listLatLng != null) listLatLng!!.add(
                LatLng(
                    list[i].latitude.toDouble(), list[i].longitude.toDouble()
                )
            )
        }
        val coroutineScope = this.lifecycle
        coroutineScope.coroutineScope.launchWhenCreated {
            mapReady.await().apply {
                // googleMap here is the activity property, the same object mapReady delivered, so
                // it is already set.
                val polyline1 = googleMap.addPolyline(
                    PolylineOptions().addAll(listLatLng!!)
                )
                // Style the polyline.
                stylePolyline(polyline1)
            }
        }
    }

    /**
     * Whatever the tag, the polyline ends up dodger blue, 7 px wide, with default joints,
     * overriding the colour and width set by callers in PolylineOptions.
     */
    private fun stylePolyline(polyline: Polyline) {
        val type: String = polyline.tag?.toString() ?: ""
        when (type) {
            "A" ->
                polyline.color = ContextCompat.getColor(applicationContext, R.color.dodger_blue)
            "B" ->
                polyline.color = ContextCompat.getColor(applicationContext, R.color.dodger_blue)
        }
        polyline.color = ContextCompat.getColor(applicationContext, R.color.dodger_blue)
        polyline.width = POLYLINE_STROKE_WIDTH_PX.toFloat()
        polyline.jointType = JointType.DEFAULT
    }

    private fun showMapLayers(
        googleMap: GoogleMap,
        vehicleTrackingDataList: MutableList<VehicleTrackingresponseData>?
    ) {
        // A new manager and collection are made on each call, and nothing removes earlier pins, so
        // markers from earlier results stay on the map next to the new ones.
        val markerManager = MarkerManager(googleMap)
        val groundOverlayManager = GroundOverlayManager(googleMap)
        val polygonManager = PolygonManager(googleMap)
        val polylineManager = PolylineManager(googleMap)
        // An empty or null list reaches addMarker as null, so the vehicle pin is skipped and the
        // camera aims at the destination.
        if (vehicleTrackingDataList != null) {
            if (vehicleTrackingDataList.size > 0) addMarker(
                markerManager, vehicleTrackingDataList
            )
            else addMarker(markerManager, null)

        } else addMarker(markerManager, null)
        val list = mutableListOf<LatLng>()
        // Example: on the first call, with the previous values still 0, 0, the current location is
        // only recorded. A later call draws from that recorded point to latitude and longitude.
        // Both change only through fetchLocation, so the segment can start and end at the same
        // point.
        if (previouslatitude <= 0 && previouslongitude <= 0) {
            previouslatitude = latitude
            previouslongitude = longitude
        } else {
            list.add(LatLng(previouslatitude, previouslongitude))
            list.add(LatLng(latitude, longitude))
            // The width 5 and Color.BLUE set here are replaced by stylePolyline.
            val polyline1 = googleMap.addPolyline(
                PolylineOptions().addAll(list).width(5f).color(Color.BLUE).geodesic(true)
            )
            stylePolyline(polyline1)
            previouslatitude = latitude
            previouslongitude = longitude
        }
    }

    private fun addMarker(
        markerManager: MarkerManager,
        vehicleTrackingDataList: MutableList<VehicleTrackingresponseData>?
    ) {
        // All pins go into one new collection. Each add has its own try, so a failure in one, such
        // as a null start or end position, does not stop the others.
        val markerCollection: MarkerManager.Collection = markerManager.newCollection()
        run {
            if (vehicleTrackingDataList != null) {
                try {
                    if (vehicleTrackingDataList.size > 0)
                        // The vehicle pin sits at the last tracking point, but its icon comes from
                        // the first point's status id. For example, with three points the position
                        // comes from index 2 and the status from index 0.
                        markerCollection.addMarker(
                            MarkerOptions().position(
                                LatLng(
                                    vehicleTrackingDataList[vehicleTrackingDataList.size - 1].latitude.toDouble(),
                                    vehicleTrackingDataList[vehicleTrackingDataList.size - 1].longitude.toDouble()
                                )
                            ).title(vehicleNumber)
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        getMarkerVehicleStatus(
                                            vehicleTrackingDataList[0].vehicleStatusId.toString(),
                                            1
                                        )
                                    )
                                )
                        )
                } catch (e: Exception) {
                }
            }
        }
        try {
            // The start and end pins use vector drawables, so they are rasterized by
            // bitmapDescriptorFromVector.
            markerCollection.addMarker(
                MarkerOptions().position(startPosition!!).title(sourceName)
                    .icon(bitmapDescriptorFromVector(this, R.drawable.vtr_spin))
            )
        } catch (e: Exception) {
        }
        try {
            markerCollection.addMarker(
                MarkerOptions().position(endPosition!!).title(destination)
                    .icon(bitmapDescriptorFromVector(this, R.drawable.vtr_dpin))
            )
        } catch (e: Exception) {
        }
        try {
            // launchWhenStarted defers the camera move until the activity is at least started, and
            // awaitMapLoad holds it until the map has finished loading.
            this@ActivityTrackVehicle.lifecycle.coroutineScope.launchWhenStarted {
                googleMap.awaitMapLoad()
                val cameraPosition_1 = CameraPosition.Builder()
                // The target is the last tracking point, or the destination when there are none.
                // The camera uses zoom 14, tilt 75 and bearing 360 (the same as north), animated
                // over 3000 ms.
                if (vehicleTrackingDataList != null && vehicleTrackingDataList.size > 0) cameraPosition_1.target(
                    LatLng(
                        vehicleTrackingDataList[vehicleTrackingDataList.size - 1].latitude.toDouble(),
                        vehicleTrackingDataList[vehicleTrackingDataList.size - 1].longitude.toDouble()
                    )
                )
                else cameraPosition_1.target(endPosition!!)
                cameraPosition_1.zoom(14f)
                cameraPosition_1.bearing(360f)
                cameraPosition_1.tilt(75f)
                cameraPosition_1.build()
                val cameraPosition: CameraPosition = cameraPosition_1.build()
                val cameraUpdate: CameraUpdate =
                    CameraUpdateFactory.newCameraPosition(cameraPosition)
                googleMap.apply { awaitAnimateCamera(cameraUpdate, 3000) }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap and wraps that bitmap for
     * the map. A null drawable throws at the !!, and createBitmap throws if the intrinsic width or
     * height is not positive.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        vectorDrawable!!.setBounds(
            0, 0, vectorDrawable!!.intrinsicWidth, vectorDrawable!!.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable!!.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable!!.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Allows a builder-block style of adding a marker: the block configures a fresh MarkerOptions,
     * which is then passed to the collection's own addMarker.
     */
    inline fun MarkerManager.Collection.addMarker(
        optionsActions: MarkerOptions.() -> Unit
    ): Marker = addMarker(MarkerOptions().apply(optionsActions))

    companion object {
        @JvmStatic
        fun showPermissionExplanation(
            scope: ExplainScope, deniedList: MutableList<String>
        ) {
            // Shows PermissionX's reason dialog for the denied permissions, with a fixed message
            // and OK and Cancel buttons.
            scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK", "Cancel")
        }

        @JvmStatic
        fun onPermissionResult(
            vtr: ActivityTrackVehicle,
            allGranted: Boolean,
            grantedList: MutableList<String>,
            deniedList: MutableList<String>
        ) {
            // fusedLocationClient is created only here, on a full grant, so fetchLocation must not
            // run before this branch has. On denial the snackbar lists the denied permissions and
            // the location stays 0.0; grantedList is not read.
            if (allGranted) {
                vtr.fusedLocationClient = LocationServices.getFusedLocationProviderClient(vtr)
                vtr.fetchLocation()
            } else {
                AppUtils.shortSnackBar(vtr,"These permissions are denied: $deniedList")
            }
        }

        @JvmStatic
        fun onLocationResult(callback: (Location?) -> Unit, location: Location?){
            // Passes the location, which may be null, straight to the callback.
            callback(location)
        }

        @JvmStatic
        fun onBackClick(vtr: ActivityTrackVehicle, view: View) {
            // Goes through the dispatcher, so any registered back callbacks get the event before
            // the default back handling finishes the activity.
            vtr.onBackPressedDispatcher.onBackPressed()
        }
    }
}
