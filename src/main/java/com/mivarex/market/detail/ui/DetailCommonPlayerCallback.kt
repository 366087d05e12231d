/*
 * Implements the video player's UI callback for the detail screen by logging each playback state
 * change at verbose level under one fixed tag. It keeps no state and starts no playback action.
 */
package com.mivarex.market.detail.ui

import android.util.Log
import com.mivarex.market.core.view.video.VideoPlayer

/**
 * The internal constructor limits creation to this module.
 */
class DetailCommonPlayerCallback internal constructor() : VideoPlayer.OnPlayerUICallBack {
    /**
     * 初始化或者播放完成、停止状态
     */
    override fun idle(playWhenReady: Boolean) {
        Log.v("DetailCommonFragment：", "idle, playWhenReady:$playWhenReady")
    }

    /**
     * 缓冲状态
     */
    override fun buffering(playWhenReady: Boolean) {
        Log.v("DetailCommonFragment：", "buffering, playWhenReady:$playWhenReady")
    }

    /**
     * 播放完成
     */
    override fun playEnd(playWhenReady: Boolean) {
        Log.v("DetailCommonFragment：", "playEnd, playWhenReady:$playWhenReady")
    }

    /**
     * 播放Ready
     */
    override fun playReady(playing: Boolean) {
        Log.v("DetailCommonFragment：", "playReady, playWhenReady:$playing")
    }


}
