/*
 * Orders wrapped UpgradeApp items by priority, highest first.
 */
package com.mivarex.market.promoter

import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.view.textview.ModelWithExpandableStatus

internal class PriorityDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val upgradeApp1 = (o2 as ModelWithExpandableStatus<UpgradeApp>).model
        val upgradeApp0 = (o1 as ModelWithExpandableStatus<UpgradeApp>).model
        // Example: o1 priority 3, o2 priority 5 gives 1, so o1 sorts after o2.
        return if (upgradeApp1.priority > upgradeApp0.priority) 1
        else if (upgradeApp1.priority == upgradeApp0.priority) 0
        else -1
    }
}
