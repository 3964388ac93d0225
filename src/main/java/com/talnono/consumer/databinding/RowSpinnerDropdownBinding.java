/*
 * Wraps the row_spinner_dropdown layout, whose root is a single CheckedTextView with no children
 * to look up. getRoot and txtSpinnerDropDown both refer to that same root view, so a change made
 * through either one affects the one view.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnono.consumer.R;

public final class RowSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView txtSpinnerDropDown;

  private RowSpinnerDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView txtSpinnerDropDown) {
    this.rootView = rootView;
    this.txtSpinnerDropDown = txtSpinnerDropDown;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerDropdownBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a CheckedTextView throws ClassCastException here; no ID lookup
    // takes place.
    CheckedTextView txtSpinnerDropDown = (CheckedTextView) rootView;

    return new RowSpinnerDropdownBinding((CheckedTextView) rootView, txtSpinnerDropDown);
  }
}
