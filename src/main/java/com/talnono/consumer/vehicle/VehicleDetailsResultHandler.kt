/*
 * Acts as a callback on each state of a vehicle-details request and writes the results into the
 * activity's fields. Loading shows the activity's progress dialog, and success or error dismisses
 * it. On a "200" response it stores the first record, sets the save/update flag from the record's
 * server id, and picks up the system and vahan mobile numbers. Which of those numbers are empty,
 * and whether the chosen one matches the user's number, decide the next step: show the details,
 * pass the number to ValidateMobileNo, or show an RTO-office dialog. A "404" makes the user the
 * owner, and a timeout offers a retry prompt.
 */
package com.talnono.consumer.vehicle

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.talnono.consumer.R
import com.talnono.consumer.databinding.RtoOfficeDialogueBinding
import com.talnono.consumer.model.GetVehicleDetailsModel
import com.talnono.consumer.model.GetVehicleDetailsWrapperModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.resources.Resource
import com.talnono.resources.Status

/**
 * Implements Function1, so an instance can be passed wherever a Resource callback is expected. It
 * holds the activity it updates.
 */
internal class VehicleDetailsResultHandler(
    private val activity: VehicleRegisterActivity,
) : Function1<Resource<GetVehicleDetailsWrapperModel>, Unit> {

    override fun invoke(resource: Resource<GetVehicleDetailsWrapperModel>) {
        when (resource.status) {
            Status.SUCCESS -> {
                activity.progressDialog.dismiss()
                // A success with no data stops here, after the progress dialog has been dismissed.
                val response = resource.data ?: return
                // statusCode is compared as a string. Only "200" and "404" have their own
                // branches, and every other code shows a generic error.
                if (response.statusCode == "200") {
                    activity.vehicleDataModel = response
                    // Only the first record of responseData is used, here and in every lookup
                    // below.
                    activity.getVehicleDetailsModel =
                        response.responseData.get(0) as GetVehicleDetailsModel
                    // A vehRegId of 0 gives flag "i" and any other id gives "u". Two of the
                    // branches below later force the flag to "u".
                    activity.vehicle_server_id = activity.getVehicleDetailsModel?.vehRegId!!
                    if (activity.vehicle_server_id == 0) {
                        activity.vehicleSaveUpadteflag = "i"
                    } else {
                        activity.vehicleSaveUpadteflag = "u"
                    }

                    // Each number is copied only when non-null, so a null leaves the activity's
                    // earlier value in place.
                    if ((response.responseData.get(0) as GetVehicleDetailsModel).mobileNo != null) activity.str_system_mob =
                        (response.responseData.get(0) as GetVehicleDetailsModel).mobileNo
                    if ((response.responseData.get(0) as GetVehicleDetailsModel).vahan != null) {
                        if ((response.responseData.get(0) as GetVehicleDetailsModel).vahan?.rcMobileNo != null) activity.str_vahan_mob =
                            (response.responseData.get(0) as GetVehicleDetailsModel).vahan?.rcMobileNo
                    }
                    // The RC book section is hidden when vahan data came back and shown when it is
                    // missing.
                    if ((response.responseData.get(0) as GetVehicleDetailsModel).vahan != null) {
                        activity.binding.llRCBookDetails.visibility = View.GONE
                    } else {
                        activity.binding.llRCBookDetails.visibility = View.VISIBLE
                    }

                    when {
                        // The four cases depend on which numbers are empty. When neither is known,
                        // the user becomes the owner, the details are added and the UI is updated.
                        activity.str_vahan_mob == "" && activity.str_system_mob == "" -> {
                            activity.vehicleSaveUpadteflag = "u"
                            activity.str_vehicle_owner_mob = activity.str_user_mob
                            activity.str_vehicle_owner = activity.str_user_name
                            activity.addVehicleDetails()
                            activity.UpdateUI(activity.vehicleDataModel!!)

                        }

                        // When only the vahan number is known, it goes to ValidateMobileNo if it
                        // matches the user's number. Otherwise the RTO dialog is shown with that
                        // number.
                        activity.str_vahan_mob != "" && activity.str_system_mob == "" -> {
                            if (activity.str_vahan_mob.equals(activity.str_user_mob)) {
                                activity.ValidateMobileNo(activity.str_vahan_mob)
                            } else {
                                activity.showRTOAlertDialog(activity.str_vahan_mob)
                            }
                        }


                        // When only the system number is known, it becomes the owner number,
                        // together with the record's ownerName if present. A match with the user
                        // shows the details directly, and a mismatch sends the system number to
                        // ValidateMobileNo. Either way the flag ends as "u".
                        activity.str_vahan_mob == "" && activity.str_system_mob != "" -> {
                            activity.str_vehicle_owner_mob = activity.str_system_mob
                            if ((response.responseData.get(0) as GetVehicleDetailsModel).ownerName != null) activity.str_vehicle_owner =
                                (response.responseData.get(0) as GetVehicleDetailsModel).ownerName

                            if (activity.str_system_mob.equals(activity.str_user_mob)) {
                                activity.binding.otherLayout1.visibility = View.VISIBLE
                                activity.UpdateUI(activity.vehicleDataModel!!)
                            } else {
                                activity.ValidateMobileNo(activity.str_system_mob)
                            }
                            activity.vehicleSaveUpadteflag = "u"
                        }

                        // When both numbers are known, the vahan number and the vahan owner name
                        // take precedence over the system values.
                        activity.str_system_mob != "" && activity.str_vahan_mob != "" -> {
                            activity.str_vehicle_owner_mob = activity.str_vahan_mob
                            if ((response.responseData.get(0) as GetVehicleDetailsModel).vahan?.rcOwnerName != null) activity.str_vehicle_owner =
                                (response.responseData.get(0) as GetVehicleDetailsModel).vahan?.rcOwnerName

                            if (activity.str_vahan_mob.equals(activity.str_user_mob)) {
                                // show vehicle details
                                activity.binding.otherLayout1.visibility = View.VISIBLE
                                activity.UpdateUI(activity.vehicleDataModel!!)
                            } else {
                                // show the masked owner mobile number in the RTO office dialog
                                val dialog = Dialog(activity)
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                // The dialog cannot be cancelled, so the OK button is the only way
                                // to close it.
                                dialog.setCancelable(false)
                                val dialogBinding =
                                    RtoOfficeDialogueBinding.inflate(activity.layoutInflater)
                                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setContentView(dialogBinding.root)
                                // Masks the first six characters; for example, 9876543210 shows as
                                // ******3210.
                                dialogBinding.txtMobileNo.text =
                                    activity.str_vehicle_owner_mob
                                        ?.replaceRange(0, 6, "******")

                                dialogBinding.btnOk.setOnClickListener(
                                    DialogCancelClickListener(
                                        dialog
                                    )
                                )
                                dialog.show()
                            }
                        }
                    }
                } else if (response.statusCode == "404") {
                    // The user is taken as the owner and the details are added without a stored
                    // record.
                    AppUtils.shortSnackBar(
                        activity, activity.getString(
                            R.string.str_vehicle_details_not_found
                        )
                    )
                    activity.str_vehicle_owner_mob = activity.str_user_mob
                    activity.str_vehicle_owner = activity.str_user_name
                    activity.addVehicleDetails()

                } else {
                    AppUtils.longSnackBar(
                        activity, activity.getString(
                            R.string.str_something_went_wrong
                        )
                    )
                }
            }

            Status.LOADING -> {
                activity.progressDialog.show()
            }

            Status.ERROR -> {
                activity.progressDialog.dismiss()
                // A timeout is recognised by the exception name appearing in the resource's string
                // form. Any other error only dismisses the progress dialog.
                if (resource.toString().contains("SocketTimeoutException")) {
                    showSocketTimeOutDialog(
                        activity,
                        { _, _ ->
                            if (AppUtils.isInternetAvailable(activity.applicationContext)) activity.getVehicleDetails()
                            else AppUtils.longSnackBar(
                                activity, activity.getString(R.string.str_internet_connection)
                            )
                        }
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Closes the dialog it was built with. The RTO dialog uses it for its OK button.
     */
    class DialogCancelClickListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    fun showSocketTimeOutDialog(
        activity: VehicleRegisterActivity,
        positiveListener: DialogInterface.OnClickListener,
    ) {
        // Builds a Yes/No prompt in the app's alert style, where Yes runs positiveListener.
        val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
        val alert = builder.create()
        builder.setMessage(activity.getString(R.string.str_vehicle_data_not_fetch_plz_try_again))
        builder.setPositiveButton(
            activity.getString(R.string.str_yes),
            positiveListener,
        )
        builder.setNegativeButton(
            activity.getString(R.string.str_no),
        ) { _, _ -> alert.dismiss() }
        builder.show()
    }
}
