/*
 * Suspends until the fragment delivers its GoogleMap through getMapAsync, then resumes with that
 * map. getMapAsync must be called on the main thread.
 */
@file:JvmName("SupportMapFragmentKt")

package com.talnono.consumer.utils

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun SupportMapFragment.awaitMap(): GoogleMap =
    suspendCancellableCoroutine { cont -> getMapAsync { cont.resume(it) } }
