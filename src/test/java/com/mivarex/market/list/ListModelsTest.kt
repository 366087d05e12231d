package com.mivarex.market.list

import android.app.Application
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.LiveData
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreStart
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.home.viewmodel.ClassifyPageViewModel
import com.mivarex.market.home.viewmodel.TencentGiftsViewModel
import com.mivarex.market.list.model.GameListViewModel
import com.mivarex.market.list.model.RankListViewModel
import com.mivarex.market.ranking.AppRankViewModel
import com.mivarex.market.core.data.SearchCodeData
import com.mivarex.market.core.data.SearchData
import com.mivarex.market.search.SearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storeserver.StoreServer

/**
 * The list screens' data (L1 feeds, L2 rankings, L3 classify page, L4 Tencent gifts, L5 search):
 * each view model asks the stand-in store and posts the state its screen reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListModelsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StoreServer

    @Before
    fun start() {
        server = StoreServer.start(0)
        CoreStart.start(app, server)
        // what AgentApp.onCreate sets for the list models
        AgentApp.coreDownloadManager = Injection.provideCoreDownloadManager(app)
    }

    @After
    fun stop() = server.stop()

    /** postValue lands on the main looper: runs it until the model has posted, for up to ten seconds. */
    private fun <T> LiveData<T>.await(): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("nothing posted in 10 s")
    }

    @Test
    fun homeFeedPostsTheFloorsOfCollection39() {
        val model = GameListViewModel()
        model.onDownloadData(start = 0, loadLimit = 10, collectionId = 39, filterCount = 0)
        val state = model.liveGameList.await()
        assertTrue(state.isSuccess)
        assertEquals(listOf("Featured", "Hot games"), state.listData.take(2).map { it.name })
        assertEquals("com.example.dragontales", state.listData[1].banners[0].appInfo.pkgname)
    }

    @Test
    fun rankTabsAndTheTopTwoOfTheFirstPage() {
        val menu = AppRankViewModel()
        menu.onDownloadData(start = 0, loadLimit = 10, collectionId = 33)
        val tabs = menu.menuData.await()
        assertTrue(tabs.isSuccess)
        assertEquals(listOf("Top downloads", "New releases"), tabs.listData.map { it.name })

        val rank = RankListViewModel()
        rank.getPromotions(1001, true, true, 0, 30, RecommendRequest(), true)
        val page = rank.livePromotionList.await()
        assertTrue(page.isSuccess)
        val head = page.listData[0]
        // the first two of the ranking ride on the first row as its top-3 header
        assertTrue(head.rankTop1 != null && head.rankTop2 != null)
        assertFalse(page.listData.any { it.pkgName == head.rankTop1!!.pkgName })
    }

    /** The head row, its top two (whose own tops are empty) and all, comes back whole from a Parcel. */
    @Test
    fun rankHeadSurvivesAParcel() {
        val rank = RankListViewModel()
        rank.getPromotions(1001, true, true, 0, 30, RecommendRequest(), true)
        val head = rank.livePromotionList.await().listData[0]
        val parcel = Parcel.obtain()
        head.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(head, Promotion.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun classifyPageTagsComeFromTheCategory() {
        val model = ClassifyPageViewModel()
        model.getTags(1, RecommendRequest())
        val tags = model.liveClassify.await()
        assertTrue(tags.isSuccess)
        assertEquals(listOf("Racing", "Casual", "Role playing", "Strategy"), tags.listData.map { it.tagName })
        assertTrue(model.livePageContextList.await().simpleData!!.games.isNotEmpty())
    }

    @Test
    fun tencentGiftsListedAndClaimedForASignedInUser() {
        runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) }
        try {
            val model = TencentGiftsViewModel()
            model.onDownloadData(true, 0)
            val gifts = model.onTencentGamesData.await()
            assertTrue(gifts.isSuccess)
            val game = gifts.simpleData!!.games[0]
            assertEquals("com.example.puzzleland", game.pkgname)
            val gift = game.gifts[0]
            // each gift carries its game's package name
            assertEquals(game.pkgname, gift.pkgName)

            model.receiveTencentGift(gift.gift_id, gifts.simpleData!!.tgz_token)
            val claim = model.receiveGift.await()
            assertTrue(claim.isSuccess)
            assertEquals("PZL-01", claim.simpleData!!.cdkey)
        } finally {
            // the signed-in profile is stored where the next test would still find it
            runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
        }
    }

    @Test
    fun hotWordsThenAResultPage() {
        val model = SearchViewModel()
        model.initSearchData()
        assertEquals("dragon", model.dataHotWord.await().listData[0])

        model.getSearchResult(SearchData(true, "dragon", arrayListOf()), 0, 15, true, SearchCodeData("hot", "dragon"))
        val result = model.dataSearchResult.await()
        assertTrue(result.isSuccess)
        assertEquals("com.example.dragontales", result.listData[0].pkgName)
        assertEquals("s-" + Integer.toHexString("dragon".hashCode()), result.searchId)
        // the result's games are stamped with the word and session they came from
        assertEquals("dragon", result.listData[0].searchKeyword)
        assertTrue(result.hasMore)
    }

    @Test
    fun historyKeepsTheNewestFirstAndClearsToEmpty() {
        val model = SearchViewModel()
        model.saveContentInEditText("race")
        model.saveContentInEditText("dragon")
        model.saveContentInEditText("race")
        assertEquals(listOf("race", "dragon"), model.dataHistory.await().listData)

        model.clearDataHistory()
        shadowOf(Looper.getMainLooper()).idle()
        val cleared = model.dataHistory.value!!
        assertTrue(cleared.isEmpty)
        assertFalse(cleared.listData.isNotEmpty())
    }
}
