/*
 * Binds the dialog_infowindow_stockyard layout, the largest tree in this group: five LinearLayouts
 * and ten TextViews below a root LinearLayout. inflate creates the tree from that layout and
 * passes the root to bind. bind looks up all fifteen children in a fixed order and stops at the
 * first one that is missing. It throws NullPointerException naming that resource, so a returned
 * binding never holds a null field. The fields are final and set once in the private constructor,
 * so a binding always refers to the same views for its whole life.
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

/**
 * Instances are only created through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class DialogInfowindowStockyardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnr3;

  @NonNull
  public final LinearLayout lnr4;

  @NonNull
  public final LinearLayout titleContainerLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLatLong;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolTiltle;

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
   * The constructor takes sixteen views positionally, and many of them share a type. Swapping two
   * TextView arguments would still compile but would wire the wrong view to a field, so the call
   * in bind must keep the same order as this parameter list.
   */
  private DialogInfowindowStockyardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2, @NonNull LinearLayout lnr3,
      @NonNull LinearLayout lnr4, @NonNull LinearLayout titleContainerLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvLatLong, @NonNull TextView tvTitle,
      @NonNull TextView tvToolTiltle, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtDistance, @NonNull TextView txtSelect, @NonNull TextView txtSellingRate,
      @NonNull TextView txtStockyardAddress, @NonNull TextView txtStockyardName) {
    this.rootView = rootView;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnr3 = lnr3;
    this.lnr4 = lnr4;
    this.titleContainerLayout = titleContainerLayout;
    this.tvAddress = tvAddress;
    this.tvLatLong = tvLatLong;
    this.tvTitle = tvTitle;
    this.tvToolTiltle = tvToolTiltle;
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
  public static DialogInfowindowStockyardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfowindowStockyardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation, and attaching is done separately. A
    // non-null parent is therefore needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_infowindow_stockyard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfowindowStockyardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each of the fifteen lookups is its own search under rootView. It is cheaper to hold on to
    // the returned binding than to call bind again.
    missingId: {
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

      id = R.id.lnr4;
      LinearLayout lnr4 = ViewBindings.findChildViewById(rootView, id);
      if (lnr4 == null) {
        break missingId;
      }

      // Up to here the lookups were the four numbered containers. From this one on, the checks run
      // through the title container and the text views, in the same order as the fields.
      id = R.id.titleContainerLayout;
      LinearLayout titleContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLatLong;
      TextView tvLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLong == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToolTiltle;
      TextView tvToolTiltle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTiltle == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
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

      // This point is reached only when all fifteen lookups returned a view. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogInfowindowStockyardBinding((LinearLayout) rootView, lnr1, lnr2, lnr3, lnr4,
          titleContainerLayout, tvAddress, tvLatLong, tvTitle, tvToolTiltle, txtAvailableBalance,
          txtDistance, txtSelect, txtSellingRate, txtStockyardAddress, txtStockyardName);
    }
    // id holds the last value assigned before the break. For example, if only txtDistance is
    // absent, the message names txtDistance even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
