package com.zenrovex.indiasdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.payment.BasePaymentFragment;
import app.payment.callback.PayDataValidator;
import app.payment.callback.PaymentRequestBuilder;
import app.dialog.PleaseWaitDialog;
import app.dialog.TransactionProgressDialog;
import app.payment2.PaymentViewModel;
import app.payment2.ServerUrls;
import remote.PaymentClient;

import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPaytmTokenModel;
import com.zenrovex.indiasdk.model.CCTxnVerificationModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.observers.DisposableObserver;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PaymentDetailsFragment extends BasePaymentFragment
{
    /**
     * Created only on the UPI path of startPayment and never added to the layout, so it stays null
     * on every other path.
     */
    private WebView payWebView;
    private PleaseWaitDialog progressDialog;
    private TransactionProgressDialog waitDialog;
    private Button payButton;
    /**
     * Not instance state: holds the key/value pairs parsed from the gateway response page, to
     * which verification adds its verified_* keys before the Bundle is reported.
     */
    private Bundle savedState;
    /**
     * Scoped to the hosting options activity or to the nearest PaymentOptionsSheet ancestor (up to
     * three levels up); onViewCreated needs one of these to be found.
     */
    PaymentViewModel payViewModel;
    private Double pendingAmount = null;
    /**
     * Passed to PaymentRequestBuilder for every UPI request; nothing in this class reassigns it.
     */
    private boolean sandboxMode = true;
    private CCPaytmTokenModel paytmToken = null;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; ignored clicks do not
     * update it.
     */
    private long lastClickTime = 0;
    /**
     * Set once the response page has been parsed, so a UPI result arriving afterwards knows it can
     * verify at once.
     */
    private boolean pendingVerification = false;
    /**
     * Set once the UPI app has returned, so a response page parsed afterwards knows it can verify
     * at once.
     */
    private boolean resultReceived = false;
    /**
     * Gates processHTML so that only the first call after the redirect page finishes is handled;
     * cleared whenever a new page starts and once the HTML is consumed.
     */
    private volatile boolean responsePageLoaded = false;
    WebViewClient webViewClient= new DetailsWebViewClient();
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private ActivityResultLauncher<Intent> resultLauncher =  registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                onUpiResult(result);
            });
    private CCPayDataModel payData;

    /**
     * Handle the result from UPI apps...
     */
    private void onUpiResult(ActivityResult result)
    {
        // The result code and data are not read; any return from the UPI app counts as a result,
        // and the verdict comes from the server instead.
        showWaitDialog();
        resultReceived = true;
        if (pendingVerification)
        {
            verifyTransaction();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with payData, the flags and the WebView, across configuration
        // changes, for example a rotation while the UPI app is in front.
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.cc_avenues_fragment_pay_details, container, false);
        payButton = view.findViewById(R.id.btnPay);
        payButton.setTextColor(AvenuesApplication.COLOR_FONT);
        if(AvenuesApplication.BG_DRAWABLE != 0)
        {
            // The cast requires BG_DRAWABLE to be a shape drawable; mutate() keeps the corner
            // change from reaching other users of the same resource.
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(payButton.getContext(), AvenuesApplication.BG_DRAWABLE).mutate();
            shape.setCornerRadius(20.0F);
            payButton.setBackground(shape);
        } else {
            Drawable shape = payButton.getResources().getDrawable(R.drawable.cc_avenues_button_background);
            // mutate() limits the colour filter to this button's copy of the shared default
            // background.
            shape.mutate().setColorFilter(AvenuesApplication.COLOR_PRIMARY, PorterDuff.Mode.SRC_OVER);
            payButton.setBackground(shape);
        }
        // Outside the two options activities, this walk assumes the fragment is nested under
        // parent fragments and checks the parent, grandparent and great-grandparent in turn for
        // the sheet.
        if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity) {
            payViewModel = new ViewModelProvider(getActivity()).get(PaymentViewModel.class);
        }
        else if (getParentFragment() instanceof PaymentOptionsSheet)
        {
            payViewModel = new ViewModelProvider(getParentFragment()).get(PaymentViewModel.class);
        }
        else if(getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
        {
            payViewModel = new ViewModelProvider(getParentFragment().getParentFragment()).get(PaymentViewModel.class);
        }
        else if(getParentFragment().getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
        {
            payViewModel = new ViewModelProvider(getParentFragment().getParentFragment().getParentFragment()).get(PaymentViewModel.class);
        }
        payButton.setText("Pay");
        payButton.setOnClickListener(this::onPayClicked);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hidden WebView is never attached to a view, so it is released with the fragment here
        // rather than with the view.
        payViewModel.getCtcModel().removeObservers(this);
        if (payWebView != null) {
            payWebView.destroy();
            payWebView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Each emission of the model relabels the button with the current amount text.
        payViewModel.getCtcModel().observe(getViewLifecycleOwner(), this::onCtcModel);
    }

    // Static entry points used by the listener, observer and runnable classes
    public static void handleCtcModel(PaymentDetailsFragment fragment, CCCTCModel ccctcModel) {
        fragment.onCtcModel(ccctcModel);
    }

    public static void handlePayClick(PaymentDetailsFragment fragment, View v) {
        fragment.onPayClicked(v);
    }

    /**
     * Validate the pay data object, set the gateway configurations and show the webview if required.
     */
    public void startPayment()
    {
        // If no "frag" validator is found in the grandparent's fragment manager, or validation
        // fails, nothing happens and no message is shown.
        payData = new CCPayDataModel(getOrder());
        PayDataValidator validator = (PayDataValidator) getParentFragment().getParentFragmentManager().findFragmentByTag("frag");

        if(null != validator && validator.validate(payData))
        {
            payData.setGatewaySettings(getConfigMap());
            // An absent transaction model gives an empty tracking id rather than null.
            payData.setTrackingId(getTransactionModel() == null ? "":getTransactionModel().getTrackingId());
            // Three cases: a null package goes to the WebView activity, an empty string does
            // nothing, and any other package name takes the hidden-WebView UPI path below.
            if(payData.getUpiPkgName() == null)
            {
                if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity) {
                    launchWebViewActivity(payData);
                } else {
                    launchFromParent(payData);
                }
            }
            else if(!payData.getUpiPkgName().equals(""))
            {
                // JavaScript must stay enabled: both the HTMLOUT bridge and the javascript: URLs
                // sent by DetailsWebViewClient depend on it.
                payWebView = new WebView(getActivity());
                payWebView.getSettings().setJavaScriptEnabled(true);
                payWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                payWebView.getSettings().setBuiltInZoomControls(true);
                payWebView.getSettings().setLoadWithOverviewMode(true);
                payWebView.getSettings().setSupportZoom(true);
                payWebView.getSettings().setBuiltInZoomControls(true);
                payWebView.getSettings().setDisplayZoomControls(false);
                payWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                payWebView.getSettings().setTextZoom(110);
                payWebView.getSettings().setAppCacheEnabled(false);
                payWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                payWebView.getSettings().setDomStorageEnabled(true);
                payWebView.getSettings().setDatabaseEnabled(true);
                payWebView.getSettings().setUseWideViewPort(false);
                payWebView.getSettings().setSupportMultipleWindows(true);
                payWebView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
                payWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                payWebView.setWebChromeClient(new WebChromeClient());
                payWebView.setWebViewClient(webViewClient);


                // Browser details sent to the gateway. Date.getTimezoneOffset gives UTC minus
                // local time in minutes, so a device on UTC+5:30 reports -330.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                payData.setColorDepth(getActivity().getWindowManager().getDefaultDisplay().getPixelFormat());
                payData.setJavaEnabled("true");
                payData.setScreenHeight(displayMetrics.heightPixels);
                payData.setScreenWidth(displayMetrics.widthPixels);
                payData.setTimezone(new Date().getTimezoneOffset());
                payData.setBrowser(payWebView.getSettings().getUserAgentString());
                try
                {
                    // The progress dialog stays up until a UPI link is intercepted. The form body
                    // is encoded as UTF-8, and any failure in building or posting it reports an
                    // error and closes the sheet.
                    showProgressDialog();
                    payWebView.postUrl(ServerUrls.getInitTransUrl(), new PaymentRequestBuilder().buildRequestString(payData, sandboxMode).getBytes("UTF-8"));
                }
                catch (Exception e)
                {
                    AvenuesApplication.getCCInstance().reportError("Exception occured while opening webview.");
                    closePayScreen();
                }

            }
        }
    }


    /**
     * JavaScript bridge that receives the html of the gateway response page.
     */
    public class HtmlBridge
    {
        @JavascriptInterface
        public void processHTML(String html)
        {
            // Bridge calls arrive on a WebView background thread, so the work is posted to the
            // main thread. There the flag check drops repeated or stale calls.
            new Handler(Looper.getMainLooper()).post(() -> {
            if (!responsePageLoaded)
            {
                return;
            }
            responsePageLoaded = false;
            savedState = parseResponseHtml(html);
            // Whichever of the two events arrives second starts verification. If the UPI result is
            // already in, verify now; otherwise onUpiResult will see pendingVerification and
            // verify.
            if (resultReceived)
            {
                verifyTransaction();
            }
            pendingVerification = true;
            });
        }

        @JavascriptInterface
        public void processResponse(String response)
        {
            // URL-encodes the value read from the page's response element and posts it as the
            // jsonData form field. The page that results can then reach the redirect-URL branch of
            // onPageFinished.
            new Handler(Looper.getMainLooper()).post(() -> payWebView.postUrl(
                    ServerUrls.getBankResponseUrl(), ("jsonData=" + Uri.encode(response)).getBytes()));
        }
    }

    /**
     * Launch WebView activity from parent activity (Options activity)
     */
    private void launchWebViewActivity(CCPayDataModel payData)
    {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("payData", payData);
        // SINGLE_TOP reuses a WebViewActivity that is already on top instead of stacking a second
        // one; the hosting options activity is then finished through closePayScreen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        closePayScreen();
    }

    /**
     * Launch WebView activity from child fragment.
     */
    private void launchFromParent(CCPayDataModel payData)
    {
        Fragment frag;
        // Uses the grandparent if it is the sheet, otherwise the great-grandparent, which must
        // then be a PaymentOptionsSheet for the cast below.
        if(getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
        {
            frag = getParentFragment().getParentFragment();
        }
        else
        {
            frag = getParentFragment().getParentFragment().getParentFragment();
        }
        Intent intent = new Intent(frag.getContext(), WebViewActivity.class);
        intent.putExtra("payData", payData);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        PaymentOptionsSheet dialogFragment = (PaymentOptionsSheet) frag;
        // Only dismissed when shown as a dialog; an embedded sheet is left in place.
        if (dialogFragment.getShowsDialog()) {
            dialogFragment.dismiss();
        }
    }

    private void showProgressDialog()
    {
        // The dialog instance is reused across calls. Both dialogs share the "progress_dialog" tag
        // in the child fragment manager.
        if(progressDialog == null)
        {
            progressDialog = new PleaseWaitDialog();
            progressDialog.show(getChildFragmentManager(), "progress_dialog");
        }
        else
        {
            progressDialog.show(getChildFragmentManager(), "progress_dialog");
        }
    }

    private void hideProgressDialog()
    {
        if(progressDialog != null && progressDialog.isVisible())
        {
            // The allowing-state-loss variant lets this run from callbacks that can fire after
            // state is saved, such as while the UPI app is in front.
            progressDialog.dismissAllowingStateLoss();
        }
    }
    private void showWaitDialog()
    {
        if(waitDialog == null)
        {
            waitDialog = new TransactionProgressDialog();
            waitDialog.show(getChildFragmentManager(), "progress_dialog");
        }
        else
        {
            waitDialog.show(getChildFragmentManager(), "progress_dialog");
        }
    }

    private void hideWaitDialog()
    {
        // The allowing-state-loss variant lets verification callbacks close it even after the
        // fragment's state is saved.
        if(waitDialog != null && waitDialog.isVisible())
        {
            waitDialog.dismissAllowingStateLoss();
        }
    }
    /**
     * Parse html response from gateways and save result parameters to bundle.
     * @return Bundle containing response data.
     */
    public Bundle parseResponseHtml(String html) {
        // Only the first table is read, one row at a time. Cell 1 is the key and cell 2 the value,
        // and extra cells are ignored. For a row with cells "order_status" and "Success", the
        // Bundle gets order_status = Success.
        Bundle response = new Bundle();
        try {
                Document doc = Jsoup.parse(html);
                Elements parameters = doc.select("table").get(0).select("tr");
                for(int x = 0; x < parameters.size(); x++)
                {
                    Element el = parameters.get(x);
                    Elements cols = el.select("td");
                    List<String> data = cols.eachText();
                    // A row with one cell maps to an empty value, a row with no td cells is
                    // skipped, and a repeated key keeps the later row's value.
                    if(data.size() > 1) {
                        response.putString(data.get(0), data.get(1));
                    }
                    else if (!data.isEmpty())
                    {
                        response.putString(data.get(0), "");
                    }
                }
        }
        catch (Exception e)
        {
            // With no table, get(0) throws, and the Bundle then holds only the raw HTML under
            // "response".
            response.putString("response", html);
        }
        return response;
    }

    /**
     * Verify payment status of txn from server.
     */
    private void verifyTransaction()
    {
        // Verification runs only with a non-empty tracking_id from the parsed page; otherwise the
        // unverified Bundle is reported as it stands.
        if(savedState != null && savedState.containsKey("tracking_id") && !savedState.getString("tracking_id").equals(""))
        {
            HashMap<String, String> params = new HashMap<>();
            params.put("orderId", payData.getOrderId());
            params.put("tId", payData.getTId());
            params.put("amount", payData.getAmount());
            params.put("currency", payData.getCurrency());
            params.put("accessCode", payData.getAccessCode());
            params.put("request_hash", payData.getResponseHash());
            // grossAmount falls back to the plain amount when no CTC amount is set.
            params.put("grossAmount", payData.getCTCAmount() == null ? payData.getAmount() : payData.getCTCAmount());
            params.put("trackingId", savedState.getString("tracking_id"));
            params.put("merchantOrderStatus", savedState.getString("order_status"));
                 PaymentClient.getInstance(getActivity())
                    .verifyTransaction(params)
                    .subscribe(new DisposableObserver<CCTxnVerificationModel>()
                    {
                        @Override
                        public void onNext(CCTxnVerificationModel transactionVerificationResponseModel)
                        {
                            // The server's status, code and description are added beside the
                            // gateway's own fields, so the receiver can compare the two.
                            savedState.putString("verified_order_status", transactionVerificationResponseModel.getOrderStatus());
                            savedState.putInt("verified_order_status_code", transactionVerificationResponseModel.getStatus());
                            savedState.putString("verified_order_status_desc", transactionVerificationResponseModel.getDescription() );
                            hideWaitDialog();
                            closePayScreen();
                            AvenuesApplication.getCCInstance().reportResponse(savedState);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            // On failure only the description key is set, holding the error
                            // message; the verified status and code keys stay absent.
                            savedState.putString("verified_order_status_desc", e.getMessage());
                            hideWaitDialog();
                            closePayScreen();
                            AvenuesApplication.getCCInstance().reportResponse(savedState);
                        }

                        @Override
                        public void onComplete()
                        {
                            hideWaitDialog();
                        }
                    });
                }
        else
        {
            closePayScreen();
            AvenuesApplication.getCCInstance().reportResponse(savedState);
        }
    }

    public void setPayLabel(String amount){
        // A tab separates the word from the amount, for example "Pay \t500.00".
        payButton.setText("Pay \t" + amount);
    }


    /**
     * Close and return to host application
     */
    public void closePayScreen()
    {
        // Uses the same host lookup as onCreateView. The hosting activity is finished, or the
        // sheet dismissed only while visible; if no host matches, nothing happens.
        if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity)
        {
            getActivity().finish();
        }
        else if (getParentFragment() instanceof PaymentOptionsSheet)
        {
            BottomSheetDialogFragment bottomSheetDialogFragment = (BottomSheetDialogFragment) getParentFragment();
            if (bottomSheetDialogFragment.isVisible()) {
                bottomSheetDialogFragment.dismiss();
            }
        }
        else if ((getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof PaymentOptionsSheet))
        {
            BottomSheetDialogFragment bottomSheetDialogFragment = (BottomSheetDialogFragment) getParentFragment().getParentFragment();
            if (bottomSheetDialogFragment.isVisible()) {
                bottomSheetDialogFragment.dismiss();
            }
        }
        else if ((getParentFragment().getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet))
        {
            BottomSheetDialogFragment bottomSheetDialogFragment = (BottomSheetDialogFragment) getParentFragment().getParentFragment().getParentFragment();
            if (bottomSheetDialogFragment.isVisible()) {
                bottomSheetDialogFragment.dismiss();
            }
        }
    }

    /**
     * Click listener for pay button.
     */
    private void onPayClicked(View v)
    {
        // Debounce: with an accepted click at 5000 ms, a click at 5600 ms is dropped (600 < 1000),
        // while one at 6100 ms passes (1100).
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
        {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        startPayment();
    }

    private void onCtcModel(CCCTCModel ccctcModel)
    {
        // The emitted model is not read; the label always comes from the view model's amount text.
        setPayLabel(payViewModel.getAmountText());
    }

    class DetailsWebViewClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Clearing here stops a bridge call from an earlier page from being taken as the new
            // page's response.
            responsePageLoaded = false;
            super.onPageStarted(view, url, favicon);
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Only an exact match with the redirect URL counts as the response page. A posted task
            // with zero delay runs the script after this callback returns.
            if (url.equals(payData.getRedirectUrl()))
            {
                payWebView.setVisibility(View.INVISIBLE);
                responsePageLoaded = true;
                new Handler(Looper.getMainLooper()).postDelayed(this::fetchResponseHtml, 0);


            }
            else if (url.contains("/theia/paytmCallback?ORDER_ID"))
            {
                // On this callback page, the value of its response element is forwarded to the
                // bank response URL through processResponse.
                new Handler(Looper.getMainLooper()).postDelayed(this::sendResponseToJs, 0);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // Only shows a toast; the payment flow and the dialogs are left as they are.
            Toast.makeText(getActivity(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            try
            {
                if (url.contains("upi://pay?pa"))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setPackage(payData.getUpiPkgName());
                    hideProgressDialog();
                    resultLauncher.launch(intent);
                    return true;
                }
            }
            catch (ActivityNotFoundException e)
            {
                hideProgressDialog();
                view.stopLoading();
                Toast.makeText(getActivity(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
            }
            // Every other URL is loaded by the WebView itself.
            return false;
        }

        /**
         * Static wrappers that run the private page scripts for an explicitly given client.
         */
        public static void runFetchHtml(DetailsWebViewClient client)
        {
            client.fetchResponseHtml();
        }

        public static void runSendResponse(DetailsWebViewClient client)
        {
            client.sendResponseToJs();
        }

        private void fetchResponseHtml()
        {
            // Sends the whole html element's markup, wrapped in a head tag, to the bridge's
            // processHTML.
            payWebView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }
        private void sendResponseToJs()
        {
            // Reads the value of the element with id response and passes it to the bridge's
            // processResponse.
            payWebView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
        }
    }

}
