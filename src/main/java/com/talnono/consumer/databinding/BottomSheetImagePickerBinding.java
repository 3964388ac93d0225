/*
 * Declares typed view fields for the bottom_sheet_image_picker layout on top of ViewDataBinding,
 * so the data binding runtime, not a hand-written lookup, produces instances. The plain inflate
 * and bind overloads fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those call inflateInternal or ViewDataBinding's bind with this layout's resource id,
 * and the runtime returns the concrete subclass registered for that layout. The constructor only
 * stores the views it receives and passes the component, root and local field count up to
 * ViewDataBinding.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnono.consumer.R;

public abstract class BottomSheetImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView textViewChooseCancel;

  @NonNull
  public final TextView tvChooseImage;

  @NonNull
  public final TextView tvChoosePdf;

  @NonNull
  public final TextView tvTitl;

  /**
   * Views arrive already resolved by the subclass; _localFieldCount tells the base how many
   * observable fields the binding tracks.
   */
  public BottomSheetImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerThree, View dividerTwo, TextView textViewChooseCancel,
      TextView tvChooseImage, TextView tvChoosePdf, TextView tvTitl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.textViewChooseCancel = textViewChooseCancel;
    this.tvChooseImage = tvChooseImage;
    this.tvChoosePdf = tvChoosePdf;
    this.tvTitl = tvTitl;
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload, so all inflation ends in one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetImagePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_picker, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false inflates the layout detached, without parent layout params.
    return ViewDataBinding.<BottomSheetImagePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_picker, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the base bind and casts the returned binding to this type.
    return (BottomSheetImagePickerBinding)bind(component, view, R.layout.bottom_sheet_image_picker);
  }
}
