package com.talnono.consumer.login;

import android.view.View;

/**
 * Dispatches profile screen clicks; the selector is fixed when the listener is built.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ActivityProfile profile;
    public final int selector;

    public ProfileClickListener(final ActivityProfile profile, final int selector) {
        this.selector = selector;
        this.profile = profile;
    }

    @Override
    public void onClick(final View view) {
        // Selectors 0 to 4 are explicit. Selector 5 and any other value reach the Aadhar handler,
        // so a wrong selector raises no error.
        switch (selector) {
            case 0:
                ActivityProfile.onRationClick(profile, view);
                break;
            case 1:
                ActivityProfile.onWelcomeNameClick(profile, view);
                break;
            case 2:
                ActivityProfile.onTabClick(profile, view);
                break;
            case 3:
                ActivityProfile.onBackClick(profile, view);
                break;
            case 4:
                ActivityProfile.onGstClick(profile, view);
                break;
            default:
                ActivityProfile.onAadharClick(profile, view);
                break;
        }
    }
}
