/*
 * Binds the dialog_transporter_details layout's root LinearLayout and six child views (a cancel
 * image, a rating bar and four text views) to final fields. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks each required view in turn and throws on the first
 * one missing, naming it by resource name, so a binding is returned only with every field set.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * Instances come only from bind, through the private constructor; getRoot returns the root
 * LinearLayout that the fields were looked up under.
 */
public final class DialogTransporterDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalTrip;

  @NonNull
  public final TextView tvVehicles;

  private DialogTransporterDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull RatingBar ratingBar, @NonNull TextView tvContact,
      @NonNull TextView tvName, @NonNull TextView tvTotalTrip, @NonNull TextView tvVehicles) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.ratingBar = ratingBar;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvTotalTrip = tvTotalTrip;
    this.tvVehicles = tvVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransporterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransporterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, if asked for, happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transporter_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransporterDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is imgCancel, ratingBar, tvContact, tvName, tvTotalTrip, tvVehicles; if both
    // tvName and tvVehicles are missing, the exception names tvName because it is checked first.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalTrip;
      TextView tvTotalTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvVehicles;
      TextView tvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicles == null) {
        break missingId;
      }

      return new DialogTransporterDetailsBinding((LinearLayout) rootView, imgCancel, ratingBar,
          tvContact, tvName, tvTotalTrip, tvVehicles);
    }
    // Reached only through a break, so id is the resource id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
