/*
 * Stand-in for com.google.android.libraries.places.api.Places of the Places SDK: the versions the
 * registry serves (6.x) no longer hold the Autocomplete widget API that MapActivity calls. Written
 * from that caller: initialize(context, key, locale) before the place search is built.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

public final class Places {
    private static String apiKey;
    private static Locale locale;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        if (apiKey == null || apiKey.trim().isEmpty()) {
            throw new IllegalArgumentException("API key cannot be null or empty.");
        }
        Places.apiKey = apiKey;
        Places.locale = locale;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** The locale the search asks results in; the device's when none was given. */
    public static synchronized Locale getLocale() {
        return locale == null ? Locale.getDefault() : locale;
    }
}
