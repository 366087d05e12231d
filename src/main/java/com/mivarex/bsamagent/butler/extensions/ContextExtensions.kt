/*
 * Decides whether a task targets this app's own package, and always answers false while
 * CommonCarrier.isMarketUse() is true.
 */
package com.mivarex.bsamagent.butler.extensions

import android.content.Context
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.common.CommonCarrier

fun Context.isSelfUpdateTask(task: Task): Boolean {
    return if (CommonCarrier.isMarketUse()) {
        false
    } else {
        task.pkgName == applicationContext.packageName
    }
}
