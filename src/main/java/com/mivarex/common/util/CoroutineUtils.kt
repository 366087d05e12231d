/*
 * Launches coroutines in GlobalScope with a handler that logs uncaught failures instead of letting
 * them crash the process; the jobs are bound to no lifecycle.
 */
package com.mivarex.common.util

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * There is one shared handler; because it is on the right of context + silentHandler, it replaces
 * any handler that the caller's context carries.
 */
private val silentHandler = CoroutineExceptionHandler { _, e -> Log.e("launchSilent", "coroutine failed", e) }

/**
 * Fire-and-forget coroutine (IO by default) whose failure is only logged.
 */
fun launchSilent(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
): Job = GlobalScope.launch(context + silentHandler, block = block)
