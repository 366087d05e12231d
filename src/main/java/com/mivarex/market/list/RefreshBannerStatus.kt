/*
 * Re-queries a banner's app status by package name, but only when it is NeedUpdate or an Updated
 * state whose status is 0. Every other state is kept as it is.
 */
package com.mivarex.market.list

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.AgentApp
import com.mivarex.market.core.data.Banners

internal suspend fun Banners.refreshStatus(){
    if (this.appInfo.appStatus is APPStatus.NeedUpdate || (this.appInfo.appStatus is APPStatus.Updated && (this.appInfo.appStatus as APPStatus.Updated).status == 0)) {
        this.appInfo.appStatus = AgentApp.coreDownloadManager.queryAppStatus(this.appInfo.pkgname)
    }
}
