/*
 * Starts the screens that a storage shortage leads to: the app's own notice for a given task, and
 * the system screen for freeing space.
 */
package com.mivarex.bsamagent.butler.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.storage.StorageManager
import android.provider.Settings
import android.util.Log
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.ui.InSufficientStorageSpaceActivity

object RedirectUtils {
    private const val TAG = "RedirectUtils"

    /** Shows the "not enough storage" screen for [task] (extra "task"). */
    fun openInSufficientActivity(context: Context, task: Task) {
        val intent = Intent(context, InSufficientStorageSpaceActivity::class.java)
        // The receiving side must read the task under the same key, "task".
        intent.putExtra("task", task)
        // NEW_TASK is required because context may be a service or application context rather than
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the system's free-up-space screen, else the internal storage settings. */
    fun openStorageManagerApp(activity: Activity) {
        val manage = Intent(StorageManager.ACTION_MANAGE_STORAGE)
        // The free-space action is chosen only when some app resolves it; otherwise the internal
        // storage settings are opened, and a failure to start either screen is only logged.
        val intent = if (manage.resolveActivity(activity.packageManager) != null) manage
        else Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "no storage manager", e)
        }
    }
}
