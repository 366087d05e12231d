/*
 * Chains a primary comparator with an updateTime comparison on the wrapped UpgradeApp models.
 */
package com.mivarex.market.promoter

import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.view.textview.ModelWithExpandableStatus

import kotlin.comparisons.compareValues

/**
 * When the primary comparator returns 0, orders by the app's updateTime (ascending).
 */
internal class UpdateTimeTiebreakCopyComparator<T : Any>(
    private val primary: Comparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The updateTime is consulted only when the primary result is 0.
        val primaryResult = primary.compare(o1, o2)
        return if (primaryResult != 0) primaryResult else {
            val t1 = (o1 as ModelWithExpandableStatus<UpgradeApp>).model.updateTime
            val t2 = (o2 as ModelWithExpandableStatus<UpgradeApp>).model.updateTime
            // Example: tied items with updateTime 100 and 200 return a negative value, so o1 comes
            // first.
            compareValues(t1, t2)
        }
    }
}
