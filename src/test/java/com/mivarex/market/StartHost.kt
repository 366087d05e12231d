package com.mivarex.market

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.liulishuo.okdownload.OkDownloadProvider
import com.mivarex.bsamagent.butler.InstallApkActivity
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.CoreStart
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL

/** What Android gives an app before it runs and Robolectric does not: a device id, the manifest's providers. */
object StartHost {
    fun device(app: Application) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Android creates the manifest's providers before the app runs; Robolectric only on first use
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
    }

    /** Runs the main looper until [done] holds (the network answers on OkHttp's threads), for up to ten seconds. */
    fun <T> await(what: String = "condition", done: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what: not reached in 10 s")
    }

    /** The task the app handed to the agent's download service for [pkg], among the services started so far. */
    fun startedTask(app: Application, pkg: String): Task = await("the download of $pkg handed to the agent") {
        generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.getParcelableExtra<Task>("task") }
            .firstOrNull { it.pkgName == pkg }
    }

    /** The system DownloadManager's part: fetches its row [id] into the row's destination and reports it done. */
    fun downloadCompletes(app: Application, id: Long) {
        val row = app.getSystemService(DownloadManager::class.java).let { shadowOf(it).getRequest(id) }
        val request = shadowOf(row)
        val apk = URL(request.uri.toString()).readBytes()
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(apk)
        row.setDescription("") // Android's rows have an empty description where none was set
        request.totalSize = apk.size.toLong()
        request.bytesSoFar = apk.size.toLong()
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.contentResolver.notifyChange(Uri.parse("content://downloads/my_downloads"), null)
    }

    /**
     * The platform player's part: a video whose URL answers with a file (as the stand-in serves them) plays for ten
     * seconds. Gives the players the app creates from now on.
     */
    fun videosPlay(): List<MediaPlayer> {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            ShadowMediaPlayer.MediaInfo(10_000, 0).takeIf { runCatching { URL(url).readBytes().isNotEmpty() }.getOrDefault(false) }
        }
        return players
    }

    /** The system installer's part: InstallApkActivity, started by [started], hands it the APK; it installs [pkg] and answers. */
    fun installerInstalls(app: Application, started: Intent, pkg: String, versionCode: Int) {
        val installer = Robolectric.buildActivity(InstallApkActivity::class.java, started).setup()
        val install = shadowOf(installer.get()).nextStartedActivityForResult
        check(install.intent.action == Intent.ACTION_INSTALL_PACKAGE && install.intent.data != null)
        CoreStart.install(app, pkg, versionCode)
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        shadowOf(installer.get()).receiveResult(install.intent, Activity.RESULT_OK, null)
        installer.pause().stop().destroy()
    }

    /**
     * A control a person can find and hit on the laid-out screen: shown, at least 16 dp each way, and showing
     * [word] (its own text or a shown text inside it), or, where [word] is null, an image or a background.
     */
    fun assertShown(view: View, word: String? = null) {
        shadowOf(Looper.getMainLooper()).idle()
        val name = view.resources.getResourceEntryName(view.id)
        val min = 16 * view.resources.displayMetrics.density
        check(view.isShown) { "$name is not shown" }
        check(view.width >= min && view.height >= min) { "$name is ${view.width}x${view.height} px" }
        if (word != null) check(texts(view).any { word in it }) { "$name shows ${texts(view)}, not \"$word\"" }
        else check(view.background != null || (view is ImageView && view.drawable != null)) { "$name shows no image" }
    }

    /** Where [view] is drawn on the screen. */
    fun box(view: View): Rect = IntArray(2).also { view.getLocationOnScreen(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** ARouter's init runs once in a JVM and keeps the first test's app: it navigates from [app] instead. */
    fun routeFrom(app: Application) {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
