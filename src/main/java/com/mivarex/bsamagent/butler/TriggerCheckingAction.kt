/*
 * Holds a service plus p, startId and confirmInstall, and on each suspend invocation passes those
 * stored values to the service's triggerCheckingAndInstalling.
 */
package com.mivarex.bsamagent.butler

import kotlinx.coroutines.CoroutineScope

class TriggerCheckingAction(
  private val service: DownloaderService,
  private val p: String,
  private val startId: Int,
  private val confirmInstall: Boolean,
) {

  suspend operator fun invoke(scope: CoroutineScope) {

    service.triggerCheckingAndInstalling(p, startId, confirmInstall)
  }
}
