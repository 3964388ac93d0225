/*
 * Wraps an inflated activity_map tree whose only bound child is the included header, toolbar1.
 * inflate builds the tree and passes it to bind, which finds the include by id, binds it through
 * LayoutHeaderBinding and stores both under a CoordinatorLayout root; a missing include ends in a
 * NullPointerException naming it.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * Binding for activity_map. The header is included as toolbar1; MapActivity finds the map fragment,
 * the destination field and the map-type button by id.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutHeaderBinding toolbar1;

  private ActivityMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutHeaderBinding toolbar1) {
    this.rootView = rootView;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; the parent
    // only lends its layout parameters, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding the missing view, which the error names.
    int id;
    missingId: {
      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // The include is bound as a binding of its own, so its views are reached through toolbar1
      // rather than as fields of this class.
      LayoutHeaderBinding binding_toolbar1 = LayoutHeaderBinding.bind(toolbar1);

      return new ActivityMapBinding((CoordinatorLayout) rootView, binding_toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
