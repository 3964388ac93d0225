/*
 * Wraps the view tree inflated from R.layout.activity_vehicle_register and gives callers one
 * final, typed field for each id it looks up, plus a nested binding for the header. Control runs
 * from either inflate overload through LayoutInflater.inflate into bind. bind looks up each id
 * under the root in a fixed order and stops at the first one it cannot find. If all are found, it
 * passes every view to the private constructor in a single call. A missing id ends bind with a
 * NullPointerException whose message carries that id's resource name, and the root handed to bind
 * must be a ConstraintLayout.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talnono.consumer.R;

/**
 * Every field is final and assigned exactly once in the constructor, so a binding always refers to
 * the one view tree it was built from. Inflating the layout again needs a new binding. Instances
 * come only from inflate or bind, because the constructor is private.
 */
public final class ActivityVehicleRegisterBinding implements ViewBinding {

  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * root to ConstraintLayout before it is stored here, so this field can never hold a root of
   * another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final Button btnVerifyOTP;

  @NonNull
  public final Button btnVerifyUserOTP;

  /**
   * chassisNumber is a LinearLayout, separate from edtChassisNo (an EditText) and txtChassisNo (a
   * TextView). Each of the three is bound to its own id, so typed text is read from the edit text,
   * not from this container.
   */
  @NonNull
  public final LinearLayout chassisNumber;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast. bind looks
   * it up with the same type, so any view class under the id constraintmain satisfies it.
   */
  @NonNull
  public final View constraintmain;

  @NonNull
  public final LinearLayout editboxLayout1;

  @NonNull
  public final LinearLayout editboxNewLayout;

  @NonNull
  public final LinearLayout editboxOldLayout;

  /**
   * Fields typed TextInputEditText and those typed EditText both extend EditText, so getText and
   * setText work the same on either. The narrower type only matters when Material text-field
   * features are needed.
   */
  @NonNull
  public final TextInputEditText edtAppDriverMob;

  @NonNull
  public final EditText edtChassisNo;

  @NonNull
  public final EditText edtEngineNo;

  /**
   * edtManualOwnerOtp and edtOwnerOtp are two separate edit texts on the ids edt_manual_owner_otp
   * and edt_owner_otp. Reading one never reflects what was typed into the other.
   */
  @NonNull
  public final EditText edtManualOwnerOtp;

  @NonNull
  public final EditText edtOwnerOtp;

  @NonNull
  public final TextInputEditText edtRcBookNo;

  /**
   * A TextInputLayout, not an edit text: it is the container around a text field. Its text is
   * reached through getEditText(), which returns null when no EditText child is attached.
   */
  @NonNull
  public final TextInputLayout edtVehicleOwnerMobileNumber;

  /**
   * engineNumber is the LinearLayout, while the edit text is edtEngineNo and the TextView is
   * txtEnginNo. Each is found under its own id, so changing one id in the layout affects only its
   * own field.
   */
  @NonNull
  public final LinearLayout engineNumber;

  @NonNull
  public final TextInputEditText etCapacity;

  @NonNull
  public final EditText etDist;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etOldNumber;

  @NonNull
  public final EditText etOldState;

  /**
   * etRcbook and edtRcBookNo are two distinct TextInputEditText fields, bound to et_rcbook and
   * edt_rc_book_no. The RC book names also appear on rcBookUpload (a TextInputLayout) and
   * llRCBookDetails (a LinearLayout), each on a further id.
   */
  @NonNull
  public final TextInputEditText etRcbook;

  @NonNull
  public final EditText etSerial;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etVehicleDriverLicense;

  @NonNull
  public final TextInputEditText etVehicleDriverMob;

  @NonNull
  public final TextInputEditText etVehicleDriverName;

  @NonNull
  public final EditText etVehicleDriverPermitNum;

  @NonNull
  public final EditText etVehicleOwnerAddr;

  /**
   * etVehicleOwnerMob is the owner mobile edit text. txtOwnerMobile and txtOwnMobile are two
   * separate TextViews, and edtVehicleOwnerMobileNumber is a TextInputLayout, so the same number
   * may have to be written to several of these fields.
   */
  @NonNull
  public final TextInputEditText etVehicleOwnerMob;

  @NonNull
  public final TextInputEditText etVehicleOwnerName;

