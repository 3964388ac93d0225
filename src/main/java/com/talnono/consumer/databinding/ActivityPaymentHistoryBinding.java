/*
 * Wraps an inflated activity_payment_history tree: the included header and the RecyclerView with
 * id rlvBookings. inflate passes the inflated root to bind, which finds the header include, binds
 * it with LayoutHeaderBinding and then finds the list. bind builds the binding under a
 * RelativeLayout root, and either view missing ends it with a NullPointerException naming its id.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * Binding for activity_payment_history: header and the list of payments (rlvBookings, the id the
 * bookings lists use too).
 */
public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RecyclerView rlvBookings;

  private ActivityPaymentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeaderBinding header, @NonNull RecyclerView rlvBookings) {
    this.rootView = rootView;
    this.header = header;
    this.rlvBookings = rlvBookings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters,
    // while the call still returns that root for bind.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding the missing view, which the error names.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      // Reached only after the header was found and bound, so a layout missing both views reports
      // the header.
      id = R.id.rlvBookings;
      RecyclerView rlvBookings = ViewBindings.findChildViewById(rootView, id);
      if (rlvBookings == null) {
        break missingId;
      }

      return new ActivityPaymentHistoryBinding((RelativeLayout) rootView, binding_header,
      rlvBookings);
    }
    // Only a failed lookup gets here, with id naming the missing view, for example
    // R.id.rlvBookings when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
