package com.talnono.consumer.registerproject;

import android.view.View;

/**
 * Dispatches project registration clicks using a selector fixed at construction.
 */
public final class ProjectRegistrationClickListener implements View.OnClickListener {

    public final ActivityProjectRegistration registration;
    public final int selector;

    public ProjectRegistrationClickListener(ActivityProjectRegistration activityProjectRegistration, int selector) {
        this.selector = selector;
        this.registration = activityProjectRegistration;
    }

    @Override
    public void onClick(View view) {
        // Selectors 0 to 9 each have a case; 10 and any unlisted value run
        // onRegistrationActionClick. Several handlers have near-identical names (onCreateClick,
        // onCreateTap, onCreateAltClick), so match by the selector passed at the call site, not by
        // name.
        switch (selector) {
            case 0:
                ActivityProjectRegistration.onTextViewClick(registration, view);
                break;
            case 1:
                ActivityProjectRegistration.onCreateClick(registration, view);
                break;
            case 2:
                ActivityProjectRegistration.onCreateTap(registration, view);
                break;
            case 3:
                ActivityProjectRegistration.onImageClick(registration, view);
                break;
            case 4:
                ActivityProjectRegistration.onLayoutClick(registration, view);
                break;
            case 5:
                ActivityProjectRegistration.onButtonClick(registration, view);
                break;
            case 6:
                ActivityProjectRegistration.onViewClick(registration, view);
                break;
            case 7:
                ActivityProjectRegistration.onSaveClick(registration, view);
                break;
            case 8:
                ActivityProjectRegistration.onCreateAltClick(registration, view);
                break;
            case 9:
                ActivityProjectRegistration.onCreateDocumentClick(registration, view);
                break;
            default:
                ActivityProjectRegistration.onRegistrationActionClick(registration, view);
                break;
        }
    }
}
