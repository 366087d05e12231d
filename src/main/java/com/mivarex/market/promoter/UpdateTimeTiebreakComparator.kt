/*
 * Orders items with a primary comparator and breaks its ties by the update time of each item's
 * UpgradeApp model, earlier times first.
 */
package com.mivarex.market.promoter

import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.view.textview.ModelWithExpandableStatus

import kotlin.comparisons.compareValues

internal class UpdateTimeTiebreakComparator<T : Any>(
    private val primary: Comparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val primaryResult = primary.compare(o1, o2)
        return if (primaryResult != 0) primaryResult else {
            // Casts only on ties, so non-ModelWithExpandableStatus elements fail only when primary
            // returns zero.
            val time1 = (o1 as ModelWithExpandableStatus<UpgradeApp>).model.updateTime
            val time2 = (o2 as ModelWithExpandableStatus<UpgradeApp>).model.updateTime
            // Update times 100 and 200 give a negative result, placing the earlier one first.
            compareValues(time1, time2)
        }
    }
}
