/*
 * Holds one shared coroutine Mutex that code anywhere in the process can lock on.
 */
package com.mivarex.market.core.util

import kotlinx.coroutines.sync.Mutex

object Parallel {
    // 实例化公共锁
    val subscribeLock = Mutex()
}
