/*
 * Holds typed references to the popup window layout: a background container, the root card and
 * fifteen text views, so callers can fill them without repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind, and callers holding a root can call bind
 * directly. bind checks each lookup in a fixed order and throws on the first view that is absent,
 * so a constructed instance has every field set. The root card is reachable both through getRoot
 * and through popupWindowViewWithBorder, which are the same object.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout popupWindowBackgroundContainer;

  /**
   * Not found by id: bind stores the root itself here, so writes to this field's properties change
   * the card that getRoot returns.
   */
  @NonNull
  public final MaterialCardView popupWindowViewWithBorder;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDmf;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvDot4;

  @NonNull
  public final TextView tvDot5;

  @NonNull
  public final TextView tvDot6;

  @NonNull
  public final TextView tvMgmtCharges;

  @NonNull
  public final TextView tvRoyalty;

  @NonNull
  public final TextView tvSicharges;

  @NonNull
  public final TextView tvStockMgtCharge;

  /**
   * Private, so the only way in is bind, which has already rejected any null view.
   */
  private PopupWindowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout popupWindowBackgroundContainer,
      @NonNull MaterialCardView popupWindowViewWithBorder, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView tvDmf, @NonNull TextView tvDot2,
      @NonNull TextView tvDot3, @NonNull TextView tvDot4, @NonNull TextView tvDot5,
      @NonNull TextView tvDot6, @NonNull TextView tvMgmtCharges, @NonNull TextView tvRoyalty,
      @NonNull TextView tvSicharges, @NonNull TextView tvStockMgtCharge) {
    this.rootView = rootView;
    this.popupWindowBackgroundContainer = popupWindowBackgroundContainer;
    this.popupWindowViewWithBorder = popupWindowViewWithBorder;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvDmf = tvDmf;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvDot4 = tvDot4;
    this.tvDot5 = tvDot5;
    this.tvDot6 = tvDot6;
    this.tvMgmtCharges = tvMgmtCharges;
    this.tvRoyalty = tvRoyalty;
    this.tvSicharges = tvSicharges;
    this.tvStockMgtCharge = tvStockMgtCharge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that adding is governed by the flag below; passing a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.popup_window_background_container;
      // findChildViewById searches below the root, so a view carrying this id on the root itself
      // would not be matched.
      ConstraintLayout popupWindowBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowBackgroundContainer == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because the card is the root. The cast runs after the container
      // lookup: a non-card root with the container present throws ClassCastException here, while
      // one lacking the container gets the missing-view error first.
      MaterialCardView popupWindowViewWithBorder = (MaterialCardView) rootView;

      // From here the order of lookups decides which id the error reports when several views are
      // absent.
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

      id = R.id.tvDmf;
      TextView tvDmf = ViewBindings.findChildViewById(rootView, id);
      if (tvDmf == null) {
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

      id = R.id.tvMgmtCharges;
      TextView tvMgmtCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvMgmtCharges == null) {
        break missingId;
      }

      id = R.id.tvRoyalty;
      TextView tvRoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvRoyalty == null) {
        break missingId;
      }

      id = R.id.tvSicharges;
      TextView tvSicharges = ViewBindings.findChildViewById(rootView, id);
      if (tvSicharges == null) {
        break missingId;
      }

      id = R.id.tvStockMgtCharge;
      TextView tvStockMgtCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMgtCharge == null) {
        break missingId;
      }

      // The root is cast again and passed as both the first and the third argument, so rootView
      // and popupWindowViewWithBorder hold the same card.
      return new PopupWindowBinding((MaterialCardView) rootView, popupWindowBackgroundContainer,
          popupWindowViewWithBorder, textView2, textView3, textView4, textView5, textView6, tvDmf,
          tvDot2, tvDot3, tvDot4, tvDot5, tvDot6, tvMgmtCharges, tvRoyalty, tvSicharges,
          tvStockMgtCharge);
    }
    // Reached only by a break. If tvRoyalty is absent, the thirteen lookups before it succeeded,
    // id is R.id.tvRoyalty here, and tvSicharges and tvStockMgtCharge are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; fixing it may expose another absent view on the next
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
