/*
 * Three states for an operation: in progress, finished successfully, or failed.
 */
package com.talnono.consumer.utils

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
