/*
 * Mirrors download and subscription events for one app onto the wrapped AppInfo, matching on its
 * package name, and ignores task-status events; floorPageType is only held for callers.
 */
package com.mivarex.market.home.viewmodel

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.detail.model.ObservableViewModel

class TencentGiftsModel(val appinfo: AppInfo) : ObservableViewModel() {

    var floorPageType = 0

    override fun downloadStatusChanged(pkg: String, status: APPStatus) {
        // Only Subscribe events also copy the subscribe flag, and events for other packages are
        // dropped.
        if (status is APPStatus.Subscribe) {
            if (pkg == appinfo.pkgname) {
                appinfo.isSubscribe = status.isSubscribe
                appinfo.appStatus = status
            }
        } else {
            if (pkg == appinfo.pkgname) {
                appinfo.appStatus = status
            }
        }
    }

    override fun appTaskStatusChanged(status: TaskStatus) {

    }
}
