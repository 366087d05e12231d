/*
 * Applies the banner refresh rule to a Promotion, keyed by pkgName: only NeedUpdate, or Updated
 * with status 0, is queried again.
 */
package com.mivarex.market.list

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.AgentApp
import com.mivarex.market.core.data.Promotion

internal suspend fun Promotion.refreshStatus(){
    if (this.appStatus is APPStatus.NeedUpdate || (this.appStatus is APPStatus.Updated && (this.appStatus as APPStatus.Updated).status == 0)) {
        this.appStatus = AgentApp.coreDownloadManager.queryAppStatus(this.pkgName)
    }
}
