/*
 * Pairs a self-update flag with a nullable, thread-safe map of upgrade entries.
 */
package com.mivarex.market.core.event

import com.mivarex.market.core.data.UpgradeApp
import java.util.concurrent.ConcurrentHashMap

data class SelfUpdateEvent(
    val isSelfUpdate: Boolean,
    val mUpdateApps: ConcurrentHashMap<String, UpgradeApp>?
)
