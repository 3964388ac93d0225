/*
 * Lets ViewModelProvider build a ComplaintsMineralAwsViewModel, which needs a
 * ComplaintsMineralProjectRepository, by passing along the repository given to this factory; every
 * model it creates shares that instance.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.ComplaintsMineralProjectRepository
import com.talnono.viewmodel.ComplaintsMineralAwsViewModel

/**
 * Builds ComplaintsMineralAwsViewModel over the given repository; any other class is refused.
 */
class ComplaintsMineralProjectFactory(private val repository: ComplaintsMineralProjectRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ComplaintsMineralAwsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ComplaintsMineralAwsViewModel(repository) as T
        }
        // Reached for any class that is neither ComplaintsMineralAwsViewModel nor one of its
        // supertypes, including its subclasses.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
