/*
 * Keeps a task only when its finished value, compared as Long, is zero or below.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

object FilterTask15 : ((Task) -> Boolean) {

  override fun invoke(t: Task): Boolean {

    return t.finished <= 0L
  }
}
