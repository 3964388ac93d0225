/*
 * Gives typed access to the views of the common_item_layout layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind, which looks up six children by id in a
 * fixed order and hands them to the private constructor; bind also works on an already inflated
 * view. A missing child makes bind throw, naming the first one it could not find.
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

import com.talnono.consumer.R;

public final class CommonItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * llComplaint is looked up as a child, so it is a separate LinearLayout beneath the root, not
     * the root itself.
     */
    @NonNull
    public final LinearLayout llComplaint;

    @NonNull
    public final TextView txtComplaintNo;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtSrno;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtViewMore;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CommonItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llComplaint,
            @NonNull TextView txtComplaintNo, @NonNull TextView txtDate, @NonNull TextView txtSrno,
            @NonNull TextView txtStatus, @NonNull TextView txtViewMore) {
        this.rootView = rootView;
        this.llComplaint = llComplaint;
        this.txtComplaintNo = txtComplaintNo;
        this.txtDate = txtDate;
        this.txtSrno = txtSrno;
        this.txtStatus = txtStatus;
        this.txtViewMore = txtViewMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have nothing to build LayoutParams
        // from, so it gets default params when later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; parent only supplies LayoutParams, and attaching by hand
        // keeps the return value the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.common_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks to the error path with id already naming the missing view;
        // only the first missing view in this order is reported.
        missingId: {
            id = R.id.llComplaint;
            LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
            if (llComplaint == null) {
                break missingId;
            }

            // Several ids are snake_case while the fields are camelCase, so txt_complaint_no,
            // txt_srno and txt_status are the names to search for in the layout.
            id = R.id.txt_complaint_no;
            TextView txtComplaintNo = ViewBindings.findChildViewById(rootView, id);
            if (txtComplaintNo == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_srno;
            TextView txtSrno = ViewBindings.findChildViewById(rootView, id);
            if (txtSrno == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txtViewMore;
            TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
            if (txtViewMore == null) {
                break missingId;
            }

            // Reached only when all six children were found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new CommonItemLayoutBinding((LinearLayout) rootView, llComplaint, txtComplaintNo, txtDate, txtSrno, txtStatus, txtViewMore);
        }
        // Converts the saved id to its package:id/entry name, e.g. a missing txt_status gives a
        // message ending in com.talnono.consumer:id/txt_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
