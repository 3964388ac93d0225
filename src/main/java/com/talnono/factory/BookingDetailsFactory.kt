/*
 * Lets ViewModelProvider build a BookingDetailsViewModel, whose constructor needs an argument, by
 * passing it the repository this factory holds.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.BookingDetailsRepository
import com.talnono.viewmodel.BookingDetailsViewModel

/**
 * Builds BookingDetailsViewModel over the given repository; any other class is refused.
 */
class BookingDetailsFactory(private val repository: BookingDetailsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BookingDetailsViewModel::class.java)) {
            // T is erased at runtime, so this cast checks nothing; the isAssignableFrom test above
            // is what makes the returned object match the requested type.
            @Suppress("UNCHECKED_CAST")
            return BookingDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
