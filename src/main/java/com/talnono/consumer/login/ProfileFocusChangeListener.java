/*
 * Forwards focus changes to static handlers on three screens: profile update (selectors 0-2),
 * project registration (3-6) and stockyard selection (7 and above). No activity is held. Each
 * handler receives only the view and whether it gained focus, so any screen state it needs must
 * come from the view or from static state.
 */
package com.talnono.consumer.login;

import android.view.View;

import com.talnono.consumer.registerproject.ActivityProjectRegistration;
import com.talnono.consumer.stockyard.ActivitySelectStockyard;

public final class ProfileFocusChangeListener implements View.OnFocusChangeListener {
    public final int selector;

    public ProfileFocusChangeListener(final int selector) {
        this.selector = selector;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Selector 8, and any value outside 0-7 including negatives, reaches the taluka handler,
        // so a mistyped selector raises no error.
        switch (selector) {
            case 0:
                ActivityProfileUpdate.onEditFocusChange(v, hasFocus);
                break;
            case 1:
                ActivityProfileUpdate.onFocusChangeClick(v, hasFocus);
                break;
            case 2:
                ActivityProfileUpdate.onTvFocusChange(v, hasFocus);
                break;
            case 3:
                ActivityProjectRegistration.onDepartmentFocusChange(v, hasFocus);
                break;
            case 4:
                ActivityProjectRegistration.onOfficeFocusChange(v, hasFocus);
                break;
            case 5:
                ActivityProjectRegistration.onLocationFocusChange(v, hasFocus);
                break;
            case 6:
                ActivityProjectRegistration.onAttachFocusChange(v, hasFocus);
                break;
            case 7:
                ActivitySelectStockyard.onDistrictFocusChange(v, hasFocus);
                break;
            default:
                ActivitySelectStockyard.onTalukaFocusChange(v, hasFocus);
                break;
        }
    }
}
