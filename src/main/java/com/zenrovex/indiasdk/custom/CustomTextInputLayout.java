/*
 * Text input layout that shows its edit text's validation state by swapping that field's
 * background between a normal border and a red border. Each constructor turns off the layout's own
 * box background and sets a red error text color. The border is then recomputed whenever setError
 * runs or the drawable state changes, through one shared helper that reads the current error.
 */
package com.zenrovex.indiasdk.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenrovex.indiasdk.R;
import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Loaded once per instance after the superclass constructor returns, and reused on every
     * refresh rather than reloaded.
     */
    private Drawable normalBackground =
            getResources().getDrawable(R.drawable.cc_avenues_border1);
    private Drawable errorBackground =
            getResources().getDrawable(R.drawable.cc_avenues_border_red);

    public CustomTextInputLayout(Context context) {
        super(context);
        setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
        setErrorTextColor(
                ColorStateList.valueOf(
                        context.getResources().getColor(R.color.cc_avenues_error_red)
                )
        );
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
        setErrorTextColor(
                ColorStateList.valueOf(
                        context.getResources().getColor(R.color.cc_avenues_error_red)
                )
        );
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
        setErrorTextColor(
                ColorStateList.valueOf(
                        context.getResources().getColor(R.color.cc_avenues_error_red)
                )
        );
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        refreshBorder();
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);
        refreshBorder();
    }
    /**
     * An empty or null error selects the normal border and any other text selects the red one;
     * nothing happens until an edit text is attached.
     */
    private void refreshBorder() {
        final View editText = getEditText();
        if (editText != null) {
            editText.setBackground(
                    TextUtils.isEmpty(getError()) ? normalBackground : errorBackground
            );
            // The chosen drawable instance is reused across calls, so any color filter set on it
            // earlier is cleared to keep the border in its own colors.
            Drawable background = editText.getBackground();
            if (background != null) {
                background.clearColorFilter();
            }
        }
    }
}
