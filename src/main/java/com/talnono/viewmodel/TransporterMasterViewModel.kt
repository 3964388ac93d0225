/*
 * Supplies the district, taluka and census lookups of the transporter master screen as LiveData of
 * Resource. Each method calls one suspend function of the repository on the IO dispatcher, with
 * the arguments unchanged. The class holds no state beyond the repository.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talnono.consumer.model.DistrictWrapper
import com.talnono.consumer.model.GetTalukaWrapperModel
import com.talnono.consumer.model.GetVillageWrapperModel
import com.talnono.repository.TransporterMasterRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class TransporterMasterViewModel(private val repository: TransporterMasterRepository) : ViewModel() {

    /**
     * Calls the repository's getDistrictByState. Unlike RegisterProjectViewModel.getDistrict, it
     * needs a non-null stateId.
     */
    fun getDistrict(stateId: Int): LiveData<Resource<DistrictWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getDistrictByState(stateId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * districtId may be null; it is forwarded as is.
     */
    fun GetTalukaByDistrictId(districtId: Int?): LiveData<Resource<GetTalukaWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.GetTalukaByDistrictId(districtId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Same signature as the census lookup of RegisterProjectViewModel. searchquery is non-null,
     * and pageNo with pageSize choose the page.
     */
    fun getCensusDataCode(stateId: Int, districtId: Int?, talukaId: Int?, searchquery: String, code: Int?, onlytown: Boolean, pageNo: Int, pageSize: Int): LiveData<Resource<GetVillageWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getCensusDataCode(stateId, districtId, talukaId, searchquery, code, onlytown, pageNo, pageSize)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
