/*
 * Gives typed access to the complaint_main layout, whose only bound view is its FrameLayout root,
 * held both as rootView and as container. inflate builds the tree and passes the root to bind,
 * which needs no child lookups and can fail only on a null or wrongly typed root.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnono.consumer.R;

public final class ComplaintMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * container is the same object as rootView and getRoot, so anything placed into container goes
     * directly into the root.
     */
    @NonNull
    public final FrameLayout container;

    private ComplaintMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplaintMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplaintMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.complaint_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplaintMainBinding bind(@NonNull View rootView) {
        // Throws with the message rootView when given null, before the cast can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here; the same reference is
        // then passed twice.
        FrameLayout container = (FrameLayout) rootView;

        return new ComplaintMainBinding((FrameLayout) rootView, container);
    }
}
