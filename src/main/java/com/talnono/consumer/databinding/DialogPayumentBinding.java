/*
 * Binds the views of the dialog_payument layout to typed fields so callers can reach them without
 * repeated lookups. Callers either use an inflate method, which inflates the layout and then calls
 * bind, or pass an already inflated root view straight to bind. bind looks up each child view by
 * its id in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. An instance is built only when every lookup succeeds, so each field of a returned
 * binding holds a view.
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

import com.talnono.consumer.R;

/**
 * Holds the root LinearLayout and fifteen child views found under it; every field is final and is
 * set once by the private constructor, which only bind calls.
 */
public final class DialogPayumentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout lnr0;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnr3;

  @NonNull
  public final RelativeLayout rlv;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final ImageView ticker;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtBookingId;

  @NonNull
  public final TextView txtLable;

  @NonNull
  public final TextView txtPaymentAmount;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtUTR;

  private DialogPayumentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnYes,
      @NonNull ImageView imgCancel, @NonNull LinearLayout lnr0, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull LinearLayout lnr3, @NonNull RelativeLayout rlv,
      @NonNull ImageView tick, @NonNull ImageView ticker, @NonNull TextView tvDescription,
      @NonNull TextView txtBookingId, @NonNull TextView txtLable,
      @NonNull TextView txtPaymentAmount, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtUTR) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imgCancel = imgCancel;
    this.lnr0 = lnr0;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnr3 = lnr3;
    this.rlv = rlv;
    this.tick = tick;
    this.ticker = ticker;
    this.tvDescription = tvDescription;
    this.txtBookingId = txtBookingId;
    this.txtLable = txtLable;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtPaymentDate = txtPaymentDate;
    this.txtUTR = txtUTR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters from the XML are not applied, and
   * the root is returned unattached.
   */
  @NonNull
  public static DialogPayumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // that parent; attaching, if asked for, is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_payument, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayumentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which skips the constructor call and reaches the throw below.
    missingId: {
      id = R.id.btnYes;
      // findChildViewById searches only the children of rootView and their descendants, so the
      // root itself is never matched, and a rootView that is not a ViewGroup makes this first
      // lookup fail.
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.lnr0;
      LinearLayout lnr0 = ViewBindings.findChildViewById(rootView, id);
      if (lnr0 == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.lnr3;
      LinearLayout lnr3 = ViewBindings.findChildViewById(rootView, id);
      if (lnr3 == null) {
        break missingId;
      }

      id = R.id.rlv;
      RelativeLayout rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.ticker;
      ImageView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txtBookingId;
      TextView txtBookingId = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingId == null) {
        break missingId;
      }

      id = R.id.txtLable;
      TextView txtLable = ViewBindings.findChildViewById(rootView, id);
      if (txtLable == null) {
        break missingId;
      }

      id = R.id.txtPaymentAmount;
      TextView txtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txtUTR;
      TextView txtUTR = ViewBindings.findChildViewById(rootView, id);
      if (txtUTR == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a LinearLayout fails
      // with ClassCastException rather than with the missing-view exception.
      return new DialogPayumentBinding((LinearLayout) rootView, btnYes, imgCancel, lnr0, lnr1,
          lnr2, lnr3, rlv, tick, ticker, tvDescription, txtBookingId, txtLable, txtPaymentAmount,
          txtPaymentDate, txtUTR);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing btnYes yields
    // a message ending in :id/btnYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
