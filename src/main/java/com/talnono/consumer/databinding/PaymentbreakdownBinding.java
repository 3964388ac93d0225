/*
 * Holds direct references to the six text views of the payment breakdown layout, so callers can
 * set them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind on a root they already hold.
 * bind looks up every view and throws if one is absent, so a constructed instance has all its
 * fields set. getRoot hands back the root LinearLayout for placing in a screen or dialog.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class PaymentbreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtSellingRate;

  @NonNull
  public final TextView txtStockyardAddress;

  @NonNull
  public final TextView txtStockyardName;

  /**
   * Private, so instances come only through bind, which has already checked each view for null.
   */
  private PaymentbreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAvailableBalance, @NonNull TextView txtDistance,
      @NonNull TextView txtSelect, @NonNull TextView txtSellingRate,
      @NonNull TextView txtStockyardAddress, @NonNull TextView txtStockyardName) {
    this.rootView = rootView;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtDistance = txtDistance;
    this.txtSelect = txtSelect;
    this.txtSellingRate = txtSellingRate;
    this.txtStockyardAddress = txtStockyardAddress;
    this.txtStockyardName = txtStockyardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentbreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentbreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the inflater can take layout params
    // from the parent while attaching stays under the flag below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.paymentbreakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentbreakdownBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.txtAvailableBalance;
      // findChildViewById searches the root's descendants; null here means the inflated layout has
      // no view with this id.
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtSellingRate;
      TextView txtSellingRate = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingRate == null) {
        break missingId;
      }

      id = R.id.txtStockyardAddress;
      TextView txtStockyardAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStockyardAddress == null) {
        break missingId;
      }

      id = R.id.txtStockyardName;
      TextView txtStockyardName = ViewBindings.findChildViewById(rootView, id);
      if (txtStockyardName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all six ids were found.
      return new PaymentbreakdownBinding((LinearLayout) rootView, txtAvailableBalance, txtDistance,
          txtSelect, txtSellingRate, txtStockyardAddress, txtStockyardName);
    }
    // Reached only by a break, with id still holding the failed lookup: if txtDistance is absent,
    // id is R.id.txtDistance here, the message names that resource, and txtSelect onward are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
