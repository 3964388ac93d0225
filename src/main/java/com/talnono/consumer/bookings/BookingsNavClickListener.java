/*
 * Dispatches a dialog button click to one of twenty handlers across several screens, picked by
 * kind, passing the dialog first and the clicked view second. Kinds 0 to 18 each map to one named
 * screen handler. Every other value, negative ones included, falls to the shared dismiss helper in
 * AppUtils. The listener holds no other state, so each instance is built with the dialog it closes
 * or answers.
 */
package com.talnono.consumer.bookings;

import android.app.Dialog;
import android.view.View;

import com.talnono.consumer.booksand.ActivitySandBookingDetails;
import com.talnono.consumer.login.ActivityDashboard;
import com.talnono.consumer.transporter.ActivityTransporter;
import com.talnono.consumer.utils.AppUtils;

/**
 * Dialog button clicks for several screens
 */
public final class BookingsNavClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one dialog can carry several listeners, one per button, each with
     * its own kind.
     */
    public final int kind;
    public final Dialog dialog;

    public BookingsNavClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Example: kind 13 calls the dashboard's logout dismiss handler, while kind 19 or 99
        // reaches the default branch.
        switch (kind) {
            case 0:
                ActivityMyBookings.dismissDialog(dialog, view);
                break;
            case 1:
                ActivityMyBookings.dismissCallDialog(dialog, view);
                break;
            case 2:
                ActivitySendQuotes.onSuccessDialogCloseClick(dialog, view);
                break;
            case 3:
                ActivitySendQuotes.onSuccessDialogOkClick(dialog, view);
                break;
            case 4:
                ActivitySendQuotes.onAlertNoClick(dialog, view);
                break;
            case 5:
                ActivitySendQuotes.onAlertCancelClick(dialog, view);
                break;
            case 6:
                ActivitySendQuotes.onDetailDialogCloseClick(dialog, view);
                break;
            case 7:
                ActivitySendQuotes.onCallDialogCloseClick(dialog, view);
                break;
            case 8:
                ActivitySendQuotes.onCallDialogNoClick(dialog, view);
                break;
            case 9:
                ActivityViewAllBookings.onNoClick(dialog, view);
                break;
            case 10:
                ActivityViewAllBookings.onCancelClick(dialog, view);
                break;
            case 11:
                ActivitySandBookingDetails.handleDialogDismiss(dialog, view);
                break;
            case 12:
                ActivitySandBookingDetails.handleDialogCancel(dialog, view);
                break;
            case 13:
                ActivityDashboard.onLogoutDismissClicked(dialog, view);
                break;
            case 14:
                ActivityDashboard.onLogoutCancelClicked(dialog, view);
                break;
            case 15:
                ActivityDashboard.onExitCancelled(dialog, view);
                break;
            case 16:
                ActivityDashboard.onExitDismissClicked(dialog, view);
                break;
            case 17:
                ActivityTransporter.dismissDialog(dialog, view);
                break;
            case 18:
                ActivityTransporter.dismissCallingDialog(dialog, view);
                break;
            // Catch-all for any kind outside 0 to 18.
            default:
                // Companion is the Kotlin companion object of AppUtils, which is how Java code
                // reaches its functions.
                AppUtils.Companion.dismissCustomDialog(dialog, view);
                break;
        }
    }
}
