/*
 * Gives typed access to the views of the activity_dashboard_old layout: a LinearLayout root with
 * two cards, a PieChart, image views, several linear sections and three TextViews. Either inflate
 * overload builds the tree and passes it to bind. bind finds every child by id and only then calls
 * the private constructor, so every field of a built instance refers to a view that exists. It
 * follows the same flow and failure rules as ActivityDashboardBinding but shares no code or state
 * with it, even though ids such as card_chart, imageViewCart and tvTotalBooking appear in both.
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

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class ActivityDashboardOldBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardChart;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final ImageView imageViewCalender;

  @NonNull
  public final ImageView imageViewCart;

  @NonNull
  public final ImageView imgMenuicon;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final LinearLayout linearBookSand;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearMyBooking;

  @NonNull
  public final LinearLayout linearRegister;

  @NonNull
  public final PieChart pichartDashboard;

  @NonNull
  public final TextView tvBookingCompleted;

  @NonNull
  public final TextView tvDeliveryPending;

  @NonNull
  public final TextView tvTotalBooking;

  /**
   * Parameter order matches the argument list in bind. Fields are assigned once and never change,
   * so a binding stays tied to the tree it was built from.
   */
  private ActivityDashboardOldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardChart, @NonNull MaterialCardView cardLanguage,
      @NonNull ImageView imageViewCalender, @NonNull ImageView imageViewCart,
      @NonNull ImageView imgMenuicon, @NonNull ImageView imgNotification,
      @NonNull LinearLayout linearBookSand, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearMyBooking, @NonNull LinearLayout linearRegister,
      @NonNull PieChart pichartDashboard, @NonNull TextView tvBookingCompleted,
      @NonNull TextView tvDeliveryPending, @NonNull TextView tvTotalBooking) {
    this.rootView = rootView;
    this.cardChart = cardChart;
    this.cardLanguage = cardLanguage;
    this.imageViewCalender = imageViewCalender;
    this.imageViewCart = imageViewCart;
    this.imgMenuicon = imgMenuicon;
    this.imgNotification = imgNotification;
    this.linearBookSand = linearBookSand;
    this.linearLayout = linearLayout;
    this.linearMyBooking = linearMyBooking;
    this.linearRegister = linearRegister;
    this.pichartDashboard = pichartDashboard;
    this.tvBookingCompleted = tvBookingCompleted;
    this.tvDeliveryPending = tvDeliveryPending;
    this.tvTotalBooking = tvTotalBooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root rather than parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_dashboard_old, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it. Views are searched
   * only among its descendants.
   */
  @NonNull
  public static ActivityDashboardOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each break leaves id holding the id that failed. For example, if pichartDashboard is absent,
    // the first ten lookups pass, the eleventh breaks, and the error names that id.
    missingId: {
      id = R.id.card_chart;
      MaterialCardView cardChart = ViewBindings.findChildViewById(rootView, id);
      if (cardChart == null) {
        break missingId;
      }

      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.imageViewCalender;
      ImageView imageViewCalender = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalender == null) {
        break missingId;
      }

      id = R.id.imageViewCart;
      ImageView imageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCart == null) {
        break missingId;
      }

      id = R.id.imgMenuicon;
      ImageView imgMenuicon = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuicon == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.linearBookSand;
      LinearLayout linearBookSand = ViewBindings.findChildViewById(rootView, id);
      if (linearBookSand == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearMyBooking;
      LinearLayout linearMyBooking = ViewBindings.findChildViewById(rootView, id);
      if (linearMyBooking == null) {
        break missingId;
      }

      id = R.id.linearRegister;
      LinearLayout linearRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearRegister == null) {
        break missingId;
      }

      id = R.id.pichartDashboard;
      // A view with this id that is not a PieChart throws ClassCastException here instead of
      // reaching the missing-view path.
      PieChart pichartDashboard = ViewBindings.findChildViewById(rootView, id);
      if (pichartDashboard == null) {
        break missingId;
      }

      id = R.id.tvBookingCompleted;
      TextView tvBookingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingCompleted == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPending;
      TextView tvDeliveryPending = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPending == null) {
        break missingId;
      }

      id = R.id.tvTotalBooking;
      TextView tvTotalBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBooking == null) {
        break missingId;
      }

      return new ActivityDashboardOldBinding((LinearLayout) rootView, cardChart, cardLanguage,
          imageViewCalender, imageViewCart, imgMenuicon, imgNotification, linearBookSand,
          linearLayout, linearMyBooking, linearRegister, pichartDashboard, tvBookingCompleted,
          tvDeliveryPending, tvTotalBooking);
    }
    // The message carries the full resource name of the first missing id. Any later ids are never
    // checked, so fixing one missing view may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
