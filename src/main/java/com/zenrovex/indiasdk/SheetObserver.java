/*
 * Dispatches PaymentViewModel updates observed by PaymentOptionsSheet to its static entry points,
 * with the mode giving the value's type: 0 a CCCTCModel status, 1 a HashMap of gateway settings, 2
 * a String error message, and any other mode a CCAbortTransResp. onViewCreated registers modes 0
 * to 3 on ctcModel, gatewaySettings, errorMessage and abortResult respectively.
 */
package com.zenrovex.indiasdk;

import androidx.lifecycle.Observer;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;

import java.util.HashMap;

public final class SheetObserver
implements Observer {
    public final int mode;
    public final PaymentOptionsSheet INSTANCE;

    public SheetObserver(PaymentOptionsSheet paymentOptionsSheet, int mode) {
        this.mode = mode;
        this.INSTANCE = paymentOptionsSheet;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                PaymentOptionsSheet.onAbortReceived(this.INSTANCE, (CCAbortTransResp)object);
                return;
            }
            case 2: {
                PaymentOptionsSheet.onMessageReceived(this.INSTANCE, (String)object);
                return;
            }
            case 1: {
                PaymentOptionsSheet.onMapReceived(this.INSTANCE, (HashMap)object);
                return;
            }
            // Empty case 0 leaves the switch, so the status call below runs only for mode 0.
            case 0: 
        }
        PaymentOptionsSheet.onStatusChanged(this.INSTANCE, (CCCTCModel)object);
    }
}
