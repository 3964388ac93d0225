/*
 * Answers ViewModelProvider's create calls with new RegisterProjectViewModel objects, each taking
 * the repository stored in this factory.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.RegisterProjectRepository
import com.talnono.viewmodel.RegisterProjectViewModel

/**
 * Builds RegisterProjectViewModel over the given repository; any other class is refused.
 */
class RegisterProjectFactory(private val repository: RegisterProjectRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is RegisterProjectViewModel or a supertype such as
        // ViewModel; a subclass of it is rejected below.
        if (modelClass.isAssignableFrom(RegisterProjectViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegisterProjectViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
