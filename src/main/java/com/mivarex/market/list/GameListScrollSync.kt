/*
 * For each package name in the fragment's trigger list, collects every banner (standalone or
 * nested inside a Home item) and every promotion in the fragment's items that shows that package.
 * When the same app appears more than once and not every copy is Updated, each copy gets a fresh
 * status from the core download manager, or a Subscribe status for subscription entries. A package
 * whose collected copies are all Updated is dropped from the trigger list. The pass runs only
 * while the list is idle.
 */
package com.mivarex.market.list

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.AgentApp
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.Promotion

/**
 * Reads fragment.items and changes their status fields, and removes entries from
 * fragment.triggerDownloadList, so both must already be filled by the fragment.
 */
internal suspend fun RecyclerView.syncScrollDownloads(fragment: GameListFragment) {
    // Does nothing while the list is dragging or settling, so a later idle call has to repeat the
    // pass.
    if (this.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
    try {
        Log.d("GameListFragment", "sameData ----" + fragment.triggerDownloadList)
        fragment.triggerDownloadList.forEach { pkg ->
            var same = mutableListOf<Banners>()
            var otherSame = mutableListOf<Promotion>()
            fragment.items.forEach { it1 ->
                if (it1 is Banners) {
                    if (it1.appInfo.pkgname == pkg) {
                        same.add(it1)
                    }
                } else if (it1 is Home) {
                    same.addAll(it1.banners.filter { it2 ->
                        it2.appInfo.pkgname  == pkg
                    })
                } else if (it1 is Promotion) {
                    var item: Promotion = it1
                    if (item.pkgName == pkg) {
                        otherSame.add(item)
                    }
                }
            }
            // Counts copies already Updated. For example, three matching banners with one Updated
            // gives 1 < 3, so all three are refreshed.
            var sizeUpdated = same.filter { it.appInfo.appStatus is APPStatus.Updated }.size
            Log.d("GameListFragment", "sameData sizeUpdated " + sizeUpdated)
            // A package shown only once is never re-queried here; only duplicate copies are
            // brought into line.
            if (same.size > 1&&sizeUpdated<same.size) {
                same.forEach {
                    Log.d("GameListFragment", "sameData " + it.name + "- " + it.appInfo.appStatus)

                    if (it.appInfo.status != GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                        it.appInfo.appStatus = AgentApp.coreDownloadManager.queryAppStatus(pkg)
                    } else {
                        it.appInfo.appStatus =
                            APPStatus.Subscribe(pkg, it.appInfo.isSubscribe)
                    }
                }
            }
            // Banners and promotions are checked separately, so either group being fully Updated
            // is enough to remove the package.
            if (same.size > 0&& sizeUpdated==same.size) {
               fragment.triggerDownloadList.remove(pkg)
            }

            var sizeUpdated2 = otherSame.filter { it.appStatus is APPStatus.Updated }.size
            Log.d("GameListFragment", "sameData sizeUpdated2 " + sizeUpdated2)
            if (otherSame.size > 1&&sizeUpdated2<otherSame.size) {
                otherSame.forEach {
                    Log.d("GameListFragment", "sameData promotion  " + it.appName + "- " + it.appStatus)
                    if (it.Status != GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                        it.appStatus = AgentApp.coreDownloadManager.queryAppStatus(pkg)
                    } else {
                        it.appStatus =
                            APPStatus.Subscribe(pkg, it.isSubscribe)
                    }
                }
            }
            if (otherSame.size > 0&&sizeUpdated2==otherSame.size) {
                fragment.triggerDownloadList.remove(pkg)
            }
        }


    } catch (e: Exception) {
        // Any exception stops the whole pass, and the packages not yet reached wait for the next
        // call.
        e.printStackTrace()
    }


}
