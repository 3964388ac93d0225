/*
 * Subclasses the androidx FileProvider unchanged, inheriting all its content-provider behaviour.
 */
package com.talnono.consumer.utils

import androidx.core.content.FileProvider

class PrivateFileProvider : FileProvider()
