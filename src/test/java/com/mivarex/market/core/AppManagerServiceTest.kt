package com.mivarex.market.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.EncryptUtils
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * C1: the update check asks the store about the installed apps, stores the upgrades it is offered
 * and hands them to the download manager; the update-notice job gives an app the store flags its own notice.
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
        assertNull("puzzleland is up to date", CoreStart.await { listOf(dao.queryUpgradeApp("com.example.puzzleland")) }[0])
        CoreStart.await { Injection.provideCoreDownloadManager(app).updateApps["com.example.skyrace"] }
    }

    @Test
    fun updateNoticeJobGivesAnAppTheStoreFlagsItsOwnNotice() {
        // Weather Now's update asks for a notice of its own, Quick Notes' does not
        CoreStart.install(app, "com.example.weathernow", 7)
        CoreStart.install(app, "com.example.quicknotes", 20)
        // the device's clock at 11 local time, within the notices' hours
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((11 - ZonedDateTime.now(ZoneOffset.UTC).hour + 36) % 24 - 12)))
        try {
            // as CoreJobService's update-notice job starts the check
            Robolectric.buildService(AppManagerService::class.java, Intent(app, AppManagerService::class.java)
                .putExtra("from_apps_update_notice_job", true)).create().startCommand(0, 1)
            val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            fun notice(pkg: String) = notifications.getNotification(EncryptUtils.encryptMD5ToString("update_notice_$pkg"), 1)
            val own = AppStart.awaitMain("Weather Now's notice") { notice("com.example.weathernow") }
            assertEquals(app.getString(R.string.notif_independent_app_update, "Weather Now"), shadowOf(own).contentTitle)
            assertNull(notice("com.example.quicknotes"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
