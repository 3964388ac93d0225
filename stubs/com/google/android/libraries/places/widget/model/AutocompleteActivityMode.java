/*
 * Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode of the Places
 * SDK (the served 6.x versions dropped it): how the place search screen is shown.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
