/*
 * Creates PaymentHistoryViewModel objects for ViewModelProvider, each wired to the same repository
 * passed into this factory's constructor.
 */
package com.talnono.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnono.repository.PaymentHistoryRepository
import com.talnono.viewmodel.PaymentHistoryViewModel

/**
 * Builds PaymentHistoryViewModel over the given repository; any other class is refused.
 */
class PaymentHistoryFactory(private val repository: PaymentHistoryRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaymentHistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PaymentHistoryViewModel(repository) as T
        }
        // A subclass of PaymentHistoryViewModel, or any unrelated class, fails the assignability
        // test and lands here with its name in the message.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
