/*
 * Forwards a click on a bottom-sheet option to PrivateWorkFragment, passing both the fragment and
 * the BottomSheetDialog so the handler can act on the sheet that was shown.
 */
package com.talnono.consumer.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PrivateWorkSheetClickListener implements View.OnClickListener {
    public final int actionId;
    public final BottomSheetDialog dialog;
    public final PrivateWorkFragment fragment;

    public PrivateWorkSheetClickListener(PrivateWorkFragment privateWorkFragment, BottomSheetDialog bottomSheetDialog, int actionId) {
        this.actionId = actionId;
        this.fragment = privateWorkFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only actionId 0 selects the gallery handler; every other value, not just 1, runs the PDF
        // handler.
        switch (this.actionId) {
            case 0:
                PrivateWorkFragment.onGalleryOptionClick(this.fragment, this.dialog, view);
                return;
            default:
                PrivateWorkFragment.onPdfOptionClick(this.fragment, this.dialog, view);
                return;
        }
    }
}
