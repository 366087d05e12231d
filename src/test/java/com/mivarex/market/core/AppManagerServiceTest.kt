/*
 * Installs two packages at set versions, runs one start command of AppManagerService, and waits
 * for the results in the upgrade table and the download manager. skyrace at version 1 should get
 * an upgrade row with version code 2. puzzleland at version 11 should get none.
 */
package com.mivarex.market.core

import android.content.Intent
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * C1: the update check asks the store about the installed apps, stores the upgrades it is offered
 * and hands them to the download manager.
 */
@RunWith(RobolectricTestRunner::class)
class AppManagerServiceTest : AppStartTest() {

    @Before
    fun termsAccepted() = AppStart.acceptTerms()

    @Test
    fun updateCheckStoresTheOfferedUpgrades() {
        CoreStart.install(app, "com.example.skyrace", 1)
        CoreStart.install(app, "com.example.puzzleland", 11)

        Robolectric.buildService(AppManagerService::class.java, Intent(app, AppManagerService::class.java))
            .create().startCommand(0, 1)

        val dao = AppDatabase.getInstance(app).agentUpgradeAppDao()
        val upgrade = CoreStart.await { dao.queryUpgradeApp("com.example.skyrace") }
        assertEquals(2, upgrade.versionCode)
        assertEquals("1.0", upgrade.localVersion)
        // await needs a non-null result, so the nullable row is wrapped in a list and unwrapped
        // afterwards. This waits only for the query to run, not for a row to appear.
        assertNull("puzzleland is up to date", CoreStart.await { listOf(dao.queryUpgradeApp("com.example.puzzleland")) }[0])
        CoreStart.await { Injection.provideCoreDownloadManager(app).updateApps["com.example.skyrace"] }
    }
}
