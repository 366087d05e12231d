package com.mivarex.market.core.data.source.repository

import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.AppStartTest
import com.mivarex.market.core.data.OauthCodeExpireException
import com.mivarex.market.core.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * C9: the account repository signs in with the store and keeps the profile; an expired code (3001)
 * is its own error. (A token the store calls invalid, 108: RepositoriesTest.)
 */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest : AppStartTest() {

    @Test
    fun signInKeepsTheProfileAndAnExpiredCodeIsRefused() = runBlocking {
        val accounts = CoreCenter.agentAccountRepository
        val login = accounts.login(app, UserProfile(authToken = "code-1")) as Result.Success
        val token = login.data.accessToken!!
        assertEquals(token, (accounts.loadProfile() as Result.Success).data.accessToken)
        assertTrue(CoreCenter.agentGameRepository.getMySubscribe(token, 0, 10, 0) is Result.Success)

        val expired = accounts.login(app, UserProfile(authToken = "")) as Result.Error
        assertTrue(expired.exception is OauthCodeExpireException)
    }
}
