/*
 * Routes touch events to one of three static handlers by mode and returns that handler's result,
 * which tells Android whether the touch was consumed. Mode 0 goes to PayOptionsActivity, 1 to
 * PayOptionsListViewActivity, and any other mode to PaymentOptionsSheet.onTouchBlock, which
 * returns true.
 */
package com.zenrovex.indiasdk;

import android.view.MotionEvent;
import android.view.View;

public final class SwitchTouchListener
implements View.OnTouchListener {
    public final int mode;

    public SwitchTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            default: {
                return PaymentOptionsSheet.onTouchBlock(view, motionEvent);
            }
            case 1: {
                return PayOptionsListViewActivity.forwardTouch(view, motionEvent);
            }
            case 0: 
        }
        return PayOptionsActivity.onBackgroundTouch(view, motionEvent);
    }
}
