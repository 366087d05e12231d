package com.mivarex.market.mine

import android.content.Intent
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.retrofit.NetworkClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storeserver.StoreServer

@RunWith(RobolectricTestRunner::class)
class LoginOutReceiverTest {

    private lateinit var server: StoreServer
    private val app = RuntimeEnvironment.getApplication()
    private val repo by lazy { Injection.provideAgentAccountRepository(app) }

    @Before
    fun signIn() {
        server = StoreServer.start(0)
        System.setProperty(NetworkClients.PROPERTY_API_BASE, server.baseUrl())
        CoreCenter.initCenter(app)
        val login = runBlocking { repo.login(app, UserProfile(authToken = "code-from-sdk")) }
        assertTrue((login as? Result.Error)?.exception.toString(), login is Result.Success)
        assertTrue(runBlocking { repo.isLogin() })
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkClients.PROPERTY_API_BASE)
    }

    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun aBroadcastWithAnActionLogsTheSignedInUserOut() {
        LoginOutReceiver().onReceive(app, Intent("com.mivarex.bsaccount.Intent.ACTION_LOGOUT"))
        assertTrue(waitUntil { !runBlocking { repo.isLogin() } })
    }

    @Test
    fun aBroadcastWithoutAnActionLeavesTheUserSignedIn() {
        LoginOutReceiver().onReceive(app, Intent())
        assertFalse(waitUntil { !runBlocking { repo.isLogin() } })
    }
}
