/*
 * Binds the views of the test_layout resource into final fields so callers reach them without
 * repeated lookups. The root is a LinearLayout holding two MaterialButtons, an ImageCarousel and a
 * TextView. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id and creates the instance through the private constructor. bind can also be
 * called directly on a tree inflated elsewhere, and the fields are fixed once the object exists.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talnono.consumer.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class TestLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnGotoNext;

    @NonNull
    public final MaterialButton btnGotoPrevious;

    @NonNull
    public final ImageCarousel carousel3;

    @NonNull
    public final TextView customCaption;

    private TestLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGotoNext,
                              @NonNull MaterialButton btnGotoPrevious, @NonNull ImageCarousel carousel3,
                              @NonNull TextView customCaption) {
        this.rootView = rootView;
        this.btnGotoNext = btnGotoNext;
        this.btnGotoPrevious = btnGotoPrevious;
        this.carousel3 = carousel3;
        this.customCaption = customCaption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false and adding the view afterwards lets the inflater still read layout params
        // from parent while this method decides on attachment; parent must be non-null whenever
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so leaving the labeled block early names the first
        // missing view; with lookups in this fixed order, if both carousel3 and custom_caption are
        // absent the message names carousel3.
        int id;
        missingId: {
            id = R.id.btn_goto_next;
            MaterialButton btnGotoNext = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoNext == null) {
                break missingId;
            }

            id = R.id.btn_goto_previous;
            MaterialButton btnGotoPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoPrevious == null) {
                break missingId;
            }

            id = R.id.carousel3;
            ImageCarousel carousel3 = ViewBindings.findChildViewById(rootView, id);
            if (carousel3 == null) {
                break missingId;
            }

            id = R.id.custom_caption;
            TextView customCaption = ViewBindings.findChildViewById(rootView, id);
            if (customCaption == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast needs the given root to be a
            // LinearLayout, otherwise a ClassCastException is thrown.
            return new TestLayoutBinding((LinearLayout) rootView, btnGotoNext, btnGotoPrevious, carousel3,
                    customCaption);
        }
        // Resolves the numeric id to its resource name so the exception message shows the layout
        // id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
