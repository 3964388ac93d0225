/*
 * Names the three states a Resource reports: in progress, succeeded or failed.
 */
package com.talnono.resources

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
