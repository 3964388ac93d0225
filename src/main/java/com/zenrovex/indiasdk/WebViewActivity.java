/*
 * Hosts a payment flow inside a WebView: it either posts a built request to the init-transaction
 * URL or renders response HTML passed in the intent, then follows the gateway and bank pages until
 * a result is read back. PaymentWebViewClient watches each finished page, hands UPI links to other
 * apps, runs URL-keyed auto-loads and style injection, and at the redirect or callback URL asks
 * the page to call back through JsBridge. JsBridge either forwards the callback response to the
 * bank-response URL or passes the final HTML to verifyTransaction, which parses it, verifies it
 * with the server when a tracking id is present, reports through AvenuesApplication and finishes.
 * Back presses go through a confirmation dialog whose OK aborts through PaymentViewModel, and the
 * abort result observed from onResume reports a cancel and finishes.
 */
package com.zenrovex.indiasdk;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCTxnVerificationModel;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import app.dialog.PleaseWaitDialog;
import app.payment.callback.PaymentRequestBuilder;
import app.payment2.PaymentViewModel;
import app.payment2.ServerUrls;
import remote.PaymentClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class WebViewActivity extends AppCompatActivity {
    private WebView webView;
    private Toolbar toolbar;
    private TextView timerText;
    private TextView passwordText;
    private CountDownTimer timer;
    private AlertDialog cancelDialog;
    private PleaseWaitDialog progressDialog;
    /**
     * Set from the intent in onCreate and read by the verification, abort and page-finished paths,
     * so those paths expect onCreate to have filled it.
     */
    private CCPayDataModel payData;
    /**
     * Disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Obtained in onCreate; onResume and onDestroy use it, so it must be set before either runs.
     */
    PaymentViewModel viewModel;

    // Static entry points used by the listener, observer and runnable classes
    public static void onIgnoredDialogClick(DialogInterface dialog, int which) {
        ignoreDialogClick(dialog, which);
    }

    /**
     * Each of these static helpers forwards to a private instance method of the given activity,
     * letting outside listener classes reach it.
     */
    public static void cancelTransactionFor(WebViewActivity activity, DialogInterface dialog, int which) {
        activity.cancelTransaction(dialog, which);
    }

    public static void showAbortFor(WebViewActivity activity, CCAbortTransResp abortResp) {
        activity.showAbortMessage(abortResp);
    }

    public static void checkSecurityFrameFor(WebViewActivity activity) {
        activity.checkSecurityFrame();
    }

    /**
     * Must run after setContentView, because every view lookup here needs the inflated layout, and
     * before setSupportActionBar, which uses the toolbar assigned here.
     */
    public void init() {
        webView = (WebView) findViewById(R.id.webview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        timerText = (TextView) findViewById(R.id.txtTimer);
        passwordText = (TextView) findViewById(R.id.txtPassword);
        // Cleared at start; JsBridge.showPassword is the only shown code that fills it later.
        passwordText.setText("");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setTextZoom(110);
        webView.getSettings().setAppCacheEnabled(false);
        // With caching off, every page load goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportMultipleWindows(true);

        // Page scripts reach JsBridge as window.HTMLOUT; the URLs loaded by requestHtml and
        // requestResponse call processHTML and processResponse on it.
        webView.addJavascriptInterface(new JsBridge(), "HTMLOUT");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        // webViewClient is a field initializer, so it is already built during construction, before
        // onCreate calls this method.
        webView.setWebViewClient(webViewClient);
        // Built once here and reused by onBackPressed; onStop only dismisses it.
        cancelDialog = createCancelDialog();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 200 is the SMS consent result; the message is read only when the user
            // approved and data came back.
            case 200:
                if(resultCode == RESULT_OK && data != null) {
                    Intent retrieved = data;
                    String message = retrieved.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    fillOtpField(message);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; it only offers the cancel
        // dialog, and showing is skipped while it is already up.
        if(cancelDialog != null && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_avenues_activity_webview);
        init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        // Two launch modes: with payData alone the request is built and posted; otherwise, with
        // the response-HTML extra, that HTML is rendered directly and payData is still read for
        // the later steps.
        if (getIntent().hasExtra("payData")) {
            payData = getIntent().getParcelableExtra("payData");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Device and browser fields are filled in before the request string is built, so they
            // go out with the init request.
            payData.setColorDepth(getWindowManager().getDefaultDisplay().getPixelFormat());
            payData.setJavaEnabled("true");
            payData.setScreenHeight(displayMetrics.heightPixels);
            payData.setScreenWidth(displayMetrics.widthPixels);
            // Date.getTimezoneOffset gives minutes west of UTC, so a device at UTC+5:30 sends
            // -330.
            payData.setTimezone(new Date().getTimezoneOffset());
            payData.setBrowser(webView.getSettings().getUserAgentString());;
            String request = new PaymentRequestBuilder().buildRequestString(payData, false);
            postPaymentForm(ServerUrls.getInitTransUrl(), request);
        } else if (getIntent().hasExtra("paytm_response")) {
            String str = getIntent().getStringExtra("paytm_response");
            payData = getIntent().getParcelableExtra("payData");
            loadHtml(str);
        }
    }

    @Override
    public void onDestroy() {
        if(webView != null) {
            // Loading a blank page first stops the current page's activity before the WebView is
            // destroyed; nulling the field lets the null checks in readYesBankInput and
            // checkSecurityFrame end any pending polls.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }

        super.onDestroy();

        if(!disposables.isDisposed()) {
            disposables.dispose();
        }

        // Detaches the abort observer added in onResume.
        viewModel.getAbortResult().removeObservers(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through the same cancel confirmation as the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps only one observer after repeated resumes; without it each resume
        // would add another, and an abort would run showAbortMessage more than once.
        viewModel.getAbortResult().removeObservers(this);
        viewModel.getAbortResult().observe(this, this::showAbortMessage);
        applyActionBarStyle();
        // Asks again for SMS consent on every resume; an approved message later arrives in
        // onActivityResult under request code 200.
        startSmsConsent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        if(timer != null) {
            timer.cancel();
        }
        // Dismissed so the dialog is not left attached while the activity is stopped.
        if(cancelDialog != null) {
            cancelDialog.dismiss();
        }

        super.onStop();
    }

    /**
     * Parses the result HTML into a Bundle and reports it; when a tracking id is present it first
     * posts order details to the verification endpoint and adds the verified status fields to the
     * same Bundle. Every branch ends with reportResponse and finish.
     */
    private void verifyTransaction(final String resp) {
        final Bundle response = parseResponseHtml(resp);

        // A missing or empty tracking id skips server verification and reports the parsed fields
        // as they are.
        if (response.getString("tracking_id") != null && !response.getString("tracking_id").equals("")) {
            HashMap<String, String> verifyParams = new HashMap<>();
            verifyParams.put("orderId", payData.getOrderId());
            verifyParams.put("tId", payData.getTId());
            verifyParams.put("amount", payData.getAmount());
            verifyParams.put("currency", payData.getCurrency());
            verifyParams.put("accessCode",  payData.getAccessCode());
            verifyParams.put("request_hash", payData.getResponseHash());
            // The gross amount falls back to the plain amount when the CTC amount is null, so the
            // key is always filled from payData.
            verifyParams.put("grossAmount", payData.getCTCAmount() == null ? payData.getAmount() : payData.getCTCAmount());
            verifyParams.put("trackingId", response.getString("tracking_id"));
            verifyParams.put("merchantOrderStatus", response.getString("order_status"));

            PaymentClient.getInstance(getApplicationContext())
                    .verifyTransaction(verifyParams)
                    .subscribe(new DisposableObserver<CCTxnVerificationModel>() {
                        @Override
                        public void onNext(CCTxnVerificationModel verifyResponse) {
                            response.putString("verified_order_status", verifyResponse.getOrderStatus());
                            response.putInt("verified_order_status_code", verifyResponse.getStatus());
                            response.putString("verified_order_status_desc", verifyResponse.getDescription());
                            // The Bundle carries both the page's own fields and the verified_*
                            // fields, so a receiver can compare the page's order_status with the
                            // server's.
                            AvenuesApplication.getCCInstance().reportResponse(response);
                            finish();
                        }
                        @Override
                        public void onComplete() {
                            // Runs after onNext has already called finish; it only removes the
                            // progress dialog shown by processHTML.
                            hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error message goes in the description slot, with no
                            // verified status or code.
                            response.putString("verified_order_status_desc", e.getMessage());
                            AvenuesApplication.getCCInstance().reportResponse(response);
                            finish();
                        }
                    });
        } else {
            AvenuesApplication.getCCInstance().reportResponse(response);
            finish();
        }
    }

    private void loadHtml(String html) {
        try {
            showProgress();
            // A null base URL means relative links in the supplied HTML resolve against no origin.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } catch (Exception e) {
            // Any exception while loading is reported as an error and the screen closes.
            AvenuesApplication.getCCInstance().reportError("Exception occured while opening webview.");
            finish();
        }
    }

    private void showProgress() {
        // The dialog instance is created once and reused, so later calls reshow the same fragment
        // under the same tag.
        if (progressDialog == null) {
            progressDialog = new PleaseWaitDialog();
            progressDialog.setCancelable(false);
            progressDialog.show(getSupportFragmentManager(), "progress_dialog");
        } else {
            progressDialog.show(getSupportFragmentManager(), "progress_dialog");
        }
    }

    private void startSmsConsent() {
        // A null sender lets the consent prompt accept a message from any sender; both listeners
        // ignore their result, so a failed start is silent.
        SmsRetriever.getClient(this)
                .startSmsUserConsent(null)
                .addOnSuccessListener(WebViewActivity::ignoreVoidSingle)
                .addOnFailureListener(WebViewActivity::ignoreException);
    }

    /**
     * Receives the JSON-encoded result of reading the first 'input1' field in frame 0 and polls
     * until that field is empty.
     */
    static class StyleInjectCallback implements ValueCallback<String> {
        final WebViewActivity activity;
        public StyleInjectCallback(WebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceiveValue(String value) {
            // evaluateJavascript returns an empty string as the two characters "", so this branch
            // runs once the field exists and is empty; it then injects the style sheet and a
            // viewport meta tag into the frame's head.
            if (value.equalsIgnoreCase("\"\"")) {
                activity.webView.loadUrl("javascript:(function() { " +
                        "var parent =window.frames[0].document.getElementsByTagName('head')[0]; " +
                        "var style = window.frames[0].document.createElement('style'); " +
                        "style.type = 'text/css'; " +
                        "style.insertAdjacentHTML('afterBegin','" +
                        "td[width=\"168\"], td[width=\"160\"], table[width=\"99%\"], td[width=\"85%\"], img[width=\"406\"], img[width=\"756\"], td[bgcolor=\"#003399\"] { display:none; }\n" +
                        "td[width=\"428\"], table[width=\"406\"] { width:100% !important; /*! max-width:320px; */ }\n" +
                        "td[bgcolor=\"#005190\"]{ padding:5px; }\n" +
                        "table[width=\"756\"]{ max-width:90%; }\n" +
                        "table[width=\"758\"] table[width=\"756\"]{ width:100% !important; min-width:100% !important;; }\n" +
                        "table[width=\"756\"], td[width=\"754\"], table[width=\"758\"]{ width:100% !important; }\n" +
                        "table[width=\"406\"]{ border:solid 1px #005190; }\n" +
                        "td[height=\"38\"] img{ max-width:120px; }\n" +
                        "td[width=\"39%\"]{ display:none; }\n" +
                        "td[bgcolor=\"#E7E8E9\"]{ padding:0 10px 10px 10px; }\n" +
                        "td[bgcolor=\"#E7E8E9\"] STRONG { display:block; }\n" +
                        "FONT[color=\"#666666\"]{ display:none }\n" +
                        "/*FONT[color=\"#666666\"]:after{ content:\"Yes Bank Ltd.\"; display:block; }*/\n" +
                        "td input { height:28px; border:solid 1px #ccc; width: 100%; padding:5px;  }\n" +
                        "td[width=\"38%\"] { position:relative; width:1px  }\n" +
                        "td[width=\"38%\"] a.bodylink1 { position:absolute; left:-80px; top:83px; }\n" +
                        "td[width=\"38%\"] a[onclick=\"return makeGetRequest()\"] { position:absolute; left:-193px; top:40px; }\n" +
                        "td[bgcolor=\"#F5F5F5\"] { padding-top:10px; position:relative; }\n" +
                        "td[bgcolor=\"#F5F5F5\"]:after { content:\"Copyright 2005. YES BANK Ltd.\"; display:block; position:absolute; bottom:-20px; color:#666666; }\n" +
                        "td[colspan=\"3\"]{ padding-top:25px; }" +
                        "'); " +
                        "parent.appendChild(style); " +

                        "var meta = document.createElement('meta'); " +
                        "meta.name = 'viewport'; " +
                        "meta.content = 'width=device-width, initial-scale=1, maximum-scale=1, user-scalable=0'; " +
                        "parent.appendChild(meta); " +

                        "})()");
            } else {
                // Any other result, such as a filled field or "null" when the script throws
                // because the frame or field is missing, retries after 100 ms; the retry stops
                // only through the webView null check in readYesBankInput.
                new Handler(Looper.getMainLooper()).postDelayed(this::readYesBankInputRetry, 100);
            }
        }

        public static void readYesBankInputFor(StyleInjectCallback callback) {
            callback.readYesBankInputRetry();
        }

        private void readYesBankInputRetry() {
            activity.readYesBankInput();
        }
    }

    /**
     * Starts the polling done by StyleInjectCallback; the null check ends the loop once onDestroy
     * has cleared the WebView.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void readYesBankInput() {
        if (webView == null) {
            return;
        }
        String url = "window.frames[0].document.getElementsByClassName('input1')[0].value;";
        webView.evaluateJavascript(url, new StyleInjectCallback(this));
    }

    static class PaymentWebViewClient extends WebViewClient {
        final WebViewActivity activity;

        public PaymentWebViewClient(WebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * Hands UPI payment links to an outside app and lets the WebView load every other URL
         * itself by returning false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if(url.contains("upi://pay?pa")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                }
            } catch (ActivityNotFoundException ex) {
                // UPI OTHER APP not installed!!
                view.stopLoading();
                Toast.makeText(activity.getApplicationContext(),"UPI supported applications not found", Toast.LENGTH_LONG).show();
                view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
            }
            return false;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // URL-keyed actions run only when gateway settings are non-empty and never for the
            // init-transaction page itself.
            if(activity.payData != null && activity.payData.getGatewaySettings() != null && activity.payData.getGatewaySettings().size() > 0) {
                if (!ServerUrls.getInitTransUrl().equals(url)) {
                    activity.autoSubmitForUrl(url, activity.payData.getGatewaySettings());
                }
            }
            // Runs after every finished page, so the dialog shown by postPaymentForm or loadHtml
            // closes when the next page completes.
            activity.hideProgress();

            // Posting with no delay runs the JavaScript call after this callback returns rather
            // than inside it.
            if (url.equals(activity.payData.getRedirectUrl())) {
                new Handler(Looper.getMainLooper()).postDelayed(this::requestHtml, 0);
            } else if (url.contains("/theia/paytmCallback?ORDER_ID")) {
                new Handler(Looper.getMainLooper()).postDelayed(this::requestResponse, 0);

            }
        }
        public static void requestHtmlFor(PaymentWebViewClient client) {
            client.requestHtml();
        }

        public static void requestResponseFor(PaymentWebViewClient client) {
            client.requestResponse();
        }

        private void requestHtml() {
            // Sends the document's inner HTML wrapped in a head tag to processHTML;
            // parseResponseHtml then reads the first table in it.
            activity.webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }

        private void requestResponse() {
            activity.webView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(activity.getApplicationContext(),
                    "Oh no! " + description,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public class JsBridge {

        @JavascriptInterface
        public void showPassword(String password) {
            runOnUiThread(() -> passwordText.setText(password));
        }

        @JavascriptInterface
        public void processHTML(String html) {
           runOnUiThread(() -> {
               showProgress();
               verifyTransaction(html);
           });
        }

        @JavascriptInterface
        public synchronized void processResponse(final String jsonData) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The response is sent back as a single form field named jsonData, URL-encoded
                    // by Uri.encode, to the bank-response URL.
                    postPaymentForm(ServerUrls.getBankResponseUrl(), "jsonData=" + Uri.encode(jsonData));
                }
            });
        }
    }

    /**
     * Reads the first table: each row's first cell becomes a key and its second cell the value,
     * and a one-cell row gets an empty value. For a row with cells order_status and Success the
     * Bundle gets order_status=Success.
     */
    public Bundle parseResponseHtml(String html) {
        Bundle obj = new Bundle();

        try{
            Document doc = Jsoup.parse(html);
            // If the HTML has no table, get(0) throws and the catch stores the raw HTML under
            // 'response' instead.
            Elements tds = doc.select("table").get(0).select("tr");

            for (int i = 0; i < tds.size(); i++) {
                Elements tr = tds.get(i).select("td");
                List<String> cols = tr.eachText();

                if (cols.size() > 1) {
                    obj.putString(cols.get(0), cols.get(1));
                } else if (!cols.isEmpty()) {
                    obj.putString(cols.get(0), "");
                }
            }
        }catch (Exception ex){
            obj.putString("response", html);
        }
        return obj;
    }

    /**
     * Polls the bottom_frame's chksecmod element until the script returns something other than
     * "null", then injects a style sheet into that frame's head.
     */
    private void checkSecurityFrame() {
        if (webView == null) {
            return;
        }
        String url = "javascript:window.frames[\"bottom_frame\"].document.getElementById(\"chksecmod\").style.display";
        webView.evaluateJavascript(url, new ValueCallback<String>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onReceiveValue(String s) {
                if (s.equalsIgnoreCase("null")) {
                    // A "null" result means the frame or element is not there yet, so the check is
                    // posted again after 100 ms.
                    scheduleDelayedAction();
                } else {
                    webView.loadUrl("javascript:(function() {var parent =window.frames[\"bottom_frame\"].document.getElementsByTagName('head')[0];" +
                            "var aa = window.frames[\"bottom_frame\"].document.createElement('style');" +
                            "aa.type = 'text/css';" +
                            "aa.insertAdjacentHTML(" +
                            "'afterBegin'," +
                            "'body { overflow-x:hidden; }\n" +
                            "table[width=\"770\"]{width:320px !important;margin-left:20px;}\n" +
                            "td>img[usemap=\"#Map\"]{ display:none; }\n" +
                            "td>img[src=\"/gif/logo_left_top_new1.jpg\"]{ width:280px; }\n" +
                            "table td[valign=\"top\"] table[bordercolor=\"#FF33FF\"]{ display:none; }\n" +
                            "table[bordercolor=\"#FF33FF\"]td[width=\"227\"]{ display:block !important; }\n" +
                            "table[bordercolor=\"#FF33FF\"]td{ display:none !important; }\n" +
                            "table[bordercolor=\"#FF33FF\"]>tbody>tr>td+td[valign=\"top\"]{ display:none !important; }\n" +
                            "table[bordercolor=\"#6666CC\"]{ width:280px;border:solid 1px #608cb9; border-top-width:0; }\n" +
                            "table[bordercolor=\"#66FF33\"]{ width:280px; }\n" +
                            "td>table+script+p+table+script+p+table{ display:none; }" +
                            "');" +
                            "parent.appendChild(aa);})();");
                }
            }
        });
    }

    private void showAbortMessage(CCAbortTransResp abortResp) {
        // Reports the abort message as a cancel and closes the screen.
        AvenuesApplication.getCCInstance().reportCancel(abortResp.getMessage());
        finish();
    }

    /**
     * Posts a URL-encoded form body as UTF-8 bytes and shows the progress dialog until the next
     * page finishes; any exception is reported as an error and the screen closes.
     */
    private void postPaymentForm(String url, String rawData) {
        try {
            showProgress();
            webView.postUrl(url, rawData.getBytes("UTF-8"));
        } catch (Exception e) {
            AvenuesApplication.getCCInstance().reportError("Exception occured while opening webview.");
            finish();
        }
    }

    private void applyActionBarStyle() {
        // A non-zero BG_DRAWABLE is cast to GradientDrawable, so it must name a gradient drawable;
        // otherwise the solid COLOR_PRIMARY is used.
        if(AvenuesApplication.BG_DRAWABLE != 0) {
            GradientDrawable drawable = (GradientDrawable) ContextCompat
                    .getDrawable(getApplicationContext(), AvenuesApplication.BG_DRAWABLE).mutate();
            getSupportActionBar().setBackgroundDrawable(drawable);
            drawable.setCornerRadius(0);
        } else {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(AvenuesApplication.COLOR_PRIMARY));
        }
    }

    // Gateway settings map URL fragments to Base64-encoded URLs that are loaded when a page matches.
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void autoSubmitForUrl(String url, HashMap<String, String> params) {
        try {
            for (Map.Entry entry: params.entrySet()) {
                if(url.contains((CharSequence) entry.getKey())) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> loadBase64Url(params, entry), 0);
                    break;
                }
            }

            // This bank page starts the security-frame poll in checkSecurityFrame.
            if(url.contains("https://netbanking.hdfcbank.com/netbanking/merchant")) {
                scheduleDelayedAction();
            }

            // This bank page starts the input-field poll in readYesBankInput.
            if(url.contains("https://netbanking.yesbank.co.in/netbanking/merchant")) {
                readYesBankInput();
            }
        } catch (Exception e){}
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void scheduleDelayedAction() {
        new Handler(Looper.getMainLooper()).postDelayed(this::checkSecurityFrame, 100);
    }

    private void hideProgress() {
        // Only dismisses a visible dialog; state loss is allowed so a dismissal after the activity
        // saved its state does not throw.
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    private static void ignoreException(Exception e) {
    }

    public AlertDialog createCancelDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(WebViewActivity.this).create();
        alertDialog.setMessage("Do you really want to cancel this transaction?");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", WebViewActivity::ignoreDialogClick);
        // OK starts the abort; the result comes back through the observer registered in onResume.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", this::cancelTransaction);
        return alertDialog;
    }

    private void cancelTransaction(DialogInterface dialog, int which) {
        // Sends the abort request for the current payData; finishing happens later in
        // showAbortMessage.
        viewModel.abortTransaction(getApplicationContext(), payData);
    }

    private static void ignoreVoidSingle(Void data) {

    }

    /**
     * Initialized during construction, before onCreate, which is what init relies on when it
     * installs this client.
     */
    WebViewClient webViewClient = new PaymentWebViewClient(this);

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void fillOtpField(String sms) {
        // The empty alternative lets the match start anywhere, so find takes the first run of six
        // digits: in "code 482913 valid" it yields 482913.
        Pattern p = Pattern.compile("(|^)\\d{6}");
        Matcher m = p.matcher(sms);
        if (m.find()) {
            // The digits are written into txtOtpPassword in the top-level document, not in a
            // frame.
            webView.evaluateJavascript("javascript:document.getElementById('txtOtpPassword').value = '"+m.group(0)+"'", result->{});
        }
    }

    /**
     * Decodes the matched entry's Base64 value as UTF-8 and loads it as a URL; a bad encoding or
     * load error is reported and the screen closes.
     */
    private void loadBase64Url(HashMap params, Map.Entry entry) {
        try {
            byte[] data = Base64.decode((String)params.get(entry.getKey()), Base64.DEFAULT);
            String routeUrl = new String(data, "UTF-8");
            webView.loadUrl(routeUrl);
        } catch (Exception e) {
            AvenuesApplication.getCCInstance().reportError("Exception occured while opening webview.");
            finish();
        }
    }
}
