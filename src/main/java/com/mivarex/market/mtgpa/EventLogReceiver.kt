/*
 * Handles two custom broadcast actions. One logs MTGPAManager's local update version info next to
 * the list stored under SP_PRE_DOWNLOAD_GAME_UPDATE_LIST, and the other triggers a game version
 * check with a bean of 3 rather than the 2 used by DownloadJobService.
 */
package com.mivarex.market.mtgpa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mivarex.market.core.data.evetbus.EventBusCheckGameVersionBean
import com.blankj.utilcode.util.SPUtils

class EventLogReceiver:BroadcastReceiver() {
    companion object{
        const val COM_BLACK_SHARK_MARKET_DOWN_TASK = "com_mivarex_market_down_task"
        const val COM_BLACK_SHARK_MARKET_TRIGGER_DOWNLOAD = "com_mivarex_market_trigger_download"
    }
    private val TAG = "EventLogReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        when(intent.action){
            COM_BLACK_SHARK_MARKET_DOWN_TASK->{
                Log.d(TAG, "TASK INFO: ${MTGPAManager.getLocalUpdateVersionInfo()} \n---------local TASK INFO: ${SPUtils.getInstance().getString("SP_PRE_DOWNLOAD_GAME_UPDATE_LIST")}")
            }
            COM_BLACK_SHARK_MARKET_TRIGGER_DOWNLOAD->{
                Log.d(TAG, "<<<<trigger download by br>>>>")
                MTGPAManager.triggerCheckGameVersion(EventBusCheckGameVersionBean(3))
            }
        }
    }
}
