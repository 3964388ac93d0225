/*
 * Routes one click to one of three form handlers chosen by kind: 0 applies the bookings filter
 * sheet, 1 confirms the language choice on the login screen, and any other value confirms the
 * settings dialog. The six fields are typed by what all callers share, so each kind casts them
 * back to its own types, and values that do not match the kind throw ClassCastException on click.
 * The clicked view is passed on last in every case.
 */
package com.talnono.consumer.bookings;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnono.consumer.login.ActivityLoginSignup;
import com.talnono.consumer.others.ActivitySetting;

/**
 * Apply and confirm actions for filter sheets and radio button dialogs
 */
public final class BookingsFormClickListener implements View.OnClickListener {
    /**
     * Picks the handler in onClick; any value other than 0 or 1 goes to the settings dialog.
     */
    public final int kind;
    public final Object owner;
    public final TextView firstView;
    /**
     * Declared as KeyEvent.Callback because both views and activities implement it: kind 0 stores
     * a TextView here, kind 1 and up an activity.
     */
    public final KeyEvent.Callback firstCallback;
    public final TextView secondView;
    /**
     * Holds a BottomSheetDialog for kind 0 and a RadioButton for every other kind.
     */
    public final KeyEvent.Callback secondCallback;

    public BookingsFormClickListener(Object owner, TextView firstView, KeyEvent.Callback firstCallback,
                                     TextView secondView, KeyEvent.Callback secondCallback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstView = firstView;
        this.firstCallback = firstCallback;
        this.secondView = secondView;
        this.secondCallback = secondCallback;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityMyBookings.onApplyFilters((ActivityMyBookings) owner, firstView, (TextView) firstCallback,
                        (EditText) secondView, (BottomSheetDialog) secondCallback, view);
                break;
            case 1:
                ActivityLoginSignup.onLanguageConfirmed((Dialog) owner, (RadioButton) firstView,
                        (ActivityLoginSignup) firstCallback, (RadioButton) secondView,
                        (RadioButton) secondCallback, view);
                break;
            default:
                ActivitySetting.onDialogNextClick((Dialog) owner, (RadioButton) firstView, (ActivitySetting) firstCallback,
                        (RadioButton) secondView, (RadioButton) secondCallback, view);
                break;
        }
    }
}
