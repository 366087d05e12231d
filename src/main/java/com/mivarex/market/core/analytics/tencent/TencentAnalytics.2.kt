package com.mivarex.market.core.analytics.tencent

const val VALUE_GET_RECOMMEND_AD_LIST = "getRecommendADList"

/**
 * Click codes for clickType, on a different scale from the REPORT_TYPE_* values.
 */
const val REPORT_CLICK_TYPE_ITEM = 200
const val REPORT_CLICK_TYPE_INSTALL = 900

const val REPORT_TYPE_EXPOSURE = 1
const val REPORT_TYPE_CLICK = 2
const val REPORT_TYPE_DOWNLOAD = 3
const val REPORT_TYPE_INSTALL = 4
