/*
 * Routes clicks from the views of PrivateWorkFragment to one of its static handlers, choosing by
 * the actionId fixed at construction. One listener class therefore serves every button instead of
 * one class per button. Each handler receives the owning fragment and the clicked view.
 */
package com.talnono.consumer.fragment;

import android.view.View;

public final class PrivateWorkClickListener implements View.OnClickListener {
    public final int actionId;
    public final PrivateWorkFragment fragment;

    public PrivateWorkClickListener(PrivateWorkFragment privateWorkFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = privateWorkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 7 each have their own handler; any other value, such as 8 or -1, falls to
        // default and runs the district handler, so a new action needs its own case placed before
        // default.
        switch (this.actionId) {
            case 0:
                PrivateWorkFragment.onTalukaClick(this.fragment, view);
                return;
            case 1:
                PrivateWorkFragment.onVillageClick(this.fragment, view);
                return;
            case 2:
                PrivateWorkFragment.onProjectTypeClick(this.fragment, view);
                return;
            case 3:
                PrivateWorkFragment.onUploadClick(this.fragment, view);
                return;
            case 4:
                PrivateWorkFragment.onSubmitClick(this.fragment, view);
                return;
            case 5:
                PrivateWorkFragment.onSuccessDialogButtonClick(this.fragment, view);
                return;
            case 6:
                PrivateWorkFragment.onSuccessDialogCloseClick(this.fragment, view);
                return;
            case 7:
                PrivateWorkFragment.onDocumentPreviewClick(this.fragment, view);
                return;
            default:
                PrivateWorkFragment.onDistrictClick(this.fragment, view);
                return;
        }
    }
}
