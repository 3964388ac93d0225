/*
 * Holds typed references to three TextViews in the row_stockyard_horizontal layout, whose root is
 * a LinearLayout rather than a card. inflate passes false as the attach flag to LayoutInflater and
 * adds the root to parent itself only when asked. It then hands the root to bind, which looks up
 * each TextView and throws with the resource name of the first missing ID.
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

public final class RowStockyardHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlotName;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtQuantity;

  private RowStockyardHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlotName, @NonNull TextView txtDistance, @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.tvPlotName = tvPlotName;
    this.txtDistance = txtDistance;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStockyardHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStockyardHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps LayoutInflater from attaching, so the LinearLayout root is returned even when a
    // parent is given for layout parameters.
    View root = inflater.inflate(R.layout.row_stockyard_horizontal, parent, false);
    // The row is added by hand; attachToParent true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStockyardHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the three lookups, so a break carries the failing ID; for
    // example, a missing txtQuantity fails after two lookups with id equal to R.id.txtQuantity.
    missingId: {
      id = R.id.tvPlotName;
      TextView tvPlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotName == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new RowStockyardHorizontalBinding((LinearLayout) rootView, tvPlotName, txtDistance,
          txtQuantity);
    }
    // Only a break reaches this point, and the message names the absent view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
