/*
 * Creates TransporterViewModel objects for ViewModelProvider, passing each the repository given to
 * this factory's constructor.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.TransporterRepository
import com.talnono.viewmodel.TransporterViewModel

/**
 * Builds TransporterViewModel over the given repository; any other class is refused.
 */
class TransporterFactory(private val repository: TransporterRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts TransporterViewModel and its supertypes, so a request for ViewModel::class.java
        // also gets a TransporterViewModel.
        if (modelClass.isAssignableFrom(TransporterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TransporterViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
