/*
 * Holds process-wide string values that start empty and are cleared back to empty by
 * resetMarketEnv.
 */
package com.mivarex.market.core

object MarketEnv {
    var thirdTrafficAppPos = ""
    var thirdTrafficAppPosId = ""
    var thirdPushMsgId = ""

    fun resetMarketEnv() {
        thirdTrafficAppPos = ""
        thirdTrafficAppPosId = ""
        thirdPushMsgId = ""
    }

}
