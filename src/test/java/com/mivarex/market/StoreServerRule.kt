package com.mivarex.market

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.core.util.ConstantUtil
import org.junit.rules.ExternalResource
import storeserver.StoreServer

/**
 * For a screen test from the app's start (as a @ClassRule): the stand-in store server on this
 * machine, with the API base setting pointing at it before AgentApp starts.
 */
class StoreServerRule : ExternalResource() {
    lateinit var server: StoreServer

    override fun before() {
        server = StoreServer.start(Integer.getInteger("store.port", 0))
        System.setProperty("market.api.base", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("market.api.base")
    }

    /** What a device has that the requests carry (see [StartHost.device]). */
    fun deviceReady(app: Application) = StartHost.device(app)

    /** As the first run leaves the app: terms accepted, must-have apps done. */
    fun afterFirstRun(app: Application) {
        deviceReady(app)
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        SPUtils.getInstance().put("run_necessary_install", true)
    }
}
