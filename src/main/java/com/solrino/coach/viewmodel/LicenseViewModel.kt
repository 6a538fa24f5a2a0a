/*
 * Loads and changes certificate records through drivingApi and reports each outcome on one of two
 * event channels. Every public call starts a request with rxLaunch on viewModelScope. The network
 * work runs on Dispatchers.IO inside onRequest, and the result is emitted from onSuccess or
 * onError in a new viewModelScope coroutine. Query results go to licenseModel. Add, update and
 * delete all share updateLicenseModel, so an observer gets one Boolean per call without knowing
 * which operation produced it. Errors are never passed on; they become null or false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.solrino.coach.base.BaseViewModel
import com.google.gson.Gson
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.CertificateInfo
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LicenseViewModel : BaseViewModel() {

    /**
     * Carries the certificate list, or null when the response's success flag is false or the
     * request fails, so observers cannot tell an error from a failed query.
     */
    val licenseModel = SingleEventChannel<List<LicenseBean>?>()

    fun queryCertificate() {
        viewModelScope.rxLaunch<ZMResponse<List<LicenseBean>>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    drivingApi.queryCertificate()
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        licenseModel.emit(it.data)
                    } else {
                        licenseModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    licenseModel.emit(null)
                }
            }
        }
    }

    val updateLicenseModel = SingleEventChannel<Boolean>()

    fun addLicense(info: CertificateInfo?) {
        viewModelScope.rxLaunch<Boolean?> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // The whole CertificateInfo is serialized with Gson and sent as the single
                    // "jsonData" field of the request body.
                    val requestBody = requestBody(mapOf("jsonData" to Gson().toJson(info)))
                    drivingApi.addCertificate(requestBody)?.data
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // A missing data field counts as false, the same result as a thrown error.
                    updateLicenseModel.emit(it ?: false)
                }
            }
            onError = {
                viewModelScope.launch {
                    updateLicenseModel.emit(false)
                }
            }
        }
    }

    fun updateLicense(info: CertificateInfo?) {
        viewModelScope.rxLaunch<Boolean?> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // The body is built the same way as in addLicense, and only the endpoint
                    // differs.
                    val requestBody = requestBody(mapOf("jsonData" to Gson().toJson(info)))
                    drivingApi.updateCertificate(requestBody)?.data
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    updateLicenseModel.emit(it ?: false)
                }
            }
            onError = {
                viewModelScope.launch {
                    updateLicenseModel.emit(false)
                }
            }
        }
    }

    fun deleteLicense(id: Int?) {
        viewModelScope.rxLaunch<Boolean?> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // -1 stands in for a missing id
                    drivingApi.deleteCertificate(id ?: -1)?.data
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // The outcome goes to the same channel as add and update results.
                    updateLicenseModel.emit(it ?: false)
                }
            }
            onError = {
                viewModelScope.launch {
                    updateLicenseModel.emit(false)
                }
            }
        }
    }
}
