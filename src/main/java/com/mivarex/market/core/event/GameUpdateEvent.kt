/*
 * Bundles a game-update flag, a nullable map of upgrade entries, and two mutable flags defaulting
 * to false.
 */
package com.mivarex.market.core.event

import com.mivarex.market.core.data.UpgradeApp
import java.util.concurrent.ConcurrentHashMap

data class
GameUpdateEvent(
    val isGameUpdate: Boolean,
    val mUpdateApps: ConcurrentHashMap<String, UpgradeApp>?,
    var needUpdateData: Boolean = false,
    var getNetDataError: Boolean = false
)
