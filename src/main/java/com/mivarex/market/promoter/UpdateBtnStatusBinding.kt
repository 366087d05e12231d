/*
 * Sets an update row's button from the status stored at its position in fragment.mAppStatusList.
 */
package com.mivarex.market.promoter

import android.util.Log

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.detail.CommonBtnBindAdapter

internal fun bindUpdateBtnStatus(
    fragment: UpdateManageFragment,
    adapter: UpdateManageFragment.UpdateAdapter,
    position: Int,
    appModel: UpgradeApp,
    holder: UpdateManageFragment.UpdateAdapter.UpdateHolder,
) {
    // Binding stops early when the update list is empty or the adapter has no context.
    if (fragment.mUpdateApps.isEmpty()) return
    if (adapter.context == null) return
    Log.v(
        "UpdateManageFragment",
        "pos = $position ,mAppStatusList size = ${fragment.mAppStatusList.size}"
    )
    // Position 4 with only three statuses falls back to APPStatus.None for the app's package.
    val status = if (position < fragment.mAppStatusList.size) {
        fragment.mAppStatusList[position]
    } else {
        APPStatus.None(appModel.pkgName)
    }
    CommonBtnBindAdapter.updateBtnStatus(holder.btnUpdate, status)
}
