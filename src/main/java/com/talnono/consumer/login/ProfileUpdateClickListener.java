/*
 * Dispatches clicks on the profile update screen to the activity's static handlers, each instance
 * fixed to one button by its selector. Selectors 0 to 9 cover back, photo, GST, PAN card, ration,
 * the district, taluka and village pickers, clear and submit. The activity and the clicked view
 * pass through unchanged.
 */
package com.talnono.consumer.login;

import android.view.View;

public final class ProfileUpdateClickListener implements View.OnClickListener {
    public final ActivityProfileUpdate update;
    public final int selector;

    public ProfileUpdateClickListener(final ActivityProfileUpdate update, final int selector) {
        this.selector = selector;
        this.update = update;
    }

    @Override
    public void onClick(final View view) {
        // The Aadhaar handler is the fallback: selector 10 and any unlisted value, negatives
        // included, end there, so a wrong selector runs Aadhaar handling instead of failing.
        switch (selector) {
            case 0:
                ActivityProfileUpdate.onBackClick(update, view);
                break;
            case 1:
                ActivityProfileUpdate.onProfilePhotoClick(update, view);
                break;
            case 2:
                ActivityProfileUpdate.onGstClick(update, view);
                break;
            case 3:
                ActivityProfileUpdate.onPanCardClick(update, view);
                break;
            case 4:
                ActivityProfileUpdate.onRationClick(update, view);
                break;
            case 5:
                ActivityProfileUpdate.onDistrictClick(update, view);
                break;
            case 6:
                ActivityProfileUpdate.onTalukaClick(update, view);
                break;
            case 7:
                ActivityProfileUpdate.onVillageClick(update, view);
                break;
            case 8:
                ActivityProfileUpdate.onClearClick(update, view);
                break;
            case 9:
                ActivityProfileUpdate.onSubmitClick(update, view);
                break;
            default:
                ActivityProfileUpdate.onAdhaarClick(update, view);
                break;
        }
    }
}