  /**
   * fullImage1 to fullImage3 and image1 to image3 are six independent ImageView fields. Their
   * matching digits exist only in the id names, and bind checks each one on its own.
   */
  @NonNull
  public final ImageView fullImage1;

  @NonNull
  public final ImageView fullImage2;

  @NonNull
  public final ImageView fullImage3;

  /**
   * RadioGroup found by the id group. newFormat and oldFormat are found by their own ids, so this
   * field alone shows nothing about which buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup group;

  /**
   * Holds a LayoutHeaderBinding built from the view with id header, not that view itself. The
   * header's children are reached through that binding's fields.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout licenseLayout;

  /**
   * llMobileOTP, lnrMobile and lnrOtp are three separate LinearLayouts on the ids llMobileOTP,
   * lnr_mobile and lnr_otp. Showing or hiding one does not touch the others.
   */
  @NonNull
  public final LinearLayout llMobileOTP;

  @NonNull
  public final LinearLayout llRCBookDetails;

  @NonNull
  public final LinearLayout lnrMobile;

  @NonNull
  public final LinearLayout lnrOtp;

  @NonNull
  public final LinearLayout lnrState;

  @NonNull
  public final TextView myImageViewText1;

  @NonNull
  public final TextView myImageViewText2;

  @NonNull
  public final TextView myImageViewText3;

  /**
   * newBtn and search are Buttons alongside btnSubmit, btnTransfer, btnVerifyOTP and
   * btnVerifyUserOTP. btnLayout is a LinearLayout, not a button, so click handling belongs on the
   * six Button fields.
   */
  @NonNull
  public final Button newBtn;

  @NonNull
  public final RadioButton newFormat;

  @NonNull
  public final RadioButton oldFormat;

  @NonNull
  public final LinearLayout otherLayout1;

  @NonNull
  public final LinearLayout permitLayout;

  /**
   * radiobuttonLayout is a LinearLayout on the id radiobutton_layout, distinct from the RadioGroup
   * in group. Nothing here ties the two together.
   */
  @NonNull
  public final LinearLayout radiobuttonLayout;

  /**
   * Like edtVehicleOwnerMobileNumber, this is a TextInputLayout, so its inner field comes from
   * getEditText() rather than from this reference.
   */
  @NonNull
  public final TextInputLayout rcBookUpload;

  /**
   * rnr1 to rnr3 are RelativeLayouts found from the ids rnr_1 to rnr_3. The field name drops each
   * underscore, so rnr_1 becomes rnr1.
   */
  @NonNull
  public final RelativeLayout rnr1;

  @NonNull
  public final RelativeLayout rnr2;

  @NonNull
  public final RelativeLayout rnr3;

  @NonNull
  public final Button search;

  /**
   * tvState and tvDistrict are TextViews, separate from the etState and etDist edit texts and from
   * the tvLblState and tvLblDistrict labels. Writing into one of them changes none of the others.
   */
  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvLblClass;

  @NonNull
  public final TextView tvLblDistrict;

  @NonNull
  public final TextView tvLblState;

  @NonNull
  public final TextView tvLblVehicleType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVehicleClass;

  @NonNull
  public final TextView tvVehicleTypes;

  /**
   * The txt fields from here on are TextViews only, so they show text but do not take input. Their
   * ids mostly match the field names exactly, as with txtBodyTypeDes.
   */
  @NonNull
  public final TextView txtBodyTypeDes;

  @NonNull
  public final TextView txtChassisNo;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtEnginNo;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtFitUpTo;

  @NonNull
  public final TextView txtFuelDesc;

  @NonNull
  public final TextView txtGrossVehicleWeight;

  @NonNull
  public final TextView txtInsurancePolicyNo;

  @NonNull
  public final TextView txtInsuranceUpTo;

  @NonNull
  public final TextView txtManufactuaringMY;

  @NonNull
  public final TextView txtMarkerDesc;

  @NonNull
  public final TextView txtMarkerModel;

  @NonNull
  public final TextView txtMobile;

  /**
   * Its id is txt_mobile_otp_resend, and the field name is that id with each underscore removed
   * and the next letter capitalised. txt_resend maps to txtResend the same way.
   */
  @NonNull
  public final TextView txtMobileOtpResend;

  @NonNull
  public final TextView txtNormsDes;

  @NonNull
  public final TextView txtOwnMobile;

  @NonNull
  public final TextView txtOwnerMobile;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtPermanentAddress;

