/*
 * Creates a Google Maps CircleOptions, applies the receiver lambda to it and returns it, so circle
 * options can be written as a configuration block.
 */
package com.talnono.consumer.utils

import com.google.android.gms.maps.model.CircleOptions

inline fun circleOptions(optionsActions: CircleOptions.() -> Unit):
        CircleOptions = com.google.android.gms.maps.model.CircleOptions().also(optionsActions)
