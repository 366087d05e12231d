package com.mivarex.market.list

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivarex.analyticssdk.BsEventAgent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.apps.AppAppsFragment
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.util.SpUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.game.AppGameFragment
import com.mivarex.market.home.AppHomeFragment
import com.mivarex.market.home.CollectionActivity
import com.mivarex.market.home.FloorPageActivity
import com.mivarex.market.home.ThematicListActivity
import com.mivarex.market.ranking.AppRankFragment
import com.mivarex.market.util.LifeFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.util.DataSource

/**
 * L1 feeds, L2 rankings, L3 floor page: each screen from the app's start (AgentApp) against the stand-in
 * store, showing the rows the server sent, paging to the end, and opening the detail screen from a row.
 * The thematic list: its loading, error and empty states, pull to refresh and load more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class ListScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Before
    fun device() = store.deviceReady(RuntimeEnvironment.getApplication())

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The row holding [text]: the nearest ancestor that answers a tap. */
    private fun tapRowOf(root: View, text: String) {
        var v: View? = viewWithText(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun refreshLayout(root: View): SmartRefreshLayout {
        if (root is SmartRefreshLayout && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            val found = runCatching { refreshLayout(root.getChildAt(i)) }.getOrNull()
            if (found != null) return found
        }
        throw NoSuchElementException("no refresh layout")
    }

    /** Pulls up for the next page: the server has no more rows, and the footer says so. */
    private fun loadToTheEnd(root: View) {
        val refresh = refreshLayout(root)
        assertTrue(refresh.autoLoadMore())
        StartHost.await("end of the list") { texts(refresh).contains(ClassicsFooter.REFRESH_FOOTER_NOTHING).takeIf { it } }
    }

    private fun recycler(root: View): androidx.recyclerview.widget.RecyclerView {
        if (root is androidx.recyclerview.widget.RecyclerView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            val found = runCatching { recycler(root.getChildAt(i)) }.getOrNull()
            if (found != null) return found
        }
        throw NoSuchElementException("no list")
    }

    /** A finger dragged straight up or down over [view], in ten moves. */
    private fun drag(view: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
        for (step in 1..10) {
            val y = fromY + (toY - fromY) * step / 10
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 100f, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, toY, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun thematicList(): ThematicListActivity = Robolectric.buildActivity(ThematicListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ThematicListActivity::class.java).putExtra(CommonIntentConstant.RANKID, 7))
        .setup().get()

    private fun openCollection(title: String, id: Int): CollectionActivity = Robolectric.buildActivity(CollectionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CollectionActivity::class.java)
            .putExtra(CommonIntentConstant.TITLE, title).putExtra(CommonIntentConstant.COLLECTION_ID, id)).setup().get()

    private fun nextDetailIntent(): Intent {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.mivarex.market.action.DETAILS", started.action)
        return started
    }

    @Test
    fun homeFeedShowsTheFloorsOfCollection39AndOpensAnAppsDetail() {
        val activity = openCollection("Home", 39)
        val root = activity.window.decorView
        StartHost.assertShown(activity.findViewById(R.id.toolbar), "Home")

        // the first floor's banners, then, at the end of the list, the last floor with its apps
        StartHost.await("home floors") { texts(root).containsAll(listOf("Dragon Tales", "Sky Race")).takeIf { it } }
        val list = recycler(root)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(root).containsAll(listOf("You may like", "Music Box", "Book Reader")))

        loadToTheEnd(root)

        tapRowOf(root, "Music Box")
        assertEquals("com.example.musicbox", nextDetailIntent().getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
    }

    @Test
    fun videoRowOfAFeedPlaysItsVideoInPlace() {
        // the test's feed 90: a video floor (row type 6) whose banner gives Dragon Tales's trailer
        store.server.seed().getAsJsonObject("floors").add("90", JsonParser().parse(
            """[{"ID": 901, "ModelType": 6, "Name": "Trailers", "banners": [{"app": 3, "Name": "Dragon Tales", "JumpType": 3, "video": "dragon-trailer"}]}]"""))
        val players = StartHost.videosPlay()
        val activity = openCollection("Trailers", 90)
        StartHost.await("video row") { texts(activity.window.decorView).contains("Dragon Tales").takeIf { it } }

        val play = activity.findViewById<View>(R.id.iv_player)
        StartHost.assertShown(play)
        play.performClick()
        val player = StartHost.await("the video playing") { players.lastOrNull()?.takeIf { it.isPlaying } }
        assertEquals(DataSource.toDataSource(store.server.baseUrl() + "video/dragon-trailer.mp4"), shadowOf(player).dataSource)
        // drawn in the row's player area
        assertTrue((play.parent as View).findViewById<ViewGroup>(R.id.player_container).getChildAt(0).height > 0)
    }

    @Test
    fun mediumSlidesAndTencentZoneFloorsShowTheirAppsAndOpenTheirDetails() {
        val activity = openCollection("Zones", 56)
        val root = activity.window.decorView

        // the medium slides (row type 27) under their title: the first slide has a height and opens its app
        StartHost.await("zone floors") { texts(root).containsAll(listOf("Slides", "Puzzle Land")).takeIf { it } }
        val slides = activity.findViewById<ViewGroup>(R.id.viewpager)
        val slide = slides.getChildAt(0).findViewById<View>(R.id.cardview)
        assertTrue(slides.height > 0 && slide.isShown && slide.height > 0)
        slide.performClick()
        assertEquals("com.example.skyrace", nextDetailIntent().getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))

        // the Tencent zone (row type 19): tiles side by side, each with its icon and button; a tile's title opens its app
        val tile = generateSequence(viewWithText(root, "Puzzle Land")) { it.parent as? View }.first { it.parent is RecyclerView }
        StartHost.assertShown(tile.findViewById(R.id.iv_game_icon))
        StartHost.assertShown(tile.findViewById(R.id.button), activity.getString(R.string.app_install))
        assertTrue("tiles side by side", 2 * tile.width <= (tile.parent as View).width)
        tapRowOf(root, "Puzzle Land")
        assertEquals("com.example.puzzleland", nextDetailIntent().getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
    }

    @Test
    fun tencentZonesHeaderImageOpensItsCollection() {
        val activity = openCollection("Zones", 56)
        val root = activity.window.decorView
        StartHost.await("the zone") { viewWithText(root, "Puzzle Land") }
        // the zone's header, above its tiles: the image the server serves, loaded
        val tiles = generateSequence(viewWithText(root, "Puzzle Land")) { it.parent as? View }.first { it.parent is RecyclerView }.parent as View
        val header = (tiles.parent as ViewGroup).getChildAt(0) as ImageView
        StartHost.assertShown(header)
        StartHost.await("the header image") { (header.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.takeIf { it.isComplete } }

        header.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CollectionActivity::class.java.name, opened.component!!.className)
        assertEquals(95, opened.getIntExtra(CommonIntentConstant.COLLECTION_ID, 0))
        assertEquals("Zone", opened.getStringExtra(CommonIntentConstant.TITLE))
    }

    @Test
    fun homeTabShowsFeed39AndKeepsItForTheNextStart() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // the home tab as the main screen adds it: its feed is collection 39, marked as home
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AppHomeFragment()).commitNow()
        val root = activity.window.decorView

        StartHost.await("home rows") { texts(root).containsAll(listOf("Dragon Tales", "Sky Race")).takeIf { it } }
        // the refreshed home feed is cached for the next start
        assertTrue(SpUtils.hasCachedHomeList("39", "home_cache"))
    }

    @Test
    fun tabsRebuiltAfterRotationKeepOneListEach() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AppHomeFragment(), "home").add(android.R.id.content, AppGameFragment(), "game")
            .add(android.R.id.content, AppAppsFragment(), "apps").commitNow()
        StartHost.await("home rows") { texts(controller.get().window.decorView).contains("Dragon Tales").takeIf { it } }

        // the system rebuilds the screen and its fragments, as on a rotation
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        for (tag in listOf("home", "game", "apps")) {
            val tab = controller.get().supportFragmentManager.findFragmentByTag(tag)!!
            assertEquals(tag, 1, tab.childFragmentManager.fragments.count { it is GameListFragment })
        }
    }

    @Test
    fun rankTabsTopThreeAndTheRestOfTheGameRanking() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // the games page, as the main screen opens it for subTabPosition 0: ranking menu 33
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AppRankFragment(0)).commitNow()
        val root = activity.window.decorView

        // the menu's tabs and, on the first tab, its games with the top three in the header row
        StartHost.await("rank rows") { (texts(root).contains("Top downloads") && texts(root).contains("Dragon Tales")).takeIf { it } }
        assertTrue(texts(root).containsAll(listOf("Games", "Apps", "Puzzle Land", "Sky Race")))
        // the top three answer a tap with their detail: the first of them
        tapRowOf(root, "Dragon Tales")
        assertEquals("com.example.dragontales", nextDetailIntent().getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))

        loadToTheEnd(root)
    }

    @Test
    fun rankingPageComesBackWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, AppRankFragment(0)).commitNow()
        // a configuration change: Android builds the page again from its class
        val activity = controller.recreate().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is AppRankFragment)
    }

    @Test
    fun rankListShowsItsRowsAgainWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, AppRankFragment(0)).commitNow()
        StartHost.await("rank rows") { texts(controller.get().window.decorView).contains("Dragon Tales").takeIf { it } }
        // the rebuilt ranking list asks for its own menu (33) again
        val root = controller.recreate().get().window.decorView
        StartHost.await("rank rows again") { texts(root).containsAll(listOf("Top downloads", "Dragon Tales")).takeIf { it } }
    }

    @Test
    fun rankListReportsTheAdOfItsPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("com.mivarex.permission.ACCESS_PROVIDER")
        VerticalAnalytics.init(app)
        val agent = BsEventAgent.getInstance(app)
        val before = agent.events.size
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, AppRankFragment(0)).commitNow()
        // Farm Life, an ad at the store, is on the first page of the game ranking: its ad exposure is sent
        StartHost.await("ad exposure") { agent.events.drop(before).firstOrNull { it.eventId == 1830008L && it.value.contains("com.example.farmlife") } }
    }

    @Test
    fun lifeFragmentComesBackWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(LifeFragment(object : LifeFragment.LifeListener {
            override fun onDestroy() {}
            override fun onPause() {}
            override fun onRestart() {}
        }), "life").commitNow()
        assertTrue(controller.recreate().get().supportFragmentManager.findFragmentByTag("life") is LifeFragment)
    }

    @Test
    fun floorPageListsTheRankingsAppsAndOpensADetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FloorPageActivity::class.java)
            .putExtra(CommonIntentConstant.TITLE, "New releases")
            .putExtra(CommonIntentConstant.RANKID, 1002)
            .putExtra(CommonIntentConstant.FLOORPAGETYPE, 1)
        val activity = Robolectric.buildActivity(FloorPageActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        StartHost.await("floor rows") { texts(root).contains("Sky Race").takeIf { it } }
        assertTrue(texts(root).contains("New releases"))
        // the rows start below the title bar, whose back arrow is there to tap
        assertTrue(StartHost.box(activity.findViewById(R.id.recycler)).top >= StartHost.box(activity.findViewById(R.id.ll_title)).bottom)
        StartHost.assertShown(activity.findViewById(R.id.btn_up))

        loadToTheEnd(root)

        tapRowOf(root, "Sky Race")
        assertEquals("com.example.skyrace", nextDetailIntent().getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
    }

    @Test
    fun collectionFromALinkWithAWordForItsIdOpens_andANewCollectionReplacesIt() {
        // a link whose id is not a number: the first collection
        val link = Intent(RuntimeEnvironment.getApplication(), CollectionActivity::class.java)
            .setData(Uri.parse("market://collection?title=Picks&${CommonIntentConstant.COLLECTION_ID}=picks"))
        val controller = Robolectric.buildActivity(CollectionActivity::class.java, link).setup()
        StartHost.assertShown(controller.get().findViewById(R.id.toolbar), "Picks")

        // the open screen is asked for collection 56: its floors show
        controller.newIntent(Intent(RuntimeEnvironment.getApplication(), CollectionActivity::class.java)
            .putExtra(CommonIntentConstant.TITLE, "Zones").putExtra(CommonIntentConstant.COLLECTION_ID, 56))
        val root = controller.get().window.decorView
        StartHost.await("zone floors") { texts(root).containsAll(listOf("Slides", "Puzzle Land")).takeIf { it } }
        StartHost.assertShown(controller.get().findViewById(R.id.toolbar), "Zones")
    }

    @Test
    fun feedThatFailsToLoadShowsTheErrorAndItsRetryLoadsIt() {
        store.server.answerNext("v4/home/resource/56/", "500", null)
        val activity = openCollection("Zones", 56)
        val root = activity.window.decorView

        val retry = StartHost.await("the error state") { activity.findViewById<View>(R.id.retry_button)?.takeIf { it.isShown } }
        retry.performClick()
        StartHost.await("zone floors") { texts(root).containsAll(listOf("Slides", "Puzzle Land")).takeIf { it } }
    }

    @Test
    fun thematicListRetriesAfterAServerError_loadsMoreAtTheEnd_andPullAsksAgain() {
        store.server.answerNext("v2/thematic/list/", "500", null)
        val activity = thematicList()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_thematic_list)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

        // the error state, then the user's retry brings the first page of 10
        val retry = StartHost.await("the error state") { activity.findViewById<View>(R.id.retry_button)?.takeIf { it.isShown } }
        assertEquals(activity.getString(R.string.market_network_error_tips), activity.findViewById<TextView>(R.id.tv_error).text)
        retry.performClick()
        StartHost.await("the first page") { (list.isShown && list.adapter!!.itemCount == 10).takeIf { it } }
        assertEquals("Weekend picks", activity.findViewById<TextView>(R.id.tv_title).text)

        // the user pulls up at the end of the list: the last 2 rows are appended, and that is all
        list.scrollToPosition(9)
        shadowOf(Looper.getMainLooper()).idle()
        drag(refresh, 400f, 50f)
        StartHost.await("the next page") { texts(refresh).contains(ClassicsFooter.REFRESH_FOOTER_NOTHING).takeIf { it } }
        assertEquals(12, list.adapter!!.itemCount)

        // back at the top, a pull asks the server again: the list starts over from its first page
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        drag(refresh, 50f, 450f)
        StartHost.await("the first page again") { (list.adapter!!.itemCount == 10).takeIf { it } }
    }

    @Test
    fun thematicListWithNoEntriesShowsTheEmptyState() {
        store.server.answerNext("v2/thematic/list/", "0",
            JsonObject().apply { addProperty("ThematicName", "Weekend picks"); add("ThematicList", JsonArray()) })
        val activity = thematicList()
        val empty = StartHost.await("the empty state") { activity.findViewById<TextView>(R.id.empty_text)?.takeIf { it.isShown } }
        assertEquals(activity.getString(R.string.game_app_empty), empty.text)
        assertFalse(activity.findViewById<View>(R.id.refreshLayout).isShown)
    }
}
