/*
 * Binds one MySubscribe item to download events. Status updates for its package are copied onto
 * the item. Subscribe events also update the item's subscribed flag. Task status events are
 * ignored.
 */
package com.mivarex.market.viewmodels

import android.util.Log
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.detail.model.ObservableViewModel

class SubscribeItemViewModel(val data: MySubscribe) : ObservableViewModel() {
    private val TAG = "SubscribeItemViewModel"
    override fun downloadStatusChanged(pkg: String, status: APPStatus) {
        Log.i(TAG, "onAppDownloadStatusChanged---status= $status")
        // For subscribe events, the subscribed flag is set before the status.
        if (status is APPStatus.Subscribe) {
            if (pkg == data.pkgName) {
                data.setSubscribe(status.isSubscribe)
                data.setAppStatus(status)
            }
        } else {
            if (pkg == data.pkgName) {
                data.setAppStatus(status)
            }
        }
    }

    override fun appTaskStatusChanged(status: TaskStatus) {

    }
}
