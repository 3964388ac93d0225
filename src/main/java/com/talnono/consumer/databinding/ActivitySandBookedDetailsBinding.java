/*
 * Holds typed references to the views of the activity_sand_booked_details layout: a RelativeLayout
 * root with three text inputs, a confirm button, a card, a scroll view and many text views, plus a
 * nested header binding. Callers get an instance from an inflate overload, which inflates the
 * layout and passes the root to bind, or by calling bind on an existing tree. bind looks up
 * twenty-four ids below the root in field order, fails on the first one it cannot find, and only
 * then builds the instance through the private constructor.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.talnono.consumer.R;

public final class ActivitySandBookedDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so inflating
   * a layout whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmBook;

  /**
   * Declared as plain View, so any view class under this id is accepted; the typed fields instead
   * cast the found view on assignment and reject a view of the wrong class.
   */
  @NonNull
  public final View constraintmain;

  /**
   * bind only checks that this input and the two after it exist; it neither reads nor checks their
   * text.
   */
  @NonNull
  public final TextInputEditText editConsumerName;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editMobile;

  /**
   * A nested binding built by LayoutHeaderBinding.bind from the found header view; anything that
   * call throws is not caught here and reaches the caller of bind.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView imgInformation;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearQuantity;

  @NonNull
  public final LinearLayout linearRate;

  /**
   * Typed as the Material Components card, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final MaterialCardView paymentinfo;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvActualDistance;

  @NonNull
  public final TextView tvApproxDistance;

  @NonNull
  public final TextView tvMineral;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityDetail;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSYLocation;

  @NonNull
  public final TextView tvStockyard;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDetails;

  @NonNull
  public final TextView txtUserIno;

  /**
   * Private, so instances exist only through bind, which passes views it has already checked for
   * null.
   */
  private ActivitySandBookedDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmBook, @NonNull View constraintmain,
      @NonNull TextInputEditText editConsumerName, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editMobile, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView imgInformation, @NonNull LinearLayout linearName,
      @NonNull LinearLayout linearQuantity, @NonNull LinearLayout linearRate,
      @NonNull MaterialCardView paymentinfo, @NonNull ScrollView scroll,
      @NonNull TextView tvActualDistance, @NonNull TextView tvApproxDistance,
      @NonNull TextView tvMineral, @NonNull TextView tvProjectName, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityDetail, @NonNull TextView tvRate, @NonNull TextView tvSYLocation,
      @NonNull TextView tvStockyard, @NonNull TextView tvTotal, @NonNull TextView tvTotalDetails,
      @NonNull TextView txtUserIno) {
    this.rootView = rootView;
    this.btnConfirmBook = btnConfirmBook;
    this.constraintmain = constraintmain;
    this.editConsumerName = editConsumerName;
    this.editEmail = editEmail;
    this.editMobile = editMobile;
    this.header = header;
    this.imgInformation = imgInformation;
    this.linearName = linearName;
    this.linearQuantity = linearQuantity;
    this.linearRate = linearRate;
    this.paymentinfo = paymentinfo;
    this.scroll = scroll;
    this.tvActualDistance = tvActualDistance;
    this.tvApproxDistance = tvApproxDistance;
    this.tvMineral = tvMineral;
    this.tvProjectName = tvProjectName;
    this.tvQuantity = tvQuantity;
    this.tvQuantityDetail = tvQuantityDetail;
    this.tvRate = tvRate;
    this.tvSYLocation = tvSYLocation;
    this.tvStockyard = tvStockyard;
    this.tvTotal = tvTotal;
    this.tvTotalDetails = tvTotalDetails;
    this.txtUserIno = txtUserIno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySandBookedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent layout
    // params, for the caller to attach, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySandBookedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than the parent;
    // the parent only shapes the root's layout params, and addView below does the attaching.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sand_booked_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySandBookedDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnConfirmBook;
      // The result is cast to Button on assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the null path and its readable message.
      Button btnConfirmBook = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBook == null) {
        break missingId;
      }

      id = R.id.constraintmain;
      View constraintmain = ViewBindings.findChildViewById(rootView, id);
      if (constraintmain == null) {
        break missingId;
      }

      id = R.id.editConsumerName;
      TextInputEditText editConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (editConsumerName == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editMobile;
      TextInputEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only after the header lookup succeeds; the lookups after it run only if this call
      // returns normally.
      LayoutHeaderBinding bindingHeader = LayoutHeaderBinding.bind(header);

      id = R.id.imgInformation;
      ImageView imgInformation = ViewBindings.findChildViewById(rootView, id);
      if (imgInformation == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearQuantity;
      LinearLayout linearQuantity = ViewBindings.findChildViewById(rootView, id);
      if (linearQuantity == null) {
        break missingId;
      }

      id = R.id.linearRate;
      LinearLayout linearRate = ViewBindings.findChildViewById(rootView, id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.paymentinfo;
      MaterialCardView paymentinfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentinfo == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvActualDistance;
      TextView tvActualDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDistance == null) {
        break missingId;
      }

      id = R.id.tvApproxDistance;
      TextView tvApproxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvApproxDistance == null) {
        break missingId;
      }

      id = R.id.tvMineral;
      TextView tvMineral = ViewBindings.findChildViewById(rootView, id);
      if (tvMineral == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityDetail;
      TextView tvQuantityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityDetail == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSYLocation;
      TextView tvSYLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSYLocation == null) {
        break missingId;
      }

      id = R.id.tvStockyard;
      TextView tvStockyard = ViewBindings.findChildViewById(rootView, id);
      if (tvStockyard == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalDetails;
      TextView tvTotalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDetails == null) {
        break missingId;
      }

      id = R.id.txtUserIno;
      TextView txtUserIno = ViewBindings.findChildViewById(rootView, id);
      if (txtUserIno == null) {
        break missingId;
      }

      // Arguments are positional and twelve of them are TextView, so swapping two in this list or
      // in the constructor would still compile but wire fields to the wrong views.
      return new ActivitySandBookedDetailsBinding((RelativeLayout) rootView, btnConfirmBook,
          constraintmain, editConsumerName, editEmail, editMobile, bindingHeader, imgInformation,
          linearName, linearQuantity, linearRate, paymentinfo, scroll, tvActualDistance,
          tvApproxDistance, tvMineral, tvProjectName, tvQuantity, tvQuantityDetail, tvRate,
          tvSYLocation, tvStockyard, tvTotal, tvTotalDetails, txtUserIno);
    }
    // Only reached through a break, so id names the first view missing in field order; for
    // example, if the button, constraintmain and editConsumerName exist but editEmail does not, id
    // is editEmail's id and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
