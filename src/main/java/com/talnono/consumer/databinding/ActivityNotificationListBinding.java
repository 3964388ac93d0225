/*
 * Wraps an inflated activity_notification_list tree: the included header, a
 * ContentLoadingProgressBar and the notification RecyclerView. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks the three children up in that order, binds
 * the header include separately and builds the binding under a RelativeLayout root. The first
 * child that cannot be found stops bind with a NullPointerException naming its id.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * Binding for activity_notification_list: header, the paged notification list and the progress
 * shown while a page loads.
 */
public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView recyclerviewNotification;

  private ActivityNotificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeaderBinding header, @NonNull ContentLoadingProgressBar progress,
      @NonNull RecyclerView recyclerviewNotification) {
    this.rootView = rootView;
    this.header = header;
    this.progress = progress;
    this.recyclerviewNotification = recyclerviewNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root itself because attachToRoot is false; a non-null
    // parent is then required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding the missing view, which the error names.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before progress is looked up, so if binding the header throws, the
      // progress and list lookups never run.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotification;
      RecyclerView recyclerviewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotification == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityNotificationListBinding((RelativeLayout) rootView, binding_header,
      progress, recyclerviewNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
