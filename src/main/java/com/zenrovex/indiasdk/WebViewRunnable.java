/*
 * Defers a call on a WebViewActivity.PaymentWebViewClient: mode 0 runs requestHtmlFor, and any
 * other mode runs requestResponseFor.
 */
package com.zenrovex.indiasdk;

public final class WebViewRunnable
implements Runnable {
    public final int mode;
    public final WebViewActivity.PaymentWebViewClient INSTANCE;

    public WebViewRunnable(WebViewActivity.PaymentWebViewClient paymentWebViewClient, int mode) {
        this.mode = mode;
        this.INSTANCE = paymentWebViewClient;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                WebViewActivity.PaymentWebViewClient.requestResponseFor(this.INSTANCE);
                return;
            }
            // Mode 0 skips the default return and reaches requestHtmlFor below.
            case 0: 
        }
        WebViewActivity.PaymentWebViewClient.requestHtmlFor(this.INSTANCE);
    }
}
