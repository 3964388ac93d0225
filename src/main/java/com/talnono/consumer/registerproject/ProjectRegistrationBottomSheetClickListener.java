/*
 * Serves the two options of the project registration's bottom sheet by calling the activity's
 * static handler for the chosen option with the activity, the sheet and the clicked view. One
 * instance is created per option, with its selector fixed at construction. The listener holds the
 * sheet only to hand it on.
 */
package com.talnono.consumer.registerproject;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ProjectRegistrationBottomSheetClickListener implements View.OnClickListener {

    public final ActivityProjectRegistration registration;
    public final BottomSheetDialog bottomSheet;
    public final int selector;

    public ProjectRegistrationBottomSheetClickListener(ActivityProjectRegistration activityProjectRegistration, BottomSheetDialog bottomSheet, int selector) {
        this.selector = selector;
        this.registration = activityProjectRegistration;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        // Selector 0 is the image option (onGalleryChosen); every other value is the PDF option
        // (onPdfChosen).
        switch (selector) {
            case 0:
                ActivityProjectRegistration.onGalleryChosen(registration, bottomSheet, view);
                break;
            default:
                ActivityProjectRegistration.onPdfChosen(registration, bottomSheet, view);
                break;
        }
    }
}
