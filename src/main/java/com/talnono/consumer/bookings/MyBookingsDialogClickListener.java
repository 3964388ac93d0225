/*
 * Closes or cancels a bottom sheet on one of seven screens and fragments, chosen by kind, handing
 * the sheet and the clicked view to that screen's handler. Kinds 0 to 5 each have a named target,
 * and every other value reaches the transporter screen's dismiss. Only the sheet is stored, so
 * each handler works from the sheet and the view alone.
 */
package com.talnono.consumer.bookings;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnono.consumer.fragment.PrivateWorkFragment;
import com.talnono.consumer.fragment.PublicWorkFragment;
import com.talnono.consumer.login.ActivityProfileUpdate;
import com.talnono.consumer.registerproject.ActivityProjectRegistration;
import com.talnono.consumer.transporter.ActivityTransporter;

/**
 * Click actions on bottom sheet dialogs
 */
public final class MyBookingsDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Set once in the constructor; whichever kind runs receives this same sheet.
     */
    public final BottomSheetDialog dialog;

    public MyBookingsDialogClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Example: kind 2 goes to the private work fragment's cancel option, and kind 7 goes to
        // the transporter screen.
        switch (kind) {
            case 0:
                ActivityMyBookings.dismissBottomSheet(dialog, view);
                break;
            case 1:
                ActivitySendQuotes.onSheetCloseClick(dialog, view);
                break;
            case 2:
                PrivateWorkFragment.onCancelOptionClick(dialog, view);
                break;
            case 3:
                PublicWorkFragment.dismissBottomSheet(dialog, view);
                break;
            case 4:
                ActivityProfileUpdate.cancelBottomSheet(dialog, view);
                break;
            case 5:
                ActivityProjectRegistration.onCancelSheet(dialog, view);
                break;
            default:
                ActivityTransporter.dismissBottomSheet(dialog, view);
                break;
        }
    }
}
