package com.mivarex.market.detail.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.mivarex.market.StartHost
import com.mivarex.market.core.AppStart
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.view.video.VideoPlayer
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** D2, D4: the native detail page of an app without an H5 intro, its intro tab, its install button, its comment button and its video. */
@RunWith(RobolectricTestRunner::class)
class NativeDetailTest : DetailScreenTest() {

    @Test
    fun showsTheServersAppAndItsInstallButtonStartsTheDownload() {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.dragontales")
            .putExtra(CommonIntentConstant.APP_TITLE, "Raise your own dragon")).setup().get()
        waitFor("the native page with the description") {
            detail.supportFragmentManager.fragments.any { it is DetailCommonFragment } &&
                "Raise a dragon and explore the old kingdom." in texts(detail)
        }
        // the header (GameDetailFragment's intro tab) with the server's name, score and latest changelog
        val shown = texts(detail)
        assertTrue(shown.toString(), listOf("Dragon Tales", "8.2", "Balance changes").all { it in shown })
        // the list's one-line intro, in the non-immersive page's colour
        val intro = detail.findViewById<TextView>(R.id.tv_title)
        StartHost.assertShown(intro, "Raise your own dragon")
        assertReadableOnWhite(intro)

        detail.findViewById<View>(R.id.install_btn).performClick()
        // the store's latest apk of the app
        assertEquals(server.baseUrl() + "apk/com.example.dragontales-6.apk", startedDownload("com.example.dragontales").downURL)
    }

    @Test
    fun aGamesVideoPlaysFromItsPlayButtonAndPauses() {
        StartHost.videosPlay()
        server.seed().getAsJsonArray("apps").map { it.asJsonObject }.single { it["pkg"].asString == "com.example.dragontales" }
            .add("videos", JsonParser().parse("""[{"thumbnail": "shot/dragon-flight.png", "url": "video/dragon-flight.mp4"}]"""))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.dragontales")).setup().get()
        // the video area: the video's cover and its play button
        val cover = detail.findViewById<ImageView>(R.id.iv_img)
        val play = detail.findViewById<View>(R.id.btnPlayer)
        waitFor("the video's cover") { cover.drawable != null }
        StartHost.assertShown(cover)
        StartHost.assertShown(play)
        val page = detail.supportFragmentManager.fragments.filterIsInstance<DetailCommonFragment>().single()
        play.performClick()
        val player = StartHost.await("the video playing") { page.videoPlayer?.takeIf { it.isPlaying } }
        val media = shadowOf(VideoPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(player) as MediaPlayer)
        assertEquals(DataSource.toDataSource(app, Uri.parse(server.baseUrl() + "video/dragon-flight.mp4")), media.dataSource)

        // the controller's pause button pauses it
        val pause = detail.findViewById<View>(R.id.exo_pause)
        StartHost.assertShown(pause)
        pause.performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, media.state)
        StartHost.assertShown(detail.findViewById(R.id.exo_play))
    }

    @Test
    fun writingACommentNeedsTheAppInstalledAndIsRefusedToABannedUser() {
        signIn()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.dragontales")).setup().get()
        waitFor("the native page") { detail.supportFragmentManager.fragments.any { it is DetailCommonFragment } }
        val comment = detail.findViewById<View>(R.id.ll_comment)
        fun tap() {
            // the page takes one tap a second
            val from = System.currentTimeMillis()
            waitFor("the click guard") { System.currentTimeMillis() - from > 1100 }
            ShadowToast.reset()
            StartHost.assertShown(comment)
            comment.performClick()
        }

        tap()
        assertEquals("Install the app before commenting on it", AppStart.awaitToast())

        // with the app installed, the store's ban check answers that this user is banned
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.dragontales"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.dragontales" }
        })
        server.answerNext("v2/comment/checkban", "0", JsonParser().parse("""{"IsBanned": true}"""))
        tap()
        assertEquals("You are banned from commenting", AppStart.awaitToast())
    }
}
