/*
 * Holds typed references to the five TextViews of the row_stock_yard_list layout, rooted at a
 * CardView. The inflate overloads inflate that layout without attaching it, add it to the given
 * parent when asked, and pass it to bind. bind resolves each TextView by ID and throws if any is
 * missing, so a returned instance has all five set.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowStockYardListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRiverName;

  @NonNull
  public final TextView tvSellingRate;

  @NonNull
  public final TextView tvStockYardAddress;

  private RowStockYardListBinding(@NonNull CardView rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvDistance, @NonNull TextView tvRiverName, @NonNull TextView tvSellingRate,
      @NonNull TextView tvStockYardAddress) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvDistance = tvDistance;
    this.tvRiverName = tvRiverName;
    this.tvSellingRate = tvSellingRate;
    this.tvStockYardAddress = tvStockYardAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStockYardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStockYardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that inflate returns this row's root; parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.row_stock_yard_list, parent, false);
    // Manual attach: with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStockYardListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the first absent view; if only
    // tvSellingRate is missing, three lookups succeed and id ends as R.id.tvSellingRate.
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvRiverName;
      TextView tvRiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiverName == null) {
        break missingId;
      }

      id = R.id.tvSellingRate;
      TextView tvSellingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingRate == null) {
        break missingId;
      }

      id = R.id.tvStockYardAddress;
      TextView tvStockYardAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStockYardAddress == null) {
        break missingId;
      }

      // The CardView cast is reached only after all five lookups succeed and throws
      // ClassCastException for any other root type.
      return new RowStockYardListBinding((CardView) rootView, tvBalance, tvDistance, tvRiverName,
          tvSellingRate, tvStockYardAddress);
    }
    // The numeric ID left by the break is turned into its resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
