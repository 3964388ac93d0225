/*
 * View binding for the activity_booking_details layout, holding the root RelativeLayout, a card,
 * an included header, a progress bar, twenty TextViews and three plain Views. bind resolves each
 * of the twenty-six child ids in a fixed order, nesting one null check per lookup. Only when every
 * one is found does it call the private constructor; otherwise it throws, naming the first id that
 * was missing. The inflate overloads inflate the layout and hand its root to bind, so every
 * instance comes from bind.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class ActivityBookingDetailsBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The lookup result is assigned to this type, so a view of another class under card_language
     * fails with ClassCastException inside bind rather than later.
     */
    @NonNull
    public final MaterialCardView cardLanguage;

    /**
     * A binding of the included header rather than the header view itself, created inside bind
     * from the found view.
     */
    @NonNull
    public final LayoutHeaderBinding header;

    /**
     * Found by id like the text views; this class only holds the reference and never shows or
     * hides it.
     */
    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * Filled from the constructor parameter named textView1. From here through
     * tvTransporterVehicle, parameter numbers run one ahead of the field order, so match fields to
     * parameters by position, not by name.
     */
    @NonNull
    public final TextView textView0;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textViewBookingDetails;

    @NonNull
    public final TextView tvBalanceQty;

    @NonNull
    public final TextView tvBookingDate;

    @NonNull
    public final TextView tvBookingId;

    @NonNull
    public final TextView tvBookingQty;

    @NonNull
    public final TextView tvBookingValidity;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvDemandNote;

    @NonNull
    public final TextView tvDot0;

    @NonNull
    public final TextView tvPaymentStatus;

    @NonNull
    public final TextView tvProjectAddress;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final TextView tvProjectType;

    @NonNull
    public final TextView tvStatusType;

    @NonNull
    public final TextView tvStockYardName;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTransporterName;

    @NonNull
    public final TextView tvTransporterVehicle;

    /**
     * view1, view10 and view3 are bound as plain View, so only View members are reachable without
     * a cast.
     */
    @NonNull
    public final View view1;

    /**
     * Filled from the parameter named view2; the names differ, but the position matches the view10
     * lookup in bind.
     */
    @NonNull
    public final View view10;

    @NonNull
    public final View view3;

    private ActivityBookingDetailsBinding(
            @NonNull RelativeLayout relativeLayout,
            @NonNull MaterialCardView materialCardView,
            @NonNull LayoutHeaderBinding layoutHeaderBinding,
            @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView9,
            @NonNull TextView textView10,
            @NonNull TextView textView11,
            @NonNull TextView textView12,
            @NonNull TextView textView13,
            @NonNull TextView textView14,
            @NonNull TextView textView15,
            @NonNull TextView textView16,
            @NonNull TextView textView17,
            @NonNull TextView textView18,
            @NonNull TextView textView19,
            @NonNull TextView textView20,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull View view3) {

        // Assignments follow the parameter order exactly; the field names mirror the layout ids,
        // while the parameters are only numbered.
        this.rootView = relativeLayout;
        this.cardLanguage = materialCardView;
        this.header = layoutHeaderBinding;
        this.progress = contentLoadingProgressBar;
        this.textView0 = textView1;
        this.textView1 = textView2;
        this.textViewBookingDetails = textView3;
        this.tvBalanceQty = textView4;
        this.tvBookingDate = textView5;
        this.tvBookingId = textView6;
        this.tvBookingQty = textView7;
        this.tvBookingValidity = textView8;
        this.tvCall = textView9;
        this.tvDemandNote = textView10;
        this.tvDot0 = textView11;
        this.tvPaymentStatus = textView12;
        this.tvProjectAddress = textView13;
        this.tvProjectName = textView14;
        this.tvProjectType = textView15;
        this.tvStatusType = textView16;
        this.tvStockYardName = textView17;
        this.tvTotalAmount = textView18;
        this.tvTransporterName = textView19;
        this.tvTransporterVehicle = textView20;
        this.view1 = view1;
        this.view10 = view2;
        this.view3 = view3;
    }

    /**
     * Requires viewId to be the root of activity_booking_details. A root that is not a
     * RelativeLayout throws ClassCastException at the final cast, after all lookups pass.
     */
    @NonNull
    public static ActivityBookingDetailsBinding bind(@NonNull View viewId) {

        // id always holds the id of the lookup in progress. It is assigned before each
        // findChildViewById so that the throw at the end reports exactly the view that failed.
        int id = R.id.card_language;
        MaterialCardView materialCardView = ViewBindings.findChildViewById(viewId, id);

        // Each successful lookup opens one more nested block, so a failure at any depth skips
        // every later lookup and falls straight to the single throw after the blocks.
        if (materialCardView != null) {
            id = R.id.header;
            View layoutHeaderBinding = ViewBindings.findChildViewById(viewId, id);

            if (layoutHeaderBinding != null) {
                // The header is an include: the found view is passed to LayoutHeaderBinding.bind,
                // and only the resulting binding is kept.
                LayoutHeaderBinding header = LayoutHeaderBinding.bind(layoutHeaderBinding);
                id = R.id.progress;
                ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(viewId, id);

                if (contentLoadingProgressBar != null) {
                    id = R.id.textView0;
                    // Local names are offset by one from the ids: the view with id textView0 is
                    // held in textView1, textView1 in textView2, and so on, matching the
                    // constructor's parameter numbering.
                    TextView textView1 = ViewBindings.findChildViewById(viewId, id);

                    if (textView1 != null) {
                        id = R.id.textView1;
                        TextView textView2 = ViewBindings.findChildViewById(viewId, id);

                        if (textView2 != null) {
                            id = R.id.textViewBookingDetails;
                            TextView textView3 = ViewBindings.findChildViewById(viewId, id);

                            if (textView3 != null) {
                                id = R.id.tvBalanceQty;
                                TextView textView4 = ViewBindings.findChildViewById(viewId, id);

                                if (textView4 != null) {
                                    id = R.id.tvBookingDate;
                                    TextView textView5 = ViewBindings.findChildViewById(viewId, id);

                                    if (textView5 != null) {
                                        id = R.id.tvBookingId;
                                        TextView textView6 = ViewBindings.findChildViewById(viewId, id);

                                        if (textView6 != null) {
                                            id = R.id.tvBookingQty;
                                            TextView textView7 = ViewBindings.findChildViewById(viewId, id);

                                            if (textView7 != null) {
                                                id = R.id.tvBookingValidity;
                                                TextView textView8 = ViewBindings.findChildViewById(viewId, id);

                                                if (textView8 != null) {
                                                    id = R.id.tvCall;
                                                    TextView textView9 = ViewBindings.findChildViewById(viewId, id);

                                                    if (textView9 != null) {
                                                        id = R.id.tvDemandNote;
                                                        TextView textView10 = ViewBindings.findChildViewById(viewId, id);

                                                        if (textView10 != null) {
                                                            id = R.id.tvDot0;
                                                            TextView textView11 = ViewBindings.findChildViewById(viewId, id);

                                                            if (textView11 != null) {
                                                                id = R.id.tvPaymentStatus;
                                                                TextView textView12 = ViewBindings.findChildViewById(viewId, id);

                                                                if (textView12 != null) {
                                                                    id = R.id.tvProjectAddress;
                                                                    TextView textView13 = ViewBindings.findChildViewById(viewId, id);

                                                                    if (textView13 != null) {
                                                                        id = R.id.tvProjectName;
                                                                        TextView textView14 = ViewBindings.findChildViewById(viewId, id);

                                                                        if (textView14 != null) {
                                                                            id = R.id.tvProjectType;
                                                                            TextView textView15 = ViewBindings.findChildViewById(viewId, id);

                                                                            if (textView15 != null) {
                                                                                id = R.id.tvStatusType;
                                                                                TextView textView16 = ViewBindings.findChildViewById(viewId, id);

                                                                                if (textView16 != null) {
                                                                                    id = R.id.tvStockYardName;
                                                                                    TextView textView17 = ViewBindings.findChildViewById(viewId, id);

                                                                                    if (textView17 != null) {
                                                                                        id = R.id.tvTotalAmount;
                                                                                        TextView textView18 = ViewBindings.findChildViewById(viewId, id);

                                                                                        if (textView18 != null) {
                                                                                            id = R.id.tvTransporterName;
                                                                                            TextView textView19 = ViewBindings.findChildViewById(viewId, id);

                                                                                            if (textView19 != null) {
                                                                                                id = R.id.tvTransporterVehicle;
                                                                                                TextView textView20 = ViewBindings.findChildViewById(viewId, id);

                                                                                                if (textView20 != null) {
                                                                                                    // The last three lookups are untyped Views; the one
                                                                                                    // with id view10 is held in the local view2, which
                                                                                                    // keeps the constructor call positional.
                                                                                                    id = R.id.view1;
                                                                                                    View view1 = ViewBindings.findChildViewById(viewId, id);

                                                                                                    if (view1 != null) {
                                                                                                        id = R.id.view10;
                                                                                                        View view2 = ViewBindings.findChildViewById(viewId, id);

                                                                                                        if (view2 != null) {
                                                                                                            id = R.id.view3;
                                                                                                            View view3 = ViewBindings.findChildViewById(viewId, id);

                                                                                                            if (view3 != null) {
                                                                                                                // Reached only when all twenty-six lookups are
                                                                                                                // non-null; the arguments are passed in the same
                                                                                                                // order as the lookups.
                                                                                                                return new ActivityBookingDetailsBinding(
                                                                                                                        (RelativeLayout) viewId, materialCardView,
                                                                                                                        header, contentLoadingProgressBar, textView1,
                                                                                                                        textView2, textView3, textView4, textView5,
                                                                                                                        textView6, textView7, textView8, textView9,
                                                                                                                        textView10, textView11, textView12, textView13,
                                                                                                                        textView14, textView15, textView16, textView17,
                                                                                                                        textView18, textView19, textView20, view1,
                                                                                                                        view2, view3);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any failed lookup falls through the nested ifs to here with id still set to that view.
        // For example, if tvCall is absent, every check after tvBookingValidity is skipped and the
        // message carries tvCall's full resource name, as getResourceName returns it in
        // package:type/entry form.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        viewId.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {

        // Shorthand for inflating with no parent and no attachment, so the root's layout
        // attributes yield no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookingDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is false even when attachToParent is true. Inflating with parent only
        // supplies the root's layout params, and addView below attaches it, so the view handed to
        // bind is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_booking_details, parent, false);

        // parent must be non-null whenever attachToParent is true; the single-argument overload
        // avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind performs all lookups, so a layout missing any required id fails here before the
        // caller receives anything.
        return ActivityBookingDetailsBinding.bind(root);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return rootView;
    }
}
