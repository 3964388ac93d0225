package com.talnono.consumer.registerproject;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;

/**
 * The target is typed as Object so one class can serve both owner types.
 */
public final class ProjectRegistrationFocusChangeListener implements View.OnFocusChangeListener {

    // The registration activity for selectors 0-2, otherwise the date selector's edit texts
    public final Object target;
    public final int selector;

    public ProjectRegistrationFocusChangeListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The casts are unchecked. Selectors 0 to 2 with an EditText array, or 3 and above with an
        // activity, throw ClassCastException on the first focus change.
        switch (selector) {
            case 0:
                ActivityProjectRegistration.onFieldFocusChanged((ActivityProjectRegistration) target, view, hasFocus);
                break;
            case 1:
                ActivityProjectRegistration.onViewFocusChanged((ActivityProjectRegistration) target, view, hasFocus);
                break;
            case 2:
                ActivityProjectRegistration.onFieldFocusStateChanged((ActivityProjectRegistration) target, view, hasFocus);
                break;
            default:
                DateSelector.b((EditText[]) target, view, hasFocus);
                break;
        }
    }
}
