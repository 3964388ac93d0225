/*
 * Shows the payment-options screen. onCreate reads the order, merchant settings, transaction
 * detail and option list from the launching intent, seeds PayOptionsViewModel, adds
 * PayOptionsFragment and observes PaymentViewModel's LiveData. Those observers update the amount
 * breakup, forward payment status to a nested fragment, store the gateway option map and finish on
 * abort. Back and up open a confirm dialog whose OK sends an abort; the abort result reports a
 * cancel through AvenuesApplication. onResume applies the colors and background that
 * startTransaction stored in AvenuesApplication's static fields.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.PleaseWaitDialog;
import app.payment.PayOptionsFragment;
import app.payment.callback.StatusCallback;
import app.payment2.PayOptionsViewModel;
import app.payment2.PaymentViewModel;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCTransModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayOptionsActivity extends AppCompatActivity {

    PayOptionsViewModel transactionViewModel;
    PaymentViewModel paymentViewModel;

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ConstraintLayout contentLayout;
    private TextView orderIdView;
    private TextView amountView;
    private ImageView merchantLogoView;
    private LinearLayout amountBreakupLayout;
    private TextView breakupTextView;
    private ImageView arrowView;
    private ImageView closeView;
    private View backgroundLayer;
    private AlertDialog cancelDialog;
    private PleaseWaitDialog loadingDialog;
    private RelativeLayout breakupLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_avenues_activity_pay_options);
        init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The order is required: its id and logo are read further down with no null check.
        AvenueOrder avenueOrder = getIntent().getParcelableExtra("orderDetails") != null ? getIntent().getParcelableExtra("orderDetails") : null;
        CCMerchantSettings ccMerchantSettings = null;
        CCTransModel ccTransModel = null;
        // Merchant settings and transaction detail are read only when the settings extra exists;
        // otherwise both reach init as null.
        if (getIntent().getParcelableExtra("merchantSetting") != null) {
            ccMerchantSettings = getIntent().getParcelableExtra("merchantSetting");
            ccTransModel = getIntent().getParcelableExtra("trans_detail");
        }

        transactionViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        ArrayList payOptionArrayList = null;
        // init runs only when the option list extra is present, and it is what gives
        // transactionViewModel the order that showCtcModel and sendCancelRequest read.
        if (getIntent().getParcelableArrayListExtra("paymentOption") != null) {
            payOptionArrayList = getIntent().getParcelableArrayListExtra("paymentOption");
            transactionViewModel.init(getApplicationContext(), payOptionArrayList, ccMerchantSettings, avenueOrder, ccTransModel);
        }

        orderIdView.setText(getResources().getString(R.string.cc_avenues_string_order_id, avenueOrder.getOrderId()));
        // A missing logo name becomes an empty string; getIdentifier returns 0 for any name with
        // no matching drawable in this package.
        String drawableResourceName = avenueOrder.getMerchantLogo() == null ? "" : avenueOrder.getMerchantLogo();
        int resourceId = getResources().getIdentifier(drawableResourceName, "drawable", getPackageName());
        merchantLogoView.setImageResource(resourceId);

        PayOptionsFragment payOptionsFragment = PayOptionsFragment.newInstance();

        // Added without a tag; showCtcModel reaches it as the first fragment of this manager.
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, payOptionsFragment).commit();

        // Returning true consumes every touch on the background layer, so taps there never reach
        // the views beneath it.
        backgroundLayer.setOnTouchListener(PayOptionsActivity::onBackgroundTouch);


        arrowView.setOnClickListener(this::onArrowClick);

        breakupTextView.setOnClickListener(this::toggleBreakup);

        closeView.setOnClickListener(this::hideBreakup);
        // -------------- LiveData -----------------------

        paymentViewModel.getCtcModel().observe(this, this::showCtcModel);


        // The gateway settings map goes to transactionViewModel; passOptionsMap ignores null
        // values.
        paymentViewModel.getGatewaySettings().observe(this, this::passOptionsMap);

        paymentViewModel.getErrorMessage().observe(PayOptionsActivity.this, this::showErrorMessage);

        // An abort result ends the screen: the cancel is reported and the activity finishes.
        paymentViewModel.getAbortResult().observe(this, this::abortTransaction);
    }


    /**
     * reportCancel notifies the merchant callback and resets the shared singleton before the
     * activity closes.
     */
    private void abortTransaction(CCAbortTransResp ccAbortTransResp) {

        AvenuesApplication.getCCInstance().reportCancel(ccAbortTransResp.getMessage());
        finish();
    }


    /**
     * The dialog dismisses itself on a button press, so CANCEL only closes it and the transaction
     * continues.
     */
    private static void onDialogButtonClick(DialogInterface dialogInterface, int i) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeObservers detaches every observer on that LiveData whose lifecycle owner is this
        // activity.
        paymentViewModel.getCtcModel().removeObservers(this);
        paymentViewModel.getErrorMessage().removeObservers(this);
        paymentViewModel.getAbortResult().removeObservers(this);
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout;
     * the cancel dialog is built now so onBackPressed can show it.
     */
    private void init() {
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        contentLayout = findViewById(R.id.llContent);
        orderIdView = findViewById(R.id.txtOrderId);
        amountView = findViewById(R.id.txtAmount);
        merchantLogoView = findViewById(R.id.imgMerchantLogo);
        amountBreakupLayout = findViewById(R.id.llAmountBreakup);
        breakupTextView = findViewById(R.id.txtBreakup);
        breakupLayout = findViewById(R.id.layoutBreakUp);
        arrowView = findViewById(R.id.imgArrow);
        closeView = findViewById(R.id.imgClose);
        backgroundLayer = findViewById(R.id.bgLayer);
        loadingDialog = new PleaseWaitDialog();
        // Not cancelable, so the user cannot dismiss the waiting dialog while it is shown.
        loadingDialog.setCancelable(false);
        cancelDialog = createCancelDialog();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow goes through onBackPressed and shows the same cancel confirmation instead
        // of closing the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


    /**
     * super is never called, so back never finishes the activity by itself; the isShowing check
     * stops a second show over an open dialog.
     */
    @Override
    public void onBackPressed() {

        if (cancelDialog != null && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    public AlertDialog createCancelDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(PayOptionsActivity.this).create();
        alertDialog.setMessage("Do you really want to cancel this transaction?");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onDialogButtonClick(dialog, id);
                    }
                });

        // OK does not close the screen directly; the abort request's result arrives through the
        // getAbortResult observer, which finishes the activity.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", this::sendCancelRequest);
        return alertDialog;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the toolbar always reflects the current static theme
        // values.
        applyTheme();
    }

    private void applyTheme() {
        try {
            // A non-zero drawable id themes the action bar and collapsing toolbar with that
            // drawable; otherwise COLOR_PRIMARY is used.
            if (AvenuesApplication.BG_DRAWABLE != 0) {
                Drawable rightNow = ContextCompat.getDrawable(contentLayout.getContext(), AvenuesApplication.BG_DRAWABLE);
                // The cast needs the resource to be a GradientDrawable; any other type throws and
                // ends in the catch below. mutate keeps the corner change off other users of the
                // same drawable.
                GradientDrawable bgShape = (GradientDrawable) rightNow.mutate();
                bgShape.setCornerRadius(0);
                getSupportActionBar().setBackgroundDrawable(bgShape);
                getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(contentLayout.getContext(), AvenuesApplication.BG_DRAWABLE));
                collapsingToolbar.setBackground(ContextCompat.getDrawable(contentLayout.getContext(), AvenuesApplication.BG_DRAWABLE));
                collapsingToolbar.setStatusBarScrim(ContextCompat.getDrawable(contentLayout.getContext(), AvenuesApplication.BG_DRAWABLE));
                collapsingToolbar.setContentScrim(ContextCompat.getDrawable(contentLayout.getContext(), AvenuesApplication.BG_DRAWABLE));
            } else {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AvenuesApplication.COLOR_PRIMARY));
                collapsingToolbar.setBackgroundColor(AvenuesApplication.COLOR_PRIMARY);
                collapsingToolbar.setStatusBarScrimColor(AvenuesApplication.COLOR_PRIMARY);
                collapsingToolbar.setContentScrimColor(AvenuesApplication.COLOR_PRIMARY);
            }
            toolbar.setTitleTextColor(AvenuesApplication.COLOR_FONT);
            // Relies on setDisplayHomeAsUpEnabled in onCreate having given the toolbar a
            // navigation icon.
            toolbar.getNavigationIcon().setColorFilter(AvenuesApplication.COLOR_FONT, PorterDuff.Mode.SRC_ATOP);
            amountView.setTextColor(AvenuesApplication.COLOR_FONT);
            orderIdView.setTextColor(AvenuesApplication.COLOR_FONT);
            breakupTextView.setTextColor(AvenuesApplication.COLOR_FONT);
            // mutate keeps the color filter from changing other uses of the same border resource.
            Drawable bgDrawable1 = getResources().getDrawable(R.drawable.cc_avenues_border1).mutate();
            bgDrawable1.setColorFilter(AvenuesApplication.COLOR_FONT, PorterDuff.Mode.CLEAR);
            Drawable arrowDrawable1 = arrowView.getDrawable();
            arrowDrawable1 = DrawableCompat.wrap(arrowDrawable1);
            DrawableCompat.setTint(arrowDrawable1, AvenuesApplication.COLOR_FONT);
        } catch (Exception e) {
            AvenuesApplication.getCCInstance().reportError(e.getMessage());
            finish();
        }

    }

    // Static entry points used by the listener and observer classes
    public static boolean onBackgroundTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Each of these static methods only forwards to the matching instance method on the given
     * activity.
     */
    public static void handleViewClick(PayOptionsActivity activity, View v) {
        activity.onArrowClick(v);
    }

    public static void handleToggleBreakup(PayOptionsActivity activity, View v) {
        activity.toggleBreakup(v);
    }

    public static void handleHideBreakup(PayOptionsActivity activity, View v) {
        activity.hideBreakup(v);
    }

    public static void handleCctcModel(PayOptionsActivity activity, CCCTCModel ccctcModel) {
        activity.showCtcModel(ccctcModel);
    }

    public static void handleOptionsMap(PayOptionsActivity activity, HashMap hashMap) {
        activity.passOptionsMap(hashMap);
    }

    public static void handleStringResponse(PayOptionsActivity activity, String message) {
        activity.showErrorMessage(message);
    }

    public static void handleAbortResponse(PayOptionsActivity activity, CCAbortTransResp ccAbortTransResp) {
        activity.abortTransaction(ccAbortTransResp);
    }

    public static void onNegativeDialogClick(DialogInterface dialogInterface, int i) {
        onDialogButtonClick(dialogInterface, i);
    }

    public static void handleDialogPositive(PayOptionsActivity activity, DialogInterface dialog, int id) {
        activity.sendCancelRequest(dialog, id);
    }

    /**
     * Clicking the arrow clicks the breakup label, so both routes run toggleBreakup and rotate the
     * arrow only once.
     */
    private void onArrowClick(View v) {
        breakupTextView.performClick();
    }

    private void toggleBreakup(View v) {

        // Visibility decides the direction. Hiding fades to transparent and sets GONE when the
        // animation ends. Showing sets VISIBLE at alpha 0 first so the fade-in starts from
        // transparent.
        if (breakupLayout.getVisibility() == View.VISIBLE) {
            breakupLayout.animate().translationY(0).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    breakupLayout.setVisibility(View.GONE);
                }
            });

        } else {
            breakupLayout.setVisibility(View.VISIBLE);
            breakupLayout.setAlpha(0.0f);
            // The null listener replaces any hide listener still attached, so its onAnimationEnd
            // cannot set GONE after the layout has been shown again.
            breakupLayout.animate().translationY(0).alpha(1.0f).setListener(null);

        }

        // A 180-degree turn per toggle points the arrow back after two toggles.
        arrowView.animate().rotationBy(180).setDuration(200).start();
    }

    private void hideBreakup(View v) {
        // Hides the breakup and turns the arrow by the same 180 degrees that toggleBreakup uses.
        arrowView.animate().rotationBy(180).setDuration(200).start();
        breakupLayout.animate().translationY(0).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                breakupLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showCtcModel(CCCTCModel ccctcModel) {
        // Status 2 reports the description as an error and stops, and any value other than 0, 1 or
        // 2 is ignored. Status 1 changes nothing on screen but still reaches the nested fragment.
        // Status 0 rebuilds the breakup from the order amount; an amount string of "250.50" is
        // passed as 250.5.
        switch (ccctcModel.getStatus()) {
            case 2:
                AvenuesApplication.getCCInstance().reportError(ccctcModel.getDescription());
                return;
            case 1:
                break;
            case 0:
                breakupTextView.setVisibility(View.VISIBLE);
                amountBreakupLayout.removeAllViews();
                amountBreakupLayout.addView(paymentViewModel.buildSummaryLayout(getApplicationContext(), ccctcModel, Double.parseDouble(transactionViewModel.getOrder().getAmount())));
                amountView.setText(paymentViewModel.getAmountText());
                break;
            default:
                return;
        }
        // Walks from the first fragment here (PayOptionsFragment) to its first child, then to that
        // child's fragment tagged "frag". That fragment must implement StatusCallback, or the cast
        // throws.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        if (fragment.getChildFragmentManager().getFragments().size() > 0) {

            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();


            StatusCallback callback = (StatusCallback) fragments.get(0).getChildFragmentManager().findFragmentByTag("frag");

            // The tagged fragment may be absent, and then the status is not forwarded.
            if (callback != null) {
                callback.onStatus(ccctcModel.getStatus(), ccctcModel.getDescription());
            }
        }
    }

    private void passOptionsMap(HashMap hashMap) {
        // A null map is skipped, so an earlier map stays in transactionViewModel.
        if (hashMap != null) {
            transactionViewModel.setOptionMap(hashMap);
        }
    }

    /**
     * Replaces the breakup content with a message layout, shows the breakup label and still
     * refreshes the amount text.
     */
    private void showErrorMessage(String variables) {
        breakupTextView.setVisibility(View.VISIBLE);
        amountBreakupLayout.removeAllViews();
        amountBreakupLayout.addView(paymentViewModel.buildMessageLayout(getApplicationContext(), variables));
        amountView.setText(paymentViewModel.getAmountText());
    }

    /**
     * Copies the order's identifying and amount fields from transactionViewModel into the abort
     * request; the dialog and button id are not used.
     */
    private void sendCancelRequest(DialogInterface dialog, int id) {
        CCPayDataModel ccPayDataModel = new CCPayDataModel();
        ccPayDataModel.setOrderId(transactionViewModel.getOrder().getOrderId());
        ccPayDataModel.setCurrency(transactionViewModel.getOrder().getCurrency());
        ccPayDataModel.setAmount(transactionViewModel.getOrder().getAmount());
        ccPayDataModel.setAccessCode(transactionViewModel.getOrder().getAccessCode());
        ccPayDataModel.setResponseHash(transactionViewModel.getOrder().getResponseHash());
        ccPayDataModel.setTId(transactionViewModel.getOrder().getTId());
        ccPayDataModel.setTrackingId("");

        // The response comes back through getAbortResult, whose observer reports the cancel and
        // finishes the activity.
        paymentViewModel.abortTransaction(getApplicationContext(), ccPayDataModel);
    }

}
