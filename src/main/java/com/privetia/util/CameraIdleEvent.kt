/*
 * Singleton camera event with no data; one shared instance is used.
 */
package com.privetia.util

object CameraIdleEvent : CameraEvent()
