/*
 * Mirrors download and subscription events for the Promotion's package onto the wrapped Promotion,
 * and ignores task-status events.
 */
package com.mivarex.market.home.viewmodel

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.detail.model.ObservableViewModel

class PromotionViewModel(val data: Promotion) : ObservableViewModel() {

    override fun downloadStatusChanged(pkg: String, status: APPStatus) {
        // Subscribe events also copy the subscribe flag, and events for any other package change
        // nothing.
        if (status is APPStatus.Subscribe) {
            if (pkg == data.pkgName) {
                data.isSubscribe = status.isSubscribe
                data.appStatus = status
            }
        } else {
            if (pkg == data.pkgName) {
                data.appStatus = status
            }
        }
    }

    override fun appTaskStatusChanged(status: TaskStatus) {

    }

}
