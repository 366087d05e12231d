package com.mivarex.market.list

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.game.ParentChildClassifyActivity
import com.mivarex.market.home.ClassifyListFragment
import com.mivarex.market.home.ClassifyPageActivity
import com.mivarex.market.home.CollectionActivity
import com.mivarex.market.home.FloorPageActivity
import com.mivarex.market.home.ParentChildClassifyPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.util.DataSource

/**
 * L3 classify pages reached from a feed's rows (collection 53 of the stand-in store: a parent-child category floor
 * with its "more", a category floor, a gift zone and a list with "more"): the categories' tabs, the list of the tab
 * shown, and a tab switch that loads that category's apps. L1 feed row actions: a banner's jump, a floor's "more",
 * a gift zone row's claim and copy, a row's download and subscribe buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class ClassifyScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Before
    fun device() = store.deviceReady(RuntimeEnvironment.getApplication())

    @After
    fun signOut() {
        runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
    }

    /** Every shown view below [root], depth first. */
    private fun shown(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(shown(root.getChildAt(i)))
    }

    private fun texts(root: View) = shown(root).mapNotNull { (it as? TextView)?.text?.toString() }.toList()

    /** No two of [views] are drawn on one spot. */
    private fun assertApart(vararg views: View) {
        val boxes = views.map { StartHost.box(it) }
        for (i in boxes.indices) for (j in i + 1 until boxes.size) assertFalse("${views[i]} on ${views[j]}", Rect.intersects(boxes[i], boxes[j]))
    }

    /** Taps the nearest view answering a tap that holds the text [text], as a finger would. */
    private fun tap(root: View, text: String) {
        var v: View? = shown(root).first { it is TextView && it.text.toString() == text }
        while (!v!!.hasOnClickListeners()) v = v.parent as? View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun feed(id: Int, vararg rows: String): View = Robolectric.buildActivity(CollectionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CollectionActivity::class.java)
            .putExtra(CommonIntentConstant.TITLE, "Feed").putExtra(CommonIntentConstant.COLLECTION_ID, id))
        .setup().get().window.decorView
        .also { root -> StartHost.await<Boolean>("feed $id") { texts(root).containsAll(rows.toList()).takeIf { it } } }

    private fun feed53() = feed(53, "Game kinds", "App kinds")

    /** Scrolls the feed down, row by row, until [found] finds something. */
    private fun <T> scrollTo(root: View, found: () -> T?): T {
        val list = shown(root).filterIsInstance<RecyclerView>().first()
        return (0 until list.adapter!!.itemCount).firstNotNullOf { list.scrollToPosition(it); StartHost.await { true }; found() }
    }

    /** The activity the app started last, which must be [type], launched from its intent. */
    private fun <A : Activity> follow(type: Class<A>): A {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, started.component?.className)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    /** The texts of the classify tab on screen (the only list page resumed). */
    private fun shownTab(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<ClassifyListFragment>().single { it.isResumed }.requireView().let { texts(it) }

    /** A classify page showing the [tabs] (title first) and the first [rows] of its tab; a tap on the tab [other] shows [otherRow] instead. */
    private fun switchTabs(page: FragmentActivity, tabs: List<String>, rows: List<String>, other: String, otherRow: String) {
        val root = page.window.decorView
        StartHost.await("tabs") { texts(root).containsAll(tabs).takeIf { it } }
        StartHost.await("rows") { shownTab(page).containsAll(rows).takeIf { it } }
        tap(root, other)
        StartHost.await("rows of $other") { shownTab(page).contains(otherRow).takeIf { it } }
        assertFalse(shownTab(page).contains(rows[0]))
    }

    @Test
    fun classifyPageFromACategoryRowShowsAllThenTheChosenTab() {
        tap(feed53(), "App kinds")
        // the floor's name as title, "all" then the server's child categories of 2; "all" lists every app of 2
        switchTabs(follow(ClassifyPageActivity::class.java), listOf("App kinds", "Tools", "Photo", "Media", "Books"),
            listOf("Quick Notes", "Weather Now"), "Photo", "Photo Studio")
    }

    @Test
    fun childCategoryOfAFeedRowOpensItsTabAndAnotherTabLoadsItsApps() {
        tap(feed53(), "Casual")
        // the parent's name as title, its children as tabs, the chosen child's apps on screen
        switchTabs(follow(ParentChildClassifyPageActivity::class.java), listOf("Games", "Racing", "Casual", "Role playing", "Strategy"),
            listOf("Puzzle Land", "Farm Life"), "Racing", "Sky Race")
    }

    @Test
    fun moreOfAParentChildFloorOpensItsFeedWhoseRowOpensTheDetail() {
        tap(feed53(), "More")
        val page = follow(ParentChildClassifyActivity::class.java)
        val root = page.window.decorView
        StartHost.assertShown(page.findViewById(R.id.toolbar), "Game kinds")
        check(page.findViewById<View>(R.id.toolbar).bottom <= page.findViewById<View>(R.id.fl_content).top) { "title bar below the feed" }

        // the floor's resource is collection 50: the game feed under the floor's name
        StartHost.await("feed 50") { texts(root).containsAll(listOf("Game kinds", "New games", "Farm Life")).takeIf { it } }

        tap(root, "Farm Life")
        assertEquals("com.example.farmlife", nextDetailPkg())
    }

    private fun nextDetailPkg(): String? {
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.mivarex.market.action.DETAILS", detail.action)
        return detail.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME)
    }

    // ---- L1 feed rows: a banner's jump, a floor's "more", a gift zone row's claim and copy

    @Test
    fun feedBannerJumpsToItsAppsDetail() {
        // the game feed's first floor: an auto banner of Puzzle Land (jump type 3, the app's detail)
        val root = feed(50, "Puzzle Land", "New games")
        // its name and description beside its Install button
        val install = shown(root).first { it.id == R.id.banner_install }
        StartHost.assertShown(install, root.context.getString(R.string.app_install))
        assertApart((install.parent as View).findViewById(R.id.tv_name), (install.parent as View).findViewById(R.id.tv_description), install)
        tap(root, "Puzzle Land")
        assertEquals("com.example.puzzleland", nextDetailPkg())
    }

    @Test
    fun videoRowOpensItsFloorPageOfVideosWhoseVideoPlays() {
        // the test's feed 91: a video row of Sky Race whose tap opens the video floor page (type 4) of its category 11
        store.server.seed().getAsJsonObject("floors").add("91", JsonParser().parse(
            """[{"ID": 911, "ModelType": 6, "Name": "Race videos", "banners": [{"app": 1, "Name": "Sky Race", "JumpType": 4, "FeedId": 11, "FloorPageType": 4, "video": "skyrace-teaser"}]}]"""))
        store.server.seed().getAsJsonArray("apps")[0].asJsonObject.add("videos", JsonParser().parse("""[{"url": "video/skyrace-race.mp4"}]"""))
        val players = StartHost.videosPlay()
        tap(feed(91, "Sky Race"), "Sky Race")
        val page = follow(FloorPageActivity::class.java)
        assertEquals(4, page.intent.getIntExtra(CommonIntentConstant.FLOORPAGETYPE, 0))

        val play = StartHost.await("video rows") { page.findViewById<View>(R.id.iv_play)?.takeIf { it.isShown } }
        StartHost.assertShown(play)
        play.performClick()
        val player = StartHost.await("the video playing") { players.lastOrNull()?.takeIf { it.isPlaying } }
        assertEquals(DataSource.toDataSource(store.server.baseUrl() + "video/skyrace-race.mp4"), shadowOf(player).dataSource)
    }

    @Test
    fun moreOfAFloorOpensItsRankingList() {
        val root = feed53()
        scrollTo(root) { texts(root).contains("All").takeIf { it } }
        tap(root, "All")
        val page = follow(FloorPageActivity::class.java)
        assertEquals(1001, page.intent.getIntExtra(CommonIntentConstant.RANKID, 0))
        // the top games of ranking 1001 (most downloads) under the floor's name
        StartHost.await("ranking rows") { texts(page.window.decorView).containsAll(listOf("Top games", "Dragon Tales", "Puzzle Land")).takeIf { it } }
    }

    @Test
    fun giftZoneRowClaimsTheGiftAndCopiesItsCode() {
        val app = RuntimeEnvironment.getApplication()
        // what the sign-in's entry screen does with the code the user's sign-in returns
        runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) }
        val root = feed53()
        val receive = scrollTo(root) { root.findViewById<View>(R.id.receiveGift)?.takeIf { it.isShown } }
        StartHost.assertShown(receive, root.context.getString(R.string.gift_receive))
        assertApart((receive.parent as View).findViewById(R.id.tv_gift_name), (receive.parent as View).findViewById(R.id.tv_content), receive)
        receive.performClick()
        val dialog = StartHost.await("claim dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("PZL-01", dialog.findViewById<TextView>(R.id.tv_redemption_code).text.toString())
        dialog.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("PZL-01", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Taps the download/subscribe button of the last feed row shown with [name] (a banner may show it first). */
    private fun tapButtonOf(root: View, name: String) {
        var row: View = scrollTo(root) { shown(root).lastOrNull { it is TextView && it.text.toString() == name } }
        while (row.findViewById<View>(R.id.button) == null) row = row.parent as View
        row.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun feedRowButtonDownloadsTheAppAndSubscribesToAComingGame() {
        val app = RuntimeEnvironment.getApplication()
        val token = runBlocking {
            (CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) as Result.Success).data.accessToken!!
        }
        // the user had cancelled the seed's subscription to Star Fleet (not yet released)
        runBlocking { CoreCenter.agentGameRepository.cancelSubscribe("com.example.starfleet", token) }
        val root = feed(39, "Dragon Tales")

        tapButtonOf(root, "Dragon Tales")
        val task = StartHost.startedTask(app, "com.example.dragontales")
        assertEquals(store.server.baseUrl() + "apk/com.example.dragontales-6.apk", task.downURL)

        tapButtonOf(root, "Star Fleet")
        StartHost.await("subscribed at the server") {
            runBlocking { CoreCenter.agentGameRepository.checkMySubscribe("com.example.starfleet", token) as? Result.Success }
                ?.data?.takeIf { it }
        }
    }
}
