package com.mivarex.market.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.data.BindRankInfo
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.KeyWordWrapper
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.detail.ui.DetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L5: the search page shows the store's hot words; an empty query is refused; typing brings the
 * store's suggestions, and the keyboard's search key its results, kept in the history; "change word"
 * brings the store's next words, the history clears, load more appends the next page, a result opens
 * its detail and hands its download to the agent; the store's failures leave the page in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class SearchGameActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Before
    fun device() {
        store.deviceReady(RuntimeEnvironment.getApplication())
        // SPUtils keeps its preferences from one test to the next: each starts with no search history
        SPUtils.getInstance().remove(SearchViewModel.HISTORY_KEY)
    }

    @Test
    fun hotWords_emptyQueryRefused_suggestionsWhileTyping_searchKeyResultsAndHistory() {
        val activity = Robolectric.buildActivity(SearchGameActivity::class.java).setup().get()
        val hot = activity.findViewById<RecyclerView>(R.id.hotWordRecycleView)
        StartHost.await("hot words") { hot.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals("dragon", (hot.adapter as SearchWordAdapter).getItems(0))
        val history = activity.findViewById<View>(R.id.historyLayout)
        assertEquals(View.GONE, history.visibility)

        // the keyboard's search key with nothing typed and no hint word: no search
        val edit = activity.findViewById<EditText>(R.id.et_search)
        StartHost.assertShown(edit)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartHost.await { true }
        val results = activity.findViewById<RecyclerView>(R.id.resultRecyclerView)
        assertEquals(0, results.adapter!!.itemCount)
        assertEquals(View.GONE, history.visibility)

        // typing brings the store's suggestions: its games, then its words
        edit.setText("dragon")
        val items = (results.adapter as com.drakeet.multitype.MultiTypeAdapter).items
        StartHost.await("suggestions") { items.lastOrNull() as? KeyWordWrapper }
        assertEquals(listOf("Dragon Tales", "dragon"), items.filterIsInstance<KeyWordWrapper>().map { it.keyword })
        assertFalse((items[1] as Game).isSearch)
        assertEquals(View.GONE, history.visibility)

        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartHost.await("results") { (items.getOrNull(1) as? Game)?.takeIf { it.isSearch } }
        assertEquals("Dragon Tales", (items[1] as Game).appName)
        // the field stays above the results; "Cancel" clears the search and brings the hot words back
        StartHost.assertShown(edit)
        val cancel = activity.findViewById<View>(R.id.tv_cancel)
        StartHost.assertShown(cancel, "Cancel")
        cancel.performClick()
        assertEquals("", edit.text.toString())
        StartHost.assertShown(hot.getChildAt(0).findViewById(R.id.tv_record), "dragon")
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals("dragon", StartHost.await("history") {
            (activity.findViewById<RecyclerView>(R.id.historyRecycleView).adapter as SearchWordAdapter)
                .takeIf { it.itemCount > 0 }?.getItems(0)
        })
    }

    @Test
    fun changeWordTurnsTheHotWords_clearHistoryEmptiesStoreAndScreen() {
        // as earlier searches left it
        SPUtils.getInstance().put(SearchViewModel.HISTORY_KEY, "race,dragon")
        val activity = Robolectric.buildActivity(SearchGameActivity::class.java).setup().get()
        val hot = activity.findViewById<RecyclerView>(R.id.hotWordRecycleView).adapter as SearchWordAdapter
        StartHost.await("hot words") { hot.takeIf { it.itemCount > 0 } }
        val history = activity.findViewById<RecyclerView>(R.id.historyRecycleView).adapter as SearchWordAdapter
        assertEquals(listOf("race", "dragon"), history.currentList)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.historyLayout).visibility)

        // the store answers the next words; a second tap within half a second is not taken
        val change = activity.findViewById<View>(R.id.changeWord)
        StartHost.assertShown(change, "Change")
        change.performClick()
        assertFalse(change.isEnabled)
        StartHost.await("other hot words") { hot.takeIf { it.getItems(0) == "puzzle" } }
        assertEquals(listOf("puzzle", "weather", "race", "notes", "photo", "dragon"), hot.currentList)

        val clear = activity.findViewById<View>(R.id.clearHistory)
        StartHost.assertShown(clear, "Clear")
        clear.performClick()
        StartHost.await("history cleared") { history.takeIf { it.itemCount == 0 } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.historyLayout).visibility)
        assertEquals("", SPUtils.getInstance().getString(SearchViewModel.HISTORY_KEY))
    }

    /** The user types [word], waits for its suggestions (a late answer would take the results' place) and searches. */
    private fun search(word: String): Pair<SearchGameActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(SearchGameActivity::class.java).setup().get()
        val edit = activity.findViewById<EditText>(R.id.et_search)
        StartHost.assertShown(edit)
        edit.setText(word)
        val results = activity.findViewById<RecyclerView>(R.id.resultRecyclerView)
        StartHost.await("suggestions") { (results.adapter as MultiTypeAdapter).items.lastOrNull() as? KeyWordWrapper }
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return activity to results
    }

    @Test
    fun aRankingBoundToTheWordShowsAmongTheResults_itsGameOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        val (_, results) = search("race")
        val items = (results.adapter as MultiTypeAdapter).items

        // the store's "Top downloads", bound to the word, after the one game found
        val rank = StartHost.await("the bound ranking") { items.filterIsInstance<BindRankInfo>().singleOrNull() }
        assertEquals(listOf("Sky Race"), items.filterIsInstance<Game>().map { it.appName })
        results.scrollToPosition(items.indexOf(rank))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val row = results.findViewHolderForAdapterPosition(items.indexOf(rank))!!.itemView
        StartHost.assertShown(row.findViewById(R.id.tv_title), "Top downloads")
        val games = row.findViewById<RecyclerView>(R.id.rankRecyclerView)
        val first = StartHost.await("its games") { games.findViewHolderForAdapterPosition(0)?.itemView }
        StartHost.assertShown(first.findViewById(R.id.game_name), "Dragon Tales")
        StartHost.assertShown(first.findViewById(R.id.app_icon))
        first.findViewById<View>(R.id.app_icon).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, app.packageManager.resolveActivity(detail, 0)!!.activityInfo.name)
        assertEquals("com.example.dragontales", detail.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
    }

    @Test
    fun loadMoreAppendsTheNextPage_rowOpensDetail_buttonHandsTheDownloadToTheAgent() {
        val app = RuntimeEnvironment.getApplication()
        val (activity, results) = search("example")
        val items = (results.adapter as MultiTypeAdapter).items
        StartHost.await("results") { (items.getOrNull(1) as? Game)?.takeIf { it.isSearch } }
        val games = items.filterIsInstance<Game>()
        assertEquals(10, games.size)

        // the store's next page (from 15) holds one game already shown and a new one: only the new one is added
        fun json(g: Game) = Gson().toJsonTree(g).asJsonObject.apply { remove("appStatus") }
        val next = JsonObject().apply {
            add("Games", JsonArray().apply {
                add(json(games[0]))
                add(json(games[1]).apply { addProperty("PkgName", "com.example.more"); addProperty("AppName", "More Fun") })
            })
            addProperty("Title", "example")
            addProperty("SearchId", "s-next")
        }
        store.server.answerNext("v2/game/search/15/15", "0", next)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(refresh.autoLoadMore())
        StartHost.await("next page") { items.lastOrNull()?.takeIf { it is Game && it.appName == "More Fun" } }
        assertEquals(11, items.filterIsInstance<Game>().size)
        assertTrue((items.last() as Game).isSearch)

        // a row opens its detail; its button hands the download to the agent
        val first = games[0]
        val row = results.findViewHolderForAdapterPosition(items.indexOf(first))!!.itemView
        row.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, app.packageManager.resolveActivity(detail, 0)!!.activityInfo.name)
        assertEquals(first.pkgName, detail.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
        assertEquals("example", detail.getStringExtra(CommonIntentConstant.SEARCH_KEYWORDS))

        row.findViewById<View>(R.id.btn_install).performClick()
        val task = StartHost.startedTask(app, first.pkgName)
        assertEquals(first.DownloadURL, task.downURL)
        assertEquals(app.getString(R.string.task_subfrom_search_result), task.subFrom)
    }

    @Test
    fun failedStartHidesTheRecommendations_failedChangeWordKeepsThemOnce() {
        store.server.answerNext("v2/home/initSearchMulti/", "500", null)
        val failed = Robolectric.buildActivity(SearchGameActivity::class.java).setup().get()
        val hint = failed.getString(R.string.text_search_key_1)
        StartHost.await("failure hint") { failed.findViewById<EditText>(R.id.et_search).hint?.takeIf { it == hint } }
        assertEquals(View.GONE, failed.findViewById<View>(R.id.searchDataLayout).visibility)

        val activity = Robolectric.buildActivity(SearchGameActivity::class.java).setup().get()
        val groups = activity.findViewById<RecyclerView>(R.id.recommendRecyclerView).adapter!!
        StartHost.await("recommendations") { groups.takeIf { it.itemCount > 0 } }
        store.server.answerNext("v2/home/hotWord/", "500", null)
        activity.findViewById<View>(R.id.changeWord).also { StartHost.assertShown(it, "Change") }.performClick()
        StartHost.await("failed change") { activity.mModel!!.searchGameList.value?.takeIf { !it.isSuccess } }
        assertEquals(1, groups.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.searchDataLayout).visibility)
    }
}
