/*
 * Lets ViewModelProvider build TransporterMasterViewModel, whose constructor takes a
 * TransporterMasterRepository, by reusing the repository held here for each instance.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.TransporterMasterRepository
import com.talnono.viewmodel.TransporterMasterViewModel

/**
 * Builds TransporterMasterViewModel over the given repository; any other class is refused.
 */
class TransporterMasterFactory(private val repository: TransporterMasterRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TransporterMasterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TransporterMasterViewModel(repository) as T
        }
        // Reached when the requested class is neither TransporterMasterViewModel nor a supertype
        // of it, including its own subclasses.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
