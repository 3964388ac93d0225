/*
 * Shows a paged list of projects for the user id kept in shared preferences and lets the list be
 * filtered by project name. onCreate inflates the layout, builds the view model over a repository
 * backed by the Retrofit API, and hands each paged stream the view model returns to
 * ProjectPagerAdapter. A load-state listener on the adapter drives a shared progress dialog, an
 * empty-list snackbar and error toasts. Typing in the name field asks for a new filtered stream.
 * Row callbacks from the adapter open ActivityProjectRegistration with the chosen project.
 */
package com.talnono.consumer.registerproject

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.talnono.consumer.R
import com.talnono.consumer.adapter.ProjectPagerAdapter
import com.talnono.consumer.databinding.ActivityRegisterProjectListBinding
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.RegisterMineralFactory
import com.talnono.repository.RegisterMineralRepository
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.RegisterMineralViewModel

import kotlinx.coroutines.launch

class ActivityRegisterProjectList : AppCompatActivity(),
    ProjectPagerAdapter.ListAdapterListener {
    private lateinit var binding: ActivityRegisterProjectListBinding
    lateinit var viewModel: RegisterMineralViewModel
    /**
     * This activity is passed for both constructor arguments; it implements
     * ProjectPagerAdapter.ListAdapterListener, whose callbacks are handled at the end of the
     * class.
     */
    val adapter = ProjectPagerAdapter(this,this)

    private var organizationId: Int? = null
    private var departmentId: Int? = null
    private var search: String? = null
    /**
     * noPage and rowsPerPage go unchanged into every get_project_details call; nothing in this
     * class assigns them, so they are passed as null.
     */
    private var noPage: Int? = null
    private var rowsPerPage: Int? = null
    private var pref: SharedPreferencesUtil? = null
    private var uid: Int? = null
    /**
     * Shown and dismissed by the first load and by the load-state listener, so it must exist
     * before either can run.
     */
    lateinit var progressDialog: Dialog

    companion object {
        /**
         * Set through setAboutDataListener; kept in the companion object, so it is shared by every
         * instance and outlives any single activity.
         */
        private var mAboutDataListener:
                OnAboutDataReceivedListener? = null

        fun setAboutDataListener(
            listener: OnAboutDataReceivedListener?
        ) {
            mAboutDataListener = listener
        }

        @JvmStatic
        fun onHeaderBackClick(list: ActivityRegisterProjectList, view: View) {
            list.onBackPressedDispatcher.onBackPressed()
        }

        /**
         * Opens the registration screen only when a connection is available; otherwise a short
         * snackbar is shown and nothing opens.
         */
        @JvmStatic
        fun onAddProjectClick(list: ActivityRegisterProjectList, view: View): Unit = with(list) {
            if (AppUtils.isInternetAvailable(this)) {
                startActivity(
                    Intent(
                        this,
                        ActivityProjectRegistration::class.java
                    )
                )
            } else {
                AppUtils.shortSnackBar(
                    this,
                    getString(R.string.snackbar_internet_connection)
                )
            }
        }

        @JvmStatic
        fun onBackButtonClick(list: ActivityRegisterProjectList, view: View) {
            list.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterProjectListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the load-state listener and the first load below, which both call show
        // and dismiss on this lateinit field.
        progressDialog= ProgressDialogs.progressDialog(this)

        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.text = getString(R.string.str_register_project)
        // This back listener is replaced further down by the one built with 2, so only that later
        // listener stays attached.
        binding.header.imgBack.setOnClickListener(RegisterProjectListClickListener(this, 0))

        pref = SharedPreferencesUtil(this)
        val api = RetrofitService.getInstanceAwsApi()
        val repository = RegisterMineralRepository(api)
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvProject.layoutManager = layoutManager
        binding.rvProject.adapter = adapter
        // The factory gives the repository to the view model; ViewModelProvider returns the same
        // instance across configuration changes.
        viewModel =
            ViewModelProvider(this, RegisterMineralFactory(repository)).get(
                RegisterMineralViewModel::class.java
            )

        val errorMessages = viewModel.errorMessage
        errorMessages.observe(this) { message ->
            Toast.makeText(this@ActivityRegisterProjectList, message, Toast.LENGTH_SHORT).show()
        }
        // Falls back to 0 when no user id is stored; the value is the first argument of every
        // project request.
        uid = pref?.fetchSharedPreferenesInteger(
            "KEY_USER_ID",
            0
        )
        // Runs on each load-state change. For example, a refresh that finishes with the end of
        // pagination reached and zero items shows the info_not_available snackbar.
        adapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading
                && loadState.append.endOfPaginationReached
                && adapter.itemCount < 1
            ) {

                AppUtils.shortSnackBar(this@ActivityRegisterProjectList, getString(R.string.info_not_available))
            }
            // A loading refresh or append shows the dialog; any other state dismisses it and then
            // checks for an error.
            if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                progressDialog.show()
            } else {
                // wait for complete loading
                progressDialog.dismiss()
                // If several load types failed, the append error wins, then prepend, then refresh,
                // so at most one toast appears per change.
                val error = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                error?.let {
                    Toast.makeText(this@ActivityRegisterProjectList, it.error.toString(), Toast.LENGTH_LONG).show()
                }
            }

        }

        // Without a connection only the snackbar is shown and the list stays empty until a search
        // is made.
        lifecycleScope.launch {
            if (AppUtils.isInternetAvailable(this@ActivityRegisterProjectList)) {
                // The dialog goes up before the unfiltered request, which uses an empty search
                // string and 0 for both ids after the user id.
                progressDialog.show()
                // search edittext is null or empty
                viewModel.get_project_details(uid, 0, 0, "", noPage, rowsPerPage)
                    .observe(this@ActivityRegisterProjectList) {
                        // Null emissions are skipped, leaving the dialog to be dismissed later by
                        // the load-state listener.
                        if (it != null) {
                            progressDialog.dismiss()
                            // Submitting with the activity lifecycle replaces whatever paged data
                            // the adapter showed before.
                            adapter.submitData(lifecycle, it)
                        }
                    }

            } else {
                // Show a message
                AppUtils.shortSnackBar(
                    this@ActivityRegisterProjectList,
                    getString(R.string.snackbar_internet_connection)
                )
            }
        }

        // The add button and the back image both use RegisterProjectListClickListener, told apart
        // by the number passed.
        binding.addFab.setOnClickListener(RegisterProjectListClickListener(this, 1))

        binding.header.imgBack.setOnClickListener(RegisterProjectListClickListener(this, 2))

        binding.edtProjectName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

                if (AppUtils.isInternetAvailable(this@ActivityRegisterProjectList)) {
                    val text = s.toString()

                    // Only text longer than three characters starts a search: "abc" sends nothing,
                    // while "abcd" does. The length is taken before trimming, but the request uses
                    // the trimmed field text, so "   a" passes the check and searches for "a".
                    if (text.length > 3) {
                        viewModel.get_project_details(
                            uid, 0, 0,
                            binding.edtProjectName.text.toString().trim(), // search text
                            noPage, rowsPerPage
                        ).observe(this@ActivityRegisterProjectList, Observer {
                            // Any exception thrown while submitting is caught and printed, so a
                            // failed submit does not escape the text watcher.
                            try {
                                val itemCount = adapter.itemCount.toString()
                                if (it != null) {
                                    adapter.submitData(lifecycle, it)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                    } else if (text.isEmpty()) {
                        // Clearing the field reloads the full list with an empty search string.
                        // Lengths from 1 to 3 fall through both branches and leave the current
                        // list unchanged.
                        viewModel.get_project_details(uid, 0, 0, "", noPage, rowsPerPage)
                            .observe(this@ActivityRegisterProjectList) {
                                // project name edittext is empty
                                if (it != null) {
                                    try {
                                        adapter.submitData(lifecycle, it)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                    }
                } else {
                    // Show a message
                    AppUtils.shortSnackBar(
                        this@ActivityRegisterProjectList,
                        getString(R.string.snackbar_internet_connection)
                    )
                }


            }
        })

    }

    /**
     * Declared as a fun interface so a lambda can be given to setAboutDataListener.
     */
    fun interface OnAboutDataReceivedListener {
        fun onDataReceived(data: GetProjectList)
    }

    /**
     * Opens the registration screen with the tapped project under the "GetProjectList" extra and
     * ACTION "V".
     */
    override fun onClickAtRow(response: GetProjectList) {
        val i = Intent(this, ActivityProjectRegistration::class.java)
        i.putExtra("GetProjectList", response)
        i.putExtra("ACTION", "V")
        this.startActivity(i)
    }

    override fun onDeleteItemClick(position: GetProjectList) {
    }

    /**
     * Same screen and extra as a row tap, but with ACTION "E".
     */
    override fun onClickAtOKButton(response: GetProjectList) {
        val i = Intent(this, ActivityProjectRegistration::class.java)
        i.putExtra("GetProjectList", response)
        i.putExtra("ACTION", "E")
        this.startActivity(i)

    }
}
