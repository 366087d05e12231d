package com.mivarex.market.core

import android.content.Context
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.core.data.App
import com.mivarex.market.core.data.CommentInfo
import com.mivarex.market.core.data.CommentSearchFilter
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.SearchData
import com.mivarex.market.core.data.TokenInvalidException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The store stand-in driven through the app's own repositories (CoreCenter's, as AgentApp made them
 * at start): each answer is what the server computed from its seed data.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : AppStartTest() {

    private val games get() = CoreCenter.agentGameRepository
    private val accounts get() = CoreCenter.agentAccountRepository

    private fun signIn() = AppStart.signIn(app)

    @Test
    fun homeFeedOfCollection39() = runBlocking {
        val floors = (games.getHome("", 0, 10, 39, true, false, true, "", 0) as Result.Success).data
        assertEquals(listOf("Featured", "Hot games", "Must-have apps", "Picks", "Coming soon", "You may like"), floors.map { it.name })
        // each banner carries its floor's attributes
        val featured = floors[0].banners
        assertEquals(listOf(391, 391, 391), featured.map { it.superModuleId })
        // the second page starts after the sixth floor: there is none
        assertTrue((games.getHome("", 6, 10, 39, false, false, false, "", 0) as Result.Success).data.isEmpty())
    }

    @Test
    fun searchPagesThroughTheMatches() = runBlocking {
        val query = SearchData(true, "tools", arrayListOf())
        val pages = (0..2).map { (games.getSearchResult(query, "", it, 1) as Result.Success).data }
        assertEquals(listOf(1, 1, 0), pages.map { it.Games.size })
        assertEquals(setOf("com.example.quicknotes", "com.example.weathernow"),
            pages.flatMap { it.Games }.map { it.pkgName }.toSet())
        assertEquals("tools", pages[0].Title)
    }

    /** A category load that is not forced serves the games the last forced load fetched. */
    @Test
    fun categoryPromotionsServeTheLastFetchedGames() = runBlocking {
        val fetched = (games.getCategoryPromotions(21, true, true, 0, 10, RecommendRequest(), "") as Result.Success).data
        assertTrue(fetched.games.isNotEmpty())
        val cached = (games.getCategoryPromotions(21, false, false, 0, 10, RecommendRequest(), "") as Result.Success).data
        assertEquals(fetched.games.map { it.pkgName }, cached.games.map { it.pkgName })
    }

    /** The installed list goes as AppManagerService builds it (an ArrayList). */
    @Test
    fun updateCheckOffersOnlyNewerVersions() = runBlocking {
        val offered = (games.checkUpdate(arrayListOf(App("com.example.skyrace", 1), App("com.example.puzzleland", 11),
            App("com.example.unknown", 1))) as Result.Success).data
        assertEquals(listOf("com.example.skyrace" to 2), offered.map { it.pkgName to it.versionCode })
        assertTrue(offered[0].downloadUrl!!.startsWith(store.server.baseUrl()))
    }

    @Test
    fun couponReceiveTakesOneFromStockOnce() = runBlocking {
        val token = signIn()
        val coupon = (games.getCouponReceive(1, token) as Result.Success).data
        assertEquals(1, coupon.CouponCount)
        assertTrue(coupon.isReceive)
        assertTrue(games.getCouponReceive(1, token) is Result.Error)
    }

    @Test
    fun postedCommentComesBackWithItsImageAndEndsTheEarliestList() = runBlocking {
        val token = signIn()
        val picture = File(app.cacheDir, "shot.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val info = CommentInfo(1001, 1, 0, "com.example.puzzleland", 11, 8, "Clever levels", null)
        val posted = (games.postCommentInfo(token, info, listOf(picture)) as Result.Success).data
        assertEquals("Clever levels", posted.content)
        assertEquals(1, posted.imgUrls.size)
        assertTrue(posted.imgUrls[0].endsWith("-300.png"))

        // a game's sort 0 is "earliest": the new comment comes last (Puzzle Land's 25 and this one)
        val earliestFirst = CommentSearchFilter("com.example.puzzleland", 1, 0, 0, 0)
        val list = (games.getCommentList(token, earliestFirst, 0, 30) as Result.Success).data
        assertEquals(posted.id, list.comment!!.last().id)
    }

    /** 108: the call fails as token-invalid and the app signs the user out (profile, push account, toast). */
    @Test
    fun invalidTokenSignsTheUserOut() = runBlocking {
        signIn()
        val push = app.getSharedPreferences("push_service_records", Context.MODE_PRIVATE)
        val accountsKey = "accounts_${app.packageName}"
        assertEquals(setOf("1001"), push.getStringSet(accountsKey, null))

        val refused = games.getCouponReceive(2, "token-stale") as Result.Error
        assertTrue(refused.exception is TokenInvalidException)
        CoreStart.await { runBlocking { accounts.loadProfile() as? Result.Error } }
        CoreStart.await { push.getStringSet(accountsKey, null)?.takeIf { it.isEmpty() } }
        assertEquals(app.getString(R.string.token_is_invalid), AppStart.awaitToast())
        assertFalse(runBlocking { accounts.isLogin() })
    }
}
