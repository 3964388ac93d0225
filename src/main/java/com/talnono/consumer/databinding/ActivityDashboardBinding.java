/*
 * Gives typed access to the views of the activity_dashboard layout: a LinearLayout root holding
 * cards, an image carousel, a slider, a donut chart, a pager with tabs and many labels. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every child by its
 * resource id and hands them all to the private constructor, so an instance exists only once every
 * view was found. Callers then read the public final fields, and getRoot returns the tree itself.
 * No state is shared between instances, and each instance holds nothing beyond these references.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.futured.donut.DonutProgressView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.talnono.consumer.R;
import com.smarteist.autoimageslider.SliderView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor. Because bind refuses to build an
   * instance when any lookup fails, none of them is null in a built binding.
   */
  @NonNull
  public final TextView btnBookSand;

  @NonNull
  public final ImageView btnGotoNext;

  @NonNull
  public final ImageView btnGotoPrevious;

  @NonNull
  public final MaterialCardView cardChart;

  @NonNull
  public final MaterialCardView cardSliderImage;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final TextView customCaption;

  @NonNull
  public final ConstraintLayout cvCall;

  @NonNull
  public final DonutProgressView donutView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewCart;

  @NonNull
  public final ImageView imgMenuicon;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearMyBooking;

  @NonNull
  public final LinearLayout linearRegisterProject;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearTrackOrder;

  @NonNull
  public final ViewPager myPager;

  @NonNull
  public final TabLayout myTablayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relativeCalender;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextView tvBooking;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvPendingQty;

  @NonNull
  public final TextView tvRPValue;

  @NonNull
  public final TextView tvRegisterProject;

  @NonNull
  public final TextView tvSuppliedQty;

  @NonNull
  public final TextView tvTotalBooking;

  @NonNull
  public final TextView tvBookingValue;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvTotalBookingQuantity;

  @NonNull
  public final TextView txtContactno;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the argument
   * order in bind, which differs from the field order: tvBookingValue comes right after tvBooking
   * here, but after tvTotalBooking among the fields. Most trailing parameters are TextViews, so
   * reordering one side without the other still compiles but puts labels into the wrong fields.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBookSand,
      @NonNull ImageView btnGotoNext, @NonNull ImageView btnGotoPrevious,
      @NonNull MaterialCardView cardChart, @NonNull MaterialCardView cardSliderImage,
      @NonNull ImageCarousel carousel, @NonNull TextView customCaption,
      @NonNull ConstraintLayout cvCall, @NonNull DonutProgressView donutView,
      @NonNull ImageView imageView4, @NonNull ImageView imageViewCart,
      @NonNull ImageView imgMenuicon, @NonNull ImageView imgNotification,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearMyBooking,
      @NonNull LinearLayout linearRegisterProject, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearTrackOrder, @NonNull ViewPager myPager,
      @NonNull TabLayout myTablayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeCalender, @NonNull SliderView slider,
            @NonNull TextView tvBooking, @NonNull TextView tvBookingValue, @NonNull TextView tvDates,
            @NonNull TextView tvPendingQty,
      @NonNull TextView tvRPValue, @NonNull TextView tvRegisterProject,
      @NonNull TextView tvSuppliedQty, @NonNull TextView tvTotalBooking,
      @NonNull TextView tvTotalBookingQuantity, @NonNull TextView tvTrack,
      @NonNull TextView txtContactno) {
    // These are plain assignments that touch no view, so building the binding changes nothing in
    // the layout.
    this.rootView = rootView;
    this.btnBookSand = btnBookSand;
    this.btnGotoNext = btnGotoNext;
    this.btnGotoPrevious = btnGotoPrevious;
    this.cardChart = cardChart;
    this.cardSliderImage = cardSliderImage;
    this.carousel = carousel;
    this.customCaption = customCaption;
    this.cvCall = cvCall;
    this.donutView = donutView;
    this.imageView4 = imageView4;
    this.imageViewCart = imageViewCart;
    this.imgMenuicon = imgMenuicon;
    this.imgNotification = imgNotification;
    this.linearLayout = linearLayout;
    this.linearMyBooking = linearMyBooking;
    this.linearRegisterProject = linearRegisterProject;
    this.linearReport = linearReport;
    this.linearTrackOrder = linearTrackOrder;
    this.myPager = myPager;
    this.myTablayout = myTablayout;
    this.nestedScrollView = nestedScrollView;
    this.relativeCalender = relativeCalender;
    this.slider = slider;
    this.tvBooking = tvBooking;
    this.tvBookingValue = tvBookingValue;
    this.tvDates = tvDates;
    this.tvPendingQty = tvPendingQty;
    this.tvRPValue = tvRPValue;
    this.tvRegisterProject = tvRegisterProject;
    this.tvSuppliedQty = tvSuppliedQty;
    this.tvTotalBooking = tvTotalBooking;
    this.tvTotalBookingQuantity = tvTotalBookingQuantity;
    this.tvTrack = tvTrack;
    this.txtContactno = txtContactno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams. Use the three-argument form when the root will sit in a known ViewGroup.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies LayoutParams for the
    // root, and attaching happens separately below. This way bind always receives the layout's own
    // root rather than parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already built. rootView must be a LinearLayout, because the final
   * step casts it; a root of another type throws ClassCastException only after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup break out to the error path below, with id still
    // holding the id that failed. Only when every lookup passes does control reach the return
    // inside the block. For example, if the tree lacks R.id.carousel, the checks from btnBookSand
    // through cardSliderImage pass, id is set to R.id.carousel, and the break skips every later
    // lookup.
    missingId: {
      id = R.id.btnBookSand;
      // findChildViewById searches only the descendants of rootView, never rootView itself. Its
      // result is cast to the variable's type, so a view with this id but of another class throws
      // ClassCastException here instead of taking the missing-view path.
      TextView btnBookSand = ViewBindings.findChildViewById(rootView, id);
      if (btnBookSand == null) {
        break missingId;
      }

      id = R.id.btn_goto_next;
      ImageView btnGotoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoNext == null) {
        break missingId;
      }

      id = R.id.btn_goto_previous;
      ImageView btnGotoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPrevious == null) {
        break missingId;
      }

      id = R.id.card_chart;
      MaterialCardView cardChart = ViewBindings.findChildViewById(rootView, id);
      if (cardChart == null) {
        break missingId;
      }

      id = R.id.cardSliderImage;
      MaterialCardView cardSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSliderImage == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.custom_caption;
      TextView customCaption = ViewBindings.findChildViewById(rootView, id);
      if (customCaption == null) {
        break missingId;
      }

      id = R.id.cvCall;
      ConstraintLayout cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.donut_view;
      DonutProgressView donutView = ViewBindings.findChildViewById(rootView, id);
      if (donutView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.linearRegisterProject;
      LinearLayout linearRegisterProject = ViewBindings.findChildViewById(rootView, id);
      if (linearRegisterProject == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearTrackOrder;
      LinearLayout linearTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (linearTrackOrder == null) {
        break missingId;
      }

      // The pager and the tab layout are found independently, and nothing here connects the tabs
      // to the pager.
      id = R.id.my_pager;
      ViewPager myPager = ViewBindings.findChildViewById(rootView, id);
      if (myPager == null) {
        break missingId;
      }

      id = R.id.my_tablayout;
      TabLayout myTablayout = ViewBindings.findChildViewById(rootView, id);
      if (myTablayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.relativeCalender;
      RelativeLayout relativeCalender = ViewBindings.findChildViewById(rootView, id);
      if (relativeCalender == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvBooking;
      TextView tvBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      // tvBookingValue is looked up right after tvBooking, matching its constructor slot rather
      // than its field position.
      id = R.id.tvBookingValue;
      TextView tvBookingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingValue == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvPendingQty;
      TextView tvPendingQty = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingQty == null) {
        break missingId;
      }

      id = R.id.tvRPValue;
      TextView tvRPValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRPValue == null) {
        break missingId;
      }

      id = R.id.tvRegisterProject;
      TextView tvRegisterProject = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterProject == null) {
        break missingId;
      }

      id = R.id.tvSuppliedQty;
      TextView tvSuppliedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSuppliedQty == null) {
        break missingId;
      }

      id = R.id.tvTotalBooking;
      TextView tvTotalBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBooking == null) {
        break missingId;
      }

      id = R.id.tvTotalBookingQuantity;
      TextView tvTotalBookingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBookingQuantity == null) {
        break missingId;
      }

      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.txt_contactno;
      TextView txtContactno = ViewBindings.findChildViewById(rootView, id);
      if (txtContactno == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The argument order must match the
      // constructor's parameter order exactly, especially for the run of TextViews.
      return new ActivityDashboardBinding((LinearLayout) rootView, btnBookSand, btnGotoNext,
          btnGotoPrevious, cardChart, cardSliderImage, carousel, customCaption, cvCall, donutView,
          imageView4, imageViewCart, imgMenuicon, imgNotification, linearLayout, linearMyBooking,
          linearRegisterProject, linearReport, linearTrackOrder, myPager, myTablayout,
          nestedScrollView, relativeCalender, slider, tvBooking, tvBookingValue, tvDates, tvPendingQty,
          tvRPValue, tvRegisterProject, tvSuppliedQty, tvTotalBooking, tvTotalBookingQuantity,
          tvTrack, txtContactno);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name. In the
    // carousel example, the message would end in id/carousel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding. Only the
    // first missing view is reported; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
