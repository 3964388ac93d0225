/*
 * Gives typed references to the named views of the order receipt layout, so callers can reach them
 * without their own id lookups. A caller inflates the layout through one of the two inflate
 * methods, or passes an already inflated tree to bind; bind looks up each required id in a fixed
 * order and builds the instance through the private constructor. The included header is wrapped in
 * its own LayoutHeaderBinding rather than kept as a plain View. All fields are final and set once,
 * so an instance holds no state that changes after construction. If any listed id is absent from
 * the tree, bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

/**
 * Implements ViewBinding, so getRoot exposes the top-level layout. An instance can only come from
 * bind, because the constructor is private and bind is the sole caller.
 */
public final class ActivityOrderRecieptBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with ClassCastException, and only after every child lookup has already
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  /**
   * Not a raw view but a nested binding, built by LayoutHeaderBinding.bind from the view whose id
   * is header. Callers reach the header's children through this object's own fields.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView ivBarcode128;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout linear16;

  @NonNull
  public final LinearLayout linear17;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final TextView textView001;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewBookDetails;

  @NonNull
  public final TextView textViewProjectDetails;

  @NonNull
  public final TextView textViewRecieptDetails;

  @NonNull
  public final TextView textViewconsumerdetails;

  @NonNull
  public final TextView tvBooking;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvBookingValidity;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConsumerAddress;

  @NonNull
  public final TextView tvConsumerMobile;

  @NonNull
  public final TextView tvConsumerName;

  @NonNull
  public final TextView tvDot15;

  @NonNull
  public final TextView tvDot16;

  @NonNull
  public final TextView tvDot17;

  @NonNull
  public final TextView tvDot18;

  @NonNull
  public final TextView tvDot19;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot20;

  @NonNull
  public final TextView tvDot21;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvDot4;

  @NonNull
  public final TextView tvDot5;

  @NonNull
  public final TextView tvDot6;

  @NonNull
  public final TextView tvOrderQuantity;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvProjectAddress;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStockAddress;

  @NonNull
  public final TextView tvStockMobile;

  @NonNull
  public final TextView tvStockyardName;

  @NonNull
  public final TextView tvSupervisorName;

  @NonNull
  public final TextView tvTotalPaid;

  /**
   * Kept as plain View, so callers that need a specific subtype must cast it themselves. For the
   * same reason the lookup in bind accepts a view of any type with this id.
   */
  @NonNull
  public final View view001;

  private ActivityOrderRecieptBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView img, @NonNull ImageView imgQR, @NonNull ImageView ivBarcode128,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear11,
      @NonNull LinearLayout linear13, @NonNull LinearLayout linear14,
      @NonNull LinearLayout linear15, @NonNull LinearLayout linear16,
      @NonNull LinearLayout linear17, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull LinearLayout linear5,
      @NonNull TextView textView001, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView2,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textViewBookDetails, @NonNull TextView textViewProjectDetails,
      @NonNull TextView textViewRecieptDetails, @NonNull TextView textViewconsumerdetails,
      @NonNull TextView tvBooking, @NonNull TextView tvBookingDate, @NonNull TextView tvBookingId,
      @NonNull TextView tvBookingValidity, @NonNull TextView tvCode,
      @NonNull TextView tvConsumerAddress, @NonNull TextView tvConsumerMobile,
      @NonNull TextView tvConsumerName, @NonNull TextView tvDot15, @NonNull TextView tvDot16,
      @NonNull TextView tvDot17, @NonNull TextView tvDot18, @NonNull TextView tvDot19,
      @NonNull TextView tvDot2, @NonNull TextView tvDot20, @NonNull TextView tvDot21,
      @NonNull TextView tvDot3, @NonNull TextView tvDot4, @NonNull TextView tvDot5,
      @NonNull TextView tvDot6, @NonNull TextView tvOrderQuantity,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvProjectAddress,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectType, @NonNull TextView tvRate,
      @NonNull TextView tvStockAddress, @NonNull TextView tvStockMobile,
      @NonNull TextView tvStockyardName, @NonNull TextView tvSupervisorName,
      @NonNull TextView tvTotalPaid, @NonNull View view001) {
    // No copying or validation happens here. Each field is the very view object found in the tree,
    // so changes made through a field show on screen directly.
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.header = header;
    this.img = img;
    this.imgQR = imgQR;
    this.ivBarcode128 = ivBarcode128;
    this.linear1 = linear1;
    this.linear11 = linear11;
    this.linear13 = linear13;
    this.linear14 = linear14;
    this.linear15 = linear15;
    this.linear16 = linear16;
    this.linear17 = linear17;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.textView001 = textView001;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textViewBookDetails = textViewBookDetails;
    this.textViewProjectDetails = textViewProjectDetails;
    this.textViewRecieptDetails = textViewRecieptDetails;
    this.textViewconsumerdetails = textViewconsumerdetails;
    this.tvBooking = tvBooking;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingId = tvBookingId;
    this.tvBookingValidity = tvBookingValidity;
    this.tvCode = tvCode;
    this.tvConsumerAddress = tvConsumerAddress;
    this.tvConsumerMobile = tvConsumerMobile;
    this.tvConsumerName = tvConsumerName;
    this.tvDot15 = tvDot15;
    this.tvDot16 = tvDot16;
    this.tvDot17 = tvDot17;
    this.tvDot18 = tvDot18;
    this.tvDot19 = tvDot19;
    this.tvDot2 = tvDot2;
    this.tvDot20 = tvDot20;
    this.tvDot21 = tvDot21;
    this.tvDot3 = tvDot3;
    this.tvDot4 = tvDot4;
    this.tvDot5 = tvDot5;
    this.tvDot6 = tvDot6;
    this.tvOrderQuantity = tvOrderQuantity;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvProjectAddress = tvProjectAddress;
    this.tvProjectName = tvProjectName;
    this.tvProjectType = tvProjectType;
    this.tvRate = tvRate;
    this.tvStockAddress = tvStockAddress;
    this.tvStockMobile = tvStockMobile;
    this.tvStockyardName = tvStockyardName;
    this.tvSupervisorName = tvSupervisorName;
    this.tvTotalPaid = tvTotalPaid;
    this.view001 = view001;
  }

  /**
   * Returns the same RelativeLayout object on every call. It can be handed to setContentView, or
   * added to a parent when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view bind received, cast once at construction.
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
   * build layout params for the root, so the root's XML layout attributes are not applied until
   * the view is placed somewhere.
   */
  @NonNull
  public static ActivityOrderRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves two roles: it supplies layout params during inflation, and it receives the
   * view when attachToParent is true. Passing true requires a non-null parent, because the addView
   * call below dereferences it.
   */
  @NonNull
  public static ActivityOrderRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach. With false,
    // LayoutInflater returns the inflated layout root rather than the parent. That layout root is
    // the view bind must receive and cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_order_reciept, parent, false);
    // Attaching is done by hand instead of through the inflater. With a null parent and
    // attachToParent true, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added. If a required id is missing, the exception is
    // thrown with the inflated tree already attached to the parent.
    return bind(root);
  }

  /**
   * Every view is looked up with ViewBindings.findChildViewById. It searches the descendants of
   * rootView, not rootView itself, so ids placed on the root do not count. The result type is
   * inferred from each local variable. A view found with the expected id but an incompatible class
   * therefore fails with ClassCastException at that assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivityOrderRecieptBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from this labeled block skips the constructor call. Control jumps to the error code
    // after the block with id still holding the failed lookup. The block can only end by returning
    // a new binding or by a break; no path falls through with a partial set of views.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both card_language and
      // header were absent, only card_language would be reported, since id is never advanced past
      // it.
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as plain View because it is passed to LayoutHeaderBinding.bind next and never
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding is created as soon as its root is found, before the remaining
      // lookups. If a later lookup fails, this nested binding is discarded along with everything
      // else.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      // Each ImageView lookup follows the same pattern: set id first, then search, then break on
      // null. Setting id before the search is what lets the error message name this view.
      id = R.id.ivBarcode128;
      ImageView ivBarcode128 = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode128 == null) {
        break missingId;
      }

      // The LinearLayout ids are all required too. Renaming or removing any of these containers in
      // the layout makes bind throw for that id.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear11;
      LinearLayout linear11 = ViewBindings.findChildViewById(rootView, id);
      if (linear11 == null) {
        break missingId;
      }

      id = R.id.linear13;
      LinearLayout linear13 = ViewBindings.findChildViewById(rootView, id);
      if (linear13 == null) {
        break missingId;
      }

      id = R.id.linear14;
      LinearLayout linear14 = ViewBindings.findChildViewById(rootView, id);
      if (linear14 == null) {
        break missingId;
      }

      id = R.id.linear15;
      LinearLayout linear15 = ViewBindings.findChildViewById(rootView, id);
      if (linear15 == null) {
        break missingId;
      }

      id = R.id.linear16;
      LinearLayout linear16 = ViewBindings.findChildViewById(rootView, id);
      if (linear16 == null) {
        break missingId;
      }

      id = R.id.linear17;
      LinearLayout linear17 = ViewBindings.findChildViewById(rootView, id);
      if (linear17 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      // TextView lookups start here and run through the rest of the block. A view with one of
      // these ids that is not a TextView or a subclass fails the cast at assignment, as described
      // for bind.
      id = R.id.textView001;
      TextView textView001 = ViewBindings.findChildViewById(rootView, id);
      if (textView001 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Worked example: if every view up to textView6 is found but textViewBookDetails is missing,
      // id holds R.id.textViewBookDetails at the break. The message then ends with that id's
      // resource name, and no later view is searched.
      id = R.id.textViewBookDetails;
      TextView textViewBookDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookDetails == null) {
        break missingId;
      }

      id = R.id.textViewProjectDetails;
      TextView textViewProjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewProjectDetails == null) {
        break missingId;
      }

      id = R.id.textViewRecieptDetails;
      TextView textViewRecieptDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecieptDetails == null) {
        break missingId;
      }

      id = R.id.textViewconsumerdetails;
      TextView textViewconsumerdetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewconsumerdetails == null) {
        break missingId;
      }

      id = R.id.tvBooking;
      TextView tvBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      id = R.id.tvBookingDate;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tvBookingId;
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tvBookingValidity;
      TextView tvBookingValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingValidity == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvConsumerAddress;
      TextView tvConsumerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerAddress == null) {
        break missingId;
      }

      id = R.id.tvConsumerMobile;
      TextView tvConsumerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerMobile == null) {
        break missingId;
      }

      id = R.id.tvConsumerName;
      TextView tvConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerName == null) {
        break missingId;
      }

      // The tvDot views are required like every other view here. None of the lookups in this block
      // treats a view as optional.
      id = R.id.tvDot15;
      TextView tvDot15 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot15 == null) {
        break missingId;
      }

      id = R.id.tvDot16;
      TextView tvDot16 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot16 == null) {
        break missingId;
      }

      id = R.id.tvDot17;
      TextView tvDot17 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot17 == null) {
        break missingId;
      }

      id = R.id.tvDot18;
      TextView tvDot18 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot18 == null) {
        break missingId;
      }

      id = R.id.tvDot19;
      TextView tvDot19 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot19 == null) {
        break missingId;
      }

      id = R.id.tvDot2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tvDot20;
      TextView tvDot20 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot20 == null) {
        break missingId;
      }

      id = R.id.tvDot21;
      TextView tvDot21 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot21 == null) {
        break missingId;
      }

      id = R.id.tvDot3;
      TextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tvDot4;
      TextView tvDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot4 == null) {
        break missingId;
      }

      id = R.id.tvDot5;
      TextView tvDot5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot5 == null) {
        break missingId;
      }

      id = R.id.tvDot6;
      TextView tvDot6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot6 == null) {
        break missingId;
      }

      // From here on, each found view is only held in a local variable. None of them reaches a
      // field until the constructor call at the end of the block.
      id = R.id.tvOrderQuantity;
      TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvProjectAddress;
      TextView tvProjectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectAddress == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvProjectType;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStockAddress;
      TextView tvStockAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAddress == null) {
        break missingId;
      }

      id = R.id.tvStockMobile;
      TextView tvStockMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMobile == null) {
        break missingId;
      }

      id = R.id.tvStockyardName;
      TextView tvStockyardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockyardName == null) {
        break missingId;
      }

      id = R.id.tvSupervisorName;
      TextView tvSupervisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisorName == null) {
        break missingId;
      }

      id = R.id.tvTotalPaid;
      TextView tvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      // The final lookup. It is typed as View, so only absence can fail it, never the view's
      // class.
      id = R.id.view001;
      View view001 = ViewBindings.findChildViewById(rootView, id);
      if (view001 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView happens here,
      // after all searches, so a root of the wrong type costs the full set of lookups before
      // failing. Arguments are listed in constructor parameter order.
      return new ActivityOrderRecieptBinding((RelativeLayout) rootView, cardLanguage,
          binding_header, img, imgQR, ivBarcode128, linear1, linear11, linear13, linear14, linear15,
          linear16, linear17, linear2, linear3, linear4, linear5, textView001, textView15,
          textView17, textView18, textView19, textView2, textView20, textView21, textView3,
          textView4, textView5, textView6, textViewBookDetails, textViewProjectDetails,
          textViewRecieptDetails, textViewconsumerdetails, tvBooking, tvBookingDate, tvBookingId,
          tvBookingValidity, tvCode, tvConsumerAddress, tvConsumerMobile, tvConsumerName, tvDot15,
          tvDot16, tvDot17, tvDot18, tvDot19, tvDot2, tvDot20, tvDot21, tvDot3, tvDot4, tvDot5,
          tvDot6, tvOrderQuantity, tvPaymentStatus, tvProjectAddress, tvProjectName, tvProjectType,
          tvRate, tvStockAddress, tvStockMobile, tvStockyardName, tvSupervisorName, tvTotalPaid,
          view001);
    }
    // Converts the numeric id of the first missing view into its full resource name, in the form
    // package:id/entry. The value comes from an R.id constant, so the name can be resolved against
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as NullPointerException, with the text "Missing required view with
    // ID: " followed by the resource name. No binding is returned, and callers get no partial
    // object to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
