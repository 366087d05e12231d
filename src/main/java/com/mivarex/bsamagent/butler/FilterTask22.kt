/*
 * Keeps only tasks whose requireWiFi value equals exactly zero.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

object FilterTask22 : ((Task) -> Boolean) {

  override fun invoke(t: Task): Boolean {

    return t.requireWiFi == 0
  }
}
