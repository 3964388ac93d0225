/*
 * Holds typed references to the views a booking row needs, taken from the row_bookings layout,
 * whose root is a MaterialCardView. Either inflate overload builds the tree from that resource and
 * passes it to bind. bind searches the tree for each required id in a fixed order and only then
 * calls the private constructor with all the results. Because every field is final and set once
 * there, a binding either carries a complete set of non-null views or is never created: the first
 * id not found ends bind with a NullPointerException naming that id.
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

public final class RowBookingsBinding implements ViewBinding {
  /**
   * This is the card that getRoot returns and that bind casts from the view it was given; every
   * other field refers to a view inside it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as a TextView despite its prefix, so callers reach only TextView methods here unless
   * they cast.
   */
  @NonNull
  public final TextView btnSearchTransporter;

  @NonNull
  public final ImageView imgOrderReceipt;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout lnrTransporter;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBalanceQty;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvBookingQty;

  @NonNull
  public final TextView tvBookingValidity;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvDot33;

  @NonNull
  public final TextView tvDot4;

  @NonNull
  public final TextView tvDot5;

  @NonNull
  public final TextView tvDot6;

  @NonNull
  public final TextView tvDot7;

  @NonNull
  public final TextView tvDot8;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvSearchTransporter;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStockYardName;

  @NonNull
  public final TextView tvTransporter;

  @NonNull
  public final TextView tvViewMore;

  /**
   * view3 and view4 are typed as plain View, so bind accepts any view class under those ids and
   * callers get only View methods.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * The constructor is private, so bind is the only way to build one. All arguments are positional
   * and most share the TextView type, so two swapped arguments still compile yet wire a field to
   * the wrong view; the order here must match the call in bind exactly.
   */
  private RowBookingsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnSearchTransporter, @NonNull ImageView imgOrderReceipt,
      @NonNull LinearLayout llContact, @NonNull LinearLayout lnrTransporter,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView33, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvBalanceQty, @NonNull TextView tvBookingDate,
      @NonNull TextView tvBookingId, @NonNull TextView tvBookingQty,
      @NonNull TextView tvBookingValidity, @NonNull TextView tvDot1, @NonNull TextView tvDot2,
      @NonNull TextView tvDot3, @NonNull TextView tvDot33, @NonNull TextView tvDot4,
      @NonNull TextView tvDot5, @NonNull TextView tvDot6, @NonNull TextView tvDot7,
      @NonNull TextView tvDot8, @NonNull TextView tvProjectName, @NonNull TextView tvProjectType,
      @NonNull TextView tvSearchTransporter, @NonNull TextView tvStatus,
      @NonNull TextView tvStockYardName, @NonNull TextView tvTransporter,
      @NonNull TextView tvViewMore, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.btnSearchTransporter = btnSearchTransporter;
    this.imgOrderReceipt = imgOrderReceipt;
    this.llContact = llContact;
    this.lnrTransporter = lnrTransporter;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView33 = textView33;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvBalanceQty = tvBalanceQty;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingId = tvBookingId;
    this.tvBookingQty = tvBookingQty;
    this.tvBookingValidity = tvBookingValidity;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvDot33 = tvDot33;
    this.tvDot4 = tvDot4;
    this.tvDot5 = tvDot5;
    this.tvDot6 = tvDot6;
    this.tvDot7 = tvDot7;
    this.tvDot8 = tvDot8;
    this.tvProjectName = tvProjectName;
    this.tvProjectType = tvProjectType;
    this.tvSearchTransporter = tvSearchTransporter;
    this.tvStatus = tvStatus;
    this.tvStockYardName = tvStockYardName;
    this.tvTransporter = tvTransporter;
    this.tvViewMore = tvViewMore;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows the View declared by ViewBinding to MaterialCardView, letting callers use card methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams from the row root's layout
   * attributes; the view gets params only when something later adds it to a container.
   */
  @NonNull
  public static RowBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and the
    // returned root is the card itself, which bind needs; addView then attaches it by hand. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a MaterialCardView and it
   * holds every id looked up below.
   */
  @NonNull
  public static RowBookingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. Checks run in field order: if tvStatus and view4 were both absent, tvStatus is
    // checked first and is the one reported.
    missingId: {
      id = R.id.btnSearchTransporter;
      // findChildViewById searches the views below rootView and yields null when none has this id.
      // Its generic result is taken as a TextView here, so a view of another class under this id
      // would fail with ClassCastException.
      TextView btnSearchTransporter = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTransporter == null) {
        break missingId;
      }

      id = R.id.imgOrderReceipt;
      ImageView imgOrderReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderReceipt == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.lnrTransporter;
      LinearLayout lnrTransporter = ViewBindings.findChildViewById(rootView, id);
      if (lnrTransporter == null) {
        break missingId;
      }

      // textView1 through textView8 and textView33 are bound like any other field. textView33 is
      // checked between textView3 and textView4, which only matters for which id gets reported.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvBalanceQty;
      TextView tvBalanceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceQty == null) {
        break missingId;
      }

      id = R.id.tvBookingDate;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tvBookingId;
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tvBookingQty;
      TextView tvBookingQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingQty == null) {
        break missingId;
      }

      id = R.id.tvBookingValidity;
      TextView tvBookingValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingValidity == null) {
        break missingId;
      }

      id = R.id.tvDot1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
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

      id = R.id.tvDot33;
      TextView tvDot33 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot33 == null) {
        break missingId;
      }

      id = R.id.tvDot4;
      TextView tvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot4 == null) {
        break missingId;
      }

      id = R.id.tvDot5;
      TextView tvDot5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot5 == null) {
        break missingId;
      }

      id = R.id.tvDot6;
      TextView tvDot6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot6 == null) {
        break missingId;
      }

      id = R.id.tvDot7;
      TextView tvDot7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot7 == null) {
        break missingId;
      }

      id = R.id.tvDot8;
      TextView tvDot8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot8 == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectType;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tvSearchTransporter;
      TextView tvSearchTransporter = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTransporter == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStockYardName;
      TextView tvStockYardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockYardName == null) {
        break missingId;
      }

      id = R.id.tvTransporter;
      TextView tvTransporter = ViewBindings.findChildViewById(rootView, id);
      if (tvTransporter == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // view3 and view4 are checked last, so either is reported only when every earlier view was
      // found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The MaterialCardView cast happens only after all lookups pass. A tree with every id but a
      // different root type therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new RowBookingsBinding((MaterialCardView) rootView, btnSearchTransporter,
          imgOrderReceipt, llContact, lnrTransporter, textView1, textView2, textView3, textView33,
          textView4, textView5, textView6, textView7, textView8, tvBalanceQty, tvBookingDate,
          tvBookingId, tvBookingQty, tvBookingValidity, tvDot1, tvDot2, tvDot3, tvDot33, tvDot4,
          tvDot5, tvDot6, tvDot7, tvDot8, tvProjectName, tvProjectType, tvSearchTransporter,
          tvStatus, tvStockYardName, tvTransporter, tvViewMore, view3, view4);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tvBookingId
    // yields a message ending in :id/tvBookingId.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true and means no caller ever
    // holds a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
