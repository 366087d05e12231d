package com.mivarex.market.core.data.source.repository

import android.app.Application
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreServerRule
import com.mivarex.market.core.CoreStart
import com.mivarex.market.core.data.OauthCodeExpireException
import com.mivarex.market.core.data.TokenInvalidException
import com.mivarex.market.core.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * C9: the account repository signs in with the store and keeps the profile; a token the store
 * calls invalid (108) signs the user out locally; an expired code (3001) is its own error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoryTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val core = CoreServerRule()

    @Test
    fun signInKeepsTheProfileAndAnInvalidTokenClearsIt() = runBlocking {
        val accounts = CoreCenter.agentAccountRepository
        val login = accounts.login(app, UserProfile(authToken = "code-1")) as Result.Success
        val token = login.data.accessToken!!
        assertEquals(token, (accounts.loadProfile() as Result.Success).data.accessToken)
        assertTrue(CoreCenter.agentGameRepository.getMySubscribe(token, 0, 10, 0) is Result.Success)

        val refused = CoreCenter.agentGameRepository.getMySubscribe("token-unknown", 0, 10, 0)
        assertTrue((refused as Result.Error).exception is TokenInvalidException)
        CoreStart.await { runBlocking { accounts.loadProfile() as? Result.Error } }

        val expired = accounts.login(app, UserProfile(authToken = "")) as Result.Error
        assertTrue(expired.exception is OauthCodeExpireException)
    }
}
