/*
 * Keeps an in-memory list of download-history entries, each paired with its app status, and
 * publishes it to observers through a LiveData. getDownloadHistory rebuilds the list in a
 * background launch; removeTask and clearAllTask edit the same list and remove matching tasks from
 * the download manager. Each change posts a ListDataUiState with success and emptiness flags.
 */
package com.mivarex.market.promoter

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.data.DownloadData
import java.util.ArrayList

class DownloadManageViewModel : ViewModel() {

    private val downloadData = ArrayList<DownloadData>()

    val downloadHistory = MutableLiveData<ListDataUiState<DownloadData>>()

    fun getDownloadHistory() {
        Log.i(TAG, "getDownloadHistory")
        launchSilent {
            val result = AgentApp.agentDownloadManager.queryDownloadHistory()
            if (result is Result.Success) {
                // Cleared before refilling so repeated loads replace entries rather than
                // duplicating them.
                downloadData.clear()
                for (i in result.data.indices) {
                    // One status query per history entry, keyed by its package name.
                    val status = AgentApp.coreDownloadManager.queryAppStatus(result.data[i].pkgName)
                    downloadData.add(DownloadData(result.data[i], status))
                }
                downloadHistory.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isEmpty = downloadData.isEmpty(),
                        listData = downloadData
                    )
                )
            } else {
                downloadHistory.postValue(
                    ListDataUiState(
                        isSuccess = false,
                        listData = ArrayList()
                    )
                )
                // Any non-success result is treated as Result.Error; observers get an empty list
                // with isSuccess false before the error is logged.
                val exception = (result as Result.Error).exception
                exception.printStackTrace()
                Log.e(TAG, "e: ${exception.message}")
            }
        }
    }

    fun removeTask(position: Int) {
        Log.i(TAG, "position = $position")
        // Position must index the last loaded list; for example, removing position 2 of 5 entries
        // leaves 4, posted with isEmpty false.
        val task = downloadData[position].task
        downloadData.removeAt(position)
        AgentApp.agentDownloadManager.removeDownloadTask(task)
        downloadHistory.postValue(
            ListDataUiState(
                isSuccess = true,
                isEmpty = downloadData.isEmpty(),
                listData = downloadData
            )
        )
    }

    fun clearAllTask() {
        Log.i(TAG, "clearAllTask")
        // Tasks are removed from the manager before clearing, because clearing first would leave
        // nothing to iterate.
        for (i in downloadData.indices) {
            AgentApp.agentDownloadManager.removeDownloadTask(downloadData[i].task)
        }
        downloadData.clear()
        downloadHistory.postValue(
            ListDataUiState(
                isSuccess = true,
                isEmpty = downloadData.isEmpty(),
                listData = ArrayList()
            )
        )
    }

    companion object {
        const val TAG = "DownloadManageViewModel"
    }
}
