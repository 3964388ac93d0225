/*
 * Gives typed access to the views of the fragment_private_work layout, so callers do not look them
 * up one at a time. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by id and hands them all to the private constructor. A caller that already
 * has the inflated tree can call bind directly. The object holds no other state, and each field is
 * final and set once.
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
 * Each public field is a child view found once by bind. The root's type is fixed to RelativeLayout
 * by the cast in bind.
 */
public final class FragmentPrivateWorkBinding implements ViewBinding {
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
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvTaluka;

  @NonNull
  public final TextView tvVillage;

  @NonNull
  public final TextView txtView;

  private FragmentPrivateWorkBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText editContractorName, @NonNull TextInputEditText editContractorNo,
      @NonNull TextInputEditText editLatitude, @NonNull TextInputEditText editLongitude,
      @NonNull TextInputEditText editProjectName, @NonNull TextInputEditText editRequireQuantity,
      @NonNull TextInputEditText editSiteAddress, @NonNull TextInputEditText editUpload,
      @NonNull LinearLayout llView, @NonNull ContentLoadingProgressBar progress,
      @NonNull TextView tvConstruction, @NonNull TextView tvDistrict, @NonNull TextView tvTaluka,
      @NonNull TextView tvVillage, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContractorName = editContractorName;
    this.editContractorNo = editContractorNo;
    this.editLatitude = editLatitude;
    this.editLongitude = editLongitude;
    this.editProjectName = editProjectName;
    this.editRequireQuantity = editRequireQuantity;
    this.editSiteAddress = editSiteAddress;
    this.editUpload = editUpload;
    this.llView = llView;
    this.progress = progress;
    this.tvConstruction = tvConstruction;
    this.tvDistrict = tvDistrict;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
    this.txtView = txtView;
  }

  /**
   * Returns the same view reference that bind received, as the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentPrivateWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent while keeping the root out of it. When parent is null, no such params are
    // made.
    View root = inflater.inflate(R.layout.fragment_private_work, parent, false);
    // Attaching happens here by hand rather than inside the inflater. With attachToParent true,
    // parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether or not the root was attached, so a layout that lacks a
    // required id fails at this call.
    return bind(root);
  }

  /**
   * Looks up the sixteen child views in a fixed order and stops at the first one not found. A
   * partly built binding is never returned.
   */
  @NonNull
  public static FragmentPrivateWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: btnSubmit and editContractorName are found but editContractorNo is not. id still
    // holds R.id.editContractorNo when the break jumps past the return, so the message names that
    // id and no later lookups run.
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

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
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

      // rootView is cast to RelativeLayout, so a tree whose top view is another type fails here
      // with ClassCastException even when every child exists.
      return new FragmentPrivateWorkBinding((RelativeLayout) rootView, btnSubmit, editContractorName,
          editContractorNo, editLatitude, editLongitude, editProjectName, editRequireQuantity,
          editSiteAddress, editUpload, llView, progress, tvConstruction, tvDistrict, tvTaluka,
          tvVillage, txtView);
    }
    // This point is reached only through a break, so id is always the id of the failed lookup.
    // getResourceName turns it into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
