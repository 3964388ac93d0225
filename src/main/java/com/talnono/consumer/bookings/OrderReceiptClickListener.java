/*
 * On the receipt screen, kind 0 handles back and any other kind opens the receipt in a browser;
 * both get the screen and the clicked view.
 */
package com.talnono.consumer.bookings;

import android.view.View;

/**
 * View actions on the receipt screen
 */
public final class OrderReceiptClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityOrderReceipt receipt;

    public OrderReceiptClickListener(ActivityOrderReceipt receipt, int kind) {
        this.kind = kind;
        this.receipt = receipt;
    }

    @Override
    public void onClick(View view) {
        // An unexpected kind opens the browser rather than going back.
        switch (kind) {
            case 0:
                ActivityOrderReceipt.handleBackClick(receipt, view);
                break;
            default:
                ActivityOrderReceipt.openReceiptInBrowser(receipt, view);
                break;
        }
    }
}
