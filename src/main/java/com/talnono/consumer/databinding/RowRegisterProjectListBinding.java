/*
 * Holds typed references to the six child views of the row_register_project_list layout, whose
 * root is a MaterialCardView. Either inflate overload inflates the layout and passes its root to
 * bind. bind checks the children in order and throws at the first missing ID; only when all six
 * are found does it build the instance through the private constructor.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class RowRegisterProjectListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtSrNo;

  private RowRegisterProjectListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull LinearLayout linearMain,
      @NonNull TextView tvProjectName, @NonNull TextView tvType, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.linearMain = linearMain;
    this.tvProjectName = tvProjectName;
    this.tvType = tvType;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRegisterProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegisterProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the row root; parent, when given, only
    // supplies layout parameters. The attachToParent branch adds the row afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_register_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRegisterProjectListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID of the first absent view in id; a
    // layout lacking tvType breaks after four successful lookups with id equal to R.id.tvType.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtSrNo;
      TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a root of another type fails here with
      // ClassCastException once all six children are found.
      return new RowRegisterProjectListBinding((MaterialCardView) rootView, imgDelete, imgEdit,
          linearMain, tvProjectName, tvType, txtSrNo);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; an ID with
    // no resource name makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
