/*
 * Orders tasks by ascending finished value, so the smaller values sort first.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

class SortByFinished2 : java.util.Comparator<Task> {

  override fun compare(o1: Task, o2: Task): Int {

    return compareValues(o1.finished, o2.finished)
  }
}
