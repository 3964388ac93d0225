/*
 * Binds three views of the activity_vehicle_list layout to final fields: constraintmain held as a
 * plain View, an included header and the rlvBookings RecyclerView. Inflation goes through bind,
 * which finds each child by id beneath the root, wraps the header in a LayoutHeaderBinding and
 * constructs the object only when all three exist.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class ActivityVehicleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type at this id is accepted, and callers must cast it before
   * making type-specific calls.
   */
  @NonNull
  public final View constraintmain;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RecyclerView rlvBookings;

  private ActivityVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View constraintmain, @NonNull LayoutHeaderBinding header,
      @NonNull RecyclerView rlvBookings) {
    this.rootView = rootView;
    this.constraintmain = constraintmain;
    this.header = header;
    this.rlvBookings = rlvBookings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the exception below can name it.
    int id;
    missingId: {
      id = R.id.constraintmain;
      View constraintmain = ViewBindings.findChildViewById(rootView, id);
      if (constraintmain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.rlvBookings;
      RecyclerView rlvBookings = ViewBindings.findChildViewById(rootView, id);
      if (rlvBookings == null) {
        break missingId;
      }

      // The cast ties the binding to a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ActivityVehicleListBinding((ConstraintLayout) rootView, constraintmain,
          binding_header, rlvBookings);
    }
    // This point is reached only through a break, so id names the first missing child; for
    // example, a missing constraintmain is the one reported even if header and rlvBookings are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
