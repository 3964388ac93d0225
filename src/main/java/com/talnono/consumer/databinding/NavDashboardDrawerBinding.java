/*
 * Binds nav_dashboard_drawer, whose DrawerLayout root holds a navigation view, a bottom linear
 * section, a version text and an included dashboard layout. bind resolves each child by id. For
 * the included layout, it passes the found view to ActivityDashboardBinding.bind, so callers reach
 * those views through a nested binding. The root and drawerLayout are the same object.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.talnono.consumer.R;

public final class NavDashboardDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through its
   * own fields.
   */
  @NonNull
  public final ActivityDashboardBinding mainDashboard;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvVersion;

  private NavDashboardDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout linearBottom,
      @NonNull ActivityDashboardBinding mainDashboard, @NonNull NavigationView navView,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.linearBottom = linearBottom;
    this.mainDashboard = mainDashboard;
    this.navView = navView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDashboardDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDashboardDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. Attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nav_dashboard_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDashboardDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The drawer is the root itself. This cast runs before any lookup, so a root of another type
      // fails with ClassCastException before any missing child is reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.main_dashboard;
      // The included view is found as a plain View. If it is absent, the block is left with id set
      // to main_dashboard.
      View mainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (mainDashboard == null) {
        break missingId;
      }
      // An exception thrown by this nested bind leaves this method directly, before nav_view and
      // tvVersion are checked, and does not carry this method's message.
      ActivityDashboardBinding binding_mainDashboard = ActivityDashboardBinding.bind(mainDashboard);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new NavDashboardDrawerBinding((DrawerLayout) rootView, drawerLayout, linearBottom,
          binding_mainDashboard, navView, tvVersion);
    }
    // Resolves the recorded id to its package:id/name resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
