/*
 * Builds a QuotationViewModel with this factory's repository whenever ViewModelProvider calls
 * create for a matching class.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.QuotationRepository
import com.talnono.viewmodel.QuotationViewModel

/**
 * Builds QuotationViewModel over the given repository; any other class is refused.
 */
class QuotationFactory(private val repository: QuotationRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QuotationViewModel::class.java)) {
            // The cast is unchecked since T is erased; correctness rests on the isAssignableFrom
            // test before it.
            @Suppress("UNCHECKED_CAST")
            return QuotationViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
