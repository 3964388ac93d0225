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
        // Each selector runs the handler the profile screen set on that view.
        switch (selector) {
            case 0:
                profile.binding.linearRation.performClick();
                break;
            case 1:
                profile.binding.imgEdit.performClick();
                break;
            case 2:
                profile.binding.linearPanCard.performClick();
                break;
            case 3:
                profile.binding.header.imgBack.performClick();
                break;
            case 4:
                profile.binding.linearGSTNumber.performClick();
                break;
            default:
                profile.binding.linearAadhar.performClick();
                break;
        }
    }
}
