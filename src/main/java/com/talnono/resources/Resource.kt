/*
 * Wraps a possibly null value with a Status and a message; the factories give only errors a
 * required message, while success always carries data.
 */
package com.talnono.resources

data class Resource<T>(val status: Status, val data: T?, val message: String?) {
    //static methods
    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Error still accepts data, so a failure can carry earlier or partial data.
         */
        fun <T> error(data: T?, message: String): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
