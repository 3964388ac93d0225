/*
 * Binds layout_left_arrow, whose root is itself a MaterialButton, so the one public field and the
 * root are the same object. Both inflate overloads hand the new view to bind, which only checks
 * for null and casts.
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

public final class LayoutLeftArrowBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnPreviousImage;

  private LayoutLeftArrowBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnPreviousImage) {
    this.rootView = rootView;
    this.btnPreviousImage = btnPreviousImage;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_left_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftArrowBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with ClassCastException.
    MaterialButton btnPreviousImage = (MaterialButton) rootView;

    return new LayoutLeftArrowBinding((MaterialButton) rootView, btnPreviousImage);
  }
}
