/*
 * Loads the signed-in user's complaints through a view model and lists them in a vertical
 * RecyclerView, and turns taps and long presses on list rows into callbacks. The activity adds the
 * fragment only on first creation. The fragment binds its views and builds the view model in
 * onActivityCreated, then fetches again on every onResume. Each fetch swaps the observed LiveData,
 * copies every returned record into a Complaint and rebuilds the adapter. A status code other than
 * "200", or an exception while mapping, shows the empty-state text instead, and loading or
 * finished states show or dismiss a progress dialog.
 */
package com.talnono.consumer.complaint_view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import com.talnono.consumer.R
import com.talnono.consumer.model.Complaint
import com.talnono.consumer.model.ComplaintListModel1
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.AppUtils.Companion.shortSnackBar
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.RegisterProjectMineralFactory
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.RegisterProjectMineralViewModel

class MainActivity : AppCompatActivity() {

    /**
     * Views, the progress dialog and the view model are only assigned in onActivityCreated, so
     * fetchComplaintDetails depends on that having run first; onResume comes after it in the
     * lifecycle, which keeps the order.
     */
    class PlaceholderFragment : Fragment() {
        private var sharedPreferencesUtil: SharedPreferencesUtil? = null
        var tap : TextView? = null
        var mContext: Context? = null
        /**
         * parentActivity is computed once when the fragment is constructed, while mContext is
         * still null, so it starts as null; its setter is exposed to Java under the name
         * setActivity.
         */
        @set:JvmName("setActivity")
        var parentActivity = mContext as Activity?
        var userid: Int? = null
        /**
         * Replaced with a fresh list on every fetch and refilled on success; an adapter keeps the
         * list instance it was built with, so setUpRecyclerView must run again after refilling.
         */
        private var complaintsList: MutableList<Complaint> = ArrayList()
        private var mAdapter: RecyclerViewAdapter? = null
        private var recyclerView: RecyclerView? = null
        private val retrofitServiceAwsMineral =
            RetrofitService.getInstanceAwsMineral()
        private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null
        /**
         * Keeps the LiveData of the latest request so the next fetch can remove its observers
         * before observing a new one.
         */
        private var complaintLiveData: LiveData<*>? = null
        lateinit var progressDialog: Dialog
        var relative: RelativeLayout? = null
        var txt_no_info: TextView? = null
        /**
         * Raw records from the latest successful response, gathered here before being mapped into
         * complaintsList.
         */
        var complaint_details_data_1: ArrayList<ComplaintListModel1>? = null

        /**
         * Builds a new adapter over whatever complaintsList currently references and attaches it;
         * it needs the fragment's view and is called at setup (empty list) and after each
         * successful load.
         */
        private fun setUpRecyclerView() {
            recyclerView = requireView().findViewById<View>(R.id.myList) as RecyclerView
            mAdapter = RecyclerViewAdapter(complaintsList, requireContext())
            recyclerView?.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = mAdapter
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_main, container, false)
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            relative = requireView().findViewById<View>(R.id.relative) as RelativeLayout
            txt_no_info = requireView().findViewById<View>(R.id.txt_no_info) as TextView
            tap = requireView().findViewById<View>(R.id.tap) as TextView
            progressDialog = ProgressDialogs.progressDialog(requireContext())
            sharedPreferencesUtil = SharedPreferencesUtil(requireContext())
            // A user with no stored id is read as 0 and that value is still sent with the request.
            userid = sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
            setUpRecyclerView()
            // Scoped to this fragment, with a factory that wraps the repository around the
            // Retrofit service, so the view model is kept across configuration changes of the
            // fragment.
            registerProjectMineralVM = ViewModelProvider(
                this, RegisterProjectMineralFactory(
                    RegisterProjectMineralRepository(retrofitServiceAwsMineral)
                )).get(RegisterProjectMineralViewModel::class.java)
        }

        /**
         * Reloads whenever the fragment resumes: token 0, empty search, indices 0 and 0, page 1
         * with page size 1000. Without a connection only a snackbar is shown and the list stays as
         * it was.
         */
        override fun onResume() {
            super.onResume()
            if (AppUtils.isInternetAvailable(requireContext())) {
                fetchComplaintDetails(
                    0,"", 0, 0,
                    1, 1000, userid
                )
            } else {
                requireActivity().shortSnackBar(getString(R.string.snackbar_internet_connection))
            }
        }

        /**
         * Public way to repeat the same request that onResume sends.
         */
        fun refreshpage() {
            if (AppUtils.isInternetAvailable(requireContext())) {
                fetchComplaintDetails(
                    0,"", 0, 0,
                    1, 1000, userid)
            } else {
                requireActivity().shortSnackBar(getString(R.string.snackbar_internet_connection))
            }
        }

