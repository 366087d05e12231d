/*
 * Runs TaskUtils attribute checks on a task, then marks it as inspected and returns the same task
 * for chaining.
 */
package com.mivarex.bsamagent.butler.utils

import com.mivarex.bsamagent.butler.data.Task

fun Task.inspectAttribute(inspectCreateTime: Boolean = true, inspectWifi: Boolean = true) =
        this.apply {
            TaskUtils.checkTaskAttribute(this, inspectCreateTime, inspectWifi)
            inspectPerformed = true  //标记已检验过任务的createtime和requireWifi
        }
