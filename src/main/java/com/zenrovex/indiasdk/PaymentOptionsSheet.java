/*
 * Shows payment options in a bottom sheet that cannot be swiped or tapped away. The order,
 * merchant settings and option list arrive as arguments and are loaded into PayOptionsViewModel,
 * and the first option's type picks the child fragment placed in R.id.container under the tag
 * "frag". PaymentViewModel's LiveData reaches the sheet through SheetObserver, and clicks and
 * touches reach it through SheetClickListener and SwitchTouchListener; each of these helpers calls
 * a static entry point that forwards to a private method. The amount breakup panel is refilled by
 * status and message updates and toggled by the arrow and breakup controls. Cancelling asks for
 * confirmation and sends an abort request, and an abort result reports the cancel and dismisses
 * the sheet.
 */
package com.zenrovex.indiasdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.PleaseWaitDialog;
import app.payment.CashCardFragment;
import app.payment.CardPagerFragment;
import app.payment.EmiOptionFragment;
import app.payment.MobilePayFragment;
import app.payment.NetBankingFragment;
import app.payment.NeftFragment;
import app.payment.OptionDescriptionFragment;
import app.payment.SavedCardFragment;
import app.payment.UpiFragment;
import app.payment.UpiPaymentFragment;
import app.payment.WalletPaymentFragment;
import app.payment.callback.StatusCallback;
import app.payment2.PayOptionsViewModel;
import app.payment2.PaymentViewModel;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;
import com.zenrovex.indiasdk.model.CCTransModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentOptionsSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private Toolbar toolbar;
    private ImageView dismissBtn, arrowImage,closeImage;
    private TextView toolbarTitle, amtBreakupBtn,txtOrderId;
    private LinearLayout llAmountBreakup,llOrder,llHeader ;
    private RelativeLayout layoutBreakUp;
    /**
     * Covers the sheet background; its touches are consumed through SwitchTouchListener mode 2.
     */
    private View bgLayer;
    /**
     * Holds the order and the option list; showPaymentFragment gets this same instance back from
     * ViewModelProvider(this), since both use this fragment as owner.
     */
    private PayOptionsViewModel mViewModel;
    /**
     * Supplies the status, gateway settings, error message and abort LiveData observed here; it
     * also builds the breakup layouts and sends the abort request.
     */
    private PaymentViewModel statusModel;

    // Static entry points used by the listener, observer and runnable classes
    public static void onMapReceived(PaymentOptionsSheet sheet, HashMap map) {
        sheet.passMap(map);
    }

    public static void onDismissClick(PaymentOptionsSheet sheet, View view) {
        sheet.hideBreakup(view);
    }

    public static void onStatusChanged(PaymentOptionsSheet sheet, CCCTCModel model) {
        sheet.showStatus(model);
    }

    public static void onCancelConfirmed(PaymentOptionsSheet sheet, DialogInterface dialog, int which) {
        sheet.sendCancelRequest(dialog, which);
    }

    /**
     * SwitchTouchListener's default branch lands here; canTouch returns true for every event, so
     * touches on the view are consumed.
     */
    public static boolean onTouchBlock(View view, MotionEvent event) {
        return canTouch(view, event);
    }

    public static void onBreakupToggle(PaymentOptionsSheet sheet, View view) {
        sheet.toggleBreakup(view);
    }

    public static void onCancelStatic(DialogInterface dialog, int which) {
        onCancelDialogClick(dialog, which);
    }

    public static void onArrowClick(PaymentOptionsSheet sheet, View view) {
        sheet.triggerBreakupClick(view);
    }

    public static void onMessageReceived(PaymentOptionsSheet sheet, String msg) {
        sheet.showMessage(msg);
    }

    public static void onAbortReceived(PaymentOptionsSheet sheet, CCAbortTransResp resp) {
        sheet.showAbort(resp);
    }

    /**
     * Reached from DeferredRunnable's default branch; it sets the given behavior to the
     * half-expanded state.
     */
    public static void postCollapse(BottomSheetBehavior behavior) {
        setHalfExpandedState(behavior);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The design_bottom_sheet frame is looked up when the dialog is shown; if it is absent,
        // the sheet keeps its default behavior.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(false);       // Prevents swipe-to-dismiss
                behavior.setFitToContents(false);   // Allow partial heights
                // The half-expanded state is only usable because fitToContents is false. The state
                // change below is posted so that it runs after this show callback returns.
                behavior.setHalfExpandedRatio(0.5f); // Sets half height

                // Always open in the half-expanded state
                new Handler().post(() -> behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED));
            }
        });

        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cc_avenues_activity_pay_options1, container);
        // Resizes the host activity's window, not the dialog's, when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Back press and outside taps no longer dismiss; in this class dismiss() is called only
        // from showPaymentFragment, applyTheme and showAbort.
        setCancelable(false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes observers whose owner is this fragment; ctcModel and abortResult were registered
        // that way in onViewCreated.
        statusModel.getCtcModel().removeObservers(this);
        statusModel.getErrorMessage().removeObservers(this);
        statusModel.getAbortResult().removeObservers(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors are applied again from the AvenuesApplication theme values on every resume.
        applyTheme();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound first, because the text and listeners set below use these fields.
        bindViews(view);

        AvenueOrder order = null;
        CCTransModel transDetailModel = null;
        // getArguments() must be non-null. Without "orderDetails", order stays null, yet the order
        // id line below dereferences it, so that argument is required.
        if (getArguments().getParcelable("orderDetails") != null) {
            order = getArguments().getParcelable("orderDetails");
        }
        CCMerchantSettings merchantSettings = null;
        if (getArguments().getParcelable("merchantSetting") != null) {
            merchantSettings = getArguments().getParcelable("merchantSetting");
            // trans_detail is read only when merchantSetting is present; otherwise both stay null
            // and are passed to init as null.
            transDetailModel = getArguments().getParcelable("trans_detail");
        }
        mViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        statusModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        // The view model is initialised and a payment fragment placed only when a "paymentOption"
        // list is supplied.
        if (getArguments().getParcelableArrayList("paymentOption") != null) {
            ArrayList paymentArray = getArguments().getParcelableArrayList("paymentOption");

            mViewModel.init(getActivity(), paymentArray, merchantSettings, order, transDetailModel);
            showPaymentFragment();
        }
        this.txtOrderId.setText("Order ID:" + "\t\t" + order.getOrderId());
        // Mode 2 reaches onTouchBlock, which returns true, so touches on the background layer go
        // no further.
        bgLayer.setOnTouchListener(new SwitchTouchListener(2));
        // Mode 0 on the arrow clicks the breakup button, mode 1 on the breakup button toggles the
        // panel, and mode 2 on the close icon hides it.
        arrowImage.setOnClickListener(new SheetClickListener(this, 0));
        amtBreakupBtn.setOnClickListener(new SheetClickListener(this, 1));
        closeImage.setOnClickListener(new SheetClickListener(this, 2));
        // Observer modes 0 to 3 map to showStatus, passMap, showMessage and showAbort. Status and
        // abort follow the fragment lifecycle; gateway settings and errors follow the view
        // lifecycle.
        statusModel.getCtcModel().observe(this, new SheetObserver(this, 0));
        statusModel.getGatewaySettings().observe(getViewLifecycleOwner(), new SheetObserver(this, 1));
        statusModel.getErrorMessage().observe(getViewLifecycleOwner(), new SheetObserver(this, 2));
        statusModel.getAbortResult().observe(this, new SheetObserver(this, 3));


    }

    private static boolean canTouch(View view, MotionEvent e1) {
        return true;
    }

    private void triggerBreakupClick(View view) {
        // Reuses the breakup button's listener (SheetClickListener mode 1), so the arrow toggles
        // the panel the same way.
        amtBreakupBtn.performClick();
    }

    private void toggleBreakup(View view) {

        // A visible panel fades out and is set INVISIBLE when the animation ends. Otherwise the
        // panel is made visible at alpha 0 and faded in, and the listener is set to null so that
        // an earlier fade-out's end callback cannot hide it again; translationY stays 0, so only
        // alpha changes.
        if (layoutBreakUp.getVisibility() == View.VISIBLE) {
            layoutBreakUp.animate()
                    .translationY(0f)
                    .alpha(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            layoutBreakUp.setVisibility(View.INVISIBLE);
                        }
                    });
        } else {
            layoutBreakUp.setVisibility(View.VISIBLE);
            layoutBreakUp.setAlpha(0f);
            layoutBreakUp.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setListener(null);
        }
        // Rotation is relative, 180 degrees per call, so two calls bring the arrow back to its
        // start.
        arrowImage.animate().rotationBy(180).setDuration(200).start();
    }

    private void hideBreakup(View view) {
        // Rotates the arrow and fades the panel out without checking visibility; the panel becomes
        // INVISIBLE when the fade ends.
        arrowImage.animate().rotationBy(180).setDuration(200).start();
        layoutBreakUp.animate()
                .translationY(0f)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layoutBreakUp.setVisibility(View.INVISIBLE);
                    }
                });

    }

    public void showPaymentFragment() {


        PayOptionsViewModel viewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        List<CCPayOptionsModel> payOptionsModels = viewModel.getPayOptionsModels();
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Only the first option decides the fragment and is marked selected; an empty list reports
        // an error and dismisses instead.
        if (payOptionsModels.size() > 0) {
            String type = payOptionsModels.get(0).getPayOptType();
            viewModel.selectOption(0);
            // type must be non-null, because a String switch on null throws. Both card types share
            // CardPagerFragment and are told apart by the "type" argument.
            switch (type) {
                case "SAVED_CARDS": {
                    fragment = new SavedCardFragment();
                }
                break;
                case "OPTNBK": {
                    fragment = new NetBankingFragment();
                }
                break;
                case "OPTCRDC": {
                    fragment = new CardPagerFragment();
                    bundle.putString("type", "OPTCRDC");
                }
                break;

                case "OPTDBCRD": {
                    fragment = new CardPagerFragment();
                    bundle.putString("type", "OPTDBCRD");
                }
                break;

                case "OPTCASHC": {
                    fragment = new CashCardFragment();
                }
                break;
                case "OPTMOBP": {
                    fragment = new MobilePayFragment();
                }
                break;

                case "OPTEMI": {
                    fragment = new EmiOptionFragment();
                }
                break;

                case "OPTUPI": {

                    // The account_upiqr value must be non-null and goes into the bundle either
                    // way. If it contains "I" or "B" (for example "B"), UpiPaymentFragment is
                    // used; otherwise UpiFragment.
                    String type1 = viewModel.getAccountUpiQrs();
                    bundle.putString("account_upiqr", type1);
                    if (type1.contains("I") || type1.contains("B")) {
                        fragment = new UpiPaymentFragment();
                    } else {
                        fragment = new UpiFragment();
                    }

                }
                break;

                case "OPTWLT": {
                    fragment = new WalletPaymentFragment();
                }
                break;
                case "OPTNEFT": {
                    fragment = new NeftFragment();
                }
                break;
                default: {
                    // Any unlisted type shows the option's description text instead of a payment
                    // form.
                    fragment = new OptionDescriptionFragment();
                    bundle.putString("payOpt", payOptionsModels.get(0).getPayOptDesc());

                }
                break;
            }
            fragment.setArguments(bundle);
            // showStatus later searches for the tag "frag". commit() is scheduled, so the fragment
            // joins the manager only when the transaction runs.
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment, "frag").commit();

        } else {
            AvenuesApplication.getCCInstance().reportError("Payment option not available for transaction!");
            // dismiss() is called only when a Dialog exists and the fragment is shown as a dialog;
            // applyTheme and showAbort use the same guard.
            if (getDialog() != null && getShowsDialog()) {
                dismiss();
            }
        }

    }

    private static void onCancelDialogClick(DialogInterface dialog, int position) {

    }

    private static void setHalfExpandedState(BottomSheetBehavior behavior) {
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

    }

    private void showStatus(CCCTCModel model) {
        // Example: status 0 with an order amount of "150.00" shows the breakup button, rebuilds
        // the summary for 150.0 and forwards to the payment fragment. Status 1 only forwards, and
        // status 2 reports the description as an error and stops.
        int status = model.getStatus();
        // Only statuses 0 and 1 are passed on to the current payment fragment
        switch (status) {
            case 0: {
                amtBreakupBtn.setVisibility(View.VISIBLE);
                llAmountBreakup.removeAllViews();
                // The order amount must parse as a double, or a NumberFormatException escapes.
                llAmountBreakup.addView(statusModel.buildSummaryLayout(llAmountBreakup.getContext(), model, Double.parseDouble(mViewModel.getOrder().getAmount())));
            }
            break;
            case 1:
                break;
            case 2: {
                AvenuesApplication.getCCInstance().reportError(model.getDescription());
            }
            return;
            default:
                return;
        }
        // Looks for a fragment tagged "frag" in the child manager of this sheet's first child
        // fragment. At least one child fragment must exist, and a found fragment that is not a
        // StatusCallback throws ClassCastException; if nothing is found, nothing is forwarded.
        StatusCallback mCallback = ((StatusCallback) ((Fragment) getChildFragmentManager().getFragments().get(0)).getChildFragmentManager().findFragmentByTag("frag"));
        if (mCallback != null) {
            mCallback.onStatus(model.getStatus(), model.getDescription());
        }
    }

    private void applyTheme() {
        try {
            // A nonzero BG_DRAWABLE must resolve to a GradientDrawable, or the cast throws into
            // the catch below. mutate() lets the zero corner radius change this copy without
            // affecting other users of the same resource.
            if (AvenuesApplication.BG_DRAWABLE != 0) {
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(llHeader.getContext(), AvenuesApplication.BG_DRAWABLE).mutate();
                drawable.setCornerRadius(0);
                llHeader.setBackground(drawable);
            } else {
                llHeader.setBackgroundColor(AvenuesApplication.COLOR_PRIMARY);
            }
            toolbarTitle.setTextColor(AvenuesApplication.COLOR_FONT);
            Drawable dismissDr = DrawableCompat.wrap(dismissBtn.getDrawable());
            DrawableCompat.setTint(dismissDr, AvenuesApplication.COLOR_FONT);
            amtBreakupBtn.setTextColor(AvenuesApplication.COLOR_FONT);
            Drawable arrowDr = DrawableCompat.wrap(arrowImage.getDrawable());
            DrawableCompat.setTint(arrowDr, AvenuesApplication.COLOR_FONT);
            txtOrderId.setTextColor(getActivity().getResources().getColor(R.color.cc_avenues_text_color_dark));
        } catch (Exception e) {
            AvenuesApplication.getCCInstance().reportError(e.getMessage());
            if (getDialog() != null && getShowsDialog()) {
                dismiss();
            }
        }
    }

    private void passMap(HashMap map) {
        // A null settings map is ignored, and the view model's map is left unchanged.
        if (map != null) {
            mViewModel.setOptionMap(map);
        }
    }

    private void showMessage(String msg) {
        // Error messages reuse the breakup panel: the button is shown and the panel content is
        // replaced by the message layout.
        amtBreakupBtn.setVisibility(View.VISIBLE);
        llAmountBreakup.removeAllViews();
        llAmountBreakup.addView(statusModel.buildMessageLayout(llAmountBreakup.getContext(), msg));
    }

    private void showAbort(CCAbortTransResp model) {
        // Abort results observed on abortResult land here; the cancel is reported with the
        // response message, and then the sheet closes.
        AvenuesApplication.getCCInstance().reportCancel(model.getMessage());
        if (getDialog() != null && getShowsDialog()) {
            dismiss();
        }
    }

    private void bindViews(View view) {
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.dismissBtn = (ImageView) view.findViewById(R.id.toolbarDismiss);
        this.toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
        this.llAmountBreakup = (LinearLayout) view.findViewById(R.id.llAmountBreakup);
        this.llOrder = (LinearLayout) view.findViewById(R.id.llOrderId);
        this.txtOrderId = (TextView) view.findViewById(R.id.txtOrderId);
        this.amtBreakupBtn = (TextView) view.findViewById(R.id.txtBreakup);
        this.llHeader = (LinearLayout) view.findViewById(R.id.llHeader);
        this.layoutBreakUp = view.findViewById(R.id.layoutBreakUp);
        this.arrowImage = view.findViewById(R.id.imgArrow);
        this.closeImage = view.findViewById(R.id.imgClose);
        this.bgLayer = view.findViewById(R.id.bgLayer);
        // Only the dismiss icon uses this fragment's own onClick, which opens the cancel
        // confirmation.
        this.dismissBtn.setOnClickListener(this);
        PleaseWaitDialog progressDialog= new PleaseWaitDialog();
        progressDialog.setCancelable(false);

    }

    /**
     * The parameter supplies only the context; both buttons are bound to this sheet. The negative
     * button goes to onCancelStatic. The positive button goes through the default branch of
     * DialogButtonListener to sendCancelRequest.
     */
    public AlertDialog buildCancelDialog(PaymentOptionsSheet activity) {
        AlertDialog mDialog = new AlertDialog.Builder(activity.getContext()).create();

        mDialog.setMessage("Do you really want to cancel this transaction?");
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", PaymentOptionsSheet::onCancelStatic);
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogButtonListener(this, 3));
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbarDismiss) {
            showCancelDialog();
        }
    }

    private void sendCancelRequest(DialogInterface dialog, int which) {
        // Copies the order's identifiers, amount, access code and hash into the abort request; the
        // dialog and which arguments are not used.
        CCPayDataModel model = new CCPayDataModel();
        model.setOrderId(mViewModel.getOrder().getOrderId());
        model.setCurrency(mViewModel.getOrder().getCurrency());
        model.setAmount(mViewModel.getOrder().getAmount());
        model.setAccessCode(mViewModel.getOrder().getAccessCode());
        model.setResponseHash(mViewModel.getOrder().getResponseHash());
        model.setTId(mViewModel.getOrder().getTId());
        model.setTrackingId("");
        // Any abort result posted to statusModel's abortResult reaches showAbort through
        // SheetObserver mode 3.
        statusModel.abortTransaction(getContext(), model);
    }

    public void showCancelDialog() {
        // The dialog is shown only while the fragment acts as a dialog; a new AlertDialog is built
        // on every call.
        if (getShowsDialog()) {
            Dialog dialog = buildCancelDialog(this);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
