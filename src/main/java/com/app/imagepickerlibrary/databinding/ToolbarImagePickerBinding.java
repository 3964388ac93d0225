package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.R;

/**
 * Data binding base for the image picker's toolbar (toolbar_image_picker). One click listener
 * variable serves the back, camera and done buttons and the done text; the title and the two
 * barriers are only exposed.
 */
public abstract class ToolbarImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierAction;

  @NonNull
  public final Barrier barrierDone;

  @NonNull
  public final AppCompatImageView imageBackButton;

  @NonNull
  public final AppCompatImageView imageCameraButton;

  @NonNull
  public final AppCompatImageView imageDoneButton;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view arguments are stored in the order given, so the implementation must pass them in
   * this parameter order.
   */
  protected ToolbarImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierAction, Barrier barrierDone, AppCompatImageView imageBackButton,
      AppCompatImageView imageCameraButton, AppCompatImageView imageDoneButton, TextView textDone,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAction = barrierAction;
    this.barrierDone = barrierDone;
    this.imageBackButton = imageBackButton;
    this.imageCameraButton = imageCameraButton;
    this.imageDoneButton = imageDoneButton;
    this.textDone = textDone;
    this.textTitle = textTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarImagePickerBinding>inflateInternal(inflater, R.layout.toolbar_image_picker, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarImagePickerBinding>inflateInternal(inflater, R.layout.toolbar_image_picker, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ToolbarImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarImagePickerBinding)bind(component, view, R.layout.toolbar_image_picker);
  }
}
