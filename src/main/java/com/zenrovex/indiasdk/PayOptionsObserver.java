/*
 * Feeds PayOptionsActivity's LiveData values to its static handlers, with the mode giving the
 * value's type: 0 a CCCTCModel, 1 a HashMap of options, 2 a String, and any other mode a
 * CCAbortTransResp. Registering an observer with the wrong mode for its LiveData makes onChanged
 * throw ClassCastException.
 */
package com.zenrovex.indiasdk;

import androidx.lifecycle.Observer;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;

import java.util.HashMap;

public final class PayOptionsObserver
implements Observer {
    public final int mode;
    public final PayOptionsActivity INSTANCE;

    public PayOptionsObserver(PayOptionsActivity payOptionsActivity, int mode) {
        this.mode = mode;
        this.INSTANCE = payOptionsActivity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                PayOptionsActivity.handleAbortResponse(this.INSTANCE, (CCAbortTransResp)object);
                return;
            }
            case 2: {
                PayOptionsActivity.handleStringResponse(this.INSTANCE, (String)object);
                return;
            }
            case 1: {
                PayOptionsActivity.handleOptionsMap(this.INSTANCE, (HashMap)object);
                return;
            }
            // Case 0 has no statements, so control leaves the switch and reaches the CCCTCModel
            // call below.
            case 0: 
        }
        PayOptionsActivity.handleCctcModel(this.INSTANCE, (CCCTCModel)object);
    }
}
