/*
 * Spinner that reports position 0 while its own click is being handled, and its real selection at
 * every other time. performClick lowers a flag around the superclass click and
 * getSelectedItemPosition reads that flag, so the two must stay paired.
 */
package com.zenrovex.indiasdk.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {
    /**
     * True outside performClick; while it is false, getSelectedItemPosition answers 0.
     */
    private boolean suppressSelection = true;
    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public int getSelectedItemPosition() {
        if(!suppressSelection) {
            return 0;
        } else {
            return super.getSelectedItemPosition();
        }
    }

    @Override
    public boolean performClick() {
        suppressSelection = false;
        boolean result = super.performClick();
        // Restoring the flag makes later reads return the real position again.
        suppressSelection = true;
        return result;
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CustomSpinner(Context context) {
        super(context);
    }
}
