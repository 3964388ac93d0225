/*
 * Answers ViewModelProvider with a VehicleTrackingViewModel built on this factory's repository;
 * every model it creates shares that one instance.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.VehicleTrackingRepository
import com.talnono.viewmodel.VehicleTrackingViewModel

/**
 * Builds VehicleTrackingViewModel over the given repository; any other class is refused.
 */
class VehicleTrackingFactory(private val repository: VehicleTrackingRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for VehicleTrackingViewModel itself and for its supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(VehicleTrackingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VehicleTrackingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
