/*
 * Handles the two buttons of the profile update success dialog: selector 0 runs the close handler
 * and every other value the yes handler, each given the dialog, the activity and the clicked view.
 */
package com.talnono.consumer.login;

import android.app.Dialog;
import android.view.View;

public final class ProfileUpdateDialogAltClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActivityProfileUpdate update;
    public final int selector;

    /**
     * Takes the dialog before the activity, the reverse of the bottom-sheet listener; because the
     * types differ, swapped arguments fail to compile rather than misroute.
     */
    public ProfileUpdateDialogAltClickListener(final Dialog dialog, final ActivityProfileUpdate update, final int selector) {
        this.selector = selector;
        this.dialog = dialog;
        this.update = update;
    }

    @Override
    public void onClick(final View view) {
        switch (selector) {
            case 0:
                ActivityProfileUpdate.onSuccessCloseClick(dialog, update, view);
                break;
            default:
                ActivityProfileUpdate.onSuccessYesClick(dialog, update, view);
                break;
        }
    }
}
