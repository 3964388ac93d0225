/*
 * Gson-mapped profile summary with id, name, mobile number and the isCompleteDetails flag.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class CompleteProfileModel(@SerializedName("id")
    val  id : String,@SerializedName("name")val  name : String,@SerializedName("mobileNo")val  mobileNo : String,@SerializedName("isCompleteDetails")val  isCompleteDetails : Boolean)
{

}
