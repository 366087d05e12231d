/*
 * Binds callers to a MarketBinder whose downloadByUri takes the package named in the incoming Uri,
 * builds a direct market detail link for it and starts that link as a new-task activity.
 */
package com.mivarex.market.wallpaper

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.util.Log

class MarketService : Service() {
    companion object {
        private const val TAG = "MarketService"
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        return object : MarketBinder() {
            override fun downloadByUri(uri: Uri?) {
                if (uri != null) {
                    var packageName: String? = uri.getQueryParameter("packageName")
                    // Falls back to the id query parameter when packageName is absent or empty.
                    if (packageName.isNullOrEmpty()) {
                        packageName = uri.getQueryParameter("id")
                    }
                    Log.d(TAG, "packageName:$packageName")
                    val new = Intent()
                    new.data = Uri.parse("detail_market_direct://com.mivarex.market?p="+Uri.encode(packageName)+"&from=setting&positionId=1&subFrom=wallpaper&autoinstall=true&launchAdShow=false&isBox=false&appType=1")
                    // A Service has no task of its own, so starting an activity from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    new.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(new)
                }
            }

        }
    }

}
