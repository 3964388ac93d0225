/*
 * Shows the signed-in consumer's profile. On each resume it asks a ProfileViewModel, built over an
 * AWS Retrofit service, for the profile of the consumer id stored in shared preferences. It then
 * fills the text views, four document rows and the avatar from the response. A successful response
 * also stores the district id, taluka id and profile picture path in preferences, and keeps the
 * model in profileData, which the edit button passes to ActivityProfileUpdate. onCreate must set
 * the consumer id and the view model before onResume starts the request.
 */
package com.talnono.consumer.login

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityProfileBinding
import com.talnono.consumer.model.GetProfileModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.ProfileFactory
import com.talnono.repository.ProfileRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.ProfileViewModel

class ActivityProfile : AppCompatActivity() {

    lateinit var binding: ActivityProfileBinding
    /**
     * Created when the activity object is constructed, before onCreate, and handed to the
     * repository in setUpViewModel.
     */
    private val retrofitServiceAws = RetrofitService.getInstanceAwsApi()
    /**
     * Stays null until setUpViewModel runs; the safe calls in getProfileObserver skip the request
     * while it is null.
     */
    private var profileVM: ProfileViewModel? = null
    private var consumerId: Int? = null
    lateinit var progressDialog: Dialog
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    /**
     * After a 200 response it holds exactly one profile; a 404, any other status code or an error
     * empties it. The edit screen receives this list, so it can be empty there.
     */
    var profileData = ArrayList<GetProfileModel>()
    /**
     * The four document URLs start empty, so tapping a row shows the no-data snackbar until a
     * successful response fills them in.
     */
    private var rationurl = ""
    private var gsturl = ""
    private var aadharurl = ""
    private var  panurl = ""
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // The binding must be inflated before setContentView because its root is the content view.
        setContentView(binding.root)
        // Built once here and reused by onResume and the observer; being lateinit, it relies on
        // onCreate having run first.
        progressDialog = ProgressDialogs.progressDialog(this)

        binding.header.tvToolbarTitle.text = getString(R.string.str_profile)
        binding.header.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Falls back to 0 when no id is stored, and that value is passed unchanged to getProfile.
        consumerId = sharedPreferencesUtil.fetchSharedPreferenesInteger(
            "KEY_CONSUMER_ID", 0)
        // Must run before onResume, which starts the request through profileVM.
        setUpViewModel()

        binding.imgEdit.setOnClickListener {
            // The list is nested in a Bundle under "profileData", which sits inside the extra
            // "myBundle", so the receiving screen must unpack both keys. It is sent as it stands
            // at click time, so a tap before the response arrives sends an empty list.
            startActivity(Intent(this,ActivityProfileUpdate::class.java)
                .apply {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("profileData",profileData)
                    putExtra("myBundle",bundle)
                })
        }

        binding.linearGSTNumber.setOnClickListener {
            if(gsturl != "" && gsturl != null && (gsturl.startsWith("http://") || gsturl.startsWith("https://"))){
                // ACTION_VIEW with the parsed Uri lets the system choose the app that shows the
                // document.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(gsturl)))
            }else{
              AppUtils.shortSnackBar(this,getString(R.string.str_not_data_found))
            }
        }

