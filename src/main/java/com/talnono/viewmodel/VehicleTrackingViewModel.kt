package com.talnono.viewmodel

import androidx.lifecycle.ViewModel
import com.talnono.repository.VehicleTrackingRepository

/**
 * Over VehicleTrackingRepository; the complaint form (FirstFragment) builds it through its factory.
 */
class VehicleTrackingViewModel(private val repository: VehicleTrackingRepository) : ViewModel()
