/*
 * View binding for activity_cart under a ConstraintLayout root: bind resolves constraintmain, the
 * included header, a progress bar and the rlvBookings list in that order, and constructs the
 * binding only when all four are found. Both inflate overloads go through bind, so a layout
 * missing any of these ids throws before a binding exists.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class ActivityCartBinding implements ViewBinding {

    /**
     * Unlike ActivityBookingsBinding, the root here is a ConstraintLayout; bind casts the passed
     * view to that type, so binding a different root throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View constraintmain;

    @NonNull
    public final LayoutHeaderBinding header;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final RecyclerView rlvBookings;

    private ActivityCartBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull View _view,
            @NonNull LayoutHeaderBinding layoutHeaderBinding,
            @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
            @NonNull RecyclerView recyclerView) {

        this.rootView = constraintLayout;
        this.constraintmain = _view;
        this.header = layoutHeaderBinding;
        this.progress = contentLoadingProgressBar;
        this.rlvBookings = recyclerView;
    }

    @NonNull
    public static ActivityCartBinding bind(@NonNull View viewId) {

        // The order of lookups decides which id is reported when several are missing: the first
        // missing one in this sequence wins, because later checks are never reached.
        int id = R.id.constraintmain;
        View _view = ViewBindings.findChildViewById(viewId, id);

        if (_view != null) {
            id = R.id.header;
            View layoutHeaderBinding = ViewBindings.findChildViewById(viewId, id);

            if (layoutHeaderBinding != null) {
                // The included header is kept as its own binding, built from the found view.
                LayoutHeaderBinding header = LayoutHeaderBinding.bind(layoutHeaderBinding);
                id = R.id.progress;
                ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(viewId, id);

                if (contentLoadingProgressBar != null) {
                    id = R.id.rlvBookings;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(viewId, id);

                    if (recyclerView != null) {
                        return new ActivityCartBinding(
                                (ConstraintLayout) viewId, _view, header, contentLoadingProgressBar, recyclerView);
                    }
                }
            }
        }

        // The message is built from the id of the failed lookup; for example, a layout lacking
        // only progress reports progress, not rlvBookings.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        viewId.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent is given, so the root element's layout attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it. The explicit addView below does that only when asked, and
        // requires parent to be non-null then.
        View root = inflater.inflate(R.layout.activity_cart, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the ConstraintLayout given to bind, so callers get the concrete root type without a
     * cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {

        return rootView;
    }
}
