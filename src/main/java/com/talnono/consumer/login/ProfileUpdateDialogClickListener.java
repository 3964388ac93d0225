/*
 * Handles the choices of the profile update's bottom sheet: selector 0 picks the gallery option
 * and any other value the PDF option. The activity, the sheet and the clicked view are passed to
 * the chosen static handler.
 */
package com.talnono.consumer.login;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ProfileUpdateDialogClickListener implements View.OnClickListener {
    public final ActivityProfileUpdate update;
    public final BottomSheetDialog dialog;
    public final int selector;

    public ProfileUpdateDialogClickListener(final ActivityProfileUpdate update, final BottomSheetDialog dialog, final int selector) {
        this.selector = selector;
        this.update = update;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Only 0 is tested, so any other selector, including negatives, opens the PDF option.
        switch (selector) {
            case 0:
                ActivityProfileUpdate.onGalleryOptionClick(update, dialog, view);
                break;
            default:
                ActivityProfileUpdate.onPdfOptionClick(update, dialog, view);
                break;
        }
    }
}
