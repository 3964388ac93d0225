/*
 * Serves ViewModelProvider by turning a requested class into a BookSandViewModel built on the
 * repository passed to the constructor; each create call makes a fresh model over that same
 * repository.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.BookSandRepository
import com.talnono.viewmodel.BookSandViewModel

/**
 * Builds BookSandViewModel over the given repository; any other class is refused.
 */
class BookSandFactory(private val repository: BookSandRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BookSandViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BookSandViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
