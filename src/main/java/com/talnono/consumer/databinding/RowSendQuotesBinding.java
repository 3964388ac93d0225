/*
 * Holds typed references to the eleven child views of the row_send_quotes layout, rooted at a
 * CardView. The inflate overloads inflate that layout and delegate to bind, which is also the
 * entry point for a root inflated elsewhere. bind resolves the children by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. btnAccept and tvCall are
 * declared as TextView, so the views behind those IDs must be TextView or a subclass.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowSendQuotesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvSendRequests;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvTranspoterName;

  @NonNull
  public final TextView tvTripsComplete;

  @NonNull
  public final TextView tvVehicleRegistered;

  /**
   * Typed as plain View, so any widget with this ID is accepted without a narrower cast.
   */
  @NonNull
  public final View view3;

  /**
   * Called only from bind, with arguments in the same order as the lookups there.
   */
  private RowSendQuotesBinding(@NonNull CardView rootView, @NonNull TextView btnAccept,
      @NonNull TextView textview1, @NonNull TextView tvCall, @NonNull TextView tvRate,
      @NonNull TextView tvRateLabel, @NonNull TextView tvSendRequests, @NonNull TextView tvSerial,
      @NonNull TextView tvTranspoterName, @NonNull TextView tvTripsComplete,
      @NonNull TextView tvVehicleRegistered, @NonNull View view3) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.textview1 = textview1;
    this.tvCall = tvCall;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
    this.tvSendRequests = tvSendRequests;
    this.tvSerial = tvSerial;
    this.tvTranspoterName = tvTranspoterName;
    this.tvTripsComplete = tvTripsComplete;
    this.tvVehicleRegistered = tvVehicleRegistered;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSendQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not turned into layout parameters,
    // so sizes declared in the layout may not apply until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSendQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, so root is the CardView itself rather
    // than parent.
    View root = inflater.inflate(R.layout.row_send_quotes, parent, false);
    // Attaching is done here instead; a true attachToParent with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSendQuotesBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, and a null result breaks out with id naming that
    // view; a layout missing only view3 does ten successful lookups and then fails on R.id.view3.
    missingId: {
      id = R.id.btnAccept;
      // The assignment casts the found view to TextView, so a view of another class under this ID
      // throws ClassCastException here rather than the missing-view error.
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateLabel;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tvSendRequests;
      TextView tvSendRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRequests == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvTranspoterName;
      TextView tvTranspoterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranspoterName == null) {
        break missingId;
      }

      id = R.id.tvTripsComplete;
      TextView tvTripsComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTripsComplete == null) {
        break missingId;
      }

      id = R.id.tvVehicleRegistered;
      TextView tvVehicleRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleRegistered == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the CardView cast fails if the layout root
      // is of another type.
      return new RowSendQuotesBinding((CardView) rootView, btnAccept, textview1, tvCall, tvRate,
          tvRateLabel, tvSendRequests, tvSerial, tvTranspoterName, tvTripsComplete,
          tvVehicleRegistered, view3);
    }
    // The resource name of the ID left in id by the break is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
