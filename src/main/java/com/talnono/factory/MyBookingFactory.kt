/*
 * Turns a ViewModelProvider request into a MyBookingViewModel constructed with the repository this
 * factory was created with; all models from one factory share it.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.MyBookingRepository
import com.talnono.viewmodel.MyBookingViewModel

/**
 * Builds MyBookingViewModel over the given repository; any other class is refused.
 */
class MyBookingFactory(private val repository: MyBookingRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MyBookingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MyBookingViewModel(repository) as T
        }
        // Any class other than MyBookingViewModel or a supertype of it ends here.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
