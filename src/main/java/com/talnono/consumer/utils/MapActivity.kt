/*
 * Lets the user pick a point on a Google map and returns it to the calling activity. onCreate
 * reads optional starting coordinates from the intent, requests the map asynchronously and reads
 * the last known location. onMapReady then starts location updates, whose callback places a marker
 * either at the passed coordinates or at the device position. A map tap or a place chosen through
 * Places autocomplete replaces that marker. Each of these paths ends in snackbar, which
 * reverse-geocodes the point through getAddress; its OK action returns LATITUDE, LONGITUDE,
 * MAP_ADDRESS and MAP_CITY with RESULT_OK and finishes.
 */
package com.talnono.consumer.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityMapBinding

import java.util.Locale

class MapActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Request code for the autocomplete launch; onActivityResult acts only on results carrying
     * this value.
     */
    private val AUTOCOMPLETE_REQUEST_CODE = 1
    /**
     * Place data requested from autocomplete; LAT_LNG must stay in the list because
     * onActivityResult reads place.latLng and drops the result if it is null.
     */
    private val fields: List<Place.Field> = listOf(
        Place.Field.ID,
        Place.Field.NAME,
        Place.Field.LAT_LNG,
        Place.Field.ADDRESS,
        Place.Field.ADDRESS_COMPONENTS,
        Place.Field.TYPES
    )

    lateinit var binding: ActivityMapBinding

    lateinit var mLocationRequest: LocationRequest
    var currentLocation: Location? = null
    private var mMap: GoogleMap? = null
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    var mapFragment: SupportMapFragment? = null

    var mapView: View? = null
    /**
     * Starting coordinates parsed from the launching intent; they stay 0.0 when the extras are
     * missing or unparsable.
     */
    private var oldLatitude = 0.0
    private var oldLongitude = 0.0
    /**
     * Last known device position from fetchLocation; it stays 0.0 if that lookup returns no
     * location or has not finished yet.
     */
    private var mLatitude = 0.0
    private var mLongitude = 0.0
    /**
     * Address and locality last written by getAddress; the snackbar action reads both when it is
     * tapped, not when the snackbar is built.
     */
    private var mapaddress = ""
    /**
     * Map-type toggle state, where 0 means normal and 1 means satellite.
     */
    private var mapflag = 0

    private var city = ""

    private var txt_destination: TextView? = null
    private var fab_map: FloatingActionButton? = null
    /**
     * Marker placed by the location callback; it is removed on each update so only one such marker
     * exists at a time.
     */
    internal var mCurrLocationMarker: Marker? = null

    private var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locationList = locationResult.locations
            // The callback runs once per location update, so each update redraws the marker, moves
            // the camera and shows a fresh snackbar.
            if (locationList.isNotEmpty()) {
                //The last location in the list is the newest
                val location = locationList.last()
                val latitude = location.latitude
                val longitude = location.longitude
                currentLocation = location
                //Place current location marker
                mCurrLocationMarker?.remove()
                // Passed coordinates win only when both are positive. For example, extras "12.9"
                // and "77.6" pin that point on every update. Missing extras, or a point with a
                // negative latitude or longitude, fall through to the device position.
                if (oldLatitude > 0.0 && oldLongitude > 0.0) {

                    val latLng = LatLng(oldLatitude, oldLongitude)
                    // The address set here is recomputed inside snackbar, so this value is
                    // immediately replaced by the same lookup.
                    mapaddress = getAddress(this@MapActivity, oldLatitude, oldLongitude)

                    val markerOptions = MarkerOptions()
                    markerOptions.position(latLng)
                    markerOptions.icon(
                        BitmapDescriptorFactory.defaultMarker(
                            BitmapDescriptorFactory.HUE_MAGENTA
                        )
                    )
                    markerOptions.title(
                        "$oldLatitude : $oldLongitude"
                    )
                    // The animation starts first and the moveCamera call right after jumps
                    // straight to zoom 15 on the same point.
                    mMap!!.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                    mCurrLocationMarker = mMap!!.addMarker(markerOptions)
                    mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    snackbar(oldLatitude, oldLongitude)

                } else {

                    val latLng = LatLng(location.latitude, location.longitude)
                    mapaddress = getAddress(this@MapActivity, latLng.latitude, latLng.longitude)
                    val markerOptions = MarkerOptions()
                    markerOptions.position(latLng)
                    markerOptions.icon(
                        BitmapDescriptorFactory.defaultMarker(
                            BitmapDescriptorFactory.HUE_MAGENTA
                        )
                    )
                    markerOptions.title("${currentLocation?.latitude} : ${currentLocation?.longitude}")
                    mMap!!.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                    mCurrLocationMarker = mMap!!.addMarker(markerOptions)
                    mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    snackbar(latLng.latitude, latLng.longitude)

                }
            }
        }
    }

    /**
     * Reverse-geocodes one coordinate with the default locale, asking for at most one result. It
     * returns the first address line and, as a side effect, stores that address's locality in
     * city. It returns "" when context is null, when no address is found or when the lookup
     * throws. When nothing is found, city keeps its previous value.
     */
    fun getAddress(context: Context?, LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = ""
        try {
            val geocoder: Geocoder =
                context?.let { Geocoder(context, Locale.getDefault()) } ?: return ""
            val addresses: List<Address>? = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            if (addresses != null && addresses.size > 0) {
                val returnedAddress: Address = addresses[0]
                strAdd = returnedAddress.getAddressLine(0)
                city = returnedAddress.locality ?: ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            strAdd = ""
        }
        // Every literal "null" substring is stripped from the address text.
        return strAdd.replace("null", "")
    }

    /**
     * The snackbar stays up until the user acts. Its action captures this call's latitude and
     * longitude, but mapaddress and city are fields that a later getAddress call can overwrite
     * before the tap.
     */
    private fun snackbar(latitude: Double, longitude: Double) {
        mapaddress = getAddress(this@MapActivity, latitude, longitude)
        val mySnackbar = Snackbar.make(
            findViewById<CoordinatorLayout>(R.id.coordinatorLayout),
            mapaddress,
            Snackbar.LENGTH_INDEFINITE
        )
        mySnackbar.setText(mapaddress)
        mySnackbar.setActionTextColor(Color.CYAN)
        mySnackbar.setAction(getString(R.string.str_ok)) {
            val intent = Intent()
            intent.putExtra("LATITUDE", latitude)
            intent.putExtra("LONGITUDE", longitude)
            intent.putExtra("MAP_ADDRESS", mapaddress)
            intent.putExtra("MAP_CITY", city)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mySnackbar.show()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Places must be initialized before the autocomplete intent is built in the destination
        // click listener.
        Places.initialize(
            this,
            getString(R.string.google_maps_key),
            Locale.ENGLISH
        )
        binding.apply {

            toolbar1.imgBack.setOnClickListener {
                this@MapActivity.onBackPressed()
            }
            toolbar1.tvToolbarTitle.text = resources.getString(R.string.str_view_map)
            toolbar1.toolbar.setBackgroundColor(Color.parseColor("#4A92FF"))

            try {
                val extra_text = this@MapActivity.intent.getStringExtra("extra_text")
                val extra_text1 = this@MapActivity.intent.getStringExtra("extra_text1")
                oldLatitude = extra_text!!.toDouble()
                oldLongitude = extra_text1!!.toDouble()
            } catch (e: java.lang.Exception) {
                oldLatitude = 0.0
                e.printStackTrace()
                oldLongitude = 0.0
            }

            mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            mapView = mapFragment?.view
            // The map is delivered later to onMapReady, while fetchLocation runs right away. mMap
            // may therefore still be null during the rest of onCreate.
            mapFragment?.getMapAsync(this@MapActivity)
            fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this@MapActivity)
            fetchLocation()

            txt_destination = findViewById(R.id.destination)
            fab_map = findViewById(R.id.fab_map)

            // Destination opens place autocomplete, FAB toggles the map type
            txt_destination!!.setOnClickListener {
                // Updates are stopped so the location callback cannot redraw over the place chosen
                // in autocomplete. Nothing restarts them once the result arrives.
                fusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
                // Start the autocomplete intent.
                val intent =
                    Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields
                    ).setCountry("IN").build(this@MapActivity)
                intent.putExtra("primary_color", resources.getColor(R.color.colorPrimary))
                intent.putExtra("primary_color_dark", resources.getColor(R.color.colorPrimary))
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
            }
            fab_map!!.setOnClickListener {
                // The toggle dereferences mMap, so it depends on onMapReady having already run.
                if (mapflag == 0) {
                    mMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    mapflag = 1
                } else {
                    mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                    mapflag = 0
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        // The permission request runs only when neither fine nor coarse location is granted. Its
        // result arrives under REQUEST_CODE, and that handler calls this method again.
        if (ContextCompat.checkSelfPermission(
                this,
                ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // When permission is not granted
            // Result of the permission request.
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(ACCESS_FINE_LOCATION),
                REQUEST_CODE
            )
        } else {
            // lastLocation completes asynchronously, so mLatitude and mLongitude may still be 0.0
            // when onMapReady checks them.
            val task = fusedLocationProviderClient!!.lastLocation
            task.addOnSuccessListener(OnSuccessListener { location ->
                if (location != null) {
                    currentLocation = location
                    mLatitude = location.latitude
                    mLongitude = location.longitude
                }
            })

            try {
                // The view tagged "GoogleMapCompass" is located only to reach its parent. Any
                // failure here, including a fragment without a view yet, is caught and only
                // logged.
                val googlePlayButton = mapFragment!!.view!!.findViewWithTag<View>("GoogleMapCompass")
                val location = googlePlayButton.parent as ViewGroup
                // Move the compass controls to the end side, lower down
                location.post {
                    try {
                        val iCount = location.childCount
                        for (i in 0 until iCount) {
                            val child = location.getChildAt(i)
                            // Each child of the parent is assumed to use RelativeLayout params; a
                            // ClassCastException stops the loop and is logged. Each child is moved
                            // to the end side with a 500-pixel top margin.
                            val llp = child.layoutParams as RelativeLayout.LayoutParams
                            llp.addRule(RelativeLayout.ALIGN_PARENT_END)
                            llp.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                            llp.topMargin = 500
                            child.requestLayout()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handled only when the map exists, the code matches and the user picked a
        // place; any other result, including a cancel, is ignored.
        if (mMap != null && requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                val place = Autocomplete.getPlaceFromIntent(data!!)
                txt_destination!!.text = ""
                // clear removes every marker, including the location marker.
                mMap!!.clear()
                txt_destination!!.text = place.name
                val lat = place.latLng!!.latitude
                val lng = place.latLng!!.longitude
                val coordinate = LatLng(lat, lng)
                mapaddress = getAddress(this@MapActivity, lat, lng)
                val markerOptions = MarkerOptions()
                markerOptions.position(coordinate)
                markerOptions.title(mapaddress)
                // The second animateCamera call supersedes this zoom-18 animation, so the camera
                // ends at zoom 19 with a 40-degree tilt.
                mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 18f))
                val cameraPosition = CameraPosition.Builder()
                    .target(coordinate) // Sets the center of the map to the selected place
                    .zoom(19f) // Sets the zoom
                    .bearing(0f) // Sets the orientation of the camera to north
                    .tilt(40f) // Sets the tilt of the camera to 40 degrees
                    .build() // Creates a CameraPosition from the builder
                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                mMap!!.addMarker(markerOptions)
                // The lookup inside snackbar also refreshes city, which is then returned with the
                // chosen place.
                snackbar(lat, lng)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs once the async map request completes. mLocationRequest is assigned only here, so any
     * code that tests mMap for non-null can also rely on mLocationRequest being set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        mLocationRequest = LocationRequest()
        if (ContextCompat.checkSelfPermission(
                this,
                ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Updates are delivered on the current looper, so the callback runs on the main
            // thread.
            fusedLocationProviderClient?.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
            )
            //Location Permission already granted
            if (mLatitude > 0.0) {
                mMap?.isMyLocationEnabled = true
            }
        } else {
            //Request Location Permission
            checkLocationPermission()
        }

        // The views are found by numeric ids inside the map fragment's view. The layout params are
        // rewritten to pin that view to the bottom with 30 px right and 300 px bottom margins.
        val locationButton =
            mapFragment?.view?.findViewById<View>(Integer.parseInt("1"))?.parent as View
        val rlp = locationButton.findViewById<View>(Integer.parseInt("2")).layoutParams as RelativeLayout.LayoutParams
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        rlp.setMargins(0, 0, 30, 300) //left,top,right,bottom

        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        // The priority is changed after requestLocationUpdates has already been given this request
        // object.
        mLocationRequest.priority = LocationRequest.PRIORITY_LOW_POWER
        mMap!!.uiSettings.isZoomGesturesEnabled = true
        mMap!!.isTrafficEnabled = false
        mMap!!.isIndoorEnabled = true
        mMap!!.isBuildingsEnabled = false
        mMap!!.uiSettings.isZoomControlsEnabled = false
        // The compass is disabled here even though fetchLocation repositions it.
        mMap!!.uiSettings.isCompassEnabled = false
        mMap!!.uiSettings.isRotateGesturesEnabled = true

        // A tap stops location updates so the callback cannot move the marker back. It then clears
        // the map, pins the tapped point and empties the destination text.
        mMap!!.setOnMapClickListener {
            fusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
            val markerOptions1 = MarkerOptions()
            markerOptions1.position(it)
            markerOptions1.icon(
                BitmapDescriptorFactory.defaultMarker(
                    BitmapDescriptorFactory.HUE_MAGENTA
                )
            )
            mapaddress = getAddress(this@MapActivity, it.latitude, it.longitude)
            markerOptions1.title(
                "${it.latitude} : ${it.longitude}"
            )
            mMap!!.clear()
            mMap!!.animateCamera(CameraUpdateFactory.newLatLng(it))
            mMap!!.addMarker(markerOptions1)
            txt_destination!!.text = ""
            snackbar(it.latitude, it.longitude)
        }
    }

    /**
     * Location updates start only in onMapReady and in the permission results, so after a pause
     * they stay off until one of those runs again.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }

    /**
     * When the user has already denied fine location once, an explanation dialog is shown first.
     * Its OK button issues the same request. Both paths report back under
     * MY_PERMISSIONS_REQUEST_LOCATION.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    ACCESS_FINE_LOCATION
                )
            ) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("This app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton(
                        "OK"
                    ) { dialog, which -> onPermissionRationaleOk(this@MapActivity, dialog, which) }
                    .create()
                    .show()
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    this, arrayOf(ACCESS_FINE_LOCATION), MY_PERMISSIONS_REQUEST_LOCATION
                )
            }
        }
    }

    /**
     * REQUEST_CODE and MY_PERMISSIONS_REQUEST_LOCATION are handled here. An empty grantResults means the
     * request was cancelled and is treated as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // This branch answers fetchLocation's request. When granted, fetchLocation runs again
            // to read the last location, and updates start only if the map is already ready,
            // because mLocationRequest is created in onMapReady.
            REQUEST_CODE -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    fetchLocation()
                    if (mMap != null) {
                        fusedLocationProviderClient
                            ?.requestLocationUpdates(
                                mLocationRequest,
                                mLocationCallback, Looper.myLooper()
                            )
                        mMap!!.isMyLocationEnabled = true
                    }
                }
                return
            }
            // This request is issued only from checkLocationPermission or the rationale dialog,
            // which onMapReady triggers. mMap and mLocationRequest are therefore already set here.
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // permission was granted
                    if (ContextCompat.checkSelfPermission(
                            this,
                            ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        fusedLocationProviderClient
                            ?.requestLocationUpdates(
                                mLocationRequest,
                                mLocationCallback, Looper.myLooper()
                            )
                        mMap!!.isMyLocationEnabled = true
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show()
                }
                return
            }
        }
    }

    companion object {
        /**
         * The two request codes keep fetchLocation's request apart from the one made after the map
         * is ready.
         */
        private const val REQUEST_CODE = 101
        val MY_PERMISSIONS_REQUEST_LOCATION = 99

        @JvmStatic
        fun onPermissionRationaleOk(activity: MapActivity, dialog: DialogInterface, which: Int) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(ACCESS_FINE_LOCATION), MY_PERMISSIONS_REQUEST_LOCATION
            )
        }
    }
}