  @NonNull
  public final TextView txtPresentAddress;

  @NonNull
  public final TextView txtRegistrationDate;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtTaxUpTo;

  @NonNull
  public final TextView txtUnLadenVehicleWeight;

  @NonNull
  public final TextView txtVehicleCategory;

  /**
   * txtVehicleClass and tvVehicleClass are different TextViews on the ids txtVehicleClass and
   * tvVehicleClass, despite the close names. tvLblClass is a third, separate TextView.
   */
  @NonNull
  public final TextView txtVehicleClass;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null. Many
   * parameters share a type, such as the long run of TextViews. Swapping two of them in bind's
   * call would still compile and silently store the wrong view, so the argument order there must
   * follow this parameter list.
   */
  private ActivityVehicleRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button btnSubmit, @NonNull Button btnTransfer,
      @NonNull Button btnVerifyOTP, @NonNull Button btnVerifyUserOTP,
      @NonNull LinearLayout chassisNumber, @NonNull View constraintmain,
      @NonNull LinearLayout editboxLayout1, @NonNull LinearLayout editboxNewLayout,
      @NonNull LinearLayout editboxOldLayout, @NonNull TextInputEditText edtAppDriverMob,
      @NonNull EditText edtChassisNo, @NonNull EditText edtEngineNo,
      @NonNull EditText edtManualOwnerOtp, @NonNull EditText edtOwnerOtp,
      @NonNull TextInputEditText edtRcBookNo,
      @NonNull TextInputLayout edtVehicleOwnerMobileNumber, @NonNull LinearLayout engineNumber,
      @NonNull TextInputEditText etCapacity, @NonNull EditText etDist, @NonNull EditText etNumber,
      @NonNull EditText etOldNumber, @NonNull EditText etOldState,
      @NonNull TextInputEditText etRcbook, @NonNull EditText etSerial, @NonNull EditText etState,
      @NonNull EditText etVehicleDriverLicense, @NonNull TextInputEditText etVehicleDriverMob,
      @NonNull TextInputEditText etVehicleDriverName,
      @NonNull EditText etVehicleDriverPermitNum, @NonNull EditText etVehicleOwnerAddr,
      @NonNull TextInputEditText etVehicleOwnerMob,
      @NonNull TextInputEditText etVehicleOwnerName, @NonNull ImageView fullImage1,
      @NonNull ImageView fullImage2, @NonNull ImageView fullImage3, @NonNull RadioGroup group,
      @NonNull LayoutHeaderBinding header, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView ivList, @NonNull LinearLayout l3,
      @NonNull LinearLayout licenseLayout, @NonNull LinearLayout llMobileOTP,
      @NonNull LinearLayout llRCBookDetails, @NonNull LinearLayout lnrMobile,
      @NonNull LinearLayout lnrOtp, @NonNull LinearLayout lnrState,
      @NonNull TextView myImageViewText1, @NonNull TextView myImageViewText2,
      @NonNull TextView myImageViewText3, @NonNull Button newBtn, @NonNull RadioButton newFormat,
      @NonNull RadioButton oldFormat, @NonNull LinearLayout otherLayout1,
      @NonNull LinearLayout permitLayout, @NonNull LinearLayout radiobuttonLayout,
      @NonNull TextInputLayout rcBookUpload, @NonNull RelativeLayout rnr1,
      @NonNull RelativeLayout rnr2, @NonNull RelativeLayout rnr3, @NonNull Button search,
      @NonNull TextView tvDistrict, @NonNull TextView tvLblClass,
      @NonNull TextView tvLblDistrict, @NonNull TextView tvLblState,
      @NonNull TextView tvLblVehicleType, @NonNull TextView tvState,
      @NonNull TextView tvVehicleClass, @NonNull TextView tvVehicleTypes,
      @NonNull TextView txtBodyTypeDes, @NonNull TextView txtChassisNo,
      @NonNull TextView txtColor, @NonNull TextView txtEnginNo, @NonNull TextView txtFirstName,
      @NonNull TextView txtFitUpTo, @NonNull TextView txtFuelDesc,
      @NonNull TextView txtGrossVehicleWeight, @NonNull TextView txtInsurancePolicyNo,
      @NonNull TextView txtInsuranceUpTo, @NonNull TextView txtManufactuaringMY,
      @NonNull TextView txtMarkerDesc, @NonNull TextView txtMarkerModel,
      @NonNull TextView txtMobile, @NonNull TextView txtMobileOtpResend,
      @NonNull TextView txtNormsDes, @NonNull TextView txtOwnMobile,
      @NonNull TextView txtOwnerMobile, @NonNull TextView txtOwnerName,
      @NonNull TextView txtPermanentAddress, @NonNull TextView txtPresentAddress,
      @NonNull TextView txtRegistrationDate, @NonNull TextView txtResend, @NonNull TextView txtTaxUpTo,
      @NonNull TextView txtUnLadenVehicleWeight, @NonNull TextView txtVehicleCategory,
      @NonNull TextView txtVehicleClass) {
    // The only reference to the root. getRoot returns this same object on every call.
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnSubmit = btnSubmit;
    this.btnTransfer = btnTransfer;
    this.btnVerifyOTP = btnVerifyOTP;
    this.btnVerifyUserOTP = btnVerifyUserOTP;
    this.chassisNumber = chassisNumber;
    this.constraintmain = constraintmain;
    this.editboxLayout1 = editboxLayout1;
    this.editboxNewLayout = editboxNewLayout;
    this.editboxOldLayout = editboxOldLayout;
    this.edtAppDriverMob = edtAppDriverMob;
    this.edtChassisNo = edtChassisNo;
    this.edtEngineNo = edtEngineNo;
    this.edtManualOwnerOtp = edtManualOwnerOtp;
    this.edtOwnerOtp = edtOwnerOtp;
    this.edtRcBookNo = edtRcBookNo;
    this.edtVehicleOwnerMobileNumber = edtVehicleOwnerMobileNumber;
    this.engineNumber = engineNumber;
    this.etCapacity = etCapacity;
    this.etDist = etDist;
    this.etNumber = etNumber;
    this.etOldNumber = etOldNumber;
    this.etOldState = etOldState;
    this.etRcbook = etRcbook;
    this.etSerial = etSerial;
    this.etState = etState;
    this.etVehicleDriverLicense = etVehicleDriverLicense;
    this.etVehicleDriverMob = etVehicleDriverMob;
    this.etVehicleDriverName = etVehicleDriverName;
    this.etVehicleDriverPermitNum = etVehicleDriverPermitNum;
    this.etVehicleOwnerAddr = etVehicleOwnerAddr;
    this.etVehicleOwnerMob = etVehicleOwnerMob;
    this.etVehicleOwnerName = etVehicleOwnerName;
    this.fullImage1 = fullImage1;
    this.fullImage2 = fullImage2;
    this.fullImage3 = fullImage3;
    this.group = group;
    // Stores the nested binding that bind built from the header view, not a view.
    this.header = header;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivList = ivList;
    this.l3 = l3;
    this.licenseLayout = licenseLayout;
    this.llMobileOTP = llMobileOTP;
    this.llRCBookDetails = llRCBookDetails;
    this.lnrMobile = lnrMobile;
    this.lnrOtp = lnrOtp;
    this.lnrState = lnrState;
    this.myImageViewText1 = myImageViewText1;
    this.myImageViewText2 = myImageViewText2;
    this.myImageViewText3 = myImageViewText3;
    this.newBtn = newBtn;
    this.newFormat = newFormat;
    this.oldFormat = oldFormat;
    this.otherLayout1 = otherLayout1;
    this.permitLayout = permitLayout;
    this.radiobuttonLayout = radiobuttonLayout;
    this.rcBookUpload = rcBookUpload;
    this.rnr1 = rnr1;
    this.rnr2 = rnr2;
    this.rnr3 = rnr3;
    this.search = search;
    this.tvDistrict = tvDistrict;
    this.tvLblClass = tvLblClass;
    this.tvLblDistrict = tvLblDistrict;
    this.tvLblState = tvLblState;
    this.tvLblVehicleType = tvLblVehicleType;
    this.tvState = tvState;
    this.tvVehicleClass = tvVehicleClass;
    this.tvVehicleTypes = tvVehicleTypes;
    this.txtBodyTypeDes = txtBodyTypeDes;
    this.txtChassisNo = txtChassisNo;
    this.txtColor = txtColor;
    this.txtEnginNo = txtEnginNo;
    this.txtFirstName = txtFirstName;
    this.txtFitUpTo = txtFitUpTo;
    this.txtFuelDesc = txtFuelDesc;
    this.txtGrossVehicleWeight = txtGrossVehicleWeight;
    this.txtInsurancePolicyNo = txtInsurancePolicyNo;
    this.txtInsuranceUpTo = txtInsuranceUpTo;
    this.txtManufactuaringMY = txtManufactuaringMY;
    this.txtMarkerDesc = txtMarkerDesc;
    this.txtMarkerModel = txtMarkerModel;
    this.txtMobile = txtMobile;
    this.txtMobileOtpResend = txtMobileOtpResend;
    this.txtNormsDes = txtNormsDes;
    this.txtOwnMobile = txtOwnMobile;
    this.txtOwnerMobile = txtOwnerMobile;
    this.txtOwnerName = txtOwnerName;
    this.txtPermanentAddress = txtPermanentAddress;
    this.txtPresentAddress = txtPresentAddress;
    this.txtRegistrationDate = txtRegistrationDate;
    this.txtResend = txtResend;
    this.txtTaxUpTo = txtTaxUpTo;
    this.txtUnLadenVehicleWeight = txtUnLadenVehicleWeight;
    this.txtVehicleCategory = txtVehicleCategory;
    this.txtVehicleClass = txtVehicleClass;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, the layout root's layout_
   * attributes have no parent to build layout params from, and the caller attaches the returned
   * root itself.
   */
  @NonNull
  public static ActivityVehicleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityVehicleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. LayoutInflater.inflate
    // returns the parent instead of the inflated root when told to attach, and bind needs the
    // layout's own root. Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_vehicle_register, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. If bind then throws for a missing id, the
      // inflated root has already been added to parent.
      parent.addView(root);
    }
    // bind does every lookup, and its exception passes straight through to the caller.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, not only one produced by inflate.
   * rootView must be a ConstraintLayout, which is enforced only by the cast at the end.
   */
  @NonNull
  public static ActivityVehicleRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id of the failed lookup after a
    // break jumps out.
    int id;
    // Any break skips the return and falls through to the error path after the block. The label
    // missingId and the later String missingId do not clash, because Java keeps statement labels
    // and variables in separate namespaces.
    missingId: {
      // Setting id before each lookup lets the error name the right view. For example, if
      // btn_layout is found but btn_submit is not, id is R.id.btn_submit when the break runs, and
      // the message names btn_submit.
      id = R.id.btn_layout;
      // ViewBindings.findChildViewById searches rootView's children and their descendants, not
      // rootView itself, and returns null when nothing has the id. Its return type is inferred
      // from this variable, so a view of an unrelated class under this id throws
      // ClassCastException here instead of breaking.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnVerifyOTP;
      Button btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.btnVerifyUserOTP;
      Button btnVerifyUserOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyUserOTP == null) {
        break missingId;
      }

      id = R.id.chassis_number;
      LinearLayout chassisNumber = ViewBindings.findChildViewById(rootView, id);
      if (chassisNumber == null) {
        break missingId;
      }

      // Looked up as a plain View, so this step fails only when the id is absent, never because of
      // the view's class.
      id = R.id.constraintmain;
      View constraintmain = ViewBindings.findChildViewById(rootView, id);
      if (constraintmain == null) {
        break missingId;
      }

      id = R.id.editbox_layout1;
      LinearLayout editboxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (editboxLayout1 == null) {
        break missingId;
      }

      id = R.id.editbox_new_layout;
      LinearLayout editboxNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (editboxNewLayout == null) {
        break missingId;
      }

      id = R.id.editbox_old_layout;
      LinearLayout editboxOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (editboxOldLayout == null) {
        break missingId;
      }

      id = R.id.edt_app_driver_mob;
      TextInputEditText edtAppDriverMob = ViewBindings.findChildViewById(rootView, id);
      if (edtAppDriverMob == null) {
        break missingId;
      }

      id = R.id.edt_chassis_no;
      EditText edtChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (edtChassisNo == null) {
        break missingId;
      }

      id = R.id.edt_engine_no;
      EditText edtEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (edtEngineNo == null) {
        break missingId;
      }

      id = R.id.edt_manual_owner_otp;
      EditText edtManualOwnerOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtManualOwnerOtp == null) {
        break missingId;
      }

      id = R.id.edt_owner_otp;
      EditText edtOwnerOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOwnerOtp == null) {
        break missingId;
      }

      id = R.id.edt_rc_book_no;
      TextInputEditText edtRcBookNo = ViewBindings.findChildViewById(rootView, id);
      if (edtRcBookNo == null) {
        break missingId;
      }

      // The view under this id must be a TextInputLayout or a subclass. An edit text placed under
      // the id would fail the cast here.
      id = R.id.edtVehicleOwnerMobileNumber;
      TextInputLayout edtVehicleOwnerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtVehicleOwnerMobileNumber == null) {
        break missingId;
      }

      id = R.id.engine_number;
      LinearLayout engineNumber = ViewBindings.findChildViewById(rootView, id);
      if (engineNumber == null) {
        break missingId;
      }

      id = R.id.et_capacity;
      TextInputEditText etCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etCapacity == null) {
        break missingId;
      }

      id = R.id.et_dist;
      EditText etDist = ViewBindings.findChildViewById(rootView, id);
      if (etDist == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_old_number;
      EditText etOldNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOldNumber == null) {
        break missingId;
      }

      id = R.id.et_old_state;
      EditText etOldState = ViewBindings.findChildViewById(rootView, id);
      if (etOldState == null) {
        break missingId;
      }

      id = R.id.et_rcbook;
      TextInputEditText etRcbook = ViewBindings.findChildViewById(rootView, id);
      if (etRcbook == null) {
        break missingId;
      }

      id = R.id.et_serial;
      EditText etSerial = ViewBindings.findChildViewById(rootView, id);
      if (etSerial == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_vehicle_driver_license;
      EditText etVehicleDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleDriverLicense == null) {
        break missingId;
      }

      id = R.id.et_vehicle_driver_mob;
      TextInputEditText etVehicleDriverMob = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleDriverMob == null) {
        break missingId;
      }

      id = R.id.et_vehicle_driver_name;
      TextInputEditText etVehicleDriverName = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleDriverName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_driver_permit_num;
      EditText etVehicleDriverPermitNum = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleDriverPermitNum == null) {
        break missingId;
      }

      id = R.id.et_vehicle_owner_addr;
      EditText etVehicleOwnerAddr = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleOwnerAddr == null) {
        break missingId;
      }

      id = R.id.et_vehicle_owner_mob;
      TextInputEditText etVehicleOwnerMob = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleOwnerMob == null) {
        break missingId;
      }

      id = R.id.et_vehicle_owner_name;
      TextInputEditText etVehicleOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleOwnerName == null) {
        break missingId;
      }

      id = R.id.full_image1;
      ImageView fullImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fullImage1 == null) {
        break missingId;
      }

      id = R.id.full_image2;
      ImageView fullImage2 = ViewBindings.findChildViewById(rootView, id);
      if (fullImage2 == null) {
        break missingId;
      }

      id = R.id.full_image3;
      ImageView fullImage3 = ViewBindings.findChildViewById(rootView, id);
      if (fullImage3 == null) {
        break missingId;
      }

      // Looked up as a RadioGroup. Its buttons are not reached through it; newFormat and oldFormat
      // are found later by their own ids.
      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The header is first fetched as a plain View so that the null check happens before any
      // nested binding is made.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutHeaderBinding.bind never receives null from here.
      // If a later lookup breaks, this nested binding is discarded along with every view found so
      // far.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ivList;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.license_layout;
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.llMobileOTP;
      LinearLayout llMobileOTP = ViewBindings.findChildViewById(rootView, id);
      if (llMobileOTP == null) {
        break missingId;
      }

      id = R.id.llRCBookDetails;
      LinearLayout llRCBookDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRCBookDetails == null) {
        break missingId;
      }

      id = R.id.lnr_mobile;
      LinearLayout lnrMobile = ViewBindings.findChildViewById(rootView, id);
      if (lnrMobile == null) {
        break missingId;
      }

      id = R.id.lnr_otp;
      LinearLayout lnrOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtp == null) {
        break missingId;
      }

      id = R.id.lnr_state;
      LinearLayout lnrState = ViewBindings.findChildViewById(rootView, id);
      if (lnrState == null) {
        break missingId;
      }

      id = R.id.myImageViewText1;
      TextView myImageViewText1 = ViewBindings.findChildViewById(rootView, id);
      if (myImageViewText1 == null) {
        break missingId;
      }

      id = R.id.myImageViewText2;
      TextView myImageViewText2 = ViewBindings.findChildViewById(rootView, id);
      if (myImageViewText2 == null) {
        break missingId;
      }

      id = R.id.myImageViewText3;
      TextView myImageViewText3 = ViewBindings.findChildViewById(rootView, id);
      if (myImageViewText3 == null) {
        break missingId;
      }

      id = R.id.new_btn;
      Button newBtn = ViewBindings.findChildViewById(rootView, id);
      if (newBtn == null) {
        break missingId;
      }

      // Found independently of group, so finding it does not show that it sits inside that
      // RadioGroup.
      id = R.id.new_format;
      RadioButton newFormat = ViewBindings.findChildViewById(rootView, id);
      if (newFormat == null) {
        break missingId;
      }

      id = R.id.old_format;
      RadioButton oldFormat = ViewBindings.findChildViewById(rootView, id);
      if (oldFormat == null) {
        break missingId;
      }

      id = R.id.other_layout1;
      LinearLayout otherLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout1 == null) {
        break missingId;
      }

      id = R.id.permit_layout;
      LinearLayout permitLayout = ViewBindings.findChildViewById(rootView, id);
      if (permitLayout == null) {
        break missingId;
      }

      id = R.id.radiobutton_layout;
      LinearLayout radiobuttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonLayout == null) {
        break missingId;
      }

      id = R.id.rcBookUpload;
      TextInputLayout rcBookUpload = ViewBindings.findChildViewById(rootView, id);
      if (rcBookUpload == null) {
        break missingId;
      }

      // The id carries an underscore before the digit, which the field name rnr1 drops.
      id = R.id.rnr_1;
      RelativeLayout rnr1 = ViewBindings.findChildViewById(rootView, id);
      if (rnr1 == null) {
        break missingId;
      }

      id = R.id.rnr_2;
      RelativeLayout rnr2 = ViewBindings.findChildViewById(rootView, id);
      if (rnr2 == null) {
        break missingId;
      }

      id = R.id.rnr_3;
      RelativeLayout rnr3 = ViewBindings.findChildViewById(rootView, id);
      if (rnr3 == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvLblClass;
      TextView tvLblClass = ViewBindings.findChildViewById(rootView, id);
      if (tvLblClass == null) {
        break missingId;
      }

      id = R.id.tvLblDistrict;
      TextView tvLblDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDistrict == null) {
        break missingId;
      }

      id = R.id.tvLblState;
      TextView tvLblState = ViewBindings.findChildViewById(rootView, id);
      if (tvLblState == null) {
        break missingId;
      }

      id = R.id.tvLblVehicleType;
      TextView tvLblVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvLblVehicleType == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvVehicleClass;
      TextView tvVehicleClass = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleClass == null) {
        break missingId;
      }

      id = R.id.tvVehicleTypes;
      TextView tvVehicleTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypes == null) {
        break missingId;
      }

      id = R.id.txtBodyTypeDes;
      TextView txtBodyTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (txtBodyTypeDes == null) {
        break missingId;
      }

      id = R.id.txtChassisNo;
      TextView txtChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChassisNo == null) {
        break missingId;
      }

      id = R.id.txtColor;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txtEnginNo;
      TextView txtEnginNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEnginNo == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      TextView txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtFitUpTo;
      TextView txtFitUpTo = ViewBindings.findChildViewById(rootView, id);
      if (txtFitUpTo == null) {
        break missingId;
      }

      id = R.id.txtFuelDesc;
      TextView txtFuelDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelDesc == null) {
        break missingId;
      }

      id = R.id.txtGrossVehicleWeight;
      TextView txtGrossVehicleWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtGrossVehicleWeight == null) {
        break missingId;
      }

      id = R.id.txtInsurancePolicyNo;
      TextView txtInsurancePolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtInsurancePolicyNo == null) {
        break missingId;
      }

      id = R.id.txtInsuranceUpTo;
      TextView txtInsuranceUpTo = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceUpTo == null) {
        break missingId;
      }

      id = R.id.txtManufactuaringMY;
      TextView txtManufactuaringMY = ViewBindings.findChildViewById(rootView, id);
      if (txtManufactuaringMY == null) {
        break missingId;
      }

      id = R.id.txtMarkerDesc;
      TextView txtMarkerDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkerDesc == null) {
        break missingId;
      }

      id = R.id.txtMarkerModel;
      TextView txtMarkerModel = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkerModel == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // One of the snake-case ids among mostly camel-case ones. Renaming it in the layout means
      // changing it here and in the field name too.
      id = R.id.txt_mobile_otp_resend;
      TextView txtMobileOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileOtpResend == null) {
        break missingId;
      }

      id = R.id.txtNormsDes;
      TextView txtNormsDes = ViewBindings.findChildViewById(rootView, id);
      if (txtNormsDes == null) {
        break missingId;
      }

      id = R.id.txtOwnMobile;
      TextView txtOwnMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnMobile == null) {
        break missingId;
      }

      id = R.id.txtOwnerMobile;
      TextView txtOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerMobile == null) {
        break missingId;
      }

      id = R.id.txtOwnerName;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txtPermanentAddress;
      TextView txtPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPermanentAddress == null) {
        break missingId;
      }

      id = R.id.txtPresentAddress;
      TextView txtPresentAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentAddress == null) {
        break missingId;
      }

      id = R.id.txtRegistrationDate;
      TextView txtRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationDate == null) {
        break missingId;
      }

      id = R.id.txt_resend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      id = R.id.txtTaxUpTo;
      TextView txtTaxUpTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxUpTo == null) {
        break missingId;
      }

      id = R.id.txtUnLadenVehicleWeight;
      TextView txtUnLadenVehicleWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtUnLadenVehicleWeight == null) {
        break missingId;
      }

      id = R.id.txtVehicleCategory;
      TextView txtVehicleCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleCategory == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every id in the sequence was found and matched its
      // declared type.
      id = R.id.txtVehicleClass;
      TextView txtVehicleClass = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleClass == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup has succeeded. A root of another
      // class therefore throws ClassCastException here rather than the missing-view error, and the
      // arguments must stay in the constructor's parameter order.
      return new ActivityVehicleRegisterBinding((ConstraintLayout) rootView, btnLayout, btnSubmit,
          btnTransfer, btnVerifyOTP, btnVerifyUserOTP, chassisNumber, constraintmain,
          editboxLayout1, editboxNewLayout, editboxOldLayout, edtAppDriverMob, edtChassisNo,
          edtEngineNo, edtManualOwnerOtp, edtOwnerOtp, edtRcBookNo, edtVehicleOwnerMobileNumber,
          engineNumber, etCapacity, etDist, etNumber, etOldNumber, etOldState, etRcbook, etSerial,
          etState, etVehicleDriverLicense, etVehicleDriverMob, etVehicleDriverName,
          etVehicleDriverPermitNum, etVehicleOwnerAddr, etVehicleOwnerMob, etVehicleOwnerName,
          fullImage1, fullImage2, fullImage3, group, binding_header, image1, image2, image3, ivList,
          l3, licenseLayout, llMobileOTP, llRCBookDetails, lnrMobile, lnrOtp, lnrState,
          myImageViewText1, myImageViewText2, myImageViewText3, newBtn, newFormat, oldFormat,
          otherLayout1, permitLayout, radiobuttonLayout, rcBookUpload, rnr1, rnr2, rnr3, search,
          tvDistrict, tvLblClass, tvLblDistrict, tvLblState, tvLblVehicleType, tvState,
          tvVehicleClass, tvVehicleTypes, txtBodyTypeDes, txtChassisNo, txtColor, txtEnginNo,
          txtFirstName, txtFitUpTo, txtFuelDesc, txtGrossVehicleWeight, txtInsurancePolicyNo,
          txtInsuranceUpTo, txtManufactuaringMY, txtMarkerDesc, txtMarkerModel, txtMobile,
          txtMobileOtpResend, txtNormsDes, txtOwnMobile, txtOwnerMobile, txtOwnerName,
          txtPermanentAddress, txtPresentAddress, txtRegistrationDate, txtResend, txtTaxUpTo,
          txtUnLadenVehicleWeight, txtVehicleCategory, txtVehicleClass);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry. For
    // example, a missing btn_layout gives "Missing required view with ID:
    // com.talnono.consumer:id/btn_layout". The id always comes from R.id, so it resolves within
    // this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the normal path of the block ends in return. The
    // message carries the resource name of the first missing id in lookup order, and the views
    // found before it are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
