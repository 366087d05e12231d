/*
 * Compares the UpgradeApp models inside ModelWithExpandableStatus wrappers by their priority
 * field.
 */
package com.mivarex.market.promoter

import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.view.textview.ModelWithExpandableStatus

/**
 * Update app comparator: orders by app priority (descending).
 */
internal class UpdatePriorityComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val upgradeApp1 = (o2 as ModelWithExpandableStatus<UpgradeApp>).model
        val upgradeApp0 = (o1 as ModelWithExpandableStatus<UpgradeApp>).model
        // Example: priorities 7 for o1 and 1 for o2 return -1, so o1 comes first; equal priorities
        // return 0.
        return if (upgradeApp1.priority > upgradeApp0.priority) 1
        else if (upgradeApp1.priority == upgradeApp0.priority) 0
        else -1
    }
}
