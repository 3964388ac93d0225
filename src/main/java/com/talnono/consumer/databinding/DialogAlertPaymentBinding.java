/*
 * Gives typed access to the views of the dialog_alert_payment layout: two TextView buttons, a
 * cancel image and a description text under a LinearLayout root. It has the same fields and lookup
 * order as the binding for dialog_alert, but it is a distinct type tied to a different layout, so
 * the two cannot be swapped. inflate builds the tree and passes its root to bind, which looks up
 * the four children and passes them to the private constructor; a missing child makes bind throw.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class DialogAlertPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final TextView btnYes;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final TextView tvDescription;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogAlertPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
            @NonNull TextView btnYes, @NonNull ImageView imgCancel, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.imgCancel = imgCancel;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; parent only supplies LayoutParams, and attaching by hand
        // keeps the return value the layout's own root. When attachToParent is true, parent must
        // be non-null, as addView is called on it.
        View root = inflater.inflate(R.layout.dialog_alert_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertPaymentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks to the error path with id already naming the missing view, in
        // the order btnNo, btnYes, imgCancel, tvDescription; only the first absent one is
        // reported.
        missingId: {
            id = R.id.btnNo;
            TextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            TextView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Reached only when all four children were found; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new DialogAlertPaymentBinding((LinearLayout) rootView, btnNo, btnYes, imgCancel, tvDescription);
        }
        // Converts the saved id to its package:id/entry name, e.g. a missing tvDescription gives a
        // message ending in com.talnono.consumer:id/tvDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