        /**
         * Resets the list state, then observes the LiveData returned by get_complaint_list and
         * updates the views for each status it emits.
         */
        fun fetchComplaintDetails(
            token:Int?,
            Search: String,
            fromIndex: Int,
            toIndex: Int,
            pageNumber: Int,
            pageSize: Int,
            userid: Int?
        ) {
            Complaints_Activity.register = 0
            complaint_details_data_1 = ArrayList()
            complaintsList = ArrayList()
            // Observers are tied to the activity's lifecycle, not the fragment's, so without this
            // removal every resume would add one more observer that stays active.
            complaintLiveData?.removeObservers(requireActivity())
            registerProjectMineralVM?.get_complaint_list(
                token,
                Search,
                fromIndex,
                toIndex,
                pageNumber,
                pageSize,
                userid
            )?.also { complaintLiveData = it }?.observe(requireActivity(), Observer { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        try {
                            // Example: a "200" response with three records yields three Complaint
                            // rows and shows the list and the tap hint; a "200" with zero records
                            // still hides the empty-state text and shows an empty list; any other
                            // code shows the empty-state text.
                            response.data?.let { data ->
                                if (data.statusCode == "200") {
                                    complaint_details_data_1?.addAll(data.responseData.data)
                                    complaintsList.clear()
                                    for (i in 0 until complaint_details_data_1!!.size) {
                                        val complaint_status =
                                            complaint_details_data_1!![i].complaintStatus
                                        val complaint_subject =
                                            complaint_details_data_1!![i].subject
                                        val complaint_token =
                                            complaint_details_data_1!![i].token
                                        val complaint_date =
                                            complaint_details_data_1!![i].complaintDate
                                        // Only subject, status, token and date are kept, in that
                                        // constructor order.
                                        val complaint = Complaint(
                                            complaint_subject,
                                            complaint_status,
                                            complaint_token,
                                            complaint_date
                                        )
                                        complaintsList.add(complaint)
                                    }
                                    txt_no_info!!.visibility = View.GONE
                                    recyclerView!!.visibility = View.VISIBLE
                                    tap!!.visibility = View.VISIBLE
                                    // Needed because the adapter created at setup still refers to
                                    // the list that existed back then.
                                    setUpRecyclerView()
                                } else {
                                    txt_no_info!!.visibility = View.VISIBLE
                                    recyclerView!!.visibility = View.GONE
                                    tap!!.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            txt_no_info!!.visibility = View.VISIBLE
                            recyclerView!!.visibility = View.GONE
                            tap!!.visibility = View.GONE
                        }
                    }
                    // Only the dialog is dismissed; the string from response.toString() is
                    // discarded, so nothing is shown and the views keep their previous state.
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        response.toString()
                    }
                    // One shared dialog: shown here and dismissed by both the success and error
                    // branches.
                    Status.LOADING -> {
                        progressDialog.show()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complaint_main)
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, PlaceholderFragment())
                .commit()
        }
    }

    /**
     * Watches touches in onInterceptTouchEvent but always returns false, so scrolling and the
     * rows' own touch handling keep working while the gesture detector decides what counts as a
     * click.
     */
    class RecyclerTouchListener(context: Context?, recyclerView: RecyclerView?, clickListener: ClickListener?) :
        OnItemTouchListener {
        private val clickListener: ClickListener?
        private val gestureDetector: GestureDetector
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val child = rv.findChildViewUnder(e.x, e.y)
            // The detector returns true only for the event that finishes a single tap, because
            // onSingleTapUp returns true, so onClick fires once per tap with the adapter position
            // of the row under the finger.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child))
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        init {
            this.clickListener = clickListener
            gestureDetector =
                GestureDetector(context, object : SimpleOnGestureListener() {
                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            return true
                        }

                        // Long presses arrive through this detector callback rather than the
                        // intercept method, and they use the recyclerView passed to the
                        // constructor, which must therefore be non-null.
                        override fun onLongPress(e: MotionEvent) {
                            val child = recyclerView!!.findChildViewUnder(e.x, e.y)
                            if (child != null && clickListener != null) {
                                clickListener.onLongClick(
                                    child,
                                    recyclerView.getChildAdapterPosition(child)
                                )
                            }
                        }
                    })
        }
    }

    /**
     * Positions come from getChildAdapterPosition and can be RecyclerView.NO_POSITION (-1) for a
     * row that is being removed.
     */
    interface ClickListener {
        fun onClick(view: View?, position: Int)
        fun onLongClick(view: View?, position: Int)
    }
}
