/*
 * Runs the payment SDK end to end under Robolectric: a host activity starts a transaction, the
 * options screen checks each payment form, and the net-banking path is carried through a local
 * HTTP gateway. Two shadows make this possible. One records what the web view posts instead of
 * loading it, so the test can send those requests itself. The other keeps spinner listeners from
 * firing inside setSelection. The gateway starts once per class on a free port, its base URL is
 * published through the talnono.server system property and the old value is restored at the end.
 * Before each test the Rx schedulers are made to run work at once on the calling thread, and every
 * helper idles the main looper after acting.
 */
package com.zenrovex.indiasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;
import com.talnono.stubserver.GatewayStub;
import com.zenrovex.indiasdk.model.CCPayDataModel;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The payment jobs as the app starts them: AvenuesApplication.startTransaction from a screen
 * that implements AvenuesTransactionCallback, against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PaymentJobsTest.PostRecordingWebView.class, PaymentJobsTest.DeviceSpinner.class})
public class PaymentJobsTest {

    /** Keeps what WebViewActivity posts, so the test can play the browser against the gateway. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Both fields stay null until the activity calls postUrl; the test reads them to repeat
         * the request over HTTP.
         */
        String postedUrl;
        byte[] postedData;

        /**
         * Replaces postUrl entirely: nothing is loaded, the URL and body are only stored.
         */
        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            postedData = data;
        }
    }

    /**
     * Robolectric calls a spinner's listener inside setSelection(int); a device calls it on the
     * spinner's next layout. The option forms select from inside a list's layout, so the device's
     * order is kept here.
     */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        /**
         * The framework spinner this shadow belongs to, needed to call its real method.
         */
        @RealObject
        AbsSpinner spinner;

        @Implementation
        protected void setSelection(int position) {
            // @Direct calls AbsSpinner's own setSelection, bypassing ShadowAbsSpinner's version,
            // so the listener only fires when the spinner is next laid out.
            reflector(Selection.class, spinner).setSelection(position);
        }

        @ForType(AbsSpinner.class)
        interface Selection {
            @Direct
            void setSelection(int position);
        }
    }

    // Static fields hold the gateway, its base URL, the property value it replaced and an order
    // counter across all tests in the class.
    private static HttpServer gateway;
    private static String base;
    private static String serverSetting;
    // Never reset, so order ids keep rising across tests (BK-1, BK-2, and so on) and no two tests
    // reuse an id.
    private static int orders;
    private PaymentHostActivity host;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound
        // and ends in a slash, so paths can be appended directly.
        gateway = GatewayStub.start(0);
        base = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/";
        // setProperty returns the previous value, which is kept so stopGateway can put it back.
        serverSetting = System.setProperty("talnono.server", base);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop(0);
        // A null previous value means the property was unset; it is cleared, because
        // System.setProperty does not accept a null value.
        if (serverSetting == null) {
            System.clearProperty("talnono.server");
        } else {
            System.setProperty("talnono.server", serverSetting);
        }
    }

    @Before
    public void runRequestsInline() {
        // Trampoline runs each task immediately on the calling thread, so network replies arrive
        // before the test's next line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Every test starts with unpaid results; only the paid test switches this on.
        GatewayStub.setPaymentsSucceed(false);
    }

    @After
    public void resetSchedulers() {
        // Resetting the handlers restores the default schedulers, so later test classes do not
        // inherit the inline ones.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void orderWithoutAccessCodeIsReportedAsError() {
        AvenueOrder order = order();
        order.setAccessCode(null);

        // Without an access code no screen is started, and the failure arrives only through
        // onErrorOccurred with this exact message.
        assertNull(start(order));
        assertEquals("access_code not found!", host.error);
    }

    @Test
    public void optionsAreListed() {
        PayOptionsActivity screen = openOptions();

        RecyclerView options = screen.findViewById(R.id.recyclerView);
        assertEquals(8, options.getAdapter().getItemCount());
        assertEquals("Credit Card", label(options, 0));
        assertEquals("Net Banking", label(options, 2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fabViewAll).getVisibility());
        // The order id shown must be the one just built by order(), which orderId() still returns.
        assertEquals("Order ID: " + orderId(), ((TextView) screen.findViewById(R.id.txtOrderId)).getText().toString());
        // The title stands in the toolbar, not drawn large over the order id and amount.
        assertEquals("Payment details", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertFalse(((CollapsingToolbarLayout) screen.findViewById(R.id.collapsing_toolbar)).isTitleEnabled());
    }

    @Test
    public void cardFormRefusesBadEntries() {
        PayOptionsActivity screen = openOption("Credit Card");

        // The first number differs in its last digit from the one accepted later and is refused;
        // after that, a three-digit CVV is refused for this card while four digits pass.
        fillCard(screen, "378282246310006", "12/40", "1234");
        assertNull(pay(screen));
        assertEquals("Enter valid card number", error(screen, R.id.tilCardNumber));

        fillCard(screen, "378282246310005", "12/40", "123");
        assertNull(pay(screen));
        assertEquals("Enter valid CVV", error(screen, R.id.tilCvv));

        // An expiry earlier than the one accepted later is refused, with the card number and CVV
        // otherwise valid.
        fillCard(screen, "378282246310005", "01/21", "1234");
        assertNull(pay(screen));
        assertEquals("Enter valid expiry date", error(screen, R.id.tilExpiryDate));

        fillCard(screen, "378282246310005", "12/40", "1234");
        CCPayDataModel payData = pay(screen).getParcelableExtra("payData");
        assertEquals("378282246310005", payData.getCardNumber());
        // The two-digit year from the expiry field is stored with four digits, so "40" becomes
        // "2040".
        assertEquals("2040", payData.getExpiryYear());
    }

    @Test
    public void upiRefusesBadVpa() {
        PayOptionsActivity screen = openOption("UPI");

        // A VPA containing a space is refused; the corrected one is passed on with payment option
        // OPTUPI.
        setText(screen, R.id.edtVpa, "asha rao@bank");
        assertNull(pay(screen));
        assertEquals("Enter valid vpa 'eg:username@bank'", error(screen, R.id.tilVPA));

        setText(screen, R.id.edtVpa, "asha.rao@okbank");
        CCPayDataModel payData = pay(screen).getParcelableExtra("payData");
        assertEquals("asha.rao@okbank", payData.getVirtualAddress());
        assertEquals("OPTUPI", payData.getPaymentOption());
    }

    @Test
    public void mobilePaymentNeedsTenDigitNumber() {
        PayOptionsActivity screen = openOption("Mobile Payments");
        // The wallet is chosen first; its tile text becomes the card name in the pay data.
        tap(screen, "Airtel Money");

        // Five digits are refused and ten are accepted as the mobile number.
        setText(screen, R.id.edtMobileNumber, "98765");
        assertNull(pay(screen));
        assertEquals("Enter valid mobile number", error(screen, R.id.tilMobileNumber));

        setText(screen, R.id.edtMobileNumber, "9876543210");
        CCPayDataModel payData = pay(screen).getParcelableExtra("payData");
        assertEquals("9876543210", payData.getMobileNo());
        assertEquals("Airtel Money", payData.getCardName());
    }

    @Test
    public void emiCardNumberBeforeBankAndCardTypeIsRefusedAtPay() {
        PayOptionsActivity screen = openOption("EMI");

        setText(screen, R.id.edtCardNumber, "4111111111111111");
        // Typing the card number alone raises no field error; the refusal only shows when Pay is
        // pressed.
        assertNull(error(screen, R.id.tilCardNumber));
        assertNull(pay(screen));
        TextView bank = (TextView) ((AbsSpinner) screen.findViewById(R.id.spinner)
                .findViewById(R.id.cc_avenues_spinner)).getSelectedView();
        // The bank spinner still shows its placeholder, drawn in red to mark that no bank was
        // chosen, and the empty expiry gets its own error.
        assertEquals("Select Bank", bank.getText().toString());
        assertEquals(Color.RED, bank.getCurrentTextColor());
        assertEquals("Enter valid expiry date", error(screen, R.id.tilExpiryDate));
    }

    @Test
    public void payPostsTheFormAndTheUnpaidResultComesBack() throws Exception {
        Bundle response = payByNetBanking();

        assertEquals(orderId(), response.getString("order_id"));
        // With payments left unpaid, both the reported and the verified status come back as
        // Failure, with code 0.
        assertEquals("Failure", response.getString("order_status"));
        assertEquals("Failure", response.getString("verified_order_status"));
        assertEquals(0, response.getInt("verified_order_status_code"));
    }

    @Test
    public void paymentTheGatewaySettlesIsReportedPaid() throws Exception {
        GatewayStub.setPaymentsSucceed(true);

        Bundle response = payByNetBanking();

        assertEquals("Success", response.getString("order_status"));
        assertEquals("Success", response.getString("verified_order_status"));
    }

    @Test
    public void backCancelsTheTransaction() {
        PayOptionsActivity screen = openOptions();

        // Back opens a confirmation dialog; pressing its positive button aborts, reports through
        // onCancelTransaction, closes the screen and sends no response.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("Transaction successfully aborted", host.cancel);
        assertTrue(screen.isFinishing());
        assertNull(host.response);
    }

    // ---- helpers ----

    /** Pays by net banking, then plays the browser: posts the form and follows the gateway's pages. */
    private Bundle payByNetBanking() throws Exception {
        PayOptionsActivity screen = openOption("Net Banking");
        tap(screen, "HDFC Bank");
        Intent payIntent = pay(screen);
        // Pressing Pay closes the options screen and hands over to WebViewActivity through the
        // returned intent.
        assertTrue(screen.isFinishing());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, payIntent).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        // The shadow recorded the post WebViewActivity made during setup, so its URL and form body
        // can be checked and replayed.
        PostRecordingWebView browser = Shadow.extract(webView);
        assertEquals(base + "transaction/initTrans", browser.postedUrl);
        String form = new String(browser.postedData, StandardCharsets.UTF_8);
        assertTrue(form.contains("order_id=" + orderId()));

        // Sends the recorded form body unchanged as a form-encoded POST, as the web view would
        // have done.
        Connection.Response page = Jsoup.connect(browser.postedUrl).method(Connection.Method.POST)
                .header("Content-Type", "application/x-www-form-urlencoded").requestBody(form).execute();
        Document doc = page.parse();
        String url = browser.postedUrl;
        // Each gateway page holding a form is submitted like a browser would: the first form's
        // hidden inputs go to its action URL, until a page comes back without a form. Only hidden
        // inputs are sent.
        for (Element next = doc.selectFirst("form"); next != null; next = doc.selectFirst("form")) {
            url = next.absUrl("action");
            Map<String, String> fields = new HashMap<>();
            for (Element input : next.select("input[type=hidden]")) {
                fields.put(input.attr("name"), input.attr("value"));
            }
            doc = Jsoup.connect(url).data(fields).post();
        }
        // The chain must end at the redirect URL the order named, where the gateway's final result
        // page is served.
        assertEquals(base + "merchant/response", url);

        // Tells the activity that loading finished at the redirect URL, then feeds the last page's
        // HTML to the bridge registered under HTMLOUT, which reports the result to the host.
        browser.getWebViewClient().onPageFinished(webView, url);
        idle();
        ((WebViewActivity.JsBridge) browser.getJavascriptInterface("HTMLOUT"))
                .processHTML("<head>" + doc.html() + "</head>");
        idle();
        assertNotNull(host.response);
        return host.response;
    }

    private AvenueOrder order() {
        // Increments first, so orderId() called below and later in the test returns this order's
        // id.
        orders++;
        AvenueOrder order = new AvenueOrder();
        order.setOrderId(orderId());
        // The hash carries the same counter, so every order in the class gets a different one.
        order.setRequestHash("hash-" + orders);
        order.setAccessCode(GatewayStub.ACCESS_CODE);
        order.setMerchantId(GatewayStub.MERCHANT_ID);
        order.setCurrency("INR");
        order.setAmount("1,250.00");
        order.setCustomerId("42");
        order.setPaymentType("all");
        order.setCancelUrl(base + "merchant/cancel");
        order.setRedirectUrl(base + "merchant/response");
        order.setMobileNo("9876543210");
        order.setPaymentEnviroment("app_live");
        order.setBillingName("Asha Rao");
        order.setBillingAddress("12 MG Road");
        order.setBillingCountry("India");
        order.setBillingState("Karnataka");
        order.setBillingCity("Bengaluru");
        order.setBillingZip("560001");
        order.setBillingTel("9876543210");
        order.setBillingEmail("asha@example.com");
        order.setDeliveryName("Asha Rao");
        order.setDeliveryAddress("12 MG Road");
        order.setDeliveryCountry("India");
        order.setDeliveryState("Karnataka");
        order.setDeliveryCity("Bengaluru");
        order.setDeliveryZip("560001");
        order.setDeliveryTel("9876543210");
        return order;
    }

    // Reflects the current counter only; for example, after the first order() it returns BK-1, and
    // it stays so until the next order() call.
    private static String orderId() {
        return "BK-" + orders;
    }

    /** Starts the payment from the host screen; returns the screen the SDK opened, if any. */
    private Intent start(AvenueOrder order) {
        // A new host per transaction, so its response, error and cancel fields start empty.
        host = Robolectric.buildActivity(PaymentHostActivity.class).setup().get();
        AvenuesApplication.startTransaction(host, order);
        idle();
        // Returns the next activity the host started, or null when the SDK opened none.
        return shadowOf(host).getNextStartedActivity();
    }

    private PayOptionsActivity openOptions() {
        Intent intent = start(order());
        assertEquals(PayOptionsActivity.class.getName(), intent.getComponent().getClassName());
        PayOptionsActivity screen = Robolectric.buildActivity(PayOptionsActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private PayOptionsActivity openOption(String name) {
        PayOptionsActivity screen = openOptions();
        tap(screen, name);
        return screen;
    }

    /** Taps the row or tile whose text is name. */
    private static void tap(PayOptionsActivity screen, String name) {
        // Finds a visible TextView with exactly this text and climbs to the view whose parent is
        // the RecyclerView, the whole row, since rows take the click. The text must be inside a
        // RecyclerView row.
        View tile = find(screen.getWindow().getDecorView(), name);
        assertNotNull(name, tile);
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters only, so styled or spanned text still matches;
        // hidden views are skipped by isShown().
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String label(RecyclerView list, int position) {
        // Requires the list to have been laid out, otherwise no view holder exists at that
        // position.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView))
                .getText().toString();
    }

    private static void fillCard(PayOptionsActivity screen, String number, String expiry, String cvv) {
        setText(screen, R.id.edtCardNumber, number);
        setText(screen, R.id.edtDate, expiry);
        setText(screen, R.id.edtCVV, cvv);
    }

    private static void setText(PayOptionsActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    private static String error(PayOptionsActivity screen, int id) {
        CharSequence error = ((TextInputLayout) screen.findViewById(id)).getError();
        // Null when the field shows no error, so tests can assert that no error was set.
        return error == null ? null : error.toString();
    }

    /** Presses Pay; returns the web view screen it opened, or null when the form was refused. */
    private static Intent pay(PayOptionsActivity screen) {
        // The clock moves two seconds forward before each press, so several presses in one test
        // are never close together in time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.findViewById(R.id.btnPay).performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            // Any screen Pay opens must be the web view screen; a null result means the form was
            // refused.
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    private static void idle() {
        // Runs every task queued on the main looper now, including listeners and layouts posted by
        // the last action.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
