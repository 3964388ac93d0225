/*
 * ViewModelProvider hands create the requested class, and the factory answers with a new
 * BookSandAccountViewModel wrapping the one repository it holds, so every instance it makes shares
 * that repository.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.BookSandAccountRepository
import com.talnono.viewmodel.BookSandAccountViewModel

/**
 * Builds BookSandAccountViewModel over the given repository; any other class is refused.
 */
class BookSandAccountFactory(private val repository: BookSandAccountRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for the class itself or any supertype of it, for example ViewModel::class.java.
        if (modelClass.isAssignableFrom(BookSandAccountViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BookSandAccountViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
