/*
 * Shows the signed-in user's notifications in a paged, vertical RecyclerView. onCreate sets up the
 * header, then reads the user id, binds the adapter and its load-state listener, builds the view
 * model, and finally starts loading. That order matters: setNotificationObserver uses the lateinit
 * notificationViewModel, so setUpViewModel must run before getNotificationList. The load-state
 * listener shows or hides the progress indicator and turns the first load error into a Toast,
 * while a separate observer shows the view model's errorMessage.
 */
package com.talnono.consumer.notification

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talnono.consumer.R
import com.talnono.consumer.adapter.NotificationPagerAdapter
import com.talnono.consumer.databinding.ActivityNotificationListBinding
import com.talnono.consumer.model.NotificationModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.NotificationFactory
import com.talnono.repository.NotificationRepository
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.NotificationViewModel

import kotlinx.coroutines.launch

class ActivityNotification : AppCompatActivity() , NotificationPagerAdapter.ListAdapterListener{

    private lateinit var notificationViewModel: NotificationViewModel
    private val retrofitServiceAwsMineral: RetrofitService = RetrofitService.instanceAwsMineral
    lateinit var binding: ActivityNotificationListBinding
    /**
     * Created while the activity is being constructed, with the activity as both the context and
     * the click listener.
     */
    val notifyAdapter = NotificationPagerAdapter(this,this)
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null

    var userId: Int? = null
    /**
     * noPage and rowsPerPage are not assigned in this class, so the view model is passed null for
     * both.
     */
    private var noPage: Int? = null
    private var rowsPerPage: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.text= getString(R.string.str_notification)
        // Goes through the companion's onBackClick so that the header arrow behaves like the
        // system back action.
        binding.header.imgBack.setOnClickListener { onBackClick(this, it) }

        fieldInitialization()
        setupUI()
        setUpViewModel()
        getNotificationList()
    }

    private fun fieldInitialization() {
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // Falls back to 0 when no user id has been stored under KEY_USER_ID.
        userId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
    }

    private fun getNotificationList() {
        try {
            // When offline, only a snackbar is shown and no observer is attached, so the list
            // stays empty until getNotificationList runs again.
            if (AppUtils.isInternetAvailable(this@ActivityNotification)) {
                binding.progress.show()
                setNotificationObserver()
            } else {
                val str_check_internet_connection = getString(R.string.snackbar_internet_connection)
                AppUtils.shortSnackBar(this@ActivityNotification, str_check_internet_connection)
            }
        } catch (e: Exception) {
            // Any exception raised here is only printed, and the screen stays as it was.
            e.printStackTrace()
        }
    }

    private fun setNotificationObserver() {
        // The data source is requested inside lifecycleScope, so the work is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch{
            val notiifcationData = notificationViewModel.getNotiifcationData(userId,noPage,rowsPerPage)
            // The observer is bound to this activity's lifecycle, and each PagingData it emits
            // replaces what the adapter is showing.
            notiifcationData.observe(this@ActivityNotification, Observer {
                if(it != null) {
                    binding.progress.hide()
                    // The lifecycle-based submitData overload hands paging work to the adapter
                    // without needing a suspend call here.
                    notifyAdapter.submitData(lifecycle,it)
                }
            })
        }
    }

    private fun setUpViewModel() {
        notificationViewModel = ViewModelProvider(
            this,
            NotificationFactory(NotificationRepository(retrofitServiceAwsMineral))
        )[NotificationViewModel::class.java]
        // Shows every error message that the view model posts, and stops once the activity is
        // destroyed.
        notificationViewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupUI() {
        val layoutManagerRecyclerViewList = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerviewNotification.layoutManager = layoutManagerRecyclerViewList
        binding.recyclerviewNotification.adapter = notifyAdapter
        notifyAdapter.notifyDataSetChanged()

        notifyAdapter.addLoadStateListener { loadState ->
            val isListEmpty =
                loadState.refresh is androidx.paging.LoadState.Loading || loadState.append is LoadState.Loading

            // Despite its name, this is true while the first page or a following page is loading,
            // not when the list has no rows.
            if (isListEmpty) {
                binding.progress.show()
            } else {
                binding.progress.hide()

                // report the first error found: append, then prepend, then refresh
                val errorState = when {
                    // For example, if both append and refresh are errors, only the append error is
                    // shown.
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error ->  loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    // Shows the Throwable's toString, which includes its class name and message.
                    Toast.makeText(this, it.error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    override fun onClickAtOKButton(position: NotificationModel) {
        TODO("Not yet implemented")
    }

    override fun onDeleteItemClick(position: NotificationModel) {
        TODO("Not yet implemented")
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: ActivityNotification, view: View) {
            // The dispatcher runs any registered back callbacks, and if there are none it finishes
            // the activity.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
