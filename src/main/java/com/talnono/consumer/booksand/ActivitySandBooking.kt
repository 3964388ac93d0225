/*
 * Lets a signed-in consumer pick one of their registered projects, enter a quantity and a
 * distance, and search for stockyards to book sand from, shown as a list or as map markers.
 * onCreate reads the user and consumer ids, builds the view model, requests the project list and
 * wires the views. The map arrives later through onMapReady, so map work is skipped or guarded
 * until then. A valid search click observes the view model's stockyard LiveData, which fills
 * listStockyardDetails, the one list read by the adapter, the markers and the info windows.
 * Tapping a row or a yard's info window starts ActivitySandBookingDetails with the yard and
 * project as Gson JSON and the quantity text, and any change of project, quantity or distance
 * clears the results so a new search is needed.
 */
package com.talnono.consumer.booksand

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.leo.searchablespinner.SearchableSpinner
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.adapter.StockyardAdapter
import com.talnono.consumer.databinding.ActivitySandBookingBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.StockYardDataResponseData
import com.talnono.consumer.model.UserProjectResponseData
import com.talnono.consumer.registerproject.ActivityProjectRegistration
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.consumer.utils.ShowStockYardWindowAdapter
import com.talnono.factory.BookSandFactory
import com.talnono.repository.BookSandRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.BookSandViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity class for booking sand from stock yard
 */
class ActivitySandBooking : AppCompatActivity(), OnMapReadyCallback {

    /********************************************************************************************
     *                variable and constant declaration
     ********************************************************************************************/
    lateinit var binding: ActivitySandBookingBinding
    /**
     * Created in onCreate before any API call, because both observers show it on LOADING and
     * dismiss it on SUCCESS or ERROR.
     */
    lateinit var progressDialog: Dialog

    // storing sharedPreference value
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Both ids come from shared preferences in fieldInitialization and fall back to 0 when no
     * value is stored; they are sent with the project request.
     */
    var userId: Int? = null
    var consumerId: Int? = null
    /**
     * Stays 0 until a project is picked in the spinner. The search button refuses to search while
     * it is 0, which also ensures userProjectResponseData is set before markers or intents read
     * it.
     */
    var projectId = 0
    var districtId = 0
    var talukaId = 0
    /**
     * Set to 1 when the add button opens project registration, so onResume reloads the project
     * list once on return and then resets it to 0.
     */
    var projectRegClick = 0
    /**
     * quantity and distance hold the values parsed on the last search click, with 0.0 for text
     * that does not parse; these are what the stockyard request sends.
     */
    var quantity = 0.0
    var distance = 0.0
    /**
     * Upper limit for the quantity, taken from the selected project; a search with a larger
     * quantity is refused with a message quoting this number.
     */
    var maxAllowedQuantity = 0


    // view modal class
    private lateinit var bookSandViewModel: BookSandViewModel

    private val retrofitServiceAwsMineral = RetrofitService.instanceAwsMineral

    /**
     * Created in bindProjectSpinner after the project list arrives. Its entries follow the order
     * of listUserProject, which is why a selected position indexes that list directly.
     */
    lateinit var projectSpinner: SearchableSpinner
    private var projectStringList: ArrayList<String> = ArrayList()
    private lateinit var mMap: GoogleMap
    lateinit var mapFragment: SupportMapFragment
    var markerPlaces = ArrayList<String>()
    /**
     * View id looked up inside the map fragment's view in onMapReady to find the zoom controls and
     * move them.
     */
    var ZoomControl_id = 1
    var mMarker: Marker? = null
    lateinit var adapter: StockyardAdapter
    /**
     * Filled from the project response by appending, so onResume clears it before fetching again.
     */
    var listUserProject: ArrayList<UserProjectResponseData>? = ArrayList()
    lateinit var userProjectResponseData: UserProjectResponseData
    /**
     * Backing list for the adapter, the markers and the info window adapter. Each mutation is
     * followed by notifyDataSetChanged, and marker snippets are indices into it.
     */
    var listStockyardDetails: ArrayList<StockYardDataResponseData>? = ArrayList()
    var stockDetails: StockYardDataResponseData? = null
    /**
     * mapFlag tracks the map type (0 normal, 1 satellite); mapFlagShown tracks the view mode (0
     * list, 1 map) and decides whether search results make the list visible.
     */
    var mapFlag = 0
    var mapFlagShown = 0
    /********************************************************************************************
     *                Functions
     ********************************************************************************************/

