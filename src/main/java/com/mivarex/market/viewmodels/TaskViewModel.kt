/*
 * Binds one DownloadData entry to status events. Status updates for its task's package replace its
 * appStatus. Task added, removed and finished events are only logged.
 */
package com.mivarex.market.viewmodels

import android.util.Log
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.data.DownloadData
import com.mivarex.market.detail.model.ObservableViewModel

class TaskViewModel(
  data: DownloadData
) : ObservableViewModel() {
  private val TAG = "TaskViewModel"

  val bindData = data

  override fun downloadStatusChanged(pkg: String, status: APPStatus) {
    Log.i(TAG, "onAppDownloadStatusChanged---status= $status")
    // Matching on the package means events for other downloads leave this item unchanged.
    if (pkg == bindData.task.pkgName) {
      bindData.appStatus = status
    }
  }

  override fun appTaskStatusChanged(status: TaskStatus) {
    when (status) {
      is TaskStatus.Added -> {
        Log.d(TAG, "task add")
      }
      is TaskStatus.Removed -> {
        Log.d(TAG, "task remove")
      }
      is TaskStatus.Finished -> {
        Log.d(TAG, "task finish")
      }
    }
  }
}
