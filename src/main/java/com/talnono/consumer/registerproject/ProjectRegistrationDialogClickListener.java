/*
 * Connects the registration success dialog's buttons to the activity's static handlers, passing
 * the activity, the dialog and the clicked view. The selector chosen at construction decides which
 * handler runs, and a value other than 0 raises no error.
 */
package com.talnono.consumer.registerproject;

import android.app.Dialog;
import android.view.View;

public final class ProjectRegistrationDialogClickListener implements View.OnClickListener {

    public final ActivityProjectRegistration registration;
    public final Dialog dialog;
    public final int selector;

    public ProjectRegistrationDialogClickListener(ActivityProjectRegistration activityProjectRegistration, Dialog dialog, int selector) {
        this.selector = selector;
        this.registration = activityProjectRegistration;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 0 is the Yes button, every other selector the close icon; both go on to the project list.
        switch (selector) {
            case 0:
                ActivityProjectRegistration.onSuccessYesClick(registration, dialog, view);
                break;
            default:
                ActivityProjectRegistration.onSuccessCloseClick(registration, dialog, view);
                break;
        }
    }
}
