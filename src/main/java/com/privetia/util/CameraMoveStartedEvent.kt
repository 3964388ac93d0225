/*
 * Camera event holding an Int reason, with value equality from data class.
 */
package com.privetia.util

data class CameraMoveStartedEvent(val reason: Int) : CameraEvent()
