/*
 * Keeps only tasks whose subscribedAutoHandled value equals exactly zero.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

object FilterTask14 : ((Task) -> Boolean) {

  override fun invoke(t: Task): Boolean {

    return t.subscribedAutoHandled == 0
  }
}
