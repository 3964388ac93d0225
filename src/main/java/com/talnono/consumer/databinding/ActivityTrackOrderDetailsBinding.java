/*
 * Holds typed references to the views of the activity_track_order_details layout, so callers do
 * not have to look each view up again. A caller can inflate the layout through either inflate
 * method, both of which end in bind, or it can pass an already inflated root straight to bind.
 * bind resolves every required child by id, wraps the header include in its own
 * LayoutHeaderBinding and passes everything to the private constructor, so an instance only ever
 * exists fully populated. If the layout lacks any listed id, bind throws instead of returning a
 * partial binding.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

/**
 * The class is final and its constructor is private, so instances come only from bind, and every
 * public field is final once construction finishes.
 */
public final class ActivityTrackOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  /**
   * Holds a nested binding for the included header layout rather than a raw View; the header's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgOnTheWay;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvDeliveryAddressOther;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceOther;

  @NonNull
  public final TextView tvETPNumber;

  @NonNull
  public final TextView tvPickDate;

  @NonNull
  public final TextView tvProjectAddress;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStockyardName;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final View viewLine;

  /**
   * Takes every view already resolved by bind, in the same order as the fields, and performs no
   * lookups or checks of its own.
   */
  private ActivityTrackOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView imgCall, @NonNull ImageView imgMap, @NonNull ImageView imgOnTheWay,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout llMap, @NonNull LinearLayout row1,
      @NonNull LinearLayout row3, @NonNull LinearLayout row4, @NonNull TextView tvBookingId,
      @NonNull TextView tvDeliveryAddressOther, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceOther, @NonNull TextView tvETPNumber,
      @NonNull TextView tvPickDate, @NonNull TextView tvProjectAddress,
      @NonNull TextView tvProjectName, @NonNull TextView tvQuantity,
      @NonNull TextView tvStockyardName, @NonNull TextView tvVehicleNumber,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.header = header;
    this.imgCall = imgCall;
    this.imgMap = imgMap;
    this.imgOnTheWay = imgOnTheWay;
    this.linearMain = linearMain;
    this.llMap = llMap;
    this.row1 = row1;
    this.row3 = row3;
    this.row4 = row4;
    this.tvBookingId = tvBookingId;
    this.tvDeliveryAddressOther = tvDeliveryAddressOther;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDistance = tvDistance;
    this.tvDistanceOther = tvDistanceOther;
    this.tvETPNumber = tvETPNumber;
    this.tvPickDate = tvPickDate;
    this.tvProjectAddress = tvProjectAddress;
    this.tvProjectName = tvProjectName;
    this.tvQuantity = tvQuantity;
    this.tvStockyardName = tvStockyardName;
    this.tvVehicleNumber = tvVehicleNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, ready to be set as content or added to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityTrackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from the
    // layout's attributes; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_track_order_details, parent, false);
    // attachToParent may be true only when parent is non-null, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root: ViewBindings.findChildViewById searches
   * beneath rootView without matching rootView itself, and the final cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityTrackOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the exception below can name it.
    int id;
    missingId: {
      // The ids are checked in a fixed order, so when several are missing the exception names the
      // earliest in this sequence; for example, if both imgMap and tvQuantity are absent, the
      // message names imgMap.
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound only after its view is confirmed present, and the constructor stores
      // the resulting LayoutHeaderBinding rather than the raw view.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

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

      id = R.id.llMap;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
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

      id = R.id.tvBookingId;
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressOther;
      TextView tvDeliveryAddressOther = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddressOther == null) {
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

      id = R.id.tvDistanceOther;
      TextView tvDistanceOther = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceOther == null) {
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

      id = R.id.tvProjectAddress;
      TextView tvProjectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectAddress == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvStockyardName;
      TextView tvStockyardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockyardName == null) {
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

      // This point is reached only after every lookup succeeded, so each argument is non-null.
      return new ActivityTrackOrderDetailsBinding((RelativeLayout) rootView, cardLanguage,
          binding_header, imgCall, imgMap, imgOnTheWay, linearMain, llMap, row1, row3, row4,
          tvBookingId, tvDeliveryAddressOther, tvDeliveryDate, tvDistance, tvDistanceOther,
          tvETPNumber, tvPickDate, tvProjectAddress, tvProjectName, tvQuantity, tvStockyardName,
          tvVehicleNumber, viewLine);
    }
    // This point is reached only through a break, with id holding the first id that was not found;
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, so the
    // failure surfaces at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
