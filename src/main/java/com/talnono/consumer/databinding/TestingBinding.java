/*
 * Holds direct references to the views of the testing layout, a ConstraintLayout root with a
 * Barrier, a Button and two TextViews. The inflate overloads create the tree and delegate to bind,
 * which looks up every child by id before calling the private constructor. A caller that already
 * has the inflated view can use bind alone. getRoot returns the ConstraintLayout for use as a
 * content view or list item.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class TestingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView leftTextView;

    @NonNull
    public final TextView rightTextView;

    private TestingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull Button button,
                           @NonNull TextView leftTextView, @NonNull TextView rightTextView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.button = button;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The view is never attached by the inflater itself; when attachToParent is true it is
        // added to parent on the next step, which fails if parent is null.
        View root = inflater.inflate(R.layout.testing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestingBinding bind(@NonNull View rootView) {
        // The labeled block acts as an early exit: every failed lookup breaks out with id still
        // set to the view that was not found, so the message after the block names exactly that
        // view.
        int id;
        missingId: {
            id = R.id.barrier;
            // Checks run barrier, button, left_text_view, right_text_view in order, so only the
            // first absent id is reported even if several are missing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.left_text_view;
            TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftTextView == null) {
                break missingId;
            }

            id = R.id.right_text_view;
            TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightTextView == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout, since the cast throws otherwise.
            return new TestingBinding((ConstraintLayout) rootView, barrier, button, leftTextView, rightTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
