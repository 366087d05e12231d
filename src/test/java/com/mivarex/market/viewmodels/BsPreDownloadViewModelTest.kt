/*
 * Exercises the game-resource pre-download switches from the settings view model down to storage:
 * one game package is installed into Robolectric's package manager, the shared
 * BsPreDownloadViewModel.PreDownloadDataManager is set up with initConfig(true), and the view
 * model's master and per-game setters are then checked against the manager's game map, its ordered
 * game list and the SPUtils keys they write. Each test calls initConfig(true) itself before
 * reading the manager.
 */
package com.mivarex.market.viewmodels

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.AgentApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * L10: the master and per-game switches of the game-resource pre-download (settings page), kept in
 * SharedPreferences as one JSON list and as per-game keys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class BsPreDownloadViewModelTest {

    /**
     * Two games the manager's map holds; only pubg is installed, so speed shows the master switch
     * passing over a game that is not on the device.
     */
    private val pubg = "com.tencent.tmgp.pubgmhd"
    private val speed = "com.tencent.tmgp.speedmobile"

    /**
     * Registers the package with Robolectric's shadow package manager, so the app finds the game
     * installed when it checks the device.
     */
    private fun install(pkg: String) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    @Test
    fun masterSwitch_opensInstalledGamesOnly_andAGameCanBeClosedAgain() {
        install(pubg)
        val manager = BsPreDownloadViewModel.PreDownloadDataManager
        manager.initConfig(true)
        val model = BsPreDownloadViewModel()

        model.setTotalSwitchState(true)
        assertTrue(manager.gameMap[pubg]!!.checkIsOpen())
        // a game that is not installed is cleared, not opened
        assertEquals(0, manager.gameMap[speed]!!.getOpenValue())
        // The per-game key ends in the short name pubg rather than the package name, and the
        // master state is kept under a key of its own.
        assertTrue(SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_pubg"))
        assertTrue(SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_"))
        assertTrue(manager.getTotalSwitchState(manager.gameList()))
        // installed games are listed first
        assertEquals(pubg, manager.gameList().first().PkgName)

        model.setGamePreDownloadSate(pubg, false)
        assertFalse(manager.gameMap[pubg]!!.checkIsOpen())
        // The default of true means this read gives false only if false was actually written, not
        // merely when the key is absent.
        assertFalse(SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_pubg", true))
        // with every installed game closed the master state reads closed
        assertFalse(manager.getTotalSwitchState(manager.gameList()))
    }

    @Test
    fun unknownGame_isNotStored() {
        val manager = BsPreDownloadViewModel.PreDownloadDataManager
        manager.initConfig(true)
        // Null is the answer for a package the manager has no entry for, and the call must not add
        // one to the map.
        assertEquals(null, manager.setGamePreDownloadSwitchSate("com.example.unknown", true))
        assertFalse(manager.gameMap.containsKey("com.example.unknown"))
    }
}
