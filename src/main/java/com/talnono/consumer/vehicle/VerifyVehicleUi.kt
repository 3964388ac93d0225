/*
 * Runs on the Main dispatcher after OTP verification, replaces the OTP section with the form, and
 * chooses between the transfer and submit buttons by comparing the vahan, system and user mobile
 * strings.
 */
package com.talnono.consumer.vehicle

import android.view.View
import android.widget.Toast

import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VehicleRegisterActivity.verifyVehicleUi() {
    withContext(Dispatchers.Main) {
        AppUtils.showShortSnackbar(
            this@verifyVehicleUi, getString(R.string.otp_verified_successfully)
        )
        binding.lnrOtp.visibility = View.GONE
        binding.otherLayout1.visibility = View.VISIBLE

        // When either vahan or system mobile is empty, only a non-empty system mobile is checked;
        // if both are empty, button visibility is left unchanged.
        if (str_vahan_mob.equals("") || str_system_mob.equals("")) {

            if (!str_system_mob.equals("")) {
                if (str_system_mob.equals(str_user_mob)) {
                    binding.btnTransfer.visibility = View.GONE
                } else {
                    binding.btnTransfer.visibility = View.VISIBLE
                    binding.btnSubmit.visibility = View.GONE
                    setUpdateDriverDetails(true)
                }
            }

        } else {
            // When both are set, transfer can be offered only if vahan matches the user's mobile
            // and system does not.
            if (str_vahan_mob.equals(str_user_mob)) {
                if (str_system_mob.equals(str_user_mob)) {
                    binding.btnTransfer.visibility = View.GONE
                } else {
                    binding.btnTransfer.visibility = View.VISIBLE
                    binding.btnSubmit.visibility = View.GONE
                    setUpdateDriverDetails(true)
                }

            } else {
                binding.btnTransfer.visibility = View.GONE
                Toast.makeText(
                    this@verifyVehicleUi,
                    this@verifyVehicleUi.getString(R.string.str_vehicle_owner_mobile_and_vahan_vehicle_mob_not_match),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // vehicleDataModel must already be set, since !! throws on null.
        UpdateUI(vehicleDataModel!!)
    }
}
