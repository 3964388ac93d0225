/*
 * Holds typed references to the views of the row_received_trackorder_list layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind. Callers can also
 * call bind directly on a root they already hold. bind resolves the sixteen child views by ID and
 * throws at the first one that is absent, so a returned instance has every child reference set.
 * All fields are final and are assigned once in the private constructor.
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

public final class RowReceivedTrackorderListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgOnTheWay;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvETPNumber;

  @NonNull
  public final TextView tvPickDate;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final View viewLine;

  private RowReceivedTrackorderListBinding(@NonNull CardView rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgMap, @NonNull ImageView imgOnTheWay,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout row1, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull TextView tvBookingId,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDistance, @NonNull TextView tvETPNumber,
      @NonNull TextView tvPickDate, @NonNull TextView tvQuantity,
      @NonNull TextView tvVehicleNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgMap = imgMap;
    this.imgOnTheWay = imgOnTheWay;
    this.linearMain = linearMain;
    this.row1 = row1;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.tvBookingId = tvBookingId;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDistance = tvDistance;
    this.tvETPNumber = tvETPNumber;
    this.tvPickDate = tvPickDate;
    this.tvQuantity = tvQuantity;
    this.tvVehicleNumber = tvVehicleNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedTrackorderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters; use the three-argument overload when the row will sit in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedTrackorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach so that LayoutInflater returns this row's own root rather than
    // the parent; parent is still given so the root's layout attributes become layout parameters
    // for that container.
    View root = inflater.inflate(R.layout.row_received_trackorder_list, parent, false);
    // The row is attached by hand after inflation; with attachToParent true, parent must not be
    // null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedTrackorderListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null the break
    // leaves id holding exactly the missing ID; lookups run in field order and the first absent
    // view ends the block.
    missingId: {
      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgMap;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.imgOnTheWay;
      ImageView imgOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (imgOnTheWay == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.tvBookingId;
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvETPNumber;
      TextView tvETPNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvETPNumber == null) {
        break missingId;
      }

      id = R.id.tvPickDate;
      TextView tvPickDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDate == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a root of another type passes all lookups
      // and then fails here with ClassCastException.
      return new RowReceivedTrackorderListBinding((CardView) rootView, imgCall, imgMap, imgOnTheWay,
          linearMain, row1, row3, row4, row5, tvBookingId, tvDeliveryDate, tvDistance, tvETPNumber,
          tvPickDate, tvQuantity, tvVehicleNumber, viewLine);
    }
    // Reached only through a break: if row3 is absent, id is R.id.row3, and getResourceName turns
    // it into a full name ending in id/row3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
