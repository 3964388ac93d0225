/*
 * Defers one of two calls on a PaymentDetailsFragment.DetailsWebViewClient: mode 0 runs
 * runFetchHtml, and any other mode runs runSendResponse.
 */
package com.zenrovex.indiasdk;

public final class SheetRunnable
implements Runnable {
    public final int mode;
    public final PaymentDetailsFragment.DetailsWebViewClient INSTANCE;

    public SheetRunnable(PaymentDetailsFragment.DetailsWebViewClient detailsWebViewClient, int mode) {
        this.mode = mode;
        this.INSTANCE = detailsWebViewClient;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                PaymentDetailsFragment.DetailsWebViewClient.runSendResponse(this.INSTANCE);
                return;
            }
            // Mode 0 exits the switch and reaches runFetchHtml below; every other mode returns
            // from the default block first.
            case 0: 
        }
        PaymentDetailsFragment.DetailsWebViewClient.runFetchHtml(this.INSTANCE);
    }
}
