/*
 * Hands ViewModelProvider a ProfileViewModel built on the repository held by this factory; one
 * factory gives all its models that same repository.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.ProfileRepository
import com.talnono.viewmodel.ProfileViewModel

/**
 * Builds ProfileViewModel over the given repository; any other class is refused.
 */
class ProfileFactory(private val repository: ProfileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when ViewModel itself is requested, since ViewModel is a supertype.
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfileViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
