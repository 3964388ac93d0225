/*
 * Connects the settings layout's views to typed fields. inflate builds the layout and passes its
 * root to bind, which finds the header include and the language row by id. A missing view raises
 * an error naming its id; otherwise the binding holds the root that getRoot returns.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * Binding for activity_setting: the shared header and the row that opens the language dialog.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final LinearLayout linearChangeLanguage;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding header, @NonNull LinearLayout linearChangeLanguage) {
    this.rootView = rootView;
    this.header = header;
    this.linearChangeLanguage = linearChangeLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; the view is added by
    // hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding the missing view, which the error names.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include gets its own binding here, before linearChangeLanguage is looked up, so
      // its fields are reached through header.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.linearChangeLanguage;
      LinearLayout linearChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeLanguage == null) {
        break missingId;
      }

      // rootView must be the layout's root LinearLayout, or the cast fails with
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_header,
      linearChangeLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
