/*
 * Sends a bottom-sheet choice back to PublicWorkFragment, carrying the BottomSheetDialog that
 * holds the options so the handler receives it with the clicked view.
 */
package com.talnono.consumer.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PublicWorkSheetClickListener implements View.OnClickListener {
    public final int actionId;
    public final BottomSheetDialog dialog;
    public final PublicWorkFragment fragment;

    public PublicWorkSheetClickListener(PublicWorkFragment publicWorkFragment, BottomSheetDialog bottomSheetDialog, int actionId) {
        this.actionId = actionId;
        this.fragment = publicWorkFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // actionId 0 picks the image option; every other value, including negatives, picks the PDF
        // option.
        switch (this.actionId) {
            case 0:
                PublicWorkFragment.onChooseImageClick(this.fragment, this.dialog, view);
                return;
            default:
                PublicWorkFragment.onChoosePdfClick(this.fragment, this.dialog, view);
                return;
        }
    }
}
