/*
 * Supplies RegisterProjectMineralViewModel instances to ViewModelProvider, constructing each with
 * the single RegisterProjectMineralRepository handed to this factory.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.viewmodel.RegisterProjectMineralViewModel

/**
 * Builds RegisterProjectMineralViewModel over the given repository; any other class is refused.
 */
class RegisterProjectMineralFactory(private val repository: RegisterProjectMineralRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RegisterProjectMineralViewModel::class.java)) {
            // T is erased at runtime, so the cast itself verifies nothing; the assignability test
            // before it ensures a RegisterProjectMineralViewModel fits the requested type.
            @Suppress("UNCHECKED_CAST")
            return RegisterProjectMineralViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
