/*
 * Runs the payment-details screen. onCreate reads the order, merchant settings, transaction
 * details and payment option list from the launching intent, seeds PayOptionsViewModel with them,
 * shows the amount and order ID, and adds SavedCardsFragment to the main container. It then
 * observes PaymentViewModel: charge results fill a collapsible amount-breakup panel and go on to a
 * status callback fragment, error messages replace that panel, and an abort result reports a
 * cancel and closes the screen. Back with an empty fragment back stack asks for confirmation, and
 * confirming sends an abort request built from the stored order.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.PleaseWaitDialog;
import app.payment.SavedCardsFragment;
import app.payment.callback.StatusCallback;
import app.payment2.PayOptionsViewModel;
import app.payment2.PaymentViewModel;
import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCTransModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class PayOptionsListViewActivity extends AppCompatActivity {

    /**
     * Both view models come from a ViewModelProvider scoped to this activity, so they keep their
     * state across configuration changes.
     */
    PayOptionsViewModel paymentOptionsViewModel;

    PaymentViewModel transactionViewModel;

    /**
     * Set to non-cancelable in init.
     */
    private PleaseWaitDialog progressDialog;

    /**
     * Built once in init. It is shown only when back is pressed with no fragment on the back
     * stack.
     */
    private AlertDialog cancelDialog;

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;

    private TextView amountText;
    private TextView orderIdText;
    private ImageView merchantLogo;
    private ImageView arrowImage;
    private ImageView closeImage;

    private LinearLayout amountBreakupLayout;
    private TextView breakupText;
    private ConstraintLayout contentLayout;
    private RelativeLayout breakupLayout;
    private View bgLayer;

    /**
     * Fragments on the back stack are popped one at a time before the cancel prompt appears. The
     * isShowing check stops a second back press from calling show again on a dialog that is
     * already visible.
     */
    @Override
    public void onBackPressed() {
        final int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (cancelDialog != null) {
                if (!cancelDialog.isShowing()) {
                    cancelDialog.show();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_avenues_activity_pay_options2);
        // init must run after setContentView, because every findViewById there needs the inflated
        // layout.
        init();
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Payment details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The order extra is treated as required: the amount, order ID and logo lines below
        // dereference order without a null check.
        AvenueOrder order = null;
        CCMerchantSettings settings = null;
        CCTransModel ccTransModel = null;

        if (getIntent().getParcelableExtra("orderDetails") != null) {
            order = getIntent().getParcelableExtra("orderDetails");
        }

        // The transaction details are read only when merchant settings are present, so
        // ccTransModel stays null whenever settings is null.
        if(getIntent().getParcelableExtra("merchantSetting") != null) {
            settings = getIntent().getParcelableExtra("merchantSetting");
            ccTransModel = getIntent().getParcelableExtra("trans_detail");
        }

        paymentOptionsViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        transactionViewModel= new ViewModelProvider(this).get(PaymentViewModel.class);

        // If the option list extra is absent, the view model is not initialised and the fragment
        // receives a null list.
        ArrayList payOptionList = null;
        if (getIntent().getParcelableArrayListExtra("paymentOption") != null) {
            payOptionList = getIntent().getParcelableArrayListExtra("paymentOption");

            paymentOptionsViewModel.init(getApplicationContext(), payOptionList, settings, order, ccTransModel);
        }

        // For example, an order amount of "500.00" shows as the rupee string resource, a space,
        // then 500.00.
        amountText.setText(getResources().getString(R.string.cc_avenues_rs) + " " + order.getAmount());
        orderIdText.setText("Order ID:\t\t" + order.getOrderId());

        // getIdentifier returns 0 when no drawable has the name given by the order's logo field.
        int imageId = getResources().getIdentifier(order.getMerchantLogo(), "drawable", getPackageName());
        merchantLogo.setImageResource(imageId);


        SavedCardsFragment frag = SavedCardsFragment.newInstance(order, settings, payOptionList);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, frag)
                .commit();


        // The background layer consumes every touch, so taps on it never reach the views beneath.
        bgLayer.setOnTouchListener(PayOptionsListViewActivity::consumeTouch);

        arrowImage.setOnClickListener(this::onBreakupTextClick);
        breakupText.setOnClickListener(this::toggleBreakup);
        closeImage.setOnClickListener(this::hideBreakup);

        // Status 0 shows the breakup toggle and rebuilds the summary from the model and the order
        // amount parsed as a double. Status 1 changes nothing on screen. Status 2 reports the
        // description as an error and stops, so the fragment is not told. Any other status is
        // dropped silently.
        transactionViewModel.getCtcModel().observe(this, new Observer<CCCTCModel>() {
            @Override
            public void onChanged(CCCTCModel ccctcModel) {

                // Only statuses 0 and 1 are passed on to the fragment callback below
                switch (ccctcModel.getStatus()) {
                    case 0: {


                        breakupText.setVisibility(View.VISIBLE);

                        amountBreakupLayout.removeAllViews();
                        amountBreakupLayout.addView(transactionViewModel.buildSummaryLayout(getApplicationContext(),
                                ccctcModel, Double.parseDouble(paymentOptionsViewModel.getOrder().getAmount())));

                        // The header amount is replaced with the text the view model derives,
                        // which may include charges beyond the order amount.
                        amountText.setText(transactionViewModel.getAmountText());
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        AvenuesApplication.getCCInstance().reportError(ccctcModel.getDescription());
                        return;
                    }
                    default:
                        return;
                }

                // The callback is found by the tag "frag". When no fragment carries that tag, the
                // status is not forwarded.
                StatusCallback callback = (StatusCallback) getSupportFragmentManager().findFragmentByTag("frag");

                if(callback!=null) {
                    callback.onStatus(ccctcModel.getStatus(), ccctcModel.getDescription());
                }
            }
        });

        transactionViewModel.getGatewaySettings().observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap hashMap) {
                // A null map is ignored, so the option map set earlier is kept.
                if (hashMap != null) {
                    paymentOptionsViewModel.setOptionMap(hashMap);
                }
            }
        });

        transactionViewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // An error reuses the breakup panel: its contents are replaced by a single message
                // view, and the toggle is made visible so the user can open it.
                breakupText.setVisibility(View.VISIBLE);

                amountBreakupLayout.removeAllViews();
                amountBreakupLayout.addView(transactionViewModel.buildMessageLayout(getApplicationContext(), s));
                amountText.setText(transactionViewModel.getAmountText());
            }
        });


        // This is the last step of the cancel flow that requestTransactionCancel starts.
        transactionViewModel.getAbortResult().observe(this, this::onTransactionAborted);

        AppBarLayout appBarLayout = findViewById(R.id.appbar);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers registered in onCreate against this lifecycle are detached here.
        transactionViewModel.getCtcModel().removeObservers(this);
        transactionViewModel.getErrorMessage().removeObservers(this);
        transactionViewModel.getAbortResult().removeObservers(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow goes through the same back handling, so it also pops fragments or
        // asks before cancelling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        contentLayout = findViewById(R.id.llContent);

        orderIdText = findViewById(R.id.txtOrderId);
        amountText = findViewById(R.id.txtAmount);
        amountBreakupLayout = findViewById(R.id.llAmountBreakup);
        breakupText = findViewById(R.id.txtBreakup);
        merchantLogo = findViewById(R.id.imgMerchantLogo);

        breakupLayout = findViewById(R.id.layoutBreakUp);

        arrowImage = findViewById(R.id.imgArrow);
        closeImage = findViewById(R.id.imgClose);
        bgLayer = findViewById(R.id.bgLayer);

        // Non-cancelable, so the user cannot dismiss the wait dialog by back press or an outside
        // touch.
        progressDialog = new PleaseWaitDialog();
        progressDialog.setCancelable(false);

        cancelDialog = createCancelDialog();
    }

    // Static entry points used by the listener and observer classes
    public static void forwardDialogDismiss(DialogInterface dialog, int which) {
        noOp(dialog, which);
    }

    public static void forwardCancelConfirm(PayOptionsListViewActivity activity, DialogInterface dialog, int which) {
        activity.requestTransactionCancel(dialog, which);
    }

    /**
     * Always returns true, so a view with this listener consumes every touch.
     */
    public static boolean forwardTouch(View v, MotionEvent event) {
        return consumeTouch(v, event);
    }

    public static void forwardHideBreakup(PayOptionsListViewActivity activity, View v) {
        activity.hideBreakup(v);
    }

    public static void forwardToggleBreakup(PayOptionsListViewActivity activity, View v) {
        activity.toggleBreakup(v);
    }

    public static void forwardBreakupClick(PayOptionsListViewActivity activity, View v) {
        activity.onBreakupTextClick(v);
    }

    public static void forwardAbortResponse(PayOptionsListViewActivity activity, CCAbortTransResp resp) {
        activity.onTransactionAborted(resp);
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Hiding fades the panel to alpha 0 and sets it GONE only when the fade ends. Showing makes it
     * VISIBLE at alpha 0, then fades in. The listener is cleared on show because a
     * ViewPropertyAnimator keeps its listener between animations, and a leftover hide listener
     * would otherwise set the panel GONE after the fade-in.
     */
    private void toggleBreakup(View v) {
        if (breakupLayout.getVisibility() == View.VISIBLE) {
            breakupLayout.animate().translationY(0).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    breakupLayout.setVisibility(View.GONE);
                }
            });
        } else {
            breakupLayout.setVisibility(View.VISIBLE);
            breakupLayout.setAlpha(0);
            breakupLayout.animate().translationY(0).alpha(1).setListener(null);
        }
        // The arrow turns 180 degrees on every toggle, so its direction matches the panel only
        // while each open and close passes through here or hideBreakup.
        arrowImage.animate().rotationBy(180).setDuration(200).start();
    }

    /**
     * Unlike toggleBreakup, this does not check visibility first: it always rotates the arrow and
     * fades the panel out.
     */
    private void hideBreakup(View v) {

        arrowImage.animate().rotationBy(180).setDuration(200).start();
        breakupLayout.animate().translationY(0).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                breakupLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * A tap on the arrow behaves exactly like a tap on the breakup text, which runs toggleBreakup.
     */
    private void onBreakupTextClick(View v) {
        breakupText.performClick();
    }

    /**
     * The response message is passed to the SDK's cancel report, and the screen then closes
     * whatever the message says.
     */
    private void onTransactionAborted(CCAbortTransResp resp) {
        AvenuesApplication.getCCInstance().reportCancel(resp.getMessage());
        finish();
    }

    public AlertDialog createCancelDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage("Do you really want to cancel this transaction?");
        // The negative button's listener does nothing, and AlertDialog dismisses the dialog after
        // any button click.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", PayOptionsListViewActivity::noOp);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", this::requestTransactionCancel);
        return alertDialog;
    }

    /**
     * The abort payload copies the identifying fields of the order held by
     * paymentOptionsViewModel, with an empty tracking ID. The result comes back through
     * getAbortResult, which calls onTransactionAborted.
     */
    private void requestTransactionCancel(DialogInterface dialog, int which) {

        CCPayDataModel model = new CCPayDataModel();
        model.setOrderId(paymentOptionsViewModel.getOrder().getOrderId());
        model.setCurrency(paymentOptionsViewModel.getOrder().getCurrency());
        model.setAmount(paymentOptionsViewModel.getOrder().getAmount());
        model.setAccessCode(paymentOptionsViewModel.getOrder().getAccessCode());
        model.setResponseHash(paymentOptionsViewModel.getOrder().getResponseHash());
        model.setTId(paymentOptionsViewModel.getOrder().getTId());
        model.setTrackingId("");

        transactionViewModel.abortTransaction(getApplicationContext(), model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme is applied again on every resume, so changes to the shared colour fields show
        // when the user returns to this screen.
        applyTheme();
    }

    private static void noOp(DialogInterface dialog, int which) {
    }

    private void applyTheme() {
        try{
            // A non-zero BG_DRAWABLE is cast to GradientDrawable; any other drawable type throws
            // ClassCastException, which is handled by the catch below.
            if (AvenuesApplication.BG_DRAWABLE != 0) {
                // mutate gives this screen its own drawable state, so zeroing the corner radius
                // does not change other users of the same resource.
                GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(contentLayout.getContext(), AvenuesApplication.BG_DRAWABLE).mutate();
                background.setCornerRadius(0);
                getSupportActionBar().setBackgroundDrawable(background);
                contentLayout.setBackground(background);
            } else {
                // With no drawable configured, COLOR_PRIMARY fills the action bar and the
                // collapsing toolbar's background and both scrims, so the header keeps one colour
                // while collapsing.
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AvenuesApplication.COLOR_PRIMARY));
                collapsingToolbar.setBackgroundColor(AvenuesApplication.COLOR_PRIMARY);
                collapsingToolbar.setStatusBarScrimColor(AvenuesApplication.COLOR_PRIMARY);
                collapsingToolbar.setContentScrimColor(AvenuesApplication.COLOR_PRIMARY);
            }
            toolbar.setTitleTextColor(AvenuesApplication.COLOR_FONT);
            // getNavigationIcon is non-null here only because onCreate turned on the up button.
            // Without it, this line would throw and the catch would close the screen.
            toolbar.getNavigationIcon().setColorFilter(AvenuesApplication.COLOR_FONT, PorterDuff.Mode.SRC_ATOP);
            DrawableCompat.setTint(DrawableCompat.wrap(arrowImage.getDrawable()), AvenuesApplication.COLOR_FONT);

            amountText.setTextColor(AvenuesApplication.COLOR_FONT);
            orderIdText.setTextColor(AvenuesApplication.COLOR_FONT);
            breakupText.setTextColor(AvenuesApplication.COLOR_FONT);
        }catch (Exception e){
            // Any theming failure is reported as an SDK error and ends the payment screen instead
            // of showing it with partial colours.
            AvenuesApplication.getCCInstance().reportError(e.getMessage());
            finish();
        }

    }
}
