/*
 * Sealed base type, so a when over camera events can be exhaustive.
 */
package com.privetia.util

sealed class CameraEvent {
}
