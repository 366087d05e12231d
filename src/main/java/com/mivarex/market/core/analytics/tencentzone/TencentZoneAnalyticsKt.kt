/*
 * Holds the shared integer codes of the zone reports (locations, scenes, statuses, events and
 * report types) and a source tag string, with @file:JvmName fixing the Java class name that holds
 * them.
 */
@file:JvmName("TencentZoneAnalyticsKt")

package com.mivarex.market.core.analytics.tencentzone

const val TENCENT_ZONE_LOCATION_ID_HOME = 1
const val TENCENT_ZONE_LOCATION_ID_COLLECTION = 2
const val TENCENT_ZONE_LOCATION_ID_DETAIL = 3
const val TENCENT_ZONE_LOCATION_ID_GIFTS = 4

/**
 * 201 is the scene of more-gift lists and gift pages.
 */
const val TENCENT_ZONE_SCENE_MORE_GIFT = 201

/**
 * 305 is sent as the scene for home items and as the source scene for collection and gift items.
 */
const val TENCENT_ZONE_SENCE = 305

const val TENCENT_ZONE_STATUS_SUCCESS = 0
const val TENCENT_ZONE_STATUS_FAIL = -1

/**
 * Event codes come in three groups: plain 1 to 5, gift 11 to 15 (plain plus 10), and new game 21
 * to 25 (plain plus 20). For example, start download is 3, 13 or 23.
 */
const val TENCENT_ZONE_EVENT_EXPOSURE = 1
const val TENCENT_ZONE_EVENT_CLICK = 2
const val TENCENT_ZONE_EVENT_START_DOWNLOAD = 3
const val TENCENT_ZONE_EVENT_DOWNLOAD_FINISH = 4
const val TENCENT_ZONE_EVENT_INSTALL_FINISH = 5

const val TENCENT_ZONE_EVENT_EXPOSURE_GIFT = 11
const val TENCENT_ZONE_EVENT_CLICK_GIFT = 12
const val TENCENT_ZONE_EVENT_START_DOWNLOAD_GIFT = 13
const val TENCENT_ZONE_EVENT_DOWNLOAD_FINISH_GIFT = 14
const val TENCENT_ZONE_EVENT_INSTALL_FINISH_GIFT = 15

/**
 * No mapping in TencentZoneAnalytics produces 16; it reaches a report only through onReceiveGift's
 * eventId argument.
 */
const val TENCENT_ZONE_EVENT_RECEIVE_GIFT = 16

const val TENCENT_ZONE_EVENT_EXPOSURE_MORE_GIFT = 17
const val TENCENT_ZONE_EVENT_CLICK_MORE_GIFT = 18
const val TENCENT_ZONE_EVENT_CLICK_VIEW_DETAIL_GIFT = 19

const val TENCENT_ZONE_EVENT_NEW_GAME_EXPOSURE = 21
const val TENCENT_ZONE_EVENT_NEW_GAME_CLICK = 22
const val TENCENT_ZONE_EVENT_NEW_GAME_START_DOWNLOAD = 23
const val TENCENT_ZONE_EVENT_NEW_GAME_DOWNLOAD_FINISH = 24
const val TENCENT_ZONE_EVENT_NEW_GAME_INSTALL_FINISH = 25
const val TENCENT_ZONE_EVENT_NEW_GAME_SUBSCRIBE = 26

/**
 * Type 0 is used for exposures and clicks, and 1 or 2 for downloads, as chosen by isUpdateTask.
 */
const val TENCENT_TYPE_NORMAL = 0
const val TENCENT_TYPE_INSTALL = 1
const val TENCENT_TYPE_UPDATE = 2

const val SUB_FROM_TENCENT_ZONE = "tencent_zone"
