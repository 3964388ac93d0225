package com.google.android.libraries.places.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.talnono.consumer.utils.AppUtils;

/**
 * Two helpers a code shrinker outlined from ActivityDashboard: opening a screen, and showing a
 * string resource as a short snackbar.
 */
public final class b_2 {
    private b_2() {
    }

    /** Starts {@code target} from {@code activity}. */
    public static void w(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    /**
     * Shows string {@code id} as a short snackbar on {@code activity}. {@code expression} is the
     * text of the getString call, named when the string is missing.
     */
    public static void v(Context context, @StringRes int id, String expression,
                         AppUtils.Companion appUtils, Activity activity) {
        String message = context.getString(id);
        if (message == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        appUtils.shortSnackBar(activity, message);
    }
}
