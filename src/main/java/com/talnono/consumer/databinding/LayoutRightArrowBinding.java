/*
 * Binds layout_right_arrow, a layout whose root is a single MaterialButton, so btnNextImage and
 * the root are one object. Inflating routes through bind, which rejects null and casts the root.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.talnono.consumer.R;

public final class LayoutRightArrowBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnNextImage;

  private LayoutRightArrowBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnNextImage) {
    this.rootView = rootView;
    this.btnNextImage = btnNextImage;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent's layout parameters without attaching; with attachToParent true
    // the parent must exist for addView.
    View root = inflater.inflate(R.layout.layout_right_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightArrowBinding bind(@NonNull View rootView) {
    // Fails fast on null with the message "rootView", so no cast of null takes place.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type ends in ClassCastException here.
    MaterialButton btnNextImage = (MaterialButton) rootView;

    return new LayoutRightArrowBinding((MaterialButton) rootView, btnNextImage);
  }
}
