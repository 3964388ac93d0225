/*
 * Turns a ViewModelProvider request into a TrackOrderViewModel built over this factory's
 * repository; models from one factory all share it.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.TrackOrderRepository
import com.talnono.viewmodel.TrackOrderViewModel

/**
 * Builds TrackOrderViewModel over the given repository; any other class is refused.
 */
class TrackOrderFactory(private val repository: TrackOrderRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TrackOrderViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TrackOrderViewModel(repository) as T
        }
        // Any requested class that cannot hold a TrackOrderViewModel reference ends up here.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
