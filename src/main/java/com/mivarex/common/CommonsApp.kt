/*
 * On creation, registers the carrier as the bsamagent user, then exposes itself through INSTANCE,
 * which throws if read before onCreate.
 */
package com.mivarex.common

import android.app.Application
import kotlin.properties.Delegates

class CommonsApp : Application() {

    override fun onCreate() {
        super.onCreate()
        CommonCarrier.initCarrier(applicationContext, Constant.USER_BSAMAGENT)
        INSTANCE = this
    }

    companion object {

        const val TAG = "CommonsApp"

        var INSTANCE: CommonsApp by Delegates.notNull()
    }
}
