/*
 * Supplies the organization and location lookups of the project registration screen as LiveData of
 * Resource. Each method is a thin pass-through to one suspend function of the repository, run in a
 * liveData builder on the IO dispatcher. Several lookups take the id of a level above as their
 * argument: department by organization, taluka by district, census entries by state, district and
 * taluka. Each of these therefore needs that id in hand before it is called. No state is kept
 * between calls, and each call makes a new request.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talnono.consumer.model.DistrictWrapper
import com.talnono.consumer.model.GetDistrictWrapperModel
import com.talnono.consumer.model.GetOfficeWrapperModel
import com.talnono.consumer.model.GetOrgnizationWrapperModel
import com.talnono.consumer.model.GetTalukaWrapperModel
import com.talnono.consumer.model.GetVillageWrapperModel
import com.talnono.repository.RegisterProjectRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class RegisterProjectViewModel(private val repository: RegisterProjectRepository) : ViewModel() {

    /**
     * A null stakeholder_id is handed on unchanged; nothing here substitutes a default.
     */
    fun getOrganization(stakeholder_id: Int?): LiveData<Resource<GetOrgnizationWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getOrganization(stakeholder_id)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * The result type is the office wrapper, although the name speaks of departments.
     * organization_id is required, while stakeholder_id may be null.
     */
    fun get_department_by_orgid(stakeholder_id: Int?, organization_id: Int): LiveData<Resource<GetOfficeWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.get_department_by_orgid(stakeholder_id, organization_id)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Returns DistrictWrapper, a different model from the GetDistrictWrapperModel of
     * GetDistrictByUserId, so an observer written for one cannot take the other's result.
     */
    fun getDistrict(stateId: Int?): LiveData<Resource<DistrictWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getDistrict(stateId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Both ids may be null and go to the repository as they are.
     */
    fun GetDistrictByUserId(uid: Int?, stateId: Int?): LiveData<Resource<GetDistrictWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.GetDistrictByUserId(uid, stateId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * A null districtId is forwarded unchanged.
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
     * The eight arguments are forwarded in order. searchquery must be non-null, while the three
     * location ids and code may be null, and pageNo with pageSize pick the page of results.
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
