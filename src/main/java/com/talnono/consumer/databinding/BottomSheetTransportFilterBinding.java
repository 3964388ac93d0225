/*
 * Gives typed access to the views of the bottom_sheet_transport_filter layout so callers need not
 * look them up by id. Either inflate method builds the view tree and passes its root to bind,
 * which finds each required child by id in a fixed order and hands them all to the private
 * constructor. bind can also be called on its own for a view that is already inflated. Every
 * reference is final and set once, so an instance stays tied to the single tree it was built from,
 * and a missing child makes bind throw rather than return a partly filled object.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

/**
 * The root is the view passed to bind, cast to LinearLayout; getRoot returns that same object,
 * which is what a caller attaches or shows.
 */
public final class BottomSheetTransportFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnApply;

    @NonNull
    public final TextView btnClear;

    /**
     * edtDistrict, edtTaluka and edtVillage are typed TextView, unlike edtName and edtProject, so
     * only TextView methods can be called on them through this binding.
     */
    @NonNull
    public final TextView edtDistrict;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtProject;

    @NonNull
    public final TextView edtTaluka;

    @NonNull
    public final TextView edtVillage;

    @NonNull
    public final TextView textview1;

    @NonNull
    public final TextView tvClose;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BottomSheetTransportFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
            @NonNull TextView btnClear, @NonNull TextView edtDistrict, @NonNull EditText edtName,
            @NonNull EditText edtProject, @NonNull TextView edtTaluka, @NonNull TextView edtVillage,
            @NonNull TextView textview1, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnClear = btnClear;
        this.edtDistrict = edtDistrict;
        this.edtName = edtName;
        this.edtProject = edtProject;
        this.edtTaluka = edtTaluka;
        this.edtVillage = edtVillage;
        this.textview1 = textview1;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTransportFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no container to build LayoutParams
        // from, so it gets default params when later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTransportFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach; parent only supplies the root's LayoutParams.
        // Attaching by hand below keeps the return value the layout's own root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_transport_filter, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTransportFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path. id is set before
        // every lookup, so after a break it holds the id of the view that was missing. Lookups run
        // in field order, so if several views are absent only the first is reported, e.g. btnApply
        // before btnClear.
        missingId: {
            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnClear;
            TextView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.edtDistrict;
            TextView edtDistrict = ViewBindings.findChildViewById(rootView, id);
            if (edtDistrict == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtProject;
            EditText edtProject = ViewBindings.findChildViewById(rootView, id);
            if (edtProject == null) {
                break missingId;
            }

            id = R.id.edtTaluka;
            TextView edtTaluka = ViewBindings.findChildViewById(rootView, id);
            if (edtTaluka == null) {
                break missingId;
            }

            id = R.id.edtVillage;
            TextView edtVillage = ViewBindings.findChildViewById(rootView, id);
            if (edtVillage == null) {
                break missingId;
            }

            id = R.id.textview1;
            TextView textview1 = ViewBindings.findChildViewById(rootView, id);
            if (textview1 == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new BottomSheetTransportFilterBinding((LinearLayout) rootView, btnApply, btnClear, edtDistrict,
                    edtName, edtProject, edtTaluka, edtVillage, textview1, tvClose);
        }
        // Turns the numeric id of the first missing view into its resource name in
        // package:id/entry form, so a layout without tvClose gives a message ending in
        // com.talnono.consumer:id/tvClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
