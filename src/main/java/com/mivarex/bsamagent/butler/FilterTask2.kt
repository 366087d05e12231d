/*
 * Keeps only tasks whose waitWiFi value equals exactly 1.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

object FilterTask2 : ((Task) -> Boolean) {

  override fun invoke(at: Task): Boolean {

    return at.waitWiFi == 1
  }
}
