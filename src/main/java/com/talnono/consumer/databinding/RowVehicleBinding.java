/*
 * Wraps the row_vehicle layout, whose root is a MaterialCardView, exposing its OTP field, refresh
 * image, owner and vehicle text views and other children as final fields. Inflation and binding
 * share one path: both inflate overloads create the view tree and pass its root to bind, which
 * finds eight children by id in a fixed order. Construction succeeds only when all eight are
 * present; otherwise bind throws, naming the first absent id.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class RowVehicleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView txtOwnerMob;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtSendOtp;

  @NonNull
  public final TextView txtVehicle;

  @NonNull
  public final TextView txtVerify;

  /**
   * Takes views that are already resolved. The constructor does no lookups or checks of its own
   * and relies on bind to guarantee that none is null.
   */
  private RowVehicleBinding(@NonNull MaterialCardView rootView, @NonNull EditText edtOtp,
      @NonNull ImageView imgRefresh, @NonNull LinearLayout layout1, @NonNull TextView txtOwnerMob,
      @NonNull TextView txtOwnerName, @NonNull TextView txtSendOtp, @NonNull TextView txtVehicle,
      @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.edtOtp = edtOtp;
    this.imgRefresh = imgRefresh;
    this.layout1 = layout1;
    this.txtOwnerMob = txtOwnerMob;
    this.txtOwnerName = txtOwnerName;
    this.txtSendOtp = txtSendOtp;
    this.txtVehicle = txtVehicle;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_vehicle, parent, false);
    // With attachToParent true, the root is added at the end of parent, after inflation has
    // already applied the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path below with id still
    // set. Only a full run through all eight checks reaches the return.
    missingId: {
      id = R.id.edt_otp;
      EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.txt_owner_mob;
      TextView txtOwnerMob = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerMob == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_send_otp;
      TextView txtSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtSendOtp == null) {
        break missingId;
      }

      id = R.id.txt_vehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      // Argument order must match the private constructor. The TextViews are passed by position,
      // so swapping two of them would compile yet bind the wrong views.
      return new RowVehicleBinding((MaterialCardView) rootView, edtOtp, imgRefresh, layout1,
          txtOwnerMob, txtOwnerName, txtSendOtp, txtVehicle, txtVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an IllegalStateException, when the layout lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