    /**
     * binding map UI
     */
    private fun bindMap() {
        // getMapAsync delivers the map later to onMapReady; until then mMap is uninitialised, so
        // map calls elsewhere check isInitialized first.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Create dialog of project category with search functionality and binding on button click
     */
    private fun bindProjectSpinner() {
        projectSpinner = AppUtils.setSpinner(this, getString(R.string.str_project_name), projectStringList)
        projectSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                // Spinner entries are the name, a space, a newline and the address, so the first
                // part is the name with a trailing space. For a project named River Site the field
                // shows River Site followed by one space.
                val selectedStringArr = selectedString.split("\n")
                binding.tvProject.setText(selectedStringArr[0])
                // Relies on the spinner position matching listUserProject, which holds because the
                // strings were built from that list in the same order.
                projectId = listUserProject!![position].id
                districtId = listUserProject!![position].districtId
                talukaId = listUserProject!![position].talukaId
                // Clearing the quantity also fires its text watcher. The lines below clear results
                // and markers explicitly, so yards found for the previous project never stay
                // visible.
                binding.editTextQuantity.setText("")
                maxAllowedQuantity = listUserProject!![position].maxQuantity.toInt()

                userProjectResponseData = listUserProject!![position]
                listStockyardDetails!!.clear()
                if (::mMap.isInitialized) mMap.clear()
                adapter.notifyDataSetChanged()
            }
        })
        // Opening the spinner needs a connection; when offline, only a snackbar is shown.
        val projectClickListener =
            View.OnClickListener {
                if (AppUtils.isInternetAvailable(this)) {
                    projectSpinner.show()
                } else {
                    val msg = getString(R.string.snackbar_internet_connection)
                    AppUtils.shortSnackBar(this, msg)
                }
            }

        binding.tvProject.setOnClickListener(projectClickListener)

    }


    /**
     * Initialise field
     */
    private fun fieldInitialization() {
        // Must run before getUserProject because the project request sends these ids.
        sharedPreferencesUtil = SharedPreferencesUtil(this@ActivitySandBooking)
        userId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        consumerId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_CONSUMER_ID", 0)
    }

    /**
     * Call Get user project data api
     */
    private fun getUserProject() {
        // The observer is attached only when online; exceptions are printed and swallowed, which
        // leaves the project list empty.
        try {
            if (AppUtils.isInternetAvailable(this)) {
                setUserProjectObserver()
            } else {
                val msg = getString(R.string.snackbar_internet_connection)
                AppUtils.shortSnackBar(this, msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Load all stockyard on map
     */
    private fun loadPlotOnMap() {
        // Without a ready map the results still appear in the list; markers are drawn on a later
        // call once the map exists.
        if (!::mMap.isInitialized) return
        // Clearing removes old markers and mMarker is reset, so markers from an earlier search or
        // project never mix with the new ones.
        mMap.clear()
        mMarker = null
        var lat = 0.0
        var lon = 0.0
        markerPlaces.clear()
        val stockYardList: ArrayList<StockYardDataResponseData> = listStockyardDetails!!
        // With an empty result nothing is drawn, not even the project marker, and the camera does
        // not move.
        if (stockYardList.size > 0) {
            for (i in stockYardList.indices) {
                val pltlat = stockYardList[i].latitude
                val pltlon = stockYardList[i].longitude
                // The camera target follows the last yard whose latitude is positive, and stays at
                // 0.0, 0.0 if none qualifies. With yard latitudes 18.5, 19.1 and 0, the camera
                // targets the second yard.
                if (stockYardList[i].latitude.toDouble() > 0) {
                    lat = stockYardList[i].latitude.toDouble()
                    lon = stockYardList[i].longitude.toDouble()
                }
                // the marker snippet holds the index into the stockyard list
                mMarker = mMap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            stockYardList[i].latitude.toDouble(),
                            stockYardList[i].longitude.toDouble()
                        )
                    ).title(stockYardList[i].plotName)
                        .snippet(i.toString()).icon(
                            BitmapDescriptorFactory
                                .fromResource(R.drawable.pin_pt)
                        )
                )
            }

            // The project marker's snippet is "project" rather than an index, so tapping its info
            // window cannot resolve to a yard in openPlotDetails.
            mMarker = mMap.addMarker(
                MarkerOptions().position(
                    LatLng(
                        userProjectResponseData!!.latitude,
                        userProjectResponseData!!.longitude
                    )
                ).title(userProjectResponseData!!.name).snippet("project").icon(
                    BitmapDescriptorFactory
                        .fromResource(R.drawable.projectloc)
                )
            )

            val distance = binding.editTextQuantity.text.toString().trim()
            // The info window adapter gets the same list the snippets index, the trimmed quantity
            // field text and the selected project.
            mMap.setInfoWindowAdapter(
                ShowStockYardWindowAdapter(
                    this,
                    stockYardList, distance, userProjectResponseData
                )
            )
            mMap.setOnInfoWindowClickListener { marker -> openPlotDetails(this, marker) }
            // Zoom 10 with a 40 degree tilt, animated from wherever the camera was.
            val newCameraPosition =
                CameraPosition.Builder().target(LatLng(lat, lon)).zoom(10F).bearing(
                    0F
                ).tilt(40F).build()
            mMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    newCameraPosition
                )
            )
        }
    }

    /**
     * binding stockyard recycler view
     */
    private fun loadRecycler() {
        // Must run before the text watchers and the adapter click listener in onCreate, since
        // adapter is lateinit and they use it.
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewStockYard.layoutManager = manager
        adapter = StockyardAdapter(listStockyardDetails!!, this)
        binding.recyclerviewStockYard.isNestedScrollingEnabled = true
        binding.recyclerviewStockYard.adapter = adapter

        // The horizontal list only gets a layout manager here; no adapter is attached to it in
        // this class.
        val manager1 = LinearLayoutManager(this)
        manager1.orientation = RecyclerView.HORIZONTAL
        binding.recyclerviewStockYardHorizontal.layoutManager = manager1
        binding.recyclerviewStockYardHorizontal.isNestedScrollingEnabled = true

    }

    /**
     * Loading stockyard with respect to filter criteria
     */
    private fun setStockyardSearchObserver() {

        // Sends distance, quantity and projectId as set by the last valid search click. Each call
        // asks the view model again and attaches a new observer to the LiveData it returns.
        val getstockyardData = bookSandViewModel.getStockYardData(
            "",
            0,
            0,
            distance,
            quantity,
            projectId
        )
        // LOADING shows the progress dialog, while SUCCESS and ERROR dismiss it.
        getstockyardData.observe(this, Observer { listResource ->

            when (listResource.status) {

                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    listResource?.data?.let { responseData ->

                        if (responseData.statusCode == "200") {
                            responseData.statusMessage

                            // Status 200 replaces the results with the response. The search click
                            // has already emptied the list, so other codes leave it empty.
                            listStockyardDetails?.clear()
                            listStockyardDetails?.addAll(responseData.responseData)
                        } else if (responseData.statusCode == "404") {
                            // 404 means no yard matched and gets a fixed message instead of the
                            // server text.
                            listStockyardDetails?.clear()
                            val msg = getString(R.string.stockyard_not_available)
                            AppUtils.shortSnackBar(this, msg)
                        } else {
                            responseData.statusMessage
                            // Any other code shows the server's status message.
                            AppUtils.shortSnackBar(this, responseData.statusMessage.toString())
                        }

                        listStockyardDetails?.size

                        // The update runs on the main dispatcher. In list mode the results list
                        // becomes visible, in map mode it stays hidden, and in both cases the
                        // markers are redrawn.
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {

                                if (mapFlagShown == 0) {
                                    binding.recyclerviewStockYard.visibility = View.VISIBLE
                                } else {
                                    binding.recyclerviewStockYard.visibility = View.GONE
                                }

                                adapter.notifyDataSetChanged()
                                loadPlotOnMap()
                            }
                        }
                    }
                }

                // A failed request empties the results and shows the same not-available message as
                // 404.
                Status.ERROR -> {
                    progressDialog.dismiss()
                    listStockyardDetails?.clear()
                    adapter.notifyDataSetChanged()
                    val msg = getString(R.string.stockyard_not_available)
                    AppUtils.shortSnackBar(this, msg)


                    listResource.toString()
                }

                Status.LOADING -> {
                    progressDialog.show()
                }
            }
        })
    }

    /**
     * Setting Up modal class
     */
    private fun setUpViewModel() {
        // BookSandFactory builds the view model over a repository on the mineral Retrofit
        // instance; both getUserProject and the search need this to have run.
        bookSandViewModel = ViewModelProvider(
            this,
            BookSandFactory(
                BookSandRepository(retrofitServiceAwsMineral)
            )
        )[BookSandViewModel::class.java]
    }

    /**
     * Observer for user project api
     */
    private fun setUserProjectObserver() {

        // Each call creates a new request LiveData; its result is appended to listUserProject and
        // then rebuilds the spinner.
        val userProjectData = bookSandViewModel.getUserProject(consumerId, userId)
        userProjectData.observe(this, Observer { listResource ->

            when (listResource.status) {

                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    listResource?.data?.let { responseData ->

                        if (responseData.statusCode == "200") {
                            responseData.statusMessage

                            // Only status 200 adds projects; for other codes the spinner is still
                            // rebuilt from whatever the list already holds.
                            listUserProject?.addAll(responseData.responseData)
                        }

                        listUserProject?.size

                        val list = listUserProject!!

                        val data = ArrayList<String>()
                        for (userProjectResponseData in list) {
                            // The space-newline separator is what bindProjectSpinner splits on to
                            // show only the name.
                            data.add(userProjectResponseData.name + " \n" + userProjectResponseData.projectAddress)
                        }
                        projectStringList = data
                        projectStringList.size.toString()
                        // Rebuilding replaces projectSpinner and the project field's click
                        // listener, so after a reload the field opens the new list.
                        bindProjectSpinner()

                    }
                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                    listResource.toString()
                }

                Status.LOADING -> {
                    progressDialog.show()
                }
            }
        })
    }

    /********************************************************************************************
     *                Other methods
     ********************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySandBookingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.header.tvToolbarTitle.text = getString(R.string.str_book_sand)
        binding.header.imgFilter.visibility = View.VISIBLE
        binding.header.imgFilter.background = null
        binding.header.imgFilter.setImageResource(R.drawable.vtr_list_white)

        binding.header.imgFilter.setOnClickListener {
            startActivity(Intent(this, ActivityPaymentList::class.java))
        }

        binding.header.imgFilter.visibility = View.VISIBLE
        progressDialog = ProgressDialogs.progressDialog(this)
        // Order matters here: the ids are read before the view model requests projects, the view
        // model exists before getUserProject, and loadRecycler runs before anything touches
        // adapter.
        fieldInitialization()
        setUpViewModel()
        getUserProject()
        loadRecycler()
        binding.editTextQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any edit to the quantity empties the results and markers. Yards found for an old
            // quantity are therefore never offered for booking with the new quantity text, and the
            // user must search again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length >= 0) {
                    listStockyardDetails!!.clear()
                    adapter.notifyDataSetChanged()
                    if (::mMap.isInitialized) mMap.clear()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.editTextDistance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The distance field clears results the same way the quantity field does.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length >= 0) {
                    listStockyardDetails!!.clear()
                    adapter.notifyDataSetChanged()
                    if (::mMap.isInitialized) mMap.clear()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // The list stays hidden until a successful search in list mode shows it.
        binding.recyclerviewStockYard.visibility = View.GONE
        binding.btnSearch.setOnClickListener {
            AppUtils.hideSoftKeyboard(this)
            try {
                listStockyardDetails?.clear()
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
            try {
                quantity = binding.editTextQuantity.text.toString().toDouble()
            } catch (e: Exception) {
                quantity = 0.0
            }
            try {
                distance = binding.editTextDistance.text.toString().toDouble()
            } catch (e: Exception) {
                distance = 0.0
            }
            // Checks run in order and only the first failure is reported: a project is chosen,
            // quantity is above 0, quantity is not above maxAllowedQuantity, and distance is above
            // 0. With a limit of 10, a quantity of 12 shows the limit message followed by 10 and
            // the ton unit.
            if (projectId == 0) {
                val msg = getString(R.string.str_plz_select_project)
                AppUtils.shortSnackBar(this, msg)
            } else if (quantity <= 0.0) {
                val msg = getString(R.string.str_plz_enter_valid_quantity)
                AppUtils.shortSnackBar(this, msg)
            } else if (quantity > maxAllowedQuantity) {
                AppUtils.shortSnackBar(
                    this,
                    getString(R.string.str_max_qty_allowed) + " " + maxAllowedQuantity + " " + getString(R.string.str_ton)
                )
            } else if (distance <= 0.0) {
                val msg = getString(R.string.str_plz_enter_distance)
                AppUtils.shortSnackBar(this, msg)
            } else {
                try {
                    // The stockyard request is made only when all checks pass and a connection is
                    // available.
                    if (AppUtils.isInternetAvailable(this)) {
                        setStockyardSearchObserver()
                    } else {
                        val msg = getString(R.string.snackbar_internet_connection)
                        AppUtils.shortSnackBar(this, msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.imgAdd.setOnClickListener {
            projectRegClick = 1
            startActivity(Intent(this, ActivityProjectRegistration::class.java))
        }

        binding.tvMapView.setOnClickListener {
            // Map mode is allowed only when there are results; switching hides the list and shows
            // the map type toggle.
            if (listStockyardDetails!!.size > 0) {
                mapFlagShown = 1
                binding.lnrMap.visibility = View.VISIBLE
                binding.recyclerviewStockYard.visibility = View.GONE
                binding.tvMapView.visibility = View.GONE
                binding.tvListView.visibility = View.VISIBLE
                binding.ivMapType.visibility = View.VISIBLE
                binding.tvListLable.text = getString(R.string.str_stockyard_location)
            } else {
                val msg = getString(R.string.stockyard_not_available)
                AppUtils.shortSnackBar(this, msg)
            }
        }

        // Returns to list mode. Setting mapFlagShown to 0 makes the next search result show the
        // list.
        binding.tvListView.setOnClickListener {
            binding.lnrMap.visibility = View.GONE
            binding.ivMapType.visibility = View.GONE
            binding.tvListLable.text = getString(R.string.stockyard_list)
            mapFlagShown = 0
            binding.recyclerviewStockYard.visibility = View.VISIBLE
            binding.tvListView.visibility = View.GONE
            binding.tvMapView.visibility = View.VISIBLE
        }

        binding.header.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // toggles between satellite and normal map
        binding.ivMapType.setOnClickListener {
            // mapFlag alternates on each tap: the first tap switches to satellite and the second
            // switches back to normal.
            if (mapFlag == 0) {
                mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                mapFlag = 1
            } else {
                mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                mapFlag = 0
            }
        }

        bindMap()
        // Position, holder and item come from the adapter, and only a holder equal to "ROW" opens
        // booking.
        adapter!!.setOnItemClickListener(object : RecyclerListClickListener {
            override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {
                TODO("Not yet implemented")
            }

            override fun onListItemClickListener(position: Int, holder: Any?, obj: Any?) {
                stockDetails = obj as StockYardDataResponseData
                // Row taps build the same intent as openPlotDetails: the yard and the project as
                // Gson JSON keyed by their class names, plus the raw quantity text under QUANTITY.
                if (holder == "ROW") {
                    val sandBookDetailsIntent = Intent(
                        this@ActivitySandBooking,
                        ActivitySandBookingDetails::class.java
                    )
                    val jsonObject = Gson().toJson(stockDetails)
                    stockDetails!!.district
                    stockDetails!!.districtId

                    val projectJson = Gson().toJson(userProjectResponseData)
                    sandBookDetailsIntent.putExtra(
                        StockYardDataResponseData::class.java.name,
                        jsonObject
                    )
                    sandBookDetailsIntent.putExtra(
                        UserProjectResponseData::class.java.name,
                        projectJson
                    )
                    sandBookDetailsIntent.putExtra(
                        "QUANTITY",
                        binding.editTextQuantity.text.toString()
                    )
                    startActivity(sandBookDetailsIntent)
                }
            }
        })

    }

    override fun onMapReady(googleMap: GoogleMap) {
        // From here on, map calls in loadPlotOnMap and in the project and text listeners run
        // instead of being skipped.
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap.setTrafficEnabled(false)
        mMap.setIndoorEnabled(false)
        mMap.setBuildingsEnabled(false)
        mMap.getUiSettings().setCompassEnabled(false)
        mMap.getUiSettings().setMapToolbarEnabled(false)
        mMap.getUiSettings().setZoomControlsEnabled(false)
        mMap.getUiSettings().setRotateGesturesEnabled(true)


        // The zoom controls are moved only if a view with ZoomControl_id exists and sits in a
        // RelativeLayout; otherwise nothing changes.
        val zoomControls: View? = mapFragment.requireView().findViewById<View>(ZoomControl_id)
        if (zoomControls != null && zoomControls.layoutParams is RelativeLayout.LayoutParams) {

            val params:RelativeLayout.LayoutParams=(zoomControls.layoutParams as RelativeLayout.LayoutParams)
            // position on right top
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            // 10 dp converted to pixels for the current density, for example 20 px at density 2.0,
            // used for all four margins.
            var margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                resources.displayMetrics
            ).toInt()
            params.setMargins(margin, margin, margin, margin)
        }



        // Initial camera centre, set without animation before any search places markers.
        val lat = 19.718482
        val lon = 75.74729
        run {
            val initlatlon = LatLng(lat, lon)
            mMap.moveCamera(CameraUpdateFactory.newLatLng(initlatlon))
        }

        // keep the parent from stealing touches while the map camera moves
        mMap.setOnCameraMoveStartedListener { reason -> disallowParentTouch(this, reason) }
        mMap.setOnCameraIdleListener { allowParentTouch(this) }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded only after returning from project registration, and clearing it
        // first keeps the appended projects from appearing twice.
        if (projectRegClick == 1) {
            setUpViewModel()
            listUserProject?.clear()
            getUserProject()
            projectRegClick = 0
        }
        binding.editTextDistance.clearFocus()
        binding.editTextQuantity.clearFocus()
    }

    companion object {
        /**
         * A tapped info window opens the booking of that marker's stockyard, as a tapped row does.
         */
        @JvmStatic
        fun openPlotDetails(booking: ActivitySandBooking, marker: Marker) = with(booking) {
                // Any failure, such as the non-numeric project snippet or an index no longer in
                // the list after the results were cleared, is caught and nothing opens.
                try {
                    // The snippet is the yard's index in listStockyardDetails, as set in
                    // loadPlotOnMap.
                    val position = marker.snippet?.toInt()
                    val sandBookDetailsIntent = Intent(this, ActivitySandBookingDetails::class.java)
                    val jsonObject = Gson().toJson(listStockyardDetails!![position!!])
                    val projectJson = Gson().toJson(userProjectResponseData)
                    sandBookDetailsIntent.putExtra(
                        StockYardDataResponseData::class.java.name,
                        jsonObject
                    )
                    sandBookDetailsIntent.putExtra(
                        UserProjectResponseData::class.java.name,
                        projectJson
                    )
                    sandBookDetailsIntent.putExtra(
                        "QUANTITY",
                        binding.editTextQuantity.text.toString()
                    )
                    startActivity(sandBookDetailsIntent)
                } catch (e: Exception) {
                }
        }

        /** Keeps the parent from stealing touches while the map camera moves. */
        @JvmStatic
        fun disallowParentTouch(booking: ActivitySandBooking, reason: Int) {
            booking.binding.map.parent.requestDisallowInterceptTouchEvent(true)
        }

        @JvmStatic
        fun allowParentTouch(booking: ActivitySandBooking) {
            // Called when the camera goes idle, letting the parent intercept touches again.
            booking.binding.map.parent.requestDisallowInterceptTouchEvent(false)
        }
    }
}
