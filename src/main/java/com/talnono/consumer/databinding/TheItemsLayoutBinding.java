/*
 * Collects the caption TextView and two ImageViews of the_items_layout under its ConstraintLayout
 * root into one object. inflate creates the tree, and bind checks that each id is present before
 * the private constructor stores the views. When a required id is absent, no partial binding is
 * returned and a NullPointerException naming the view is thrown instead.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class TheItemsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView myCaptionTitle;

    @NonNull
    public final ImageView myFeaturedImage;

    @NonNull
    public final ImageView sliderBackground;

    private TheItemsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView myCaptionTitle,
                                  @NonNull ImageView myFeaturedImage, @NonNull ImageView sliderBackground) {
        this.rootView = rootView;
        this.myCaptionTitle = myCaptionTitle;
        this.myFeaturedImage = myFeaturedImage;
        this.sliderBackground = sliderBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TheItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TheItemsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attachment is never delegated to the inflater; the view is added manually below, so a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.the_items_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TheItemsLayoutBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves id at the view that was not found, so the error message after
        // the block names it; for example, a layout without my_featured_image fails there and
        // never tries slider_background.
        int id;
        missingId: {
            id = R.id.my_caption_title;
            TextView myCaptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (myCaptionTitle == null) {
                break missingId;
            }

            id = R.id.my_featured_image;
            ImageView myFeaturedImage = ViewBindings.findChildViewById(rootView, id);
            if (myFeaturedImage == null) {
                break missingId;
            }

            id = R.id.slider_background;
            ImageView sliderBackground = ViewBindings.findChildViewById(rootView, id);
            if (sliderBackground == null) {
                break missingId;
            }

            // Runs only when all three children were found; a root that is not a ConstraintLayout
            // makes the cast throw.
            return new TheItemsLayoutBinding((ConstraintLayout) rootView, myCaptionTitle, myFeaturedImage,
                    sliderBackground);
        }
        // getResourceName turns the integer id into a readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
