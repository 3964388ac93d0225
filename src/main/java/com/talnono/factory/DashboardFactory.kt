/*
 * Supplies ViewModelProvider with DashboardViewModel instances, each built around the repository
 * passed into this factory.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.DashboardRepository
import com.talnono.viewmodel.DashboardViewModel

/**
 * Builds DashboardViewModel over the given repository; any other class is refused.
 */
class DashboardFactory(private val repository: DashboardRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for DashboardViewModel and its supertypes, so a request for ViewModel::class.java
        // also yields a DashboardViewModel.
        if (modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DashboardViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
