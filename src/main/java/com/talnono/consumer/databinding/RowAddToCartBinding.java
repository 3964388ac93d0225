/*
 * Holds typed references to the add-to-cart row layout: a delete image, a linear layout and five
 * text views under a root CardView, so callers can fill a row without repeated lookups. Either
 * inflate overload inflates the layout and hands the root to bind, or a caller binds a root it
 * already holds. bind looks up each view in a fixed order and throws on the first absent one, so
 * every field of a constructed instance is set. getRoot returns the card for placing in its
 * container.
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

public final class RowAddToCartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound as a TextView, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStockyardName;

  @NonNull
  public final TextView txtSrNo;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private RowAddToCartBinding(@NonNull CardView rootView, @NonNull TextView btnYes,
      @NonNull ImageView imgDelete, @NonNull LinearLayout linearMain, @NonNull TextView tvAmount,
      @NonNull TextView tvQuantity, @NonNull TextView tvStockyardName, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imgDelete = imgDelete;
    this.linearMain = linearMain;
    this.tvAmount = tvAmount;
    this.tvQuantity = tvQuantity;
    this.tvStockyardName = tvStockyardName;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so the flag below alone decides it; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.row_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddToCartBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants; null means the inflated layout has no
      // view with this id.
      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.txtSrNo;
      TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all seven
      // views were found.
      return new RowAddToCartBinding((CardView) rootView, btnYes, imgDelete, linearMain, tvAmount,
          tvQuantity, tvStockyardName, txtSrNo);
    }
    // Reached only by a break: if tvQuantity is absent, the four lookups before it succeeded, id
    // is R.id.tvQuantity here, and tvStockyardName and txtSrNo are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; fixing it may expose another absent view on the next
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