        binding.linearAadhar.setOnClickListener {
            // Same URL rule as the GST row, applied to aadharurl.
            if(aadharurl != "" && aadharurl != null && (aadharurl.startsWith("http://") || aadharurl.startsWith("https://"))){
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(aadharurl)))
            }else{
               AppUtils.shortSnackBar(this,getString(R.string.str_not_data_found))
            }
        }

        binding.linearPanCard.setOnClickListener {
            // Same URL rule, applied to panurl.
            if(panurl != "" && panurl != null && (panurl.startsWith("http://") || panurl.startsWith("https://"))){
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(panurl)))
            }else{
                AppUtils.shortSnackBar(this,getString(R.string.str_not_data_found))
            }
        }

        binding.linearRation.setOnClickListener {
            // Same URL rule, applied to rationurl.
            if(rationurl != "" && rationurl != null && (rationurl.startsWith("http://") || rationurl.startsWith("https://"))){
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rationurl)))
            }else{
                AppUtils.shortSnackBar(this,getString(R.string.str_not_data_found))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The request runs only when a connection is available; offline, the fields keep whatever
        // they last showed.
        if (AppUtils.isInternetAvailable(this)) {
            // Shown before the request starts. SUCCESS and ERROR dismiss it, and LOADING shows it
            // again.
            progressDialog.show()
            // Runs on every resume, so coming back from ActivityProfileUpdate reloads the profile.
            getProfileObserver()
        } else {
            AppUtils.shortSnackBar(this,
                getString(R.string.snackbar_internet_connection))
        }
    }

    /**
     * Function call for set view model
     */
    private fun setUpViewModel() {
        // The factory supplies the repository, and ViewModelProvider keeps the same
        // ProfileViewModel for this activity across configuration changes.
        profileVM = ViewModelProvider(
            this, ProfileFactory(ProfileRepository(retrofitServiceAws))
        )[ProfileViewModel::class.java]
    }

    // GET PROFILE OBSERVER
    private fun getProfileObserver() {
        // observe(this) binds delivery to this activity's lifecycle, so updates arrive only while
        // it is at least started.
        profileVM?.getProfile(consumerId)?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // If the response has no data, the dialog is dismissed and nothing else
                    // changes.
                    it.data?.let { res ->
                        if (res.statusCode == "200") {
                            // Clearing before adding keeps the list to a single entry.
                            profileData.clear()
                            profileData.add(res.responseData)

                            // Null or blank values leave the text already in the layout unchanged;
                            // they do not clear it.
                            if(!res.responseData.name.isNullOrBlank()) {
                                binding.txtName.text = res.responseData.name
                            }

                            if(!res.responseData.address.isNullOrBlank()) {
                                binding.tvAddress.text = res.responseData.address
                            }

                            if(!res.responseData.mobileNo.isNullOrBlank()) {
                                binding.tvmobile.text = res.responseData.mobileNo
                            }

                            if(!res.responseData.emailId.isNullOrBlank()) {
                                binding.tvEmailId.text = res.responseData.emailId
                            }

                            // The fields from here on are only checked for null, so an empty
                            // string does replace the shown text.
                            res.responseData.village?.let { b ->
                                binding.tvVillage.text = b
                            }

                            res.responseData.taluka?.let { b ->
                                binding.tvtaluka.text = b
                            }

                            res.responseData.district?.let { b ->
                                binding.tvDistrict.text = b
                            }

                            res.responseData.state?.let { b ->
                                binding.tvState.text = b
                            }

                            res.responseData.pinCode?.let { b ->
                                binding.tvPinCode.text = b
                            }

                            res.responseData.panNo?.let { b ->
                                binding.tvPanCard.text = b
                            }

                            res.responseData.gstNo?.let { b ->
                                binding.tvGSTNumber.text = b
                            }

                            res.responseData.designation?.let { b ->
                                binding.txtDesignation.text = b
                            }

                            res.responseData.aadharCardNo?.let { b ->
                                binding.tvAdhaar.text = b
                            }

                            res.responseData.rationCardId?.let { b ->
                                binding.tvRation.text = b
                            }

                            try{
                                // The !! operator throws on null, and the catch below handles it.
                                // Because districtId is read first, a null districtId skips saving
                                // both ids, while a null talukaId still leaves the district saved.
                                val districtId = res.responseData.districtId!!
                                sharedPreferencesUtil.saveSharedPreferencesInteger(
                                    "KEY_DISTRICT_ID", districtId)
                                val talukaId = res.responseData.talukaId!!
                                sharedPreferencesUtil.saveSharedPreferencesInteger(
                                    "KEY_TALUKA_ID", talukaId)
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }

                            //Ration
                            try{
                                // The row is visible only for a non-empty path. A null or empty
                                // path makes it INVISIBLE, which keeps its space in the layout.
                                res.responseData.rcDoc?.let { b ->
                                    if(b.isNotEmpty()){
                                        binding.linearRation.visibility = View.VISIBLE
                                    }else{
                                        binding.linearRation.visibility = View.INVISIBLE
                                    }
                                } ?: kotlin.run {
                                    binding.linearRation.visibility = View.INVISIBLE
                                }
                                // A null rcDoc becomes the text "null" through toString, and the
                                // click handler rejects that text because it lacks an http prefix.
                                rationurl = res.responseData.rcDoc.toString()
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }

                            //PanCard
                            try {
                                // Same visibility rule for the PAN row; a null panDoc stores
                                // "null" in panurl.
                                res.responseData.panDoc?.let { b ->
                                    if (b.isNotEmpty()) {
                                        binding.linearPanCard.visibility = View.VISIBLE
                                    } else {
                                        binding.linearPanCard.visibility = View.INVISIBLE
                                    }
                                } ?: kotlin.run {
                                    binding.linearPanCard.visibility = View.INVISIBLE
                                }
                                panurl = res.responseData.panDoc.toString()
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }

                            //GstNO
                            try {
                                // Same visibility rule for the GST row; a null gstDoc stores
                                // "null" in gsturl.
                                res.responseData.gstDoc?.let { b ->
                                    if (b.isNotEmpty()) {
                                        binding.linearGSTNumber.visibility = View.VISIBLE
                                    } else {
                                        binding.linearGSTNumber.visibility = View.INVISIBLE
                                    }
                                } ?: kotlin.run {
                                    binding.linearGSTNumber.visibility = View.INVISIBLE
                                }
                                gsturl = res.responseData.gstDoc.toString()
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }

                            //Aadhar
                            try {
                                // Same visibility rule for the Aadhar row; a null aadharDoc stores
                                // "null" in aadharurl.
                                res.responseData.aadharDoc?.let { b ->
                                    if (b.isNotEmpty()) {
                                        binding.linearAadhar.visibility = View.VISIBLE
                                    } else {
                                        binding.linearAadhar.visibility = View.INVISIBLE
                                    }
                                }?: kotlin.run {
                                    binding.linearAadhar.visibility = View.INVISIBLE
                                }
                                aadharurl = res.responseData.aadharDoc.toString()
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }

                            try {
                                // Only the first document is used as the avatar. An empty list or
                                // an empty path falls back to the default drawable.
                                if(res.responseData.getDocument.isNotEmpty() && res.responseData.getDocument[0].docPath != ""){
                                    // Shows the default drawable while the image loads, and again
                                    // if loading fails.
                                    val builder = Glide.with(this)
                                        .load(res.responseData.getDocument[0].docPath.toString())
                                        .placeholder(R.drawable.vtr_default_rounded_user)
                                        .error(R.drawable.vtr_default_rounded_user)
                                    builder.into(binding.imageViewProfile)
                                    // The path is stored under KEY_PROFILE_PIC only when an image
                                    // was actually loaded.
                                    sharedPreferencesUtil.saveSharedPreferencesString(
                                        "KEY_PROFILE_PIC",  res.responseData.getDocument[0].docPath)
                                }else{
                                    // Sets the default drawable as the view's background, not as
                                    // its image source.
                                    binding.imageViewProfile.setBackgroundResource(
                                        R.drawable.vtr_default_rounded_user
                                    )
                                }
                            }catch (e: Exception){
                                // Any exception from the document lookup falls back to the same
                                // default background.
                                binding.imageViewProfile.setBackgroundResource(
                                    R.drawable.vtr_default_rounded_user
                                )
                                e.printStackTrace()
                            }

                        } else if (res.statusCode == "404") {
                            // A 404 is treated as "no profile", so the list is emptied and the
                            // edit screen gets nothing stale.
                            AppUtils.shortSnackBar(this,
                                getString(R.string.str_not_data_found))
                            profileData.clear()
                        } else {
                            // Every other status code shows a generic error and also empties the
                            // list.
                            AppUtils.shortSnackBar(this,
                                getString(R.string.str_something_went_wrong))
                            profileData.clear()
                        }
                    }
                }

                // An error closes the dialog, shows a message and empties the list so the edit
                // screen gets no outdated profile.
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                    AppUtils.shortSnackBar(this,
                        getString(R.string.str_something_went_wrong))
                    profileData.clear()
                }

                Status.LOADING -> {
                    // A loading state shows the dialog again, even if onResume already showed it.
                    progressDialog.show()
                }
            }
        }
    }

}
