/*
 * Binds the row_vehicle_list layout, a CardView holding edit and delete images, a vehicle text
 * view, a LinearLayout and an image field named txtSrNo. The inflate overloads create the tree and
 * funnel into bind, which looks up the five children by id and returns a holder only if all are
 * found. The references are final, so one instance points at the same views for its whole
 * lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowVehicleListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final ImageView txtSrNo;

  private RowVehicleListBinding(@NonNull CardView rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull LinearLayout linearMain, @NonNull TextView tvVehicle,
      @NonNull ImageView txtSrNo) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.linearMain = linearMain;
    this.tvVehicle = tvVehicle;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. Attachment itself is left to the check below.
    View root = inflater.inflate(R.layout.row_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVehicleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: imgDelete, imgEdit, linearMain, tvVehicle, txtSrNo. The first
    // null breaks out, so when two views are missing only the earlier one is reported.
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

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.txtSrNo;
      // The generic findChildViewById takes its type, ImageView, from this declaration. If the
      // view with this id has another type, the assignment fails with ClassCastException rather
      // than giving null.
      ImageView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      return new RowVehicleListBinding((CardView) rootView, imgDelete, imgEdit, linearMain,
          tvVehicle, txtSrNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example the prefix followed
    // by tvVehicle's package-qualified name when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
