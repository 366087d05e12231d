/*
 * Checks the agent's task records under Robolectric. The first test writes a database file in the
 * old agent layout next to the task database. It then closes and deletes the task database and
 * clears the static AppDatabase.INSTANCE, so the next DAO query opens a new task database, and
 * that first open imports the old rows. The second test checks what queryAppStatus returns as
 * installed packages, new-version marks and entries in activeTaskMap change. The third test shows
 * that two tasks for the same package are equal as set elements.
 */
package com.mivarex.bsamagent.butler

import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.database.AppDatabase
import com.mivarex.bsamagent.butler.injection.Injection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A8: the task database (one-time import of the old agent database) and status derivation. */
@RunWith(RobolectricTestRunner::class)
class TaskRecordsTest : AgentTestBase() {

    /** A new task database copies the old agent database's rows, each value into its own column. */
    @Test
    fun firstOpenImportsTheOldDatabase() {
        // The old database is there before the new one goes: the agent's own threads (the task map
        // loading at start) may open the task database at any moment, and each first open imports.
        val dir = h.app.getDatabasePath("bsam-butler-db").parentFile!!
        // The 19 columns are declared in the same order as the insert's VALUES, so each value
        // lands by position. For example, the 12th column, task_finished, gets 1700000000000, and
        // the 19th, create_time, gets 1600000000000; the asserts read these back as finished and
        // createTime.
        SQLiteDatabase.openOrCreateDatabase(File(dir, "bsam-agent-db"), null).use { old ->
            old.execSQL("CREATE TABLE agent_download_tasks (app_pkg_name TEXT, app_name TEXT, app_icon TEXT, down_url TEXT, " +
                "task_id INTEGER, require_wifi INTEGER, task_from TEXT, task_subfrom TEXT, apk_hash TEXT, version_name TEXT, " +
                "subscribed_auto_handled INTEGER, task_finished INTEGER, wait_wifi INTEGER, force_update INTEGER, " +
                "exclude_from_task_list INTEGER, manual_stop INTEGER, app_status_code INTEGER, callback_code INTEGER, create_time INTEGER)")
            old.execSQL("INSERT INTO agent_download_tasks VALUES ('com.example.old', 'Old', 'icon', 'http://x/old.apk', 12, 1, " +
                "'from', 'sub', 'hash', '7', 0, 1700000000000, 1, 1, 0, 1, 3, 5, 1600000000000)")
        }
        // Closing the open instance, deleting its file and nulling INSTANCE must happen in this
        // order. Otherwise the next lookup could be served by the instance that already exists,
        // and no first open, and so no import, would happen.
        h.offMain { AppDatabase.getInstance(h.app).close() }
        h.app.deleteDatabase("bsam-butler-db")
        setStatic(AppDatabase::class.java, "INSTANCE")
        // single() fails unless exactly one row was imported.
        val task = h.offMain { Injection.provideAgentTaskDao(h.app).queryAllTask() }.single()
        assertEquals("com.example.old", task.pkgName)
        // The old version_name column is read into versionCode.
        assertEquals("7", task.versionCode)
        assertEquals(0, task.subscribedAutoHandled)
        assertEquals(1700000000000L, task.finished)
        assertEquals(1, task.waitWiFi)
        assertEquals(1, task.forceUpdate)
        assertEquals(1, task.manualStop)
        assertEquals(3, task.appStatusCode)
        assertEquals(5, task.callbackCode)
        assertEquals(1600000000000L, task.createTime)
        // The old table has no source for startupType, apkSize or isDiffPatch, so these asserts
        // pin the values those fields take after import: -1, "0" and -1.
        assertEquals(-1, task.startupType)
        assertEquals("0", task.apkSize)
        assertEquals(-1, task.isDiffPatch)
    }

    @Test
    fun statusComesFromTheTaskAndTheInstalledApp() = runBlocking {
        val m = h.manager()
        // With no installed package and no task the status is None. A package installed through
        // the shadow package manager gives Updated, and addNewVersionApp turns that into
        // NeedUpdate.
        assertTrue(m.queryAppStatus("com.example.absent") is APPStatus.None)
        shadowOf(h.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.here" })
        assertTrue(m.queryAppStatus("com.example.here") is APPStatus.Updated)
        m.addNewVersionApp("com.example.here")
        assertTrue(m.queryAppStatus("com.example.here") is APPStatus.NeedUpdate)

        // a task stopped while waiting for Wi-Fi
        val waiting = h.task("com.example.wifi", "http://127.0.0.1:1/w.apk").apply { waitWiFi = 1; manualStop = 0 }
        // The task is put straight into the map with no download run. waitWiFi = 1 together with
        // manualStop = 0 is what reads as WaitingWiFi.
        m.activeTaskMap[waiting.pkgName] = waiting
        assertTrue(m.queryAppStatus(waiting.pkgName) is APPStatus.WaitingWiFi)

        // a complete file queued behind another install
        val queued = h.task("com.example.queued", h.serve("q.apk", h.apkBytes()))
        h.download(queued)
        // Once the file is complete, only callbackCode changes between the two checks: 8 reads as
        // WaitingInstall and 3 reads as Installing.
        m.activeTaskMap[queued.pkgName]!!.callbackCode = 8
        assertTrue(m.queryAppStatus(queued.pkgName) is APPStatus.WaitingInstall)
        m.activeTaskMap[queued.pkgName]!!.callbackCode = 3
        assertTrue(m.queryAppStatus(queued.pkgName) is APPStatus.Installing)
    }

    @Test
    fun tasksOfOnePackageAreOneElementOfASet() {
        val a = h.task("com.example.same", "http://a/1.apk")
        val b = h.task("com.example.same", "http://b/2.apk").apply { finished = 5 }
        // The URLs and finished values differ, yet the set keeps one element, so equality and hash
        // code do not depend on those fields.
        assertEquals(1, hashSetOf(a, b).size)
    }

    /**
     * Sets a static field to null by reflection; isAccessible lets a non-public field be written.
     */
    private fun setStatic(c: Class<*>, name: String) {
        val f = c.getDeclaredField(name)
        f.isAccessible = true
        f.set(null, null)
    }
}
