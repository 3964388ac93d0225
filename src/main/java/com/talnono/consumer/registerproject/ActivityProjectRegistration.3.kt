package com.talnono.consumer.registerproject

import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetOfficeModel
import com.talnono.consumer.model.GetOrgnizationModel
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.MapActivity

/**
 * Each picker opens only after the selections it depends on are set: district before taluka,
 * district and taluka before village, and department before office. Submit runs its checks one at
 * a time and stops at the first failure.
 */
class ActivityProjectRegistration : AppCompatActivity(),
    SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener, RecyclerListClickListener {

    private lateinit var binding: ActivityProjectRegistrationBinding
    /**
     * Stays null until a list fetch starts; every fetch path sets it to true just before passing
     * it to its observer setter.
     */
    private var isShow: Boolean? = null
    /**
     * A value of 0 means "nothing selected"; the click and submit checks compare these ids against
     * 0.
     */
    private var organizationId = 0
    private var officeId = 0
    private var districtId = 0
    private var talukaId = 0
    private var villageId = 0

    /**
     * Request code 0 for the map screen started from the location field.
     */
    private val RESULT_MAP_MIGRATED = 0
    private var userId: Int? = null
    private var constructionTypeId = 0
    private var projectCategoryId = 0
    /**
     * These lists work as caches. When a list is non-empty, its spinner opens directly, and a
     * fetch runs only while it is still empty.
     */
    private var departmentArrayList: ArrayList<GetOrgnizationModel> = ArrayList()
    private var officeArrayList: ArrayList<GetOfficeModel> = ArrayList()
    private var talukaArrayList: ArrayList<GetTalukaModel> = ArrayList()
    private var villageArrayList: ArrayList<Data> = ArrayList()
    /**
     * Null until assigned. Submit dereferences it with !!, so it must be set before the last
     * checks run.
     */
    private var getDocument: ArrayList<GetDocumentData>? = null

    private fun onTalukaClick(activity: ActivityProjectRegistration, view: View) {
        /*check if district is selected or not */
        if (activity.districtId == 0) {
            AppUtils.shortSnackBar(
                activity,
                activity.getString(R.string.str_plz_select_district)
            )
        } else {
            // An empty list means no fetch has filled it yet. A non-empty list is shown without
            // asking the network again.
            if (activity.talukaArrayList.size > 0)

                activity.talukaSpinner.show()
            else {
                /*check internet connection available or not*/
                if (AppUtils.isInternetAvailable(activity)) {
                    activity.progressDialog.show()
                    // The flag is set before the observer call, so the fetch starts with isShow ==
                    // true.
                    activity.isShow = true
                    activity.setTalukaObserver(
                        activity.districtId,
                        activity.isShow
                    )
                } else {
                    AppUtils.shortSnackBar(
                        activity,
                        activity.getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        }
    }

    /**
     * In touch mode a focusable view takes the first tap as focus, not as a click. Calling
     * performClick when focus arrives lets a single tap open the village picker.
     */
    private fun onVillageFocusChange(
        activity: ActivityProjectRegistration,
        view: View,
        hasFocus: Boolean
    ) {
        if (view.isInTouchMode) {
            if (hasFocus) {
                view.performClick()
                // The keyboard is hidden because this field opens a picker instead of taking typed
                // text.
                activity.hideKeyboard(activity.binding.tvVillage)
            }
        }
    }

    private fun onVillageClick(activity: ActivityProjectRegistration, view: View) {
        /*Check if district is selected or not*/
        if (activity.districtId == 0) {
            AppUtils.shortSnackBar(
                activity,
                activity.getString(R.string.str_plz_select_district)
            )
        } else {
            /*check if taluka is selected or not*/
            if (activity.talukaId == 0) {
                AppUtils.shortSnackBar(
                    activity,
                    activity.getString(R.string.str_pls_select_taluka)
                )
            } else {
                // The village fetch runs only when the cached list is empty and a district and
                // taluka are already chosen.
                if (activity.villageArrayList.size > 0)
                    activity.villageSpinner.show()
                else {
                    /*Check Internet Connection*/
                    if (AppUtils.isInternetAvailable(activity)) {
                        activity.progressDialog.show()
                        activity.isShow = true
                        // userId is nullable and is passed through as it is.
                        activity.setVillageObserver(
                            1,
                            activity.districtId,
                            activity.talukaId,
                            activity.userId,
                            activity.isShow
                        )
                    } else {
                        AppUtils.shortSnackBar(
                            activity,
                            activity.getString(R.string.snackbar_internet_connection)
                        )
                    }
                }
            }
        }
    }

    /**
     * Same focus-to-click forwarding as the village field, without hiding the keyboard.
     */
    private fun onDepartmentFocusChange(view: View, hasFocus: Boolean) {
        if (view.isInTouchMode) {
            if (hasFocus) {
                view.performClick()
            }
        }
    }

    private fun onDepartmentClick(activity: ActivityProjectRegistration, view: View) {
        // When the department list is already loaded, the spinner opens directly; otherwise a
        // fetch starts.
        if (activity.departmentArrayList.size > 0)
            activity.departmentSpinner.show()
        else {
            /*Check Internet Connection*/
            if (AppUtils.isInternetAvailable(activity)) {
                activity.isShow = true
                activity.setOrganizationObserver(
                    activity.isShow
                )
            } else {
                AppUtils.shortSnackBar(
                    activity,
                    activity.getString(R.string.snackbar_internet_connection)
                )
            }
        }
    }

    private fun onOfficeFocusChange(view: View, hasFocus: Boolean) {
        if (view.isInTouchMode) {
            if (hasFocus) {
                view.performClick()
            }
        }
    }

    /**
     * An office can only be chosen after a department, because the office fetch is keyed by
     * organizationId.
     */
    private fun onOfficeClick(activity: ActivityProjectRegistration, view: View) {
        /*Check Department id is 0 or not*/
        if (activity.organizationId == 0) {
            /*if 0 then show pls select department message*/
            AppUtils.shortSnackBar(
                activity,
                activity.getString(R.string.str_please_select_department)
            )
        } else {
            /*open spinner for office select */
            if (activity.officeArrayList.size > 0)
                // Reuses the cached office list when it already holds entries.
                activity.officeSpinner.show()
            else {
                /*Check internet connection is available or not*/
                if (AppUtils.isInternetAvailable(activity)) {
                    activity.progressDialog.show()
                    activity.isShow = true
                    // Passes the chosen organizationId, so the offices fetched belong to the
                    // selected department.
                    activity.setOfficerObserver(
                        activity.userId,
                        activity.organizationId, activity.isShow
                    )
                } else {
                    AppUtils.shortSnackBar(
                        activity,
                        activity.getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        }
    }

    private fun onLocationFocusChange(view: View, hasFocus: Boolean) {
        if (view.isInTouchMode) {
            if (hasFocus) {
                view.performClick()
            }
        }
    }

    private fun onLocationClick(
        manager: LocationManager,
        activity: ActivityProjectRegistration,
        view: View
    ) {
        // When the GPS provider is off, the settings alert is shown and the map is never opened.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.showSettingsAlert();
        } else {
            val mapIntent = Intent(activity, MapActivity::class.java)
            mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The current latitude and longitude text goes to the map under these keys. Either
            // value may be an empty string when nothing has been picked yet.
            mapIntent.putExtra("extra_text", activity.binding.editLatitude.text.toString())
            mapIntent.putExtra("extra_text1", activity.binding.editLongitude.text.toString())
            // The map result comes back under request code RESULT_MAP_MIGRATED (0).
            activity.startActivityForResult(mapIntent, activity.RESULT_MAP_MIGRATED)
        }
    }

    private fun onAttachFocusChange(view: View, hasFocus: Boolean) {
        if (view.isInTouchMode) {
            if (hasFocus) {
                view.performClick()
            }
        }
    }

    private fun onAttachClick(activity: ActivityProjectRegistration, view: View) {
        // 1001 is the request code passed to pickFileImage for the document attachment.
        activity.pickFileImage(1001)
    }

    /**
     * The checks run in a fixed order, and the first failure shows one snackbar and ends the
     * click. District, taluka, village, village gat, construction type, quantity, site address and
     * at least one added document are always required. Category 3 also requires department,
     * office, project name, project code, contractor name and a contractor number. Category 4 also
     * requires a project name. For example, category 4 with an empty project name stops at the
     * project-name message, even when later fields are filled.
     */
    private fun onSubmitClick(activity: ActivityProjectRegistration, view: View) {

        /*Check project type selected or not*/
        if (activity.projectCategoryId == 0) {
            AppUtils.shortSnackBar(
                activity,
                activity.getString(R.string.str_plz_select_project_type)
            )
        } else {

            /*Check district selected or not*/
            if (activity.districtId == 0) {
                AppUtils.shortSnackBar(
                    activity,
                    activity.getString(R.string.str_plz_select_district)
                )
            } else {

                /*Check taluka selected or not*/
                if (activity.talukaId == 0) {
                    AppUtils.shortSnackBar(
                        activity,
                        activity.getString(R.string.str_pls_select_taluka)
                    )
                } else {

                    /*Check village selected or not*/

                    if (activity.villageId == 0) {
                        AppUtils.shortSnackBar(
                            activity,
                            activity.getString(R.string.str_plz_select_village)
                        )
                    } else {
                        /*Check village gat no added or not*/
                        if (activity.binding.editVillageGat.text.toString().trim().length == 0) {
                            AppUtils.shortSnackBar(
                                activity,
                                activity.getString(R.string.str_plz_enter_village_gat)
                            )
                        } else {

                            /*If project category is 3 then check department selected or not*/
                            if (activity.projectCategoryId == 3 && activity.organizationId == 0) {
                                AppUtils.shortSnackBar(
                                    activity,
                                    activity.getString(R.string.str_plz_select_department)
                                )
                            } else {

                                /*If project category is 3 then check office selected or not*/
                                if (activity.projectCategoryId == 3 && activity.officeId == 0) {
                                    AppUtils.shortSnackBar(
                                        activity,
                                        activity.getString(R.string.str_plz_select_office)
                                    )
                                } else {

                                    //If project category is 3 or 4 then check project name entered or not
                                    if ((activity.projectCategoryId == 3 || activity.projectCategoryId == 4) && activity.binding.editProjectName.text.toString()
                                            .trim().length == 0
                                    ) {
                                        AppUtils.shortSnackBar(
                                            activity,
                                            activity.getString(R.string.str_plz_enter_project_name)
                                        )
                                    } else {

                                        /*If project category is 3 then check project code entered or not*/
                                        if (activity.projectCategoryId == 3 && activity.binding.editProjectCode.text.toString()
                                                .trim().length == 0
                                        ) {
                                            AppUtils.shortSnackBar(
                                                activity,
                                                activity.getString(R.string.str_plz_enter_project_code)
                                            )
                                        } else {

                                            /*Check Type of construction selected or not*/
                                            if (activity.constructionTypeId == 0) {
                                                AppUtils.shortSnackBar(
                                                    activity,
                                                    activity.getString(R.string.str_plz_select_type_of_construction)
                                                )
                                            } else {

                                                /*Check enter require quantity*/
                                                if (activity.binding.editRequireQuantity.text.toString()
                                                        .trim().length == 0
                                                ) {
                                                    AppUtils.shortSnackBar(
                                                        activity,
                                                        activity.getString(R.string.str_plz_enter_total_required_quantity)
                                                    )
                                                } else {
                                                    // Empty text was already rejected above. If the text
                                                    // does not parse as a Double, the exception is
                                                    // printed and the checks continue with the
                                                    // contractor fields.
                                                    try {

                                                        /*Check enter require quantity is greater than 0 or not*/
                                                        if (activity.binding.editRequireQuantity.text.toString()
                                                                .toDouble() <= 0
                                                        ) {
                                                            AppUtils.shortSnackBar(
                                                                activity,
                                                                activity.getString(R.string.str_plz_enter_valid_total_required_quantity)
                                                            )
                                                            // An early return is used here because this check
                                                            // sits inside the try block, outside the else chain.
                                                            return
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                    /*If project category is 3 then check contractor name added or not*/
                                                    if (activity.projectCategoryId == 3 && activity.binding.editContractorName.text.toString()
                                                            .trim().length == 0
                                                    ) {
                                                        AppUtils.shortSnackBar(
                                                            activity,
                                                            activity.getString(R.string.str_plz_enter_contractor_name)
                                                        )
                                                    } else {
                                                        /*If project category is 3 then check contractor no added or not*/
                                                        if (activity.projectCategoryId == 3 && activity.binding.editContractorNo.text.toString()
                                                                .trim().length == 0
                                                        ) {
                                                            AppUtils.shortSnackBar(
                                                                activity,
                                                                activity.getString(R.string.str_plz_enter_contractor_no)
                                                            )
                                                        } else {

                                                            /*If project category is 3 then check if contractor no is longer than 10*/
                                                            if (activity.projectCategoryId == 3 && activity.binding.editContractorNo.text.toString()
                                                                    .trim().length > 10
                                                            ) {
                                                                AppUtils.shortSnackBar(
                                                                    activity,
                                                                    activity.getString(R.string.str_plz_enter_valide_contractor_no)
                                                                )
                                                            } else {

                                                                /*If project category is 3 then check validation of mobile no*/
                                                                if (activity.projectCategoryId == 3 && !AppUtils.isValidMobile(
                                                                        activity.binding.editContractorNo.text.toString()
                                                                            .trim())
                                                                ) {
                                                                    AppUtils.shortSnackBar(
                                                                        activity,
                                                                        activity.getString(R.string.str_plz_enter_valide_contractor_no)
                                                                    )
                                                                } else {

                                                                    /*check if site address selected or not*/
                                                                    if (activity.binding.editSiteAddress.text.toString()
                                                                            .trim().length == 0
                                                                    ) {
                                                                        AppUtils.shortSnackBar(
                                                                            activity,
                                                                            activity.getString(
                                                                                R.string.str_plz_pick_site_address
                                                                            )
                                                                        )
                                                                    } else {
                                                                        /*if file attached but not added then show snackbar and ask for add it */
                                                                        if (activity.binding.editDocumentFile.text.toString()
                                                                                .trim().length > 0
                                                                        ) {
                                                                            AppUtils.shortSnackBar(
                                                                                activity,
                                                                                activity.getString(R.string.str_plz_add_document_first)
                                                                            )
                                                                        } else {
                                                                            /*Check at least one document added or not*/
                                                                            if (activity.getDocument!!.isEmpty()) {
                                                                                AppUtils.shortSnackBar(
                                                                                    activity,
                                                                                    activity.getString(R.string.str_plz_add_atleast_one_document)
                                                                                )
                                                                            } else {
                                                                                /*Check Internet Connection*/
                                                                                if (AppUtils.isInternetAvailable(
                                                                                        activity
                                                                                    )
                                                                                ) {
                                                                                    // This is the only path that starts the upload, and
                                                                                    // it is reached only after every field check passes.
                                                                                    activity.setUploadDocumentObserver()
                                                                                } else {
                                                                                    AppUtils.shortSnackBar(
                                                                                        activity,
                                                                                        activity.getString(R.string.snackbar_internet_connection)
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
