/*
 * Gives typed access to the views of the custom_image_dialog_viewer layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind, which looks up three children
 * by id and passes them to the private constructor; bind also works on an already inflated view. A
 * missing child makes bind throw, naming the first one not found.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class CustomImageDialogViewerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dialogIssueImage;

    @NonNull
    public final ImageView ivBack;

    /**
     * relBack and ivBack are separate children; one does not contain the other as far as this
     * binding is concerned, since each is found by its own lookup from the root.
     */
    @NonNull
    public final RelativeLayout relBack;

    private CustomImageDialogViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogIssueImage,
            @NonNull ImageView ivBack, @NonNull RelativeLayout relBack) {
        this.rootView = rootView;
        this.dialogIssueImage = dialogIssueImage;
        this.ivBack = ivBack;
        this.relBack = relBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomImageDialogViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomImageDialogViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies LayoutParams, and attaching by hand
        // keeps the return value the layout's own root. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.custom_image_dialog_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomImageDialogViewerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks to the error path with id already naming the missing view,
        // checked in the order dialogIssueImage, ivBack, relBack.
        missingId: {
            id = R.id.dialogIssueImage;
            ImageView dialogIssueImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogIssueImage == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.relBack;
            RelativeLayout relBack = ViewBindings.findChildViewById(rootView, id);
            if (relBack == null) {
                break missingId;
            }

            // Reached only when all three children were found; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new CustomImageDialogViewerBinding((FrameLayout) rootView, dialogIssueImage, ivBack, relBack);
        }
        // Converts the saved id to its package:id/entry name, e.g. a missing ivBack gives a
        // message ending in com.talnono.consumer:id/ivBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
