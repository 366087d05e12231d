/*
 * Decides from an app's status whether the detail page currently shown in a ViewPager should
 * scroll, and also starts downloads from the detail page. The decision comes first and the
 * download request follows. The currently shown fragment is found through the tag
 * FragmentPagerAdapter gives its fragments, and it is scrolled only for app type 1 when it is a
 * GameDetailFragment.
 */
package com.mivarex.market.detail.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.util.isAppInstalled
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.detail.ClickAdapter
import com.mivarex.market.detail.R
import com.mivarex.market.detail.ui.GameDetailFragment

object DetailFragmentScrollUtil {

    /**
     * Needs the pager's adapter to be a FragmentPagerAdapter, or the cast throws; returns null
     * when no fragment carries the rebuilt tag.
     */
    private fun getSelectFragment(container: ViewPager, fragmentManager: FragmentManager): Fragment? {

        val viewId = container.id
        val viewPagerAdapter = container.adapter as FragmentPagerAdapter
        val id = viewPagerAdapter.getItemId(container.currentItem)
        return fragmentManager.findFragmentByTag(makeFragmentName(viewId, id))
    }

    /**
     * For example, view id 2131 and item id 0 give "android:switcher:2131:0".
     */
    private fun makeFragmentName(viewId: Int, id: Long): String {
        return "android:switcher:$viewId:$id"
    }


    fun downloadButtonClick(view: View, container: ViewPager, appType: Int, fragmentManager: FragmentManager, data: GameDetailData, params: AnalyticsExposureClickEntity?, lastInterfaceName: String, fromOutDeepLink: Boolean) {
        // The status is read before the download request, so the scroll decision reflects the
        // state at click time.
        downloadState(container, data.getAppStatus(), appType, fragmentManager)

        val clickAdapter = ClickAdapter()
        clickAdapter.downloadGame(view, data, view.context.getString(R.string.task_subfrom_game_detail),params, -1, lastInterfaceName, fromOutDeepLink)
    }

    /**
     * Paused, NeedUpdate and WaitingWiFi scroll. Updated scrolls only when its status is non-zero.
     * None scrolls when the package isn't installed, or is installed and needs an upgrade. The
     * seven states in downloading never scroll, and any other status scrolls.
     */
    fun downloadState(container: ViewPager, appStatus: APPStatus, appType: Int, fragmentManager: FragmentManager ) {

        val  downloading = (appStatus is APPStatus.Downloading
                || appStatus is APPStatus.Installing
                || appStatus is APPStatus.Connecting
                || appStatus is APPStatus.Waiting
                || appStatus is APPStatus.Subscribe
                || appStatus is APPStatus.NotGame
                || appStatus is APPStatus.WaitingInstall)
        when {
            appStatus is APPStatus.Paused
                    || appStatus is APPStatus.NeedUpdate
                    || appStatus is APPStatus.WaitingWiFi -> fragmentScroll(container ,appType, fragmentManager)
            appStatus is APPStatus.Updated -> {
                if (appStatus.status != 0) {
                    fragmentScroll(container ,appType,fragmentManager)
                }
            }
            appStatus is APPStatus.None -> {
                // A null package name is looked up as an empty string in both checks.
                val  gameIsInstall = isAppInstalled(appStatus.pkgName ?: "")
                val needUp = Injection.provideCoreDownloadManager(CoreCenter.context).needUpgrade(appStatus.pkgName ?: "")
                if (gameIsInstall) {
                    if (needUp) {
                        fragmentScroll(container ,appType,fragmentManager)
                    }
                } else {
                    fragmentScroll(container ,appType,fragmentManager)
                }
            }
            downloading -> {// no scroll for these states
            }
            else -> {
                 fragmentScroll(container ,appType,fragmentManager)
            }
        }
    }

    private fun fragmentScroll(container: ViewPager, appType: Int, fragmentManager: FragmentManager){
        // Any appType other than 1, or a selected fragment that isn't a GameDetailFragment, leaves
        // the page unchanged.
        if (appType == 1) {//游戏
            val  selectFragment = getSelectFragment(container, fragmentManager)
            if (selectFragment is GameDetailFragment) {
                selectFragment.scroll()
            }
        }
    }

}
