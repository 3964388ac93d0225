/*
 * Lets ViewModelProvider construct RegisterMineralViewModel, which takes a
 * RegisterMineralRepository, by passing along the repository this factory was given; every created
 * model shares that instance.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.RegisterMineralRepository
import com.talnono.viewmodel.RegisterMineralViewModel

/**
 * Builds RegisterMineralViewModel over the given repository; any other class is refused.
 */
class RegisterMineralFactory(private val repository: RegisterMineralRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RegisterMineralViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegisterMineralViewModel(repository) as T
        }
        // Thrown for any class that is not RegisterMineralViewModel or one of its supertypes.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
