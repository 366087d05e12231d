/*
 * Sets a row's update button from the adapter's status list entry at that position, and does
 * nothing while no context is attached.
 */
package com.mivarex.market.promoter

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.detail.CommonBtnBindAdapter

internal suspend fun IgnoredAppFragment.UpdateAdapter.bindUpdateButtonStatus(position: Int, app: UpgradeApp, holder: IgnoredAppFragment.UpdateAdapter.UpdateHolder){
    if (context != null) {
        // Positions past the end of the list get None for the app's package.
        val status = if (mAppStatusList.size > position)
            mAppStatusList[position]
        else
            APPStatus.None(app.pkgName)
        CommonBtnBindAdapter.updateBtnStatus(holder.btnUpdate,status)
    }
}
