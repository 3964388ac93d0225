/*
 * Handles PaymentOptionsSheet's breakup controls by mode; the sheet registers 0 on the arrow, 1 on
 * the breakup button and 2 on the close icon. Mode 0 clicks the breakup button programmatically,
 * mode 1 toggles the panel, and any other mode hides it.
 */
package com.zenrovex.indiasdk;

import android.view.View;

public final class SheetClickListener
implements View.OnClickListener {
    public final int mode;
    public final PaymentOptionsSheet INSTANCE;

    public SheetClickListener(PaymentOptionsSheet paymentOptionsSheet, int mode) {
        this.mode = mode;
        this.INSTANCE = paymentOptionsSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                PaymentOptionsSheet.onDismissClick(this.INSTANCE, view);
                return;
            }
            case 1: {
                PaymentOptionsSheet.onBreakupToggle(this.INSTANCE, view);
                return;
            }
            // Falls out of the switch to the arrow call; the default block takes modes other than
            // 0 and 1.
            case 0: 
        }
        PaymentOptionsSheet.onArrowClick(this.INSTANCE, view);
    }
}
