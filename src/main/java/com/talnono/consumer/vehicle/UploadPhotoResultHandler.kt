/*
 * Handles the upload result for one slot of the activity's list_imgs. On success it stores the
 * returned URL on that slot, and any other status code is reported in a snackbar. LOADING shows
 * the activity's progress dialog, and ERROR dismisses it. For slot 2, the flow goes on whether or
 * not the upload returned "200": with no vahan and no rcBook details it calls
 * setUploadDocumentObserver, for a vehicle transfer it sends the user an OTP, and otherwise it
 * saves the registration.
 */
package com.talnono.consumer.vehicle

import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.resources.Resource
import com.talnono.resources.Status

import java.util.Objects

/**
 * Handles the result of uploading the photo at [index].
 * After the last photo (index 2) the registration flow continues.
 */
internal class UploadPhotoResultHandler(
        private val activity: VehicleRegisterActivity,
        private val index: Int
) : (Resource<GetUploadPhotoWrapperModel>) -> Unit {
    override fun invoke(it: Resource<GetUploadPhotoWrapperModel>) {
        when (it.status) {
            Status.SUCCESS -> {
                it.data?.let { res ->
                    if (res.statusCode == "200") {
                        activity.list_imgs[index].imageUploadUrl = res.responseData

                        if (index == 2) {
                            // `?:null` leaves the value as it is, so this is true only when both
                            // vahan and rcBook are null, including when getVehicleDetailsModel
                            // itself is null.
                            if (activity.getVehicleDetailsModel?.vahan == null && activity.getVehicleDetailsModel?.rcBook?:null == null){
                                activity.setUploadDocumentObserver()
                            }else if (activity.vehicleTransfer)
                                activity.send_user_otp()
                            else
                                activity.SaveUpdateVehicleRegister_vahan()
                        }

                    } else {
                        if (index == 2) {
                                if (activity.getVehicleDetailsModel?.vahan == null && activity.getVehicleDetailsModel?.rcBook?:null == null){
                                activity.setUploadDocumentObserver()
                            }else if (activity.vehicleTransfer)
                                activity.send_user_otp()
                            else
                                activity.SaveUpdateVehicleRegister_vahan()
                        }
                        AppUtils.shortSnackBar(activity, res.statusMessage)
                    }
                }
            }
            Status.ERROR -> {
                activity.progressDialog.dismiss()
                Objects.toString(it.status)
            }
            Status.LOADING -> {
                activity.progressDialog.show()
            }
        }
    }
}
