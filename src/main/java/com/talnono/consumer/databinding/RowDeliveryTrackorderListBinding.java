/*
 * Wraps one inflated delivery-tracking row as typed, non-null references to its card root and
 * seventeen child views, so callers reach children through fields instead of repeated lookups. A
 * caller either inflates the layout through inflate, which passes the new view to bind, or calls
 * bind directly on a view already inflated from that layout. bind finds every child by ID, and the
 * private constructor only stores what bind found, so a returned object never holds a null field.
 * Once built, the object holds no other state and all of its fields are final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.talnono.consumer.R;

/**
 * Implements ViewBinding so code that works with any binding can reach this row's top view through
 * getRoot without knowing the concrete type.
 */
public final class RowDeliveryTrackorderListBinding implements ViewBinding {
  /**
   * Top view of the row; it stays private and is exposed through getRoot, whose return type
   * narrows to CardView.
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
  public final ConstraintLayout row5;

  /**
   * Seek bar from an external widget library; the assignment in bind checks its type, so a view
   * with the sb_single6 ID that is not a RangeSeekBar causes a ClassCastException there.
   */
  @NonNull
  public final RangeSeekBar sbSingle6;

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

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private RowDeliveryTrackorderListBinding(@NonNull CardView rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgMap, @NonNull ImageView imgOnTheWay,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout row1, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull ConstraintLayout row5, @NonNull RangeSeekBar sbSingle6,
      @NonNull TextView tvBookingId, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDistance, @NonNull TextView tvETPNumber, @NonNull TextView tvPickDate,
      @NonNull TextView tvQuantity, @NonNull TextView tvVehicleNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgMap = imgMap;
    this.imgOnTheWay = imgOnTheWay;
    this.linearMain = linearMain;
    this.row1 = row1;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.sbSingle6 = sbSingle6;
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

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * so layout_ attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static RowDeliveryTrackorderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeliveryTrackorderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below; passing parent still lets the
    // inflater build layout params that match that container.
    View root = inflater.inflate(R.layout.row_delivery_trackorder_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RowDeliveryTrackorderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found; reaching the return inside means all seventeen lookups succeeded.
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
      ConstraintLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.sb_single6;
      RangeSeekBar sbSingle6 = ViewBindings.findChildViewById(rootView, id);
      if (sbSingle6 == null) {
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

      // The cast throws ClassCastException if rootView is not a CardView, even though every child
      // was found beneath it.
      return new RowDeliveryTrackorderListBinding((CardView) rootView, imgCall, imgMap, imgOnTheWay,
          linearMain, row1, row3, row4, row5, sbSingle6, tvBookingId, tvDeliveryDate, tvDistance,
          tvETPNumber, tvPickDate, tvQuantity, tvVehicleNumber, viewLine);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/tvDistance when the tvDistance lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
