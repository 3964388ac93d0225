/*
 * Handles the buttons of a PublicWorkFragment success dialog, keeping the dialog so the fragment
 * handler receives it along with the clicked view.
 */
package com.talnono.consumer.fragment;

import android.app.Dialog;
import android.view.View;

public final class PublicWorkDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog dialog;
    public final PublicWorkFragment fragment;

    public PublicWorkDialogClickListener(PublicWorkFragment publicWorkFragment, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.fragment = publicWorkFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the list handler; any other actionId runs the done handler.
        switch (this.actionId) {
            case 0:
                PublicWorkFragment.onSuccessListClick(this.fragment, this.dialog, view);
                return;
            default:
                PublicWorkFragment.onSuccessDoneClick(this.fragment, this.dialog, view);
                return;
        }
    }
}
