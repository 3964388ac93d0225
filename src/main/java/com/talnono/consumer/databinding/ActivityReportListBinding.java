/*
 * Holds typed references to the views of the activity_report_list layout so callers reach them
 * through fields instead of repeated lookups. Either inflate overload inflates the layout and
 * hands its root to bind, and bind can also be called on a tree the caller already has. bind looks
 * up each required id, wraps the header in its own nested binding, and throws with the missing
 * id's resource name if any lookup returns null.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class ActivityReportListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a root of another
   * class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View constraintmain;

  /**
   * A nested binding rather than a view, so the header's own children are reached through it.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView img1;

  @NonNull
  public final TextView img2;

  @NonNull
  public final TextView img3;

  @NonNull
  public final RelativeLayout lnretpReport;

  @NonNull
  public final RelativeLayout rlvBookingReport;

  @NonNull
  public final RelativeLayout rlvPaymentReport;

  private ActivityReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View constraintmain, @NonNull LayoutHeaderBinding header, @NonNull TextView img1,
      @NonNull TextView img2, @NonNull TextView img3, @NonNull RelativeLayout lnretpReport,
      @NonNull RelativeLayout rlvBookingReport, @NonNull RelativeLayout rlvPaymentReport) {
    this.rootView = rootView;
    this.constraintmain = constraintmain;
    this.header = header;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.lnretpReport = lnretpReport;
    this.rlvBookingReport = rlvBookingReport;
    this.rlvPaymentReport = rlvPaymentReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, since LayoutInflater would then return
    // the parent rather than the layout root; the parent still supplies the root's layout params.
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.constraintmain;
      // Checks run in field order, so if img1 and img3 are both absent only img1 is reported.
      View constraintmain = ViewBindings.findChildViewById(rootView, id);
      if (constraintmain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding bindingHeader = LayoutHeaderBinding.bind(header);

      id = R.id.img1;
      TextView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      TextView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      TextView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.lnretpReport;
      RelativeLayout lnretpReport = ViewBindings.findChildViewById(rootView, id);
      if (lnretpReport == null) {
        break missingId;
      }

      id = R.id.rlvBookingReport;
      RelativeLayout rlvBookingReport = ViewBindings.findChildViewById(rootView, id);
      if (rlvBookingReport == null) {
        break missingId;
      }

      id = R.id.rlvPaymentReport;
      RelativeLayout rlvPaymentReport = ViewBindings.findChildViewById(rootView, id);
      if (rlvPaymentReport == null) {
        break missingId;
      }

      return new ActivityReportListBinding((ConstraintLayout) rootView, constraintmain,
          bindingHeader, img1, img2, img3, lnretpReport, rlvBookingReport, rlvPaymentReport);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
