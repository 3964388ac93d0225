/*
 * Wraps the payment-detail row layout, a card holding edit and delete icons, a container and three
 * text views, as typed non-null fields. inflate creates the view and passes it to bind, and bind
 * can also wrap a view already inflated from that layout. bind looks up the six children in field
 * order and builds the object only when every lookup succeeds; otherwise it throws before any
 * object exists.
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

public final class RowPaymentDetailListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtSrNo;

  /**
   * Private, so the only source of instances is bind, after all six children and the root have
   * been resolved.
   */
  private RowPaymentDetailListBinding(@NonNull CardView rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull LinearLayout linearMain, @NonNull TextView tvProjectName,
      @NonNull TextView tvType, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.linearMain = linearMain;
    this.tvProjectName = tvProjectName;
    this.tvType = tvType;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach set to false; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_payment_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentDetailListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // For example, if tvType is absent, the lookups from imgDelete through tvProjectName succeed,
    // id is set to the tvType ID, the null check breaks out, and txtSrNo is never searched.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtSrNo;
      TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, even when all six
      // children were found.
      return new RowPaymentDetailListBinding((CardView) rootView, imgDelete, imgEdit, linearMain,
          tvProjectName, tvType, txtSrNo);
    }
    // Turns the numeric ID left over from the break into its resource name, so in the example
    // above the message ends with the tvType entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
