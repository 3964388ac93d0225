/*
 * View binding for activity_bookings: bind looks up constraintmain, the included header and the
 * rlvBookings list under a RelativeLayout root, and builds the binding only if all three exist.
 * The inflate overloads inflate the layout and pass its root to bind.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class ActivityBookingsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound as a plain View, so only View members are reachable without a cast.
     */
    @NonNull
    public final View constraintmain;

    @NonNull
    public final LayoutHeaderBinding header;

    @NonNull
    public final RecyclerView rlvBookings;

    private ActivityBookingsBinding(
            @NonNull RelativeLayout relativeLayout,
            @NonNull View _view,
            @NonNull LayoutHeaderBinding layoutHeaderBinding,
            @NonNull RecyclerView recyclerView) {

        this.rootView = relativeLayout;
        this.constraintmain = _view;
        this.header = layoutHeaderBinding;
        this.rlvBookings = recyclerView;
    }

    @NonNull
    public static ActivityBookingsBinding bind(@NonNull View viewId) {

        // Each lookup sets id first, so the exception at the end names whichever of the three
        // views was not found.
        int id = R.id.constraintmain;
        View _view = ViewBindings.findChildViewById(viewId, id);

        if (_view != null) {
            id = R.id.header;
            View layoutHeaderBinding = ViewBindings.findChildViewById(viewId, id);

            if (layoutHeaderBinding != null) {
                // The included header is kept as its own binding built from the found view, not as
                // the raw View.
                LayoutHeaderBinding header = LayoutHeaderBinding.bind(layoutHeaderBinding);
                id = R.id.rlvBookings;
                RecyclerView recyclerView = ViewBindings.findChildViewById(viewId, id);

                if (recyclerView != null) {
                    return new ActivityBookingsBinding(
                            (RelativeLayout) viewId, _view, header, recyclerView);
                }
            }
        }

        // Example: if constraintmain and header exist but rlvBookings does not, id holds
        // rlvBookings and the message ends with its resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        viewId.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityBookingsBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Not attached during inflation, so the returned view is this layout's root. addView
        // attaches it afterwards only when requested, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_bookings, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * The covariant return lets callers use the RelativeLayout without casting.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return rootView;
    }
}
