package com.mivarex.bsamagent.butler

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.injection.Injection

/**
 * Asked when Wi-Fi-only tasks (extra "taskList") are started on mobile data: download now over
 * mobile data, or queue them until Wi-Fi (the Wi-Fi wait job starts them).
 */
class NetworkPolicyDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val taskList: ArrayList<Task> = intent.getParcelableArrayListExtra("taskList") ?: arrayListOf()
        val manager = Injection.provideAgentDownloadManager(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.network_policy_title)
            .setMessage(R.string.network_policy_message)
            .setPositiveButton(R.string.network_policy_use_mobile) { _, _ ->
                taskList.forEach { it.requireWiFi = 0 }
                manager.startDownloadList(taskList)
            }
            .setNegativeButton(R.string.network_policy_wait_wifi) { _, _ ->
                taskList.forEach {
                    it.requireWiFi = 1
                    it.waitWiFi = 1
                }
                manager.startDownloadList(taskList)
            }
            .setOnDismissListener { finish() }
            .show()
    }
}
