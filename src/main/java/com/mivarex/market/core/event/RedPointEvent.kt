/*
 * Carries a nullable list of upgrade entries as one immutable value.
 */
package com.mivarex.market.core.event

import com.mivarex.market.core.data.UpgradeApp

data class
RedPointEvent(
    val mUpdateApps: List<UpgradeApp>?
)
