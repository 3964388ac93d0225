/*
 * Lets the user pick a district and taluka, fetches the stockyards in that area and pins each one
 * on a Google map. onCreate reads the user and division ids from preferences, builds two view
 * models over separate Retrofit services, starts the district request and asks for the map
 * asynchronously. Choosing a district clears the map, resets the taluka to "All Taluka" (id 0) and
 * fetches that district's talukas. The search button then requests stockyards for districtId and
 * talukaId, and loadPlotOnMap redraws the pins. The shared isShow flag decides whether a freshly
 * built spinner opens at once: a click that had to fetch data sets it, and opening a spinner
 * clears it.
 */
package com.talnono.consumer.stockyard

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.leo.searchablespinner.SearchableSpinner
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivitySelectStockyardBinding
import com.talnono.consumer.model.DistrictResponseData
import com.talnono.consumer.model.DistrictWrapper
import com.talnono.consumer.model.GetStockYardDataWrapper
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.model.GetTalukaWrapperModel
import com.talnono.consumer.model.StockYardDataResponseData
import com.talnono.consumer.model.UserProjectResponseData
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SearchStockYardWindowAdapter
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.BookSandFactory
import com.talnono.factory.RegisterProjectFactory
import com.talnono.repository.BookSandRepository
import com.talnono.repository.RegisterProjectRepository
import com.talnono.resources.Resource
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.BookSandViewModel
import com.talnono.viewmodel.RegisterProjectViewModel
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivitySelectStockyard : AppCompatActivity(), OnMapReadyCallback {

    /**
     * District and taluka requests go through the master instance, and the stockyard search goes
     * through the mineral instance, as wired in setUpViewModel.
     */
    private val retrofitServiceAwsMaster = RetrofitService.instanceAwsMaster
    private val retrofitServiceAwsMineral = RetrofitService.instanceAwsMineral

    lateinit var mapFragment: SupportMapFragment
    private lateinit var binding: ActivitySelectStockyardBinding
    lateinit var districtSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    /**
     * Each string list is built by mapping its model list in order, so a spinner position indexes
     * both lists alike.
     */
    private var districtArrayList = ArrayList<DistrictResponseData>()
    private var districtStringList = ArrayList<String>()
    private var talukaArrayList = ArrayList<GetTalukaModel>()
    private var talukaStringList = ArrayList<String>()

    lateinit var progressDialog: Dialog
    private var registerProjectVM: RegisterProjectViewModel? = null
    private lateinit var bookSandViewModel: BookSandViewModel

    /**
     * 0 means no district chosen yet. The taluka and search handlers proceed only when this is
     * non-zero, and null also passes their test.
     */
    private var districtId: Int? = 0
    /**
     * 0 stands for the "All Taluka" row that addTalukaData puts at position 0.
     */
    private var talukaId: Int? = 0
    lateinit var userProjectResponseData: UserProjectResponseData
    var markerPlaces = ArrayList<String>()

    private lateinit var mMap: GoogleMap
    var mMarker: Marker? = null

    /**
     * 0 shows the normal map and 1 the satellite map; the ivMapType click toggles between them.
     */
    var mapFlag = 0
    private var pref: SharedPreferencesUtil? = null
    var userId: Int? = 0
    /**
     * Filled by addStockyardData and read by loadPlotOnMap and the info window adapter; each
     * marker's snippet holds an index into this list.
     */
    var listStockyardDetails: ArrayList<StockYardDataResponseData>? = ArrayList()
    private var divisionId = 0
    /**
     * View id looked up inside the map fragment's view in onMapReady to reposition the zoom
     * controls.
     */
    var ZoomControl_id = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectStockyardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.tvToolbarTitle.text = getString(R.string.str_search_stockyard)
        binding.header.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        pref = SharedPreferencesUtil(this)
        // pref was assigned on the previous line, so the non-null assertion cannot fail here.
        userId = pref!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        divisionId = pref?.fetchSharedPreferenesInteger("KEY_DIVISION_ID", 0)!!
        setUpViewModel()
        // Fetches districts straight away with isShow still false, so the district spinner is
        // built but not opened when the data arrives.
        setDistrictObserver(isShow)
        clickEvents()
        // The map arrives later through onMapReady, which is why the code that clears or draws on
        // mMap first checks isInitialized.
        bindMap()
    }

    /**
     * Must run before setDistrictObserver, because registerProjectVM is read with ?. and a null
     * view model would skip the request without any error.
     */
    private fun setUpViewModel() {
        registerProjectVM = ViewModelProvider(
            this,
            RegisterProjectFactory(RegisterProjectRepository(retrofitServiceAwsMaster))
        ).get(RegisterProjectViewModel::class.java)
        bookSandViewModel = ViewModelProvider(
            this,
            BookSandFactory(BookSandRepository(retrofitServiceAwsMineral))
        ).get(BookSandViewModel::class.java)
    }

    private fun bindMap() {
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Plain map with traffic, indoor, buildings, compass, toolbar and zoom buttons off, and
     * rotation gestures on.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap.isTrafficEnabled = false
        mMap.isIndoorEnabled = false
        mMap.isBuildingsEnabled = false
        mMap.uiSettings.isCompassEnabled = false
        mMap.uiSettings.isMapToolbarEnabled = false
        mMap.uiSettings.isZoomControlsEnabled = false
        mMap.uiSettings.isRotateGesturesEnabled = true
        // Position the zoom controls
        val zoomControls = this.mapFragment.requireView().findViewById<View>(ZoomControl_id)
        if (zoomControls != null && zoomControls.layoutParams is RelativeLayout.LayoutParams) {
            val params = zoomControls.layoutParams as RelativeLayout.LayoutParams
            // ZoomControl is inside of RelativeLayout
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            // Converts 10dp to pixels for the current screen; at a density of 2.0 this gives a
            // 20px margin on every side.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).toInt()
            params.setMargins(margin, margin, margin, margin)
        }
        // Keep the parent from intercepting touches while the map camera is moving
        mMap.setOnCameraMoveStartedListener {
            binding.map.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Pairs with the move-started listener: once the camera settles, onMapTouchRelease lets
        // the parent intercept touches again.
        mMap.setOnCameraIdleListener { onMapTouchRelease(this) }
    }

    /**
     * Rebuilds the spinner from the current districtStringList every time district data arrives.
     * It opens only when isShow is true, and it then clears the shared flag so later rebuilds stay
     * closed.
     */
    private fun bindDistrictSpinner(isShow: Boolean?) {
        districtSpinner = AppUtils.setSpinner(
            this, getString(R.string.str_select_dis), districtStringList
        )
        if (isShow == true) {
            districtSpinner.show()
            this.isShow = false
            AppUtils.hideSoftKeyboard(this)
        }
        districtSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDistrict.setText(selectedString)
                // Works because districtStringList was mapped from districtArrayList in the same
                // order.
                districtId = districtArrayList[position].id
                if (::mMap.isInitialized) mMap.clear()
                // A new district invalidates the previous taluka, so the field and id fall back to
                // the whole district.
                binding.tvTaluka.setText("All Taluka")
                talukaId = 0
                binding.tvDistrict.error = null
                if (AppUtils.isInternetAvailable(this@ActivitySelectStockyard)) {
                    // Passes the shared flag, which is false after a spinner has opened, so the
                    // taluka spinner is prepared without popping up.
                    setTalukaObserver(districtId, this@ActivitySelectStockyard.isShow)
                } else {
                    AppUtils.shortSnackBar(
                        this@ActivitySelectStockyard,
                        getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        })
    }

    /**
     * Mirrors bindDistrictSpinner for talukas; a selection only records the id and clears the map,
     * and no request is sent until the search button is pressed.
     */
    private fun bindTalukaSpinner(isShow: Boolean?) {
        talukaSpinner = AppUtils.setSpinner(
            this@ActivitySelectStockyard, getString(R.string.str_select_tal), talukaStringList
        )
        if (isShow!!) {
            talukaSpinner.show()
            this.isShow = false
            AppUtils.hideSoftKeyboard(this)
        }
        talukaSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvTaluka.setText(selectedString)
                // Position 0 is the "All Taluka" row with id 0, so picking it searches the whole
                // district.
                talukaId = talukaArrayList[position].id
                if (::mMap.isInitialized) mMap.clear()
                binding.tvTaluka.error = null
            }
        })
    }

    private fun clickEvents() {
        // The focus listener forwards a touch-focus to this click handler, so the first tap opens
        // the picker.
        binding.tvDistrict.setOnFocusChangeListener { view, hasFocus -> onDistrictFocusChange(view, hasFocus) }
        binding.tvDistrict.setOnClickListener {
            // When districts are already loaded, the spinner opens at once. Otherwise they are
            // fetched with isShow true, so bindDistrictSpinner opens the spinner when the response
            // lands.
            if (districtArrayList.size > 0) {
                districtSpinner.show()
                AppUtils.hideSoftKeyboard(this)
                AppUtils.hideSoftKeyboard(this)
            } else {
                if (AppUtils.isInternetAvailable(this@ActivitySelectStockyard)) {
                    progressDialog.show()
                    isShow = true
                    setDistrictObserver(isShow)
                } else {
                    AppUtils.shortSnackBar(
                        this@ActivitySelectStockyard,
                        getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        }
        binding.tvTaluka.setOnFocusChangeListener { view, hasFocus -> onTalukaFocusChange(view, hasFocus) }
        binding.tvTaluka.setOnClickListener {
            // With no district chosen (id 0), the taluka picker is refused and the district field
            // shows an error instead.
            if (districtId == null || districtId != 0) {
                // Same load-or-fetch pattern as the district field, using the current districtId.
                if (talukaArrayList.size > 0) {
                    talukaSpinner.show()
                    AppUtils.hideSoftKeyboard(this)
                } else {
                    if (AppUtils.isInternetAvailable(this@ActivitySelectStockyard)) {
                        progressDialog.show()
                        isShow = true
                        setTalukaObserver(districtId, isShow)
                    } else {
                        AppUtils.shortSnackBar(
                            this@ActivitySelectStockyard,
                            getString(R.string.snackbar_internet_connection)
                        )
                    }
                }
            } else {
                binding.tvDistrict.requestFocus()
                binding.tvDistrict.error = getString(R.string.str_plz_select_district)
            }
        }
        binding.strSearch.setOnClickListener {
            if (districtId == null || districtId != 0) {
                // Objects.requireNonNull throws if the field's text is null. After a district is
                // chosen the text is "All Taluka", so this check passes.
                if (Objects.requireNonNull(binding.tvTaluka.text)!!.isEmpty()) {
                    AppUtils.shortSnackBar(
                        this@ActivitySelectStockyard, getString(R.string.str_pls_select_taluka)
                    )
                } else {
                    // Placeholder record with zero or empty fields, with only the district and
                    // taluka ids set. The search below reads the activity's own districtId and
                    // talukaId, not this object.
                    userProjectResponseData = UserProjectResponseData(
                        0, 0, 0, "", 0, "", "", "",
                        "", "", "", 0.0, 0.0, "", 0.0, 0, "", false,
                        "", 0, 0, 0, 0, "", "", "", "", "", 0,
                        "", 0, 0.0, 0, 0
                    )
                    userProjectResponseData.districtId = districtId!!
                    userProjectResponseData.talukaId = talukaId!!
                    // Any exception raised while checking connectivity or starting the search is
                    // printed and swallowed, so the click does nothing further.
                    try {
                        if (AppUtils.isInternetAvailable(this@ActivitySelectStockyard)) {
                            progressDialog.show()
                            setStockyardSearchObserver()
                        } else {
                            AppUtils.shortSnackBar(
                                this@ActivitySelectStockyard,
                                getString(R.string.snackbar_internet_connection)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                AppUtils.shortSnackBar(
                    this@ActivitySelectStockyard, getString(R.string.str_plz_select_district)
                )
            }
        }
        binding.ivMapType.setOnClickListener {
            if (mapFlag == 0) {
                mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                mapFlag = 1
            } else {
                mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                mapFlag = 0
            }
        }
    }

    /**
     * Shared between the click handlers and the bind methods; it is true only between a click that
     * triggers a fetch and the spinner opening.
     */
    var isShow: Boolean? = false
    /**
     * LOADING shows the progress dialog, SUCCESS hides it and hands the data to addTalukaData, and
     * ERROR hides it and shows a generic snackbar.
     */
    private fun setTalukaObserver(districtId: Int?, isShow: Boolean?) {
        progressDialog.show()
        registerProjectVM?.GetTalukaByDistrictId(districtId)
            ?.observe(this@ActivitySelectStockyard) { listResource: Resource<GetTalukaWrapperModel?> ->
                when (listResource.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        progressDialog.hide()
                        listResource.data?.let { addTalukaData(isShow, it) }
                    }
                    Status.ERROR -> {
                        progressDialog.hide()
                        AppUtils.shortSnackBar(
                            this@ActivitySelectStockyard,
                            getString(R.string.str_something_went_wrong)
                        )
                        listResource.toString()
                    }
                    else -> {}
                }
            }
    }

    private fun addTalukaData(isShow: Boolean?, listResource: GetTalukaWrapperModel) {
        // Compared as a string. On any other code talukaArrayList keeps its previous contents, but
        // the spinner is still rebuilt from it.
        if (listResource.statusCode == "200") {
            listResource.statusMessage
            talukaArrayList.clear()
            // Prepends a row with id 0 and the name "All Taluka", so the first spinner entry means
            // the whole district.
            talukaArrayList.add(
                GetTalukaModel(
                    0, "All Taluka", 0, 0, 0, 0, 0, 0.0, 0.0,
                    "\u0938\u0930\u094d\u0935 \u0924\u093e\u0932\u0941\u0915\u093e", 0, 0, false, 0, "", ""
                )
            )
            talukaArrayList.addAll(listResource.responseData)
        }
        talukaStringList.clear()
        talukaStringList.add("All Taluka")
        // Replaces the list with the mapped taluka names. For example, a response with 3 talukas
        // gives 4 entries, with "All Taluka" at index 0, matching talukaArrayList.
        talukaStringList = talukaArrayList.map { it.taluka } as ArrayList<String>
        talukaStringList.size.toString()
        bindTalukaSpinner(isShow)
    }

    /**
     * Same status handling as setTalukaObserver, feeding addDistrictData.
     */
    private fun setDistrictObserver(isShow: Boolean?) {
        registerProjectVM?.getDistrict(1)
            ?.observe(this) { listResource: Resource<DistrictWrapper?> ->
                when (listResource.status) {
                    // Any exception from showing the dialog is silently ignored.
                    Status.LOADING -> try {
                        progressDialog.show()
                    } catch (e: Exception) {
                    }
                    Status.SUCCESS -> {
                        progressDialog.hide()
                        listResource.data?.let { addDistrictData(isShow, it) }
                    }
                    Status.ERROR -> {
                        progressDialog.hide()
                        AppUtils.shortSnackBar(
                            this@ActivitySelectStockyard,
                            getString(R.string.str_something_went_wrong)
                        )
                        listResource.toString()
                    }
                    else -> {}
                }
            }
    }

    private fun addDistrictData(isShow: Boolean?, listResource: DistrictWrapper) {
        // On a non-200 code the old district list is kept, and the spinner is rebuilt from it.
        if (listResource.statusCode == "200") {
            listResource.statusMessage
            districtArrayList.clear()
            districtArrayList.addAll(listResource.responseData)
        }
        // Rebuilds the name list in the same order as districtArrayList, so spinner positions map
        // back to district ids.
        districtStringList = districtArrayList.map { it.district } as ArrayList<String>
        districtStringList.size.toString()
        bindDistrictSpinner(isShow)
    }

    /**
     * Requests stockyards for the chosen district and taluka; talukaId 0 is sent when "All Taluka"
     * is selected.
     */
    private fun setStockyardSearchObserver() {
        bookSandViewModel.getStockYardData("", districtId!!, talukaId!!, 0.0, 0.0, 0)
            .observe(this@ActivitySelectStockyard) { listResource: Resource<GetStockYardDataWrapper?> ->
                when (listResource.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        progressDialog.hide()
                        listResource.data?.let { addStockyardData(it) }
                    }
                    Status.ERROR -> {
                        progressDialog.hide()
                        // A failed search leaves no stale pins from an earlier result.
                        if (::mMap.isInitialized) mMap.clear()
                        AppUtils.shortSnackBar(
                            this@ActivitySelectStockyard,
                            getString(R.string.str_something_went_wrong)
                        )
                        listResource.toString()
                    }
                    else -> {}
                }
            }
    }

    private fun addStockyardData(listResource: GetStockYardDataWrapper) {
        // A 200 response replaces the list. Any other code shows a "not available" snackbar,
        // empties the list and clears the map.
        if (listResource.statusCode == "200") {
            listResource.statusMessage
            listStockyardDetails?.clear()
            listStockyardDetails?.addAll(listResource.responseData)
        } else {
            AppUtils.shortSnackBar(
                this@ActivitySelectStockyard,
                getString(R.string.stockyard_not_available)
            )
            listStockyardDetails?.clear()
            if (::mMap.isInitialized) mMap.clear()
        }
        listStockyardDetails?.size
        // Shows the map container on every response, including an empty one.
        binding.lnrMap.visibility = View.VISIBLE
        // loadPlotOnMap touches the GoogleMap, so it runs on the main dispatcher.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                loadPlotOnMap()
            }
        }
    }

    /**
     * Returns early if the map is not ready yet. It then clears existing markers and adds one pin
     * per stockyard, titled with plotName and carrying its list index as the snippet.
     */
    fun loadPlotOnMap() {
        if (!::mMap.isInitialized) return
        mMap.clear()
        mMarker = null
        markerPlaces.clear()
        if (listStockyardDetails!!.size > 0) {
            val count = listStockyardDetails!!.size
            var lat = 0.0
            var log = 0.0
            for (i in 0 until count) {
                listStockyardDetails!![i].latitude
                listStockyardDetails!![i].longitude
                // Only positive latitudes update the camera target. For latitudes 18.5, 0.0 and
                // 19.1, the target ends on the third entry; if none is positive, it stays at 0.0,
                // 0.0.
                if (listStockyardDetails!![i].latitude.toDouble() > 0.0) {
                    lat = listStockyardDetails!![i].latitude.toDouble()
                    log = listStockyardDetails!![i].longitude.toDouble()
                }
                // The snippet i ties the marker back to listStockyardDetails[i] for the info
                // window and onMarkerInfoClick.
                mMarker = mMap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            listStockyardDetails!![i].latitude.toDouble(),
                            listStockyardDetails!![i].longitude.toDouble()
                        )
                    ).title(listStockyardDetails!![i].plotName).snippet(i.toString()).icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.pin_pt
                        )
                    )
                )
                // Set inside the loop, so the adapter and click listener are reinstalled for each
                // marker; the last call holds the full list either way.
                mMap.setInfoWindowAdapter(
                    SearchStockYardWindowAdapter(
                        this,
                        listStockyardDetails!!,
                        "nan"
                    )
                )
                mMap.setOnInfoWindowClickListener { marker -> onMarkerInfoClick(marker) }
                // Each pass starts a new animation that replaces the previous one, so the camera
                // settles on the last stockyard with a positive latitude, at zoom 10 with a 40
                // degree tilt.
                val setCurrent = CameraPosition.Builder().target(LatLng(lat, log)).zoom(10f).bearing(0f)
                    .tilt(40f).build()
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(setCurrent))
            }
        }
    }

    companion object {
        @JvmStatic
        fun onMapTouchRelease(activity: ActivitySelectStockyard) {
            activity.binding.map.parent.requestDisallowInterceptTouchEvent(false)
        }

        @JvmStatic
        fun onMarkerInfoClick(marker: Marker) {
            val data = marker.snippet
            if (data != null) {
                data.toInt()
            }
        }

        /** A touch that focuses the field opens its picker. */
        @JvmStatic
        fun onDistrictFocusChange(view: View, hasFocus: Boolean) {
            if (view.isInTouchMode && hasFocus) {
                view.performClick()
            }
        }

        /**
         * Without this, the first tap on the taluka field would only focus it, and a second tap
         * would be needed to reach its click listener.
         */
        @JvmStatic
        fun onTalukaFocusChange(view: View, hasFocus: Boolean) {
            if (view.isInTouchMode && hasFocus) {
                view.performClick()
            }
        }
    }
}
