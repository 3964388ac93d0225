/*
 * Wraps the image-link row layout, whose frame root holds an attached image and a delete icon, as
 * typed non-null fields. inflate builds the view and passes it to bind, and bind can also wrap a
 * view inflated from the same layout elsewhere. flImageLayout and the root field refer to the same
 * view, because bind takes flImageLayout from the root itself instead of looking it up.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowImageLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImageLayout;

  @NonNull
  public final ImageView imgAttachedImages;

  @NonNull
  public final ImageView imgDelete;

  private RowImageLinkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageLayout, @NonNull ImageView imgAttachedImages,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.flImageLayout = flImageLayout;
    this.imgAttachedImages = imgAttachedImages;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches below; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_image_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // The root serves as flImageLayout, so no lookup is done and this step cannot be reported as
      // missing; the cast throws ClassCastException if rootView is not a FrameLayout.
      FrameLayout flImageLayout = (FrameLayout) rootView;

      id = R.id.imgAttachedImages;
      ImageView imgAttachedImages = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachedImages == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      return new RowImageLinkBinding((FrameLayout) rootView, flImageLayout, imgAttachedImages,
          imgDelete);
    }
    // This line is reached only by a break, so id holds whichever of the two looked-up IDs was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
