/*
 * Routes a tapped ad to a screen chosen by its jumpType and passes the matching AdInfo fields to
 * one CommonStartActivity starter. It then records the click through VerticalAnalytics. Only the
 * companion's openAd does work, and the JUMP_TYPE constants are the values its when compares
 * against.
 */
package com.mivarex.market.util

import android.content.Context
import android.util.Log
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.core.data.AdInfo
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.util.VerticalAnalytics

class AdHelper {
    companion object {
        private val TAG = AdHelper::class.java.simpleName

        /**
         * Codes compared against adInfo.jumpType. Values 7 and 8 have no constant, so they reach
         * the empty else branch.
         */
        private const val JUMP_TYPE_GAME_DETAIL = 1
        private const val JUMP_TYPE_LOTTERY = 2
        private const val JUMP_TYPE_ANNOUNCEMENT_DETAIL = 3
        private const val JUMP_TYPE_FLOOR_PAGE = 4
        private const val JUMP_TYPE_DEEP_LINK = 5
        private const val JUMP_TYPE_THEMATIC = 6
        private const val JUMP_TYPE_H5 = 9

        @JvmStatic
        fun openAd(
            context: Context,
            adInfo: AdInfo,
            params: AnalyticsExposureClickEntity?
        ) {
            Log.i(TAG, "openAd = ${adInfo.jumpType}")
            // At most one branch runs. Any value that is not listed, for example 7, opens nothing,
            // and the analytics call below still fires.
            when (adInfo.jumpType) {
                JUMP_TYPE_GAME_DETAIL -> {
                    CommonStartActivity.startGameDetail(context,
                        adInfo.jumpPkgName, "",adInfo.annType,
                        isAutoInstall = adInfo.autoInstall,
                        lastInterfaceName = null, idList = null, params = params)
                }
                JUMP_TYPE_LOTTERY -> {
                    CommonStartActivity.startLottery(context, adInfo.deepLink, adInfo.jumpTypeID)
                }
                JUMP_TYPE_ANNOUNCEMENT_DETAIL -> {
                    CommonStartActivity.startAnnouncementDetail(context, adInfo.jumpTypeID, fromScreenAd = false, modelId = 0, isAutoInstall = adInfo.autoInstall, params = params)
                }
                JUMP_TYPE_FLOOR_PAGE -> {
                    // Floor and thematic pages are both tagged with the fixed table name
                    // launch_banner.
                    CommonStartActivity.startFloorPage(context, adInfo.annType, adInfo.title, adInfo.jumpTypeID, 0, tableName = "launch_banner")
                }
                JUMP_TYPE_DEEP_LINK -> {
                    CommonStartActivity.startDeepLink(context, adInfo.deepLink, adInfo.deepLinkPkgName, false, params)
                }
                JUMP_TYPE_THEMATIC -> {
                    CommonStartActivity.startThematic(context, adInfo.jumpTypeID, tableName = "launch_banner")
                }
                // The H5 type also goes through startLottery, but it passes jumpUrl instead of
                // deepLink and turns the title bar off.
                JUMP_TYPE_H5 ->{
                    CommonStartActivity.startLottery(context, adInfo.jumpUrl, adInfo.jumpTypeID, hasTitleBar = false, fromScreenAd = false, isTwoActivityTemplate = true)
                }
                else -> {

                }
            }

            // Runs after the when for every jumpType, so a click is reported even when no screen
            // was opened. params may be null and is passed on unchanged.
            VerticalAnalytics.onExposureOrClickEvent(1830006L,
                params, adInfo, clickType = "item")
        }
    }
}
