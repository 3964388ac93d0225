/*
 * Supplies VehicleRegisterViewModel instances to ViewModelProvider, each constructed with the
 * VehicleUploadPhotoRepository that this factory was created with.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.VehicleUploadPhotoRepository
import com.talnono.viewmodel.VehicleRegisterViewModel

/**
 * Builds VehicleRegisterViewModel over the given repository; any other class is refused.
 */
class VehicleRegisterFactory(private val repository: VehicleUploadPhotoRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VehicleRegisterViewModel::class.java)) {
            // Unchecked because T is erased; the isAssignableFrom test above is what makes the
            // result fit the requested type.
            @Suppress("UNCHECKED_CAST")
            return VehicleRegisterViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
