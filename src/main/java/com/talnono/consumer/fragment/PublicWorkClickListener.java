/*
 * Dispatches clicks from the views of PublicWorkFragment to the fragment's static handler for each
 * action. The integer given at construction picks the handler. The fragment and clicked view are
 * handed through unchanged.
 */
package com.talnono.consumer.fragment;

import android.view.View;

public final class PublicWorkClickListener implements View.OnClickListener {
    public final int actionId;
    public final PublicWorkFragment fragment;

    public PublicWorkClickListener(PublicWorkFragment publicWorkFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = publicWorkFragment;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 7 map to image picking, image preview, the location pickers, department,
        // office and project type in that order; every other value, such as 8 or 42, reaches
        // default and triggers submit, so an unexpected id submits rather than doing nothing.
        switch (this.actionId) {
            case 0:
                PublicWorkFragment.onPickImageClick(this.fragment, view);
                return;
            case 1:
                PublicWorkFragment.onImagePreviewClick(this.fragment, view);
                return;
            case 2:
                PublicWorkFragment.onDistrictClick(this.fragment, view);
                return;
            case 3:
                PublicWorkFragment.onTalukaClick(this.fragment, view);
                return;
            case 4:
                PublicWorkFragment.onVillageClick(this.fragment, view);
                return;
            case 5:
                PublicWorkFragment.onDepartmentClick(this.fragment, view);
                return;
            case 6:
                PublicWorkFragment.onOfficeClick(this.fragment, view);
                return;
            case 7:
                PublicWorkFragment.onProjectTypeClick(this.fragment, view);
                return;
            default:
                PublicWorkFragment.onSubmitClick(this.fragment, view);
                return;
        }
    }
}
