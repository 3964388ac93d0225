/*
 * Serves two dialog actions with one class, and the constructor used decides which one runs. The
 * constructor taking a Dialog sets kind 1, which calls a user from the transporter screen. The
 * constructor taking two text views sets kind 0, which applies the send quotes filter sheet.
 */
package com.talnono.consumer.bookings;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnono.consumer.transporter.ActivityTransporter;

/**
 * Dialog actions for send quotes and transporter screens
 */
public final class SendQuotesDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed KeyEvent.Callback because both Dialog and TextView implement it; it holds the dialog
     * for kind 1 and a text view for kind 0.
     */
    public final KeyEvent.Callback dialog;
    public final TextView view;
    /**
     * Holds a String for kind 1 and the send quotes screen for kind 0; onClick casts it back to
     * the matching type.
     */
    public final Object target;
    /**
     * Holds the transporter screen for kind 1 and the bottom sheet for kind 0.
     */
    public final Object transporter;

    public SendQuotesDialogClickListener(Dialog dialog, TextView view, String target, ActivityTransporter transporter) {
        kind = 1;
        this.dialog = dialog;
        this.view = view;
        this.target = target;
        this.transporter = transporter;
    }

    @Override
    public void onClick(View view) {
        // kind can only be 0 or 1 here, because each constructor sets it to a fixed value.
        switch (kind) {
            case 0:
                ActivitySendQuotes.onApplyFilterClick(this.view, (ActivitySendQuotes) this.target,
                        (BottomSheetDialog) this.transporter, (TextView) this.dialog, view);
                break;
            default:
                ActivityTransporter.callUserOnClick((Dialog) this.dialog, this.view, (String) this.target,
                        (ActivityTransporter) this.transporter, view);
                break;
        }
    }

    /**
     * Fills the same fields in other roles: target takes the screen, transporter the sheet, and
     * dialog a text view.
     */
    public SendQuotesDialogClickListener(TextView view, ActivitySendQuotes target, BottomSheetDialog transporter, TextView dialog) {
        this.kind = 0;
        this.view = view;
        this.target = target;
        this.transporter = transporter;
        this.dialog = dialog;
    }
}
