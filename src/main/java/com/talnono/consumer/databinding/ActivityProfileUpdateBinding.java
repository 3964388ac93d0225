/*
 * Gives typed access to the views of the profile-update screen layout, so callers avoid repeated
 * ID lookups. inflate builds the view tree from R.layout.activity_profile_update and passes its
 * root to bind. bind looks up each required child by ID, wraps the included header in its own
 * LayoutHeaderBinding, and only then calls the private constructor. If any required view is
 * absent, bind stops at that view and throws, so an instance exists only when every field was
 * found. Every field is final and set once, so the binding reflects the tree as it stood when bind
 * ran.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talnono.consumer.R;
import com.talnono.consumer.utils.SearchableSpinner;

/**
 * Holds no logic beyond lookups and assignment; all state is the set of view references gathered
 * in bind, and it is never changed after construction.
 */
public final class ActivityProfileUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException when the constructor
   * call is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final CheckBox checkDeclaration;

  /**
   * Each TextInputEditText field here is bound from its own ID, so similarly named pairs such as
   * editAdhaar and editAdhaarNo, or editGSTNo and editGSTNumber, are distinct views and must not
   * be used interchangeably.
   */
  @NonNull
  public final TextInputEditText editAddress;

  @NonNull
  public final TextInputEditText editAdhaar;

  @NonNull
  public final TextInputEditText editAdhaarNo;

  @NonNull
  public final TextInputEditText editAuthorizedContact;

  @NonNull
  public final TextInputEditText editAuthorizedName;

  @NonNull
  public final TextInputEditText editConsumerName;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editGSTNo;

  @NonNull
  public final TextInputEditText editGSTNumber;

  @NonNull
  public final TextInputEditText editMobile;

  @NonNull
  public final TextInputEditText editPanCardNo;

  @NonNull
  public final TextInputEditText editPanCardUpload;

  @NonNull
  public final TextInputEditText editPinCode;

  @NonNull
  public final TextInputEditText editProfilePhotoUpload;

  @NonNull
  public final TextInputEditText editRation;

  @NonNull
  public final TextInputEditText editRationId;

  /**
   * Unlike the other fields, this is a nested binding rather than a View; it is built in bind from
   * the view with ID R.id.header, and the header's children are reached through it.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView imgAdhaar;

  @NonNull
  public final ImageView imgGSTUpload;

  @NonNull
  public final ImageView imgPanCardUpload;

  @NonNull
  public final ImageView imgProfileUpload;

  @NonNull
  public final ImageView imgRation;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearConsumerType;

  @NonNull
  public final RadioButton radioBtnBase;

  @NonNull
  public final RadioButton radioBtnClass;

  @NonNull
  public final RadioButton radioBtnNo;

  @NonNull
  public final RadioButton radioBtnYes;

  @NonNull
  public final RadioGroup radioGST;

  @NonNull
  public final RadioGroup radioGroupType;

  /**
   * Typed as the project's SearchableSpinner, so the layout must declare that exact class at this
   * ID or the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final SearchableSpinner sspConsumerType;

  /**
   * Although named with a tv prefix, this field and tvTaluka and tvVillage are typed
   * TextInputEditText, while tvState is a plain TextView; treat them as editable fields.
   */
  @NonNull
  public final TextInputEditText tvDistrict;

  /**
   * This and tvInputAuthName are TextInputLayout wrappers, not the edit texts themselves; the
   * matching editable views are editAuthorizedContact and editAuthorizedName.
   */
  @NonNull
  public final TextInputLayout tvInputAuthContact;

  @NonNull
  public final TextInputLayout tvInputAuthName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextInputEditText tvTaluka;

  @NonNull
  public final TextInputEditText tvVillage;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null before calling here.
   */
  private ActivityProfileUpdateBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClear,
      @NonNull TextView btnSubmit, @NonNull MaterialCardView cardLanguage,
      @NonNull CheckBox checkDeclaration, @NonNull TextInputEditText editAddress,
      @NonNull TextInputEditText editAdhaar, @NonNull TextInputEditText editAdhaarNo,
      @NonNull TextInputEditText editAuthorizedContact,
      @NonNull TextInputEditText editAuthorizedName,
      @NonNull TextInputEditText editConsumerName, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editGSTNo, @NonNull TextInputEditText editGSTNumber,
      @NonNull TextInputEditText editMobile, @NonNull TextInputEditText editPanCardNo,
      @NonNull TextInputEditText editPanCardUpload, @NonNull TextInputEditText editPinCode,
      @NonNull TextInputEditText editProfilePhotoUpload, @NonNull TextInputEditText editRation,
      @NonNull TextInputEditText editRationId, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView imgAdhaar, @NonNull ImageView imgGSTUpload,
      @NonNull ImageView imgPanCardUpload, @NonNull ImageView imgProfileUpload,
      @NonNull ImageView imgRation, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearConsumerType, @NonNull RadioButton radioBtnBase,
      @NonNull RadioButton radioBtnClass, @NonNull RadioButton radioBtnNo,
      @NonNull RadioButton radioBtnYes, @NonNull RadioGroup radioGST,
      @NonNull RadioGroup radioGroupType, @NonNull SearchableSpinner sspConsumerType,
      @NonNull TextInputEditText tvDistrict, @NonNull TextInputLayout tvInputAuthContact,
      @NonNull TextInputLayout tvInputAuthName, @NonNull TextView tvState,
      @NonNull TextInputEditText tvTaluka, @NonNull TextInputEditText tvVillage) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.cardLanguage = cardLanguage;
    this.checkDeclaration = checkDeclaration;
    this.editAddress = editAddress;
    this.editAdhaar = editAdhaar;
    this.editAdhaarNo = editAdhaarNo;
    this.editAuthorizedContact = editAuthorizedContact;
    this.editAuthorizedName = editAuthorizedName;
    this.editConsumerName = editConsumerName;
    this.editEmail = editEmail;
    this.editGSTNo = editGSTNo;
    this.editGSTNumber = editGSTNumber;
    this.editMobile = editMobile;
    this.editPanCardNo = editPanCardNo;
    this.editPanCardUpload = editPanCardUpload;
    this.editPinCode = editPinCode;
    this.editProfilePhotoUpload = editProfilePhotoUpload;
    this.editRation = editRation;
    this.editRationId = editRationId;
    this.header = header;
    this.imgAdhaar = imgAdhaar;
    this.imgGSTUpload = imgGSTUpload;
    this.imgPanCardUpload = imgPanCardUpload;
    this.imgProfileUpload = imgProfileUpload;
    this.imgRation = imgRation;
    this.linearBottom = linearBottom;
    this.linearConsumerType = linearConsumerType;
    this.radioBtnBase = radioBtnBase;
    this.radioBtnClass = radioBtnClass;
    this.radioBtnNo = radioBtnNo;
    this.radioBtnYes = radioBtnYes;
    this.radioGST = radioGST;
    this.radioGroupType = radioGroupType;
    this.sspConsumerType = sspConsumerType;
    this.tvDistrict = tvDistrict;
    this.tvInputAuthContact = tvInputAuthContact;
    this.tvInputAuthName = tvInputAuthName;
    this.tvState = tvState;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which is what bind cast the
   * root to, so callers can use it without their own cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left detached and gets no layout
    // params derived from a parent; the caller must add it to a window or container, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false even when the caller asked to attach, because with
    // true LayoutInflater returns the parent rather than the inflated layout, and bind needs the
    // layout's own root. The parent is still passed so that layout params can be generated from
    // it.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order and returns a binding only if all are found;
   * otherwise it falls through to the throw below, naming the first missing ID in that order.
   */
  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The id is set before each lookup so that, when a lookup returns null, the break leaves id
      // pointing at the view that was missing. For example, if btnClear is found but btnSubmit is
      // not, id holds R.id.btnSubmit and the error names that resource.
      id = R.id.btnClear;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // ID; the declared local type must match the view's real class, or the assignment throws
      // ClassCastException instead of breaking out.
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.checkDeclaration;
      CheckBox checkDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkDeclaration == null) {
        break missingId;
      }

      id = R.id.editAddress;
      TextInputEditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editAdhaar;
      TextInputEditText editAdhaar = ViewBindings.findChildViewById(rootView, id);
      if (editAdhaar == null) {
        break missingId;
      }

      id = R.id.editAdhaarNo;
      TextInputEditText editAdhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (editAdhaarNo == null) {
        break missingId;
      }

      id = R.id.editAuthorizedContact;
      TextInputEditText editAuthorizedContact = ViewBindings.findChildViewById(rootView, id);
      if (editAuthorizedContact == null) {
        break missingId;
      }

      id = R.id.editAuthorizedName;
      TextInputEditText editAuthorizedName = ViewBindings.findChildViewById(rootView, id);
      if (editAuthorizedName == null) {
        break missingId;
      }

      id = R.id.editConsumerName;
      TextInputEditText editConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (editConsumerName == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editGSTNo;
      TextInputEditText editGSTNo = ViewBindings.findChildViewById(rootView, id);
      if (editGSTNo == null) {
        break missingId;
      }

      id = R.id.editGSTNumber;
      TextInputEditText editGSTNumber = ViewBindings.findChildViewById(rootView, id);
      if (editGSTNumber == null) {
        break missingId;
      }

      id = R.id.editMobile;
      TextInputEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editPanCardNo;
      TextInputEditText editPanCardNo = ViewBindings.findChildViewById(rootView, id);
      if (editPanCardNo == null) {
        break missingId;
      }

      id = R.id.editPanCardUpload;
      TextInputEditText editPanCardUpload = ViewBindings.findChildViewById(rootView, id);
      if (editPanCardUpload == null) {
        break missingId;
      }

      id = R.id.editPinCode;
      TextInputEditText editPinCode = ViewBindings.findChildViewById(rootView, id);
      if (editPinCode == null) {
        break missingId;
      }

      id = R.id.editProfilePhotoUpload;
      TextInputEditText editProfilePhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhotoUpload == null) {
        break missingId;
      }

      id = R.id.editRation;
      TextInputEditText editRation = ViewBindings.findChildViewById(rootView, id);
      if (editRation == null) {
        break missingId;
      }

      id = R.id.editRationId;
      TextInputEditText editRationId = ViewBindings.findChildViewById(rootView, id);
      if (editRationId == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because the header is wrapped by its own binding class rather
      // than stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's binding is built here, before imgAdhaar and the later views are looked up, so
      // any failure raised while binding the header surfaces before this method checks those later
      // IDs.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.imgAdhaar;
      ImageView imgAdhaar = ViewBindings.findChildViewById(rootView, id);
      if (imgAdhaar == null) {
        break missingId;
      }

      id = R.id.imgGSTUpload;
      ImageView imgGSTUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgGSTUpload == null) {
        break missingId;
      }

      id = R.id.imgPanCardUpload;
      ImageView imgPanCardUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgPanCardUpload == null) {
        break missingId;
      }

      id = R.id.imgProfileUpload;
      ImageView imgProfileUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileUpload == null) {
        break missingId;
      }

      id = R.id.imgRation;
      ImageView imgRation = ViewBindings.findChildViewById(rootView, id);
      if (imgRation == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearConsumerType;
      LinearLayout linearConsumerType = ViewBindings.findChildViewById(rootView, id);
      if (linearConsumerType == null) {
        break missingId;
      }

      id = R.id.radioBtnBase;
      RadioButton radioBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnBase == null) {
        break missingId;
      }

      id = R.id.radioBtnClass;
      RadioButton radioBtnClass = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnClass == null) {
        break missingId;
      }

      id = R.id.radioBtnNo;
      RadioButton radioBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnNo == null) {
        break missingId;
      }

      id = R.id.radioBtnYes;
      RadioButton radioBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnYes == null) {
        break missingId;
      }

      id = R.id.radioGST;
      RadioGroup radioGST = ViewBindings.findChildViewById(rootView, id);
      if (radioGST == null) {
        break missingId;
      }

      id = R.id.radioGroupType;
      RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupType == null) {
        break missingId;
      }

      // Only the presence and class of this custom view are checked here; nothing else about it is
      // configured during binding.
      id = R.id.sspConsumerType;
      SearchableSpinner sspConsumerType = ViewBindings.findChildViewById(rootView, id);
      if (sspConsumerType == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextInputEditText tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvInputAuthContact;
      TextInputLayout tvInputAuthContact = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAuthContact == null) {
        break missingId;
      }

      id = R.id.tvInputAuthName;
      TextInputLayout tvInputAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAuthName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextInputEditText tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextInputEditText tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, which is what lets each
      // constructor parameter be marked NonNull. The cast assumes the layout's root element is a
      // RelativeLayout.
      return new ActivityProfileUpdateBinding((RelativeLayout) rootView, btnClear, btnSubmit,
          cardLanguage, checkDeclaration, editAddress, editAdhaar, editAdhaarNo,
          editAuthorizedContact, editAuthorizedName, editConsumerName, editEmail, editGSTNo,
          editGSTNumber, editMobile, editPanCardNo, editPanCardUpload, editPinCode,
          editProfilePhotoUpload, editRation, editRationId, binding_header, imgAdhaar, imgGSTUpload,
          imgPanCardUpload, imgProfileUpload, imgRation, linearBottom, linearConsumerType,
          radioBtnBase, radioBtnClass, radioBtnNo, radioBtnYes, radioGST, radioGroupType,
          sspConsumerType, tvDistrict, tvInputAuthContact, tvInputAuthName, tvState, tvTaluka,
          tvVillage);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the view rather than giving a raw number; getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so callers see a single exception type naming the first
    // missing view, with the resource name appended to a fixed prefix, for example "Missing
    // required view with ID: " followed by the package and id/btnSubmit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
