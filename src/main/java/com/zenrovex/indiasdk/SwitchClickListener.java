/*
 * Sends view clicks to PayOptionsActivity or PaymentDetailsFragment by mode: 0 calls
 * handleViewClick, 1 calls handleToggleBreakup and 2 calls handleHideBreakup on
 * PayOptionsActivity, and any other mode calls PaymentDetailsFragment.handlePayClick. The stored
 * object is cast at click time, so it must match the mode's screen.
 */
package com.zenrovex.indiasdk;

import android.view.View;

public final class SwitchClickListener
implements View.OnClickListener {
    public final int mode;
    public final Object INSTANCE;

    public SwitchClickListener(Object object, int mode) {
        this.mode = mode;
        this.INSTANCE = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                PaymentDetailsFragment.handlePayClick((PaymentDetailsFragment)this.INSTANCE, view);
                return;
            }
            case 2: {
                PayOptionsActivity.handleHideBreakup((PayOptionsActivity)this.INSTANCE, view);
                return;
            }
            case 1: {
                PayOptionsActivity.handleToggleBreakup((PayOptionsActivity)this.INSTANCE, view);
                return;
            }
            // Case 0 falls out of the switch to handleViewClick.
            case 0: 
        }
        PayOptionsActivity.handleViewClick((PayOptionsActivity)this.INSTANCE, view);
    }
}
