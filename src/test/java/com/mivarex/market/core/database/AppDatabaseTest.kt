/*
 * Runs the Room database from AppDatabase.getInstance under Robolectric. One test reads the schema
 * version and the table set through the raw SQLite helper. The others write rows through the DAOs
 * and read them back. Any DAO work goes through onWorker, which submits the block to a new
 * single-thread executor and blocks on get. A failed assertion inside therefore reaches the test
 * thread wrapped in an ExecutionException.
 */
package com.mivarex.market.core.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.mivarex.market.core.data.InstalledThirdApp
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.data.SubscribeOnlineGame
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.data.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * C9: market-core-db opens at version 24 with its eleven tables, and the DAOs written by hand
 * store and read back their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    /** Room refuses the main thread, as the app's own callers know: DAO work runs on a worker. */
    private fun onWorker(block: () -> Unit) { Executors.newSingleThreadExecutor().submit(block).get() }

    @Test
    fun opensVersion24WithItsElevenTables() {
        // writableDatabase opens the file, so the version and tables read here are what Room
        // created.
        val sqlite = db.openHelper.writableDatabase
        assertEquals(24, sqlite.version)
        // The NOT IN list drops the SQLite and Room bookkeeping tables, leaving only entity
        // tables. generateSequence ends at the first null, that is when moveToNext returns false.
        val tables = sqlite.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')"
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        assertEquals(
            setOf("agent_up", "agent_upgrade_app", "task_extension", "report_item", "tencent_zone_report_data",
                "success_updated_app", "mix_context", "subscribe_online_game", "InstalledApps", "install_banner",
                "local_message_info"),
            tables
        )
    }

    @Test
    fun profileAndOnlineGameAndInstalledAppsRoundTrip() = onWorker {
        val profileDao = db.agentUserProfileDao()
        val profile = UserProfile(7L, "code", accessToken = "token-7", nickname = "Ann")
        profileDao.insert(profile)
        assertEquals(profile, profileDao.userProfile)
        // removeProfile answers the number of deleted rows, 1 here, and userProfile is null once
        // the table is empty.
        assertEquals(1, profileDao.removeProfile(profile))
        assertNull(profileDao.userProfile)

        val gameDao = db.agentSubscribeOnlineGameDao()
        val game = SubscribeOnlineGame("m1", 3, "com.example.game", "Game", "icon", null, null, "1024", 5,
            "http://127.0.0.1/game.apk", null, 1, 2, 1, 0)
        gameDao.insert(game)
        // The lookup and the removal are keyed by package name; after removing the one row, the
        // list query returns an empty list rather than null.
        assertEquals(game, gameDao.querySubscribeOnlineGame("com.example.game"))
        assertEquals(1, gameDao.removeSubscribeOnlineGame("com.example.game"))
        assertEquals(emptyList<SubscribeOnlineGame>(), gameDao.queryAllSubscribeOnlineGame())

        val appsDao = db.installedThirdAppDao()
        appsDao.insertAll(arrayListOf(InstalledThirdApp("a.b"), InstalledThirdApp("c.d")))
        assertEquals(setOf("a.b", "c.d"), appsDao.queryAllInstalledThirdApps().map { it.packageName }.toSet())
        // removeInstalledThirdApps takes no key, and afterwards even a.b is no longer found.
        appsDao.removeInstalledThirdApps()
        assertNull(appsDao.queryInstalledThirdApp("a.b"))
    }

    @Test
    fun upgradeQueriesFollowTheIgnoreFlags() = onWorker {
        val dao = db.agentUpgradeAppDao()
        dao.insertAll(listOf(UpgradeApp(pkgName = "p.one", versionCode = 2), UpgradeApp(pkgName = "p.two", versionCode = 3)))
        // Only p.one is marked, with foreverIgnore true. queryAll then leaves it out, both ignored
        // queries return it, and cancelIgnoreState puts it back into queryAll.
        db.updateIgnoreState("p.one", 1, foreverIgnore = true)
        assertEquals(listOf("p.two"), dao.queryAll().map { it.pkgName })
        assertEquals(listOf("p.one"), dao.queryIgnoredApp().map { it.pkgName })
        assertEquals(listOf("p.one"), dao.queryForeverIgnoredApp().map { it.pkgName })
        db.cancelIgnoreState("p.one")
        assertEquals(setOf("p.one", "p.two"), dao.queryAll().map { it.pkgName }.toSet())
    }

    @Test
    fun updateMessageIsTheNewestUnreadOneOfType16() = onWorker {
        val dao = db.localMessageInfoDao()
        dao.insert(LocalMessageInfo(null, "1", "old", "GameUpdateRecordActivity", 1, 16))
        dao.insert(LocalMessageInfo(null, "sub", "Subscribed game installed", "com.example.game", 0, 15))
        dao.insert(LocalMessageInfo(null, "2", "new", "GameUpdateRecordActivity", 0, 16))
        // Of the two type-16 rows, the query must pick the one titled 2 whose content is new;
        // after allReadMessage it finds none at all.
        assertEquals("new", dao.selectUpdateMessageForCount()!!.content)
        assertEquals(1, dao.selectNumForPkg("com.example.game"))
        // selectList comes back newest insert first: 2, then sub, then 1.
        assertEquals(listOf("2", "sub", "1"), dao.selectList(0, 10).map { it.title })
        dao.allReadMessage()
        assertNull(dao.selectUpdateMessageForCount())
    }
}
