package com.mivarex.market.detail.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.gson.JsonParser
import com.mivarex.market.StartHost
import com.mivarex.market.core.AppStart
import com.mivarex.market.core.CommonIntentConstant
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

/** D2, D4: the native detail page of an app without an H5 intro, its intro tab, its install button, its comment button and its video; the immersive page. */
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
        // the list's one-line intro; the name and the intro read on the plain header, the score (the app's blue) on its badge
        val intro = detail.findViewById<TextView>(R.id.tv_title)
        StartHost.assertShown(intro, "Raise your own dragon")
        assertReadable(intro)
        assertReadable(detail.findViewById(R.id.app_name_tv))
        StartHost.assertShown(detail.findViewById(R.id.ll_score), "8.2")
        assertReadable(score(detail), 3.0)

        detail.findViewById<View>(R.id.install_btn).performClick()
        // the store's latest apk of the app
        assertEquals(server.baseUrl() + "apk/com.example.dragontales-6.apk", startedDownload("com.example.dragontales").downURL)
    }

    @Test
    fun aGamesVideoPlaysFromItsPlayButtonAndPauses() {
        val players = StartHost.videosPlay()
        server.seedApp("com.example.dragontales")
            .add("videos", JsonParser().parse("""[{"thumbnail": "shot/dragon-flight.png", "url": "video/dragon-flight.mp4"}]"""))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.dragontales")).setup().get()
        // the video area (on the native page, added once the details arrive): the video's cover and its play button
        val cover = StartHost.await("the video's cover") { detail.findViewById<ImageView>(R.id.iv_img)?.takeIf { it.drawable != null } }
        val play = detail.findViewById<View>(R.id.btnPlayer)
        StartHost.assertShown(cover)
        StartHost.assertShown(play)
        val page = detail.supportFragmentManager.fragments.filterIsInstance<DetailCommonFragment>().single()
        play.performClick()
        StartHost.await("the video playing") { page.videoPlayer?.takeIf { it.isPlaying } }
        val media = shadowOf(players.single())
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

    @Test
    fun anImmersiveGameShowsItsBackgroundImageAndFocusColourWithReadableTexts() {
        // the store gives Star Fleet an immersive page: a dark picture behind it, a red focus colour
        val fleet = server.seedApp("com.example.starfleet")
        fleet.add("immersion", JsonParser().parse("""{"GameDetailBgImg": "shot/star-fleet-moon.png", "GameDetailFocusColors": ["#E53935", "#0F0436"]}"""))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.starfleet")
            .putExtra(CommonIntentConstant.APP_TITLE, "Command your fleet")).setup().get()
        waitFor("the native page") { detail.supportFragmentManager.fragments.any { it is DetailCommonFragment } }
        // the page's background is the served picture (a plain #0F0436 one)
        val page = detail.findViewById<View>(R.id.coordinatorLayout)
        val picture = StartHost.await("the background image") { (page.background as? BitmapDrawable)?.bitmap }
        assertEquals(Color.parseColor("#0F0436"), picture.getPixel(picture.width / 2, picture.height / 2))

        val strip = detail.findViewById<ViewGroup>(R.id.tab_layout)
        val tabs = (strip.getChildAt(0) as ViewGroup).let { row -> (0 until row.childCount).map { (row.getChildAt(it) as ViewGroup).getChildAt(0) as TextView } }
        tabs.forEach { StartHost.assertShown(strip, it.text.toString()) }
        // the selected tab in the focus colour
        assertEquals(Color.parseColor("#E53935"), tabs[0].currentTextColor)
        // the name, the one-line intro and the tabs read on what is drawn behind them
        val header = listOf<TextView>(detail.findViewById(R.id.app_name_tv), detail.findViewById(R.id.tv_title))
        header.forEach { StartHost.assertShown(it, it.text.toString()) }
        for (text in header + tabs) assertReadable(text)
        // the score in the focus colour, on its badge tinted with it: the badge's middle shows what lies behind
        StartHost.assertShown(detail.findViewById(R.id.ll_score), score(detail).text.toString())
        assertReadable(score(detail), 3.0)
    }

    @Test
    fun aSubscribedGamesButtonReadsOnItsGrey() {
        // the store's user has subscribed to Star Fleet
        signIn()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.starfleet")).setup().get()
        val button = StartHost.await("the subscribed button") {
            detail.findViewById<TextView>(R.id.install_btn)?.takeIf { it.text.toString() == app.getString(R.string.subscribe_true) }
        }
        StartHost.assertShown(button)
        val grey = (button.background as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast(button.currentTextColor, grey) > 2.0)
    }

    /** The score on its badge in the page's header. */
    private fun score(detail: DetailActivity) = (detail.findViewById<ViewGroup>(R.id.ll_score).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
}
