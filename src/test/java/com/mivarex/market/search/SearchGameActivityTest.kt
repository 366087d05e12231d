package com.mivarex.market.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.KeyWordWrapper
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L5: the search page shows the store's hot words; an empty query is refused; typing brings the
 * store's suggestions, and the keyboard's search key its results, kept in the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class SearchGameActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Test
    fun hotWords_emptyQueryRefused_suggestionsWhileTyping_searchKeyResultsAndHistory() {
        store.deviceReady(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SearchGameActivity::class.java).setup().get()
        val hot = activity.findViewById<RecyclerView>(R.id.hotWordRecycleView)
        StartHost.await("hot words") { hot.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals("dragon", (hot.adapter as SearchWordAdapter).getItems(0))
        val history = activity.findViewById<View>(R.id.historyLayout)
        assertEquals(View.GONE, history.visibility)

        // the keyboard's search key with nothing typed and no hint word: no search
        val edit = activity.findViewById<EditText>(R.id.et_search)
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
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals("dragon", StartHost.await("history") {
            (activity.findViewById<RecyclerView>(R.id.historyRecycleView).adapter as SearchWordAdapter)
                .takeIf { it.itemCount > 0 }?.getItems(0)
        })
    }

    @Test
    fun changeWordTurnsTheHotWords_clearHistoryEmptiesStoreAndScreen() {
        store.deviceReady(RuntimeEnvironment.getApplication())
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
        change.performClick()
        assertFalse(change.isEnabled)
        StartHost.await("other hot words") { hot.takeIf { it.getItems(0) == "puzzle" } }
        assertEquals(listOf("puzzle", "weather", "race", "notes", "photo", "dragon"), hot.currentList)

        activity.findViewById<View>(R.id.clearHistory).performClick()
        StartHost.await("history cleared") { history.takeIf { it.itemCount == 0 } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.historyLayout).visibility)
        assertEquals("", SPUtils.getInstance().getString(SearchViewModel.HISTORY_KEY))
    }
}
