/*
 * Keeps every task except those whose manualStop equals exactly 1.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

object FilterTask8 : ((Task) -> Boolean) {

  override fun invoke(t: Task): Boolean {

    return t.manualStop != 1
  }
}
