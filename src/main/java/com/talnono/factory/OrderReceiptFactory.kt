/*
 * Gives ViewModelProvider a way to build OrderReceiptViewModel, whose constructor needs a
 * repository, reusing the one repository held here for every instance.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.OrderReceiptRepository
import com.talnono.viewmodel.OrderReceiptViewModel

/**
 * Builds OrderReceiptViewModel over the given repository; any other class is refused.
 */
class OrderReceiptFactory(private val repository: OrderReceiptRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches OrderReceiptViewModel or any of its supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(OrderReceiptViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OrderReceiptViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
