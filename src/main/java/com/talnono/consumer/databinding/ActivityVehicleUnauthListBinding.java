/*
 * Gives typed references to the views of the activity_vehicle_unauth_list layout, so callers need
 * no per-view lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by id, wraps the included header view in a LayoutHeaderBinding, and
 * builds the instance only when every lookup succeeds. If a view is absent, it throws a
 * NullPointerException that names the resource, so a layout edit that drops an id fails at bind
 * time rather than at first use.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class ActivityVehicleUnauthListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RecyclerViewHistory;

  @NonNull
  public final View constraintmain;

  /**
   * Holds a nested binding for the included layout rather than a raw view, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView txtNotAvail;

  private ActivityVehicleUnauthListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerViewHistory, @NonNull View constraintmain,
      @NonNull LayoutHeaderBinding header, @NonNull ContentLoadingProgressBar progress,
      @NonNull TextView txtNotAvail) {
    this.rootView = rootView;
    this.RecyclerViewHistory = RecyclerViewHistory;
    this.constraintmain = constraintmain;
    this.header = header;
    this.progress = progress;
    this.txtNotAvail = txtNotAvail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleUnauthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleUnauthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params and bind
    // always receives the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_vehicle_unauth_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here; the
      // one-argument overload avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleUnauthListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching and the block stops at the first absent view, so
    // after a break id names exactly that view.
    missingId: {
      id = R.id.RecyclerViewHistory;
      RecyclerView RecyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.constraintmain;
      View constraintmain = ViewBindings.findChildViewById(rootView, id);
      if (constraintmain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding headerBinding = LayoutHeaderBinding.bind(header);

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_not_avail;
      TextView txtNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (txtNotAvail == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; binding any other root throws
      // ClassCastException.
      return new ActivityVehicleUnauthListBinding((RelativeLayout) rootView, RecyclerViewHistory,
          constraintmain, headerBinding, progress, txtNotAvail);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
