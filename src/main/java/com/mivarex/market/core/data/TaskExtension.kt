package com.mivarex.market.core.data

/**
 * Analytics context of one download task: the row of table task_extension, keyed by the
 * download task key (columns in AgentTaskExtensionDao_Impl, constructor in the order it calls).
 */
data class TaskExtension(
    var download_taskid: String = "",
    var analytics_taskid: String = "",
    var appName: String = "",
    var pkgName: String = "",
    var cpack_body: String = "",
    var cpack_app_id: String = "",
    var cpack_apk_source: String = "",
    var cpack_banner_id: String = "",
    var is_manual: Boolean = false,
    var download_type: String = "",
    var scenarioType: String = "",
    var scenarioBlock: String = "",
    var versionName: String = "",
    var scenario_collection_id: Int = 0,
    var scenario_module_id: Int = 0,
    var scenario_list_id: Int = 0,
    var cpack_jump_type: String = "",
    var cpack_module_type: Int = 0,
    var cpack_banner_style: Int = 0,
    var cpack_more_jump_type: Int = 0,
    var cpack_subscribe: Boolean = false,
    var pos_direction: String = "",
    var pos_index: Int = 0,
    var third_traffic_app_pos: String = "",
    var third_traffic_app_posid: String = "",
    var push_msg_id: String = "",
    @get:JvmName("getIsAd") var isAd: Int = 0,
    var adSource: String = "",
    var adSlotId: String = "",
    var bidType: Int = 0,
    var price: Int = 0,
    var strategyType: String = "",
    var strategyId: Int = 0,
    var searchKeywords: String = "",
    var searchKwType: String = "",
    var downloadedTracker: String = "",
    var searchSessionId: String = "",
    var isPatch: Int = 0,
    var requestId: String = ""
)
