/*
 * Receives launcher broadcasts and forwards click and delete actions to the download manager,
 * keyed by a package name read from the intent extras. The name normally comes from a single
 * string extra. For the progress-query action it comes from a string array extra instead, and that
 * action then falls through to the warning branch.
 */
package com.mivarex.bsamagent.butler.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mivarex.bsamagent.butler.injection.Injection
import java.util.Arrays

/**
 * 接收单击和删除action的广播
 */
class ClickOrDeleteReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "ClickOrDeleteReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive")
        // Both parameters are nullable in this override, so nothing is done unless both are
        // present.
        if (intent == null || context == null) return

        val action = intent.action
        // For the progress-query action the array, e.g. a and b, becomes the text "[a, b]". It is
        // only logged, because that action matches no handled branch.
        val pkgName = if (action == "miui.intent.action.APPLICATION_PROGRESS_QUERY")
            intent.getStringArrayExtra("android.intent.extra.update_progress_key")
                ?.run {
                    Arrays.toString(this)
                }
        else
            intent.getStringExtra("android.intent.extra.update_progress_key")
        Log.d(TAG, "$action --> $pkgName")
        when (action) {
            "com.miui.home.action.on_click" -> {
                // handle click
                Injection.provideAgentDownloadManager(context).autoHandleDownload(pkgName)
            }
            "com.miui.home.action.on_delete" -> {
                // handle delete
                Injection.provideAgentDownloadManager(context).removeDownloadTask(pkgName)
            }
            else -> {
                Log.w(TAG, "invalid cmd")
            }
        }
    }
}
