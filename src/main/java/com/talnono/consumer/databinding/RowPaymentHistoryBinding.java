/*
 * Wraps the payment-history row layout as typed non-null fields: a card root holding a yes button
 * text, a delete icon, a container and six further text views. inflate creates the view and passes
 * it to bind, which can also wrap a view inflated from the same layout elsewhere. bind looks up
 * the nine children in the order the fields are declared and calls the private constructor only
 * when all of them are present. The object has no other state, and all of its fields are final.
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

public final class RowPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so the view carrying the btnYes ID must be a TextView or a subclass of
   * it, such as Button; any other type fails the assignment in bind.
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
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtSrNo;

  /**
   * Private; bind is the only caller, so each field is the non-null result of a lookup or the root
   * itself.
   */
  private RowPaymentHistoryBinding(@NonNull CardView rootView, @NonNull TextView btnYes,
      @NonNull ImageView imgDelete, @NonNull LinearLayout linearMain, @NonNull TextView tvAmount,
      @NonNull TextView tvBookingDate, @NonNull TextView tvBookingId, @NonNull TextView tvQuantity,
      @NonNull TextView tvStatus, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imgDelete = imgDelete;
    this.linearMain = linearMain;
    this.tvAmount = tvAmount;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingId = tvBookingId;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root from a container, so the
   * root's layout_ attributes wait until the view is added to one.
   */
  @NonNull
  public static RowPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches below; a true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.row_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the view is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static RowPaymentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // For example, if tvStatus is absent, the first seven lookups succeed, id is set to the
    // tvStatus ID, the break skips the txtSrNo lookup and the return, and control reaches the
    // throw below.
    missingId: {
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

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtSrNo;
      TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, even after all nine
      // lookups succeed.
      return new RowPaymentHistoryBinding((CardView) rootView, btnYes, imgDelete, linearMain,
          tvAmount, tvBookingDate, tvBookingId, tvQuantity, tvStatus, txtSrNo);
    }
    // id is whatever was assigned just before the break, so the message names the first ID in
    // lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
