package com.mivarex.bsamagent.butler.events

/**
 * EventBus event: the task list changed, so downloading counts must be read again.
 */
class DownloadingCountUpgrade
