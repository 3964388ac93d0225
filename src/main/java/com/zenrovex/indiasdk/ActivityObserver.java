/*
 * Forwards a LiveData value to a static handler on one of three screens, chosen by the mode fixed
 * at construction; the stored target and the value are both cast to the types that handler takes.
 * Mode 0 sends an abort response to PayOptionsListViewActivity, mode 1 sends one to
 * WebViewActivity, and any other mode sends a CCCTCModel to PaymentDetailsFragment.
 */
package com.zenrovex.indiasdk;

import androidx.lifecycle.Observer;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;

public final class ActivityObserver
implements Observer {
    public final int mode;
    /**
     * Its runtime type must match the mode's screen, or onChanged throws ClassCastException.
     */
    public final Object INSTANCE;

    public ActivityObserver(Object object, int mode) {
        this.mode = mode;
        this.INSTANCE = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                PaymentDetailsFragment.handleCtcModel((PaymentDetailsFragment)this.INSTANCE, (CCCTCModel)object);
                return;
            }
            case 1: {
                WebViewActivity.showAbortFor((WebViewActivity)this.INSTANCE, (CCAbortTransResp)object);
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches the call below; the default
            // block, though written first, only takes modes other than 0 and 1.
            case 0: 
        }
        PayOptionsListViewActivity.forwardAbortResponse((PayOptionsListViewActivity)this.INSTANCE, (CCAbortTransResp)object);
    }
}
