/*
 * Gives typed access to the two views of the image_slider_item layout, under a ConstraintLayout
 * root. Both inflate overloads build the tree and call bind. bind finds the card and the image by
 * id and throws for the first one missing.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * Both child fields are set once and never change.
 */
public final class ImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImages;

  @NonNull
  public final ImageView ivImages;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ImageSliderItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImages,
      @NonNull ImageView ivImages) {
    this.rootView = rootView;
    this.cvImages = cvImages;
    this.ivImages = ivImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: when cv_images exists but iv_images does not, id is R.id.iv_images at the break and
    // the exception names it.
    missingId: {
      id = R.id.cv_images;
      CardView cvImages = ViewBindings.findChildViewById(rootView, id);
      if (cvImages == null) {
        break missingId;
      }

      id = R.id.iv_images;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ImageSliderItemBinding((ConstraintLayout) rootView, cvImages, ivImages);
    }
    // Only a break leads here, so id is the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
