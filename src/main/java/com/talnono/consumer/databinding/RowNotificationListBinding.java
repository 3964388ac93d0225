/*
 * Wraps the notification row layout as typed fields for its root, its close and tick areas, and
 * its date and description text. inflate creates the view and passes it to bind, which fills each
 * field and hands them to the private constructor. linearMain is the root view itself, so rootView
 * and linearMain are one object, and only four of the five public fields come from ID lookups.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDesc;

  /**
   * Private; bind is the only way in, so every stored reference has already been checked for null.
   */
  private RowNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearClose, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linearTick, @NonNull TextView textViewDate,
      @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.linearClose = linearClose;
    this.linearMain = linearMain;
    this.linearTick = linearTick;
    this.textViewDate = textViewDate;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that attaching happens below; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.linearClose;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so there is no null check between the two
      // lookups around it; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout linearMain = (LinearLayout) rootView;

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      return new RowNotificationListBinding((LinearLayout) rootView, linearClose, linearMain,
          linearTick, textViewDate, textViewDesc);
    }
    // id still holds the last ID assigned before the break; linearMain can never be the ID
    // reported, because it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
