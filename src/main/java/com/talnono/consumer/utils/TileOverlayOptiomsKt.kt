/*
 * Creates a TileOverlayOptions, runs the given block on it as receiver, and returns it.
 */
@file:JvmName("TileOverlayOptiomsKt")

package com.talnono.consumer.utils

import com.google.android.gms.maps.model.TileOverlayOptions

fun tileOverlayOptions(optionsActions: TileOverlayOptions.() -> Unit): TileOverlayOptions {
    val options = TileOverlayOptions()
    optionsActions(options)
    return options
}
