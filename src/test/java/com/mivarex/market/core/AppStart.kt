package com.mivarex.market.core

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.common.data.Result
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.data.SubscribeOnlineGame
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/**
 * Base of the tests that start from the app's start: the stand-in store server for the class, and the
 * host's part of the device before each test.
 */
abstract class AppStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    protected val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun device() = AppStart.device(app)

    /**
     * The next test's app starts as a fresh install: SPUtils keeps this test's preferences in the JVM,
     * and with the terms found accepted at its start the app would install its crash reporter, which
     * ends the test JVM after a worker-thread exception.
     */
    @After
    fun termsNotCarriedOver() = SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, false)

    /** Runs one start of [service] and waits until its pass ends (it stops itself). */
    protected fun <T : Service> runOnce(service: Class<T>, intent: Intent = Intent(app, service)) {
        val controller = Robolectric.buildService(service, intent).create().startCommand(0, 1)
        CoreStart.await { shadowOf(controller.get()).isStoppedBySelf.takeIf { it } }
    }

    /** A subscribed game gone online, as the push receiver stores it for the online-game job. */
    protected fun onlineGame(pkg: String, versionCode: Int, appType: Int = 1, coverInstall: Int = 0) = SubscribeOnlineGame(
        "msg-1", 0, pkg, pkg.substringAfterLast('.'), "", null, null, "30000", versionCode,
        "${store.server.baseUrl()}apk/$pkg-$versionCode.apk", false, appType, 0, coverInstall, 1
    )

    /** Runs the online-subscribed-game job (what CoreJobService starts for job 105) over [games]. */
    protected fun runOnlineGameJob(vararg games: SubscribeOnlineGame) {
        val dao = AppDatabase.getInstance(app).agentSubscribeOnlineGameDao()
        CoreStart.await { games.forEach { dao.insert(it) }; true }
        runOnce(PushService::class.java, Intent(app, PushService::class.java).putExtra("flag", "subscribe_game_online"))
    }
}

/** What the device and the user do around the app under test. */
internal object AppStart {

    /**
     * The host's part: a device has an Android id (the request headers carry it), and Android creates
     * the manifest's content providers, here OkDownload's (whose context the request headers read);
     * its storage has room.
     */
    fun device(app: Application) {
        for (dir in listOf(app.getExternalFilesDir(null)!!, app.filesDir, Environment.getExternalStorageDirectory())) {
            ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000)
        }
        // a new process: the agent has not looked up its storage yet (the last test's app cached its own)
        ButlerUtils::class.java.getDeclaredField("externalFilesDir").apply { isAccessible = true }.set(null, null)
        StartHost.device(app)
    }

    /** The user has accepted the terms (the jobs and services do nothing before). */
    fun acceptTerms() = SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)

    /** The user signs in (the sign-in SDK's code handed to the account repository); answers the token. */
    fun signIn(app: Application): String = runBlocking {
        (CoreCenter.agentAccountRepository.login(app, UserProfile(authToken = "code-1")) as Result.Success)
            .data.accessToken!!
    }

    /** Runs the main looper until [done] answers non-null (fails after ten seconds). */
    fun <T> awaitMain(what: String, done: () -> T?): T = StartHost.await(what, done)

    /** The next service start that [match]es; starts that do not match are dropped. */
    fun awaitServiceStart(app: Application, match: (Intent) -> Boolean): Intent = awaitMain("service start") {
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull(match)
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    fun awaitToast(): String = awaitMain("toast") {
        (ShadowToast.getLatestToast()?.view as? ViewGroup)?.let { firstText(it) }
    }

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
