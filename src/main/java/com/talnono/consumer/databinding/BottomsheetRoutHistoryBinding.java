/*
 * Gives typed access to the views of the bottomsheet_rout_history layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind; bind takes the root
 * itself as history, then finds fifteen children by id in a fixed order and hands them to the
 * private constructor. bind can also be used on its own for an already inflated view. If any
 * looked-up child is missing, bind throws instead of returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class BottomsheetRoutHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * history is the same object as rootView and getRoot, not a separate child, so changes made
     * through either reference affect the whole sheet.
     */
    @NonNull
    public final ConstraintLayout history;

    @NonNull
    public final ImageView imgCall;

    @NonNull
    public final ImageView imgOnTheWay;

    @NonNull
    public final LinearLayout linearMain;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final TextView tvBookingId;

    @NonNull
    public final TextView tvDeliveryDate;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvETPNumber;

    @NonNull
    public final TextView tvPickDate;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvVehicleNumber;

    /**
     * view1 and viewLine are held as plain View, so only View methods such as visibility or
     * background are reachable without a cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up
     * argument for null.
     */
    private BottomsheetRoutHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout history,
            @NonNull ImageView imgCall, @NonNull ImageView imgOnTheWay, @NonNull LinearLayout linearMain,
            @NonNull LinearLayout row1, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
            @NonNull TextView tvBookingId, @NonNull TextView tvDeliveryDate, @NonNull TextView tvDistance,
            @NonNull TextView tvETPNumber, @NonNull TextView tvPickDate, @NonNull TextView tvQuantity,
            @NonNull TextView tvVehicleNumber, @NonNull View view1, @NonNull View viewLine) {
        this.rootView = rootView;
        this.history = history;
        this.imgCall = imgCall;
        this.imgOnTheWay = imgOnTheWay;
        this.linearMain = linearMain;
        this.row1 = row1;
        this.row3 = row3;
        this.row4 = row4;
        this.tvBookingId = tvBookingId;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDistance = tvDistance;
        this.tvETPNumber = tvETPNumber;
        this.tvPickDate = tvPickDate;
        this.tvQuantity = tvQuantity;
        this.tvVehicleNumber = tvVehicleNumber;
        this.view1 = view1;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetRoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without a container to build LayoutParams from, so it gets
        // default params when later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetRoutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach; parent only supplies LayoutParams. Attaching by
        // hand keeps the returned view the layout's own ConstraintLayout root, which bind casts.
        View root = inflater.inflate(R.layout.bottomsheet_rout_history, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetRoutHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path, with id already
        // set to the view that was missing. Lookups run in field order, so only the first absent
        // view is reported.
        missingId: {
            // The root is cast rather than looked up, so there is no null check for it; a root
            // that is not a ConstraintLayout throws ClassCastException here, before any child
            // lookup.
            ConstraintLayout history = (ConstraintLayout) rootView;

            // findChildViewById searches beneath rootView, not rootView itself, which is why
            // history has to come from the cast above rather than from a lookup.
            id = R.id.imgCall;
            ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
            if (imgCall == null) {
                break missingId;
            }

            id = R.id.imgOnTheWay;
            ImageView imgOnTheWay = ViewBindings.findChildViewById(rootView, id);
            if (imgOnTheWay == null) {
                break missingId;
            }

            id = R.id.linearMain;
            LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
            if (linearMain == null) {
                break missingId;
            }

            id = R.id.row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.row4;
            LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.tvBookingId;
            TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
            if (tvBookingId == null) {
                break missingId;
            }

            id = R.id.tvDeliveryDate;
            TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDate == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvETPNumber;
            TextView tvETPNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvETPNumber == null) {
                break missingId;
            }

            id = R.id.tvPickDate;
            TextView tvPickDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPickDate == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvVehicleNumber;
            TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // viewLine is the last lookup, so it is reported only when every earlier view, from
            // imgCall to view1, was found.
            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all fifteen children were found; history and the first argument
            // are the same object, cast twice.
            return new BottomsheetRoutHistoryBinding((ConstraintLayout) rootView, history, imgCall, imgOnTheWay, linearMain, row1, row3, row4, tvBookingId, tvDeliveryDate, tvDistance, tvETPNumber, tvPickDate, tvQuantity, tvVehicleNumber, view1, viewLine);
        }
        // Converts the saved id into its package:id/entry resource name, e.g. a layout lacking
        // tvQuantity gives a message ending in com.talnono.consumer:id/tvQuantity.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
