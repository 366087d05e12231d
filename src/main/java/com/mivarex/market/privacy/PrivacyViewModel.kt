/*
 * Fetches privacy data for a version and type from the repository and publishes the result to
 * observers through onLineData. A success posts a loaded state, marked empty when the data is
 * null. An error posts a failed state with no data and prints the exception.
 */
package com.mivarex.market.privacy

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.PrivacyVersion
import com.blankj.utilcode.util.NetworkUtils

class PrivacyViewModel : ViewModel() {

    val TAG = "PrivacyViewModel"
    var onLineData: MutableLiveData<ListDataUiState<PrivacyVersion>> = MutableLiveData()

    /**
     * Does nothing when the device has no network connection, so observers get no update in that
     * case. postValue is used because it may be called from any thread.
     */
    fun onDownloadData(version: Int, type: Int) {
        if (NetworkUtils.isConnected()) {
            launchSilent {
                val result = CoreCenter.agentGameRepository.getPrivacyData(version, type)
                when (result) {
                    is Result.Success -> {
                        onLineData.postValue(
                            ListDataUiState(
                                true,
                                isEmpty = result.data == null,
                                simpleData = result.data
                            )
                        )
                    }
                    is Result.Error -> {
                        Log.i(TAG, "onRefreshData is error " + result.exception)
                        onLineData.postValue(
                            ListDataUiState(
                                false,
                                simpleData = null
                            )
                        )
                        result.exception.printStackTrace()
                    }
                }

            }
        }
    }

}
