/*
 * Forwards clicks on PayOptionsListViewActivity's amount breakup controls by mode: 0 goes to
 * forwardBreakupClick, 1 to forwardToggleBreakup, and any other value to forwardHideBreakup. The
 * activity is held as the fixed target passed to each static forwarder.
 */
package com.zenrovex.indiasdk;

import android.view.View;

public final class ListViewClickListener
implements View.OnClickListener {
    public final int mode;
    public final PayOptionsListViewActivity INSTANCE;

    public ListViewClickListener(PayOptionsListViewActivity payOptionsListViewActivity, int mode) {
        this.mode = mode;
        this.INSTANCE = payOptionsListViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                PayOptionsListViewActivity.forwardHideBreakup(this.INSTANCE, view);
                return;
            }
            case 1: {
                PayOptionsListViewActivity.forwardToggleBreakup(this.INSTANCE, view);
                return;
            }
            // Empty case 0 exits the switch and runs the call after it; the default block above
            // catches every mode except 0 and 1.
            case 0: 
        }
        PayOptionsListViewActivity.forwardBreakupClick(this.INSTANCE, view);
    }
}
