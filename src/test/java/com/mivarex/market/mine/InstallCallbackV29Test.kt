package com.mivarex.market.mine

import android.content.pm.IPackageInstallObserver2
import com.mivarex.market.util.SystemAppInstallHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InstallCallbackV29Test {

    private val results = mutableListOf<Pair<Boolean, Int>>()
    private val observer = SystemAppInstallHelper.getInstallObserver { ok, code -> results.add(ok to code) }
        as IPackageInstallObserver2

    @Test
    fun installResultReachesTheCallbackOnTheMainThreadAfterHalfASecond() {
        observer.onPackageInstalled("com.mivarex.aftersaleservice", 1, null, null)
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS)
        assertTrue(results.isEmpty())
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf(true to 1), results)
    }

    @Test
    fun anyOtherCodeIsAFailureAndAMissingInstallerIsReportedAsOne() {
        observer.onPackageInstalled("com.mivarex.aftersaleservice", -25, "downgrade", null)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(listOf(false to -25), results)

        // no vendor preloaded-app policy on this system: nothing is thrown and the install fails
        SystemAppInstallHelper.installCleanMaster(RuntimeEnvironment.getApplication(), "com.mivarex.aftersaleservice", observer)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(false to -25, false to -110), results)
    }
}
