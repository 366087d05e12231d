package com.mivarex.bsamagent.butler.download.base

import com.mivarex.bsamagent.butler.data.APPStatus

class FallenResult(
    val reason: Int,
    val sofar: Long,
    val total: Long,
    /**
     * see [APPStatus]
     */
    val resultStatus: APPStatus,
    /**
     * user manual stop task or not
     */
    val manualStop: Int = 0,
    /**
     * is user remove task or not
     */
    val isRemove: Boolean = false,
    /**
     * error msg
     */
    val errorMsg: String = "",
    var justDownloading: Boolean = false
) {


}
