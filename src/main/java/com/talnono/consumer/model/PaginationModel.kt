/*
 * Holds immutable paging values compared by value, with no range checks.
 */
package com.talnono.consumer.model

data class PaginationModel(val pageCount: Int, val pageNo: Int, val totalPages: Int)
