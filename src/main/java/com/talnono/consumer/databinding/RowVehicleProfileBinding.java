/*
 * Gives typed access to the row_vehicle_profile layout. Its RelativeLayout root contains a
 * CardView, TextViews for labels, dots, date, driver, GPS, mobile number, vehicle number and a
 * view-more link, plus two plain Views. Both inflate overloads build the tree and pass its root to
 * bind, which resolves fifteen children by id and stops at the first missing one. Only a root
 * where all fifteen exist yields an instance, and its fields never change afterwards.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowVehicleProfileBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView lnrSummary;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvDot4;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtGPS;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtVehicleNumber;

  @NonNull
  public final TextView txtViewMore;

  /**
   * view3 and view4 are held as plain View, so bind accepts any view type under those ids without
   * a cast failure.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Takes sixteen parameters: the root first, then the children in the same order as the lookups
   * in bind.
   */
  private RowVehicleProfileBinding(@NonNull RelativeLayout rootView, @NonNull CardView lnrSummary,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvDot2, @NonNull TextView tvDot3, @NonNull TextView tvDot4,
      @NonNull TextView txtDate, @NonNull TextView txtDriverName, @NonNull TextView txtGPS,
      @NonNull TextView txtMobileNo, @NonNull TextView txtVehicleNumber,
      @NonNull TextView txtViewMore, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.lnrSummary = lnrSummary;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvDot4 = tvDot4;
    this.txtDate = txtDate;
    this.txtDriverName = txtDriverName;
    this.txtGPS = txtGPS;
    this.txtMobileNo = txtMobileNo;
    this.txtVehicleNumber = txtVehicleNumber;
    this.txtViewMore = txtViewMore;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVehicleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVehicleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attachment, when requested, happens on the
    // next line through addView.
    View root = inflater.inflate(R.layout.row_vehicle_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVehicleProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides the error message. If both txtGPS and view4 were absent, id would hold
    // txtGPS's id when the block breaks, so only that name is reported.
    missingId: {
      id = R.id.lnr_summary;
      // lnrSummary is resolved as a CardView even though the root is a RelativeLayout. Each
      // child's declared type must match its view in the layout.
      CardView lnrSummary = ViewBindings.findChildViewById(rootView, id);
      if (lnrSummary == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvDot2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tvDot3;
      TextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tvDot4;
      TextView tvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot4 == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDriverName;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txtGPS;
      TextView txtGPS = ViewBindings.findChildViewById(rootView, id);
      if (txtGPS == null) {
        break missingId;
      }

      id = R.id.txtMobileNo;
      TextView txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtVehicleNumber;
      TextView txtVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNumber == null) {
        break missingId;
      }

      id = R.id.txtViewMore;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      id = R.id.view3;
      // Because View is the widest type, this lookup can fail only when the id is absent, never
      // through a type mismatch.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout. Binding a different root type
      // fails here, after all the lookups have succeeded.
      return new RowVehicleProfileBinding((RelativeLayout) rootView, lnrSummary, textView2,
          textView3, textView4, tvDot2, tvDot3, tvDot4, txtDate, txtDriverName, txtGPS, txtMobileNo,
          txtVehicleNumber, txtViewMore, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a break skips the rest of the block; a successful run returns before this
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
