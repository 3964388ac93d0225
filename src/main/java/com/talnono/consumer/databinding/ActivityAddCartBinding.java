/*
 * View binding for the activity_add_cart layout: bind looks up a card, an included header and a
 * RecyclerView under a RelativeLayout root, and the inflate overloads build the layout and then
 * bind it. Binding fails fast with a NullPointerException naming the first missing id, so a caller
 * gets either every field set or no binding at all.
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

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class ActivityAddCartBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView cardLanguage;

    @NonNull
    public final LayoutHeaderBinding header;

    @NonNull
    public final RecyclerView recyclerviewNotification;

    private ActivityAddCartBinding(
            @NonNull RelativeLayout relativeLayout,
            @NonNull MaterialCardView materialCardView,
            @NonNull LayoutHeaderBinding layoutHeaderBinding,
            @NonNull RecyclerView recyclerView
    ) {
        rootView = relativeLayout;
        cardLanguage = materialCardView;
        header = layoutHeaderBinding;
        recyclerviewNotification = recyclerView;
    }

    /**
     * Requires viewId to be the layout's RelativeLayout root; any other root type throws
     * ClassCastException at the cast in the return, after all lookups pass.
     */
    @NonNull
    public static ActivityAddCartBinding bind(@NonNull View viewId) {

        // id is reassigned before each lookup so that, on failure, the exception below names the
        // view that was not found.
        int id = R.id.card_language;
        MaterialCardView materialCardView = ViewBindings.findChildViewById(viewId, id);

        if (materialCardView != null) {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(viewId, id);

            if (header != null) {
                // The header is an included layout, so the found view is wrapped in its own
                // binding rather than stored as a raw View.
                LayoutHeaderBinding layoutHeaderBinding = LayoutHeaderBinding.bind(header);
                id = R.id.recyclerviewNotification;
                RecyclerView recyclerviewNotification = ViewBindings.findChildViewById(viewId, id);

                if (recyclerviewNotification != null) {
                    return new ActivityAddCartBinding(
                            (RelativeLayout) viewId, materialCardView, layoutHeaderBinding, recyclerviewNotification);
                }
            }
        }

        // Reached only when a lookup returned null. For example, with card_language and header
        // present but no recyclerviewNotification, id still holds that id and the message names
        // it.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        viewId.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAddCartBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent, so the root element's layout attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflated without attaching, so parent only supplies layout params and the returned view
        // is the layout's own root; attachment, if wanted, is done by hand next.
        View root = inflater.inflate(R.layout.activity_add_cart, parent, false);

        // parent must be non-null whenever attachToParent is true, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return ActivityAddCartBinding.bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
