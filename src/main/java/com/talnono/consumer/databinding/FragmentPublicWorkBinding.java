/*
 * Gives typed access to the views of the fragment_public_work layout. Either inflate overload
 * builds the tree and forwards it to bind, and bind checks for nineteen required children before
 * calling the private constructor. The lookups run in a fixed order. The first missing id ends the
 * method with a NullPointerException that names that id, so no object with empty fields is ever
 * made. Apart from the final view references, nothing is stored.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talnono.consumer.R;

/**
 * Each public field is a child view found once by bind. getRoot hands back the top view cast to
 * RelativeLayout.
 */
public final class FragmentPublicWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText editContractorName;

  @NonNull
  public final TextInputEditText editContractorNo;

  @NonNull
  public final TextInputEditText editLatitude;

  @NonNull
  public final TextInputEditText editLongitude;

  @NonNull
  public final TextInputEditText editProjectCode;

  @NonNull
  public final TextInputEditText editProjectName;

  @NonNull
  public final TextInputEditText editRequireQuantity;

  @NonNull
  public final TextInputEditText editSiteAddress;

  @NonNull
  public final TextInputEditText editUpload;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView tvConstruction;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvVillage;

  @NonNull
  public final TextView txtView;

  private FragmentPublicWorkBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText editContractorName, @NonNull TextInputEditText editContractorNo,
      @NonNull TextInputEditText editLatitude, @NonNull TextInputEditText editLongitude,
      @NonNull TextInputEditText editProjectCode, @NonNull TextInputEditText editProjectName,
      @NonNull TextInputEditText editRequireQuantity, @NonNull TextInputEditText editSiteAddress,
      @NonNull TextInputEditText editUpload, @NonNull LinearLayout llView,
      @NonNull ContentLoadingProgressBar progress, @NonNull TextView tvConstruction,
      @NonNull TextView tvDepartment, @NonNull TextView tvDistrict, @NonNull TextView tvOffice,
      @NonNull TextView tvTaluka, @NonNull TextView tvVillage, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContractorName = editContractorName;
    this.editContractorNo = editContractorNo;
    this.editLatitude = editLatitude;
    this.editLongitude = editLongitude;
    this.editProjectCode = editProjectCode;
    this.editProjectName = editProjectName;
    this.editRequireQuantity = editRequireQuantity;
    this.editSiteAddress = editSiteAddress;
    this.editUpload = editUpload;
    this.llView = llView;
    this.progress = progress;
    this.tvConstruction = tvConstruction;
    this.tvDepartment = tvDepartment;
    this.tvDistrict = tvDistrict;
    this.tvOffice = tvOffice;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
    this.txtView = txtView;
  }

  /**
   * Returns the reference bind was given, with no new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static FragmentPublicWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params for the root here. attachToRoot stays
    // false so the step below controls attaching.
    View root = inflater.inflate(R.layout.fragment_public_work, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after attaching, so a missing child throws even though the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere. Each id is written to id before its lookup so the failure
   * path knows which one was absent.
   */
  @NonNull
  public static FragmentPublicWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: the first five lookups succeed and editProjectCode is absent. The break leaves id
    // at R.id.editProjectCode, and editProjectName through txtView are never searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editContractorName;
      TextInputEditText editContractorName = ViewBindings.findChildViewById(rootView, id);
      if (editContractorName == null) {
        break missingId;
      }

      id = R.id.editContractorNo;
      TextInputEditText editContractorNo = ViewBindings.findChildViewById(rootView, id);
      if (editContractorNo == null) {
        break missingId;
      }

      id = R.id.editLatitude;
      TextInputEditText editLatitude = ViewBindings.findChildViewById(rootView, id);
      if (editLatitude == null) {
        break missingId;
      }

      id = R.id.editLongitude;
      TextInputEditText editLongitude = ViewBindings.findChildViewById(rootView, id);
      if (editLongitude == null) {
        break missingId;
      }

      id = R.id.editProjectCode;
      TextInputEditText editProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (editProjectCode == null) {
        break missingId;
      }

      id = R.id.editProjectName;
      TextInputEditText editProjectName = ViewBindings.findChildViewById(rootView, id);
      if (editProjectName == null) {
        break missingId;
      }

      id = R.id.editRequireQuantity;
      TextInputEditText editRequireQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editRequireQuantity == null) {
        break missingId;
      }

      id = R.id.editSiteAddress;
      TextInputEditText editSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (editSiteAddress == null) {
        break missingId;
      }

      id = R.id.editUpload;
      TextInputEditText editUpload = ViewBindings.findChildViewById(rootView, id);
      if (editUpload == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvConstruction;
      TextView tvConstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvConstruction == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvOffice;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout. Any other type raises
      // ClassCastException here rather than the missing-view error.
      return new FragmentPublicWorkBinding((RelativeLayout) rootView, btnSubmit, editContractorName,
          editContractorNo, editLatitude, editLongitude, editProjectCode, editProjectName,
          editRequireQuantity, editSiteAddress, editUpload, llView, progress, tvConstruction,
          tvDepartment, tvDistrict, tvOffice, tvTaluka, tvVillage, txtView);
    }
    // Only a break reaches this line, so id names the view that failed. getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
