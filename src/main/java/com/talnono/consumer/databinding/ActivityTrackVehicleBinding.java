/*
 * Binds the views of the activity_track_vehicle layout to typed fields: a map fragment container,
 * a progress bar and two included layouts. Both inflate methods end in bind, which resolves each
 * child by id, wraps the header and layout_details includes in their own bindings and passes
 * everything to the private constructor. Any missing id makes bind throw rather than return a
 * partial binding.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class ActivityTrackVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns it from the root itself rather than by
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout constraintmain;

  @NonNull
  public final LayoutHeaderBinding header;

  /**
   * Holds the nested binding for the layout_details include, built by
   * BottomsheetRoutHistoryBinding.bind on the view found by that id.
   */
  @NonNull
  public final BottomsheetRoutHistoryBinding layoutDetails;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ContentLoadingProgressBar progress;

  private ActivityTrackVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintmain, @NonNull LayoutHeaderBinding header,
      @NonNull BottomsheetRoutHistoryBinding layoutDetails, @NonNull FragmentContainerView map,
      @NonNull ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.constraintmain = constraintmain;
    this.header = header;
    this.layoutDetails = layoutDetails;
    this.map = map;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_track_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackVehicleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the exception below can name it.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup happens.
      ConstraintLayout constraintmain = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.layout_details;
      View layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      BottomsheetRoutHistoryBinding binding_layoutDetails = BottomsheetRoutHistoryBinding.bind(layoutDetails);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityTrackVehicleBinding((ConstraintLayout) rootView, constraintmain,
          binding_header, binding_layoutDetails, map, progress);
    }
    // id holds the first lookup that failed; for example, if header and layout_details were found
    // but map was not, id is R.id.map, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
