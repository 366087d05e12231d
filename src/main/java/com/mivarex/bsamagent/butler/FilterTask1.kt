/*
 * Keeps a task only when its finished value is zero or below.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

object FilterTask1 : ((Task) -> Boolean) {

  override fun invoke(at: Task): Boolean {

    return at.finished <= 0
  }
}
