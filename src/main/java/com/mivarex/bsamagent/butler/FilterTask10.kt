/*
 * Keeps a task whose finished value is minus fifteen or greater.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

object FilterTask10 : ((Task) -> Boolean) {

  override fun invoke(t: Task): Boolean {

    return t.finished >= -15
  }
}
