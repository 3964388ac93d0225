/*
 * Exposes the views of the activity_vehicle layout as typed final fields: a
 * MovableFloatingActionButton, an included header and a RecyclerView, among others. inflate
 * creates the root and delegates to bind. bind resolves add_fab, constraintmain, header and
 * recyclerView in that order beneath the root, wraps the header in a LayoutHeaderBinding and
 * builds the binding; the first absent id aborts with an exception naming it.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;
import com.talnono.consumer.utils.MovableFloatingActionButton;

public final class ActivityVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MovableFloatingActionButton addFab;

  /**
   * Found by id beneath the root and typed as a LinearLayout, so a different view type at this id
   * would throw ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout constraintmain;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull MovableFloatingActionButton addFab, @NonNull LinearLayout constraintmain,
      @NonNull LayoutHeaderBinding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.constraintmain = constraintmain;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the exception below can name it.
    int id;
    missingId: {
      id = R.id.add_fab;
      // findChildViewById searches only beneath rootView, so an add_fab id set on the root itself
      // would not be found.
      MovableFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.constraintmain;
      LinearLayout constraintmain = ViewBindings.findChildViewById(rootView, id);
      if (constraintmain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityVehicleBinding((RelativeLayout) rootView, addFab, constraintmain,
          binding_header, recyclerView);
    }
    // id holds the first failed lookup; for example, if add_fab and constraintmain are found but
    // header is not, the message names header, and recyclerView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
