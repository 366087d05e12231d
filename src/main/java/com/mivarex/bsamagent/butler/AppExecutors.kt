/*
 * Groups the coroutine dispatchers for IO, main-thread and unconfined work; open constructor
 * defaults allow substitution.
 */
package com.mivarex.bsamagent.butler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class AppExecutors (
    val ioContext: CoroutineDispatcher = Dispatchers.IO,
    val uiContext: CoroutineDispatcher = Dispatchers.Main,
    val emptyContext: CoroutineDispatcher = Dispatchers.Unconfined
)
