/*
 * Dispatches clicks on the project registration screen to the activity's static handlers, one
 * listener instance per view with its selector fixed at construction. The activity and the clicked
 * view are handed on unchanged. The district, taluka and village pickers, the department and
 * office pickers, adding, creating and previewing documents, back and submit each have their own
 * selector.
 */
package com.talnono.consumer.registerproject;

import android.view.View;

public final class ProjectRegistrationClickListener implements View.OnClickListener {

    public final ActivityProjectRegistration registration;
    public final int selector;

    public ProjectRegistrationClickListener(ActivityProjectRegistration activityProjectRegistration, int selector) {
        this.selector = selector;
        this.registration = activityProjectRegistration;
    }

    @Override
    public void onClick(View view) {
        // Selectors 0 to 9 each have a case; 10 and any unlisted value go back, like 3.
        switch (selector) {
            case 0:
                ActivityProjectRegistration.onDistrictClick(registration, view);
                break;
            case 1:
                ActivityProjectRegistration.onTalukaClick(registration, view);
                break;
            case 2:
                ActivityProjectRegistration.onVillageClick(registration, view);
                break;
            case 3:
                ActivityProjectRegistration.onBackClick(registration, view);
                break;
            case 4:
                ActivityProjectRegistration.onAddDocumentClick(registration, view);
                break;
            case 5:
                ActivityProjectRegistration.onSubmitClick(registration, view);
                break;
            case 6:
                ActivityProjectRegistration.onDepartmentClick(registration, view);
                break;
            case 7:
                ActivityProjectRegistration.onOfficeClick(registration, view);
                break;
            case 8:
                ActivityProjectRegistration.onImagePreviewClick(registration, view);
                break;
            case 9:
                ActivityProjectRegistration.onCreateDocumentClick(registration, view);
                break;
            default:
                // This branch also calls onBackClick, so selector 3 and the fallback behave the
                // same. A new selector needs its own case ahead of this default, or its button
                // will navigate back.
                ActivityProjectRegistration.onBackClick(registration, view);
                break;
        }
    }
}
