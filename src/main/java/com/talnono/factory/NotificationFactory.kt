/*
 * Bridges ViewModelProvider and the NotificationViewModel constructor by handing the held
 * repository to each model it builds.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.NotificationRepository
import com.talnono.viewmodel.NotificationViewModel

/**
 * Builds NotificationViewModel over the given repository; any other class is refused.
 */
class NotificationFactory(private val repository: NotificationRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            // Unchecked because T is erased; the check above guarantees the requested type accepts
            // a NotificationViewModel.
            @Suppress("UNCHECKED_CAST")
            return NotificationViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
