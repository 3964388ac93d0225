/*
 * Handles focus changes for two kinds of target held in one Object field. Selectors 0 to 2 treat
 * it as the project registration activity and call its static focus handlers. Every other selector
 * treats it as an array of edit texts and hides the soft keyboard once none of them has focus. The
 * caller must pair selector and target correctly, since a mismatch throws ClassCastException at
 * the cast.
 */
package com.talnono.consumer.registerproject;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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
        switch (selector) {
            case 0:
                ActivityProjectRegistration.onDistrictFocusChange((ActivityProjectRegistration) target, view, hasFocus);
                break;
            case 1:
                ActivityProjectRegistration.onVillageFocusChange((ActivityProjectRegistration) target, view, hasFocus);
                break;
            case 2:
                ActivityProjectRegistration.onVillageFocusChange((ActivityProjectRegistration) target, view, hasFocus);
                break;
            // The loop returns early when focus has moved to one of the array's fields, so moving
            // between those fields keeps the keyboard open; an empty array hides it at once.
            default:
                // As material's date selector does for its edit texts: once none of them holds
                // focus, the keyboard is hidden.
                for (EditText editText : (EditText[]) target) if (editText.hasFocus()) return;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }
}
