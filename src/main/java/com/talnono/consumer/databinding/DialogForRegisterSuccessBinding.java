/*
 * Binds the dialog_for_register_success layout: btnYes, imgCancel and tvName under a root
 * LinearLayout. Both inflate overloads end in bind, which checks each child in that order. bind
 * throws NullPointerException naming the first missing one, so callers get either a complete
 * holder or an exception.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class DialogForRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView tvName;

  private DialogForRegisterSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnYes,
      @NonNull ImageView imgCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imgCancel = imgCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root matching layout parameters
    // without adding it. When attachToParent is true the adding is done on the next line, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_for_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForRegisterSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With three lookups there are three possible early exits, and the id reported is the earliest
    // failing one: btnYes, then imgCancel, then tvName.
    missingId: {
      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though all
      // lookups succeeded.
      return new DialogForRegisterSuccessBinding((LinearLayout) rootView, btnYes, imgCancel,
          tvName);
    }
    // The numeric id is turned into its resource name, so the exception says which view is absent
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
