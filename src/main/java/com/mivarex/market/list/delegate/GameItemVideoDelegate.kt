/*
 * Renders one Banners item as a video row and leaves playback to the caller. The holder exposes
 * its player container through BaseVideoViewHolder, and the play button passes the holder, its
 * adapter position, the video URL and the app's package name to the VideoPlayListener given at
 * construction. The immersion flag and focus colour are mutable properties of the delegate, copied
 * into each row's binding when it binds.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.view.video.BaseVideoViewHolder
import com.mivarex.market.databinding.GameItemVideoBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * The video banner row (superType 6): tapping the play button hands the row's player container,
 * its position, the video URL and the app's package to the listener, which plays it in place.
 */
class GameItemVideoDelegate(
    private val context: Activity,
    private val listener: VideoPlayListener,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) : GoodGameItemViewBinder<Banners, GameItemVideoDelegate.VideoViewHolder>() {

    /**
     * Implemented by the screen that runs the player; it receives the holder so it can put the
     * video into getPlayContainer().
     */
    interface VideoPlayListener {
        fun onPlay(holder: VideoViewHolder, position: Int, url: String, pkgName: String)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VideoViewHolder {
        return VideoViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.game_item_video, parent, false) as GameItemVideoBinding
        )
    }

    override fun onBindViewHolder(holder: VideoViewHolder, item: Banners) {
        holder.bind(item)
    }

    inner class VideoViewHolder(val binding: GameItemVideoBinding) :
        SimpleOperableViewHolder<Banners>(binding.root), BaseVideoViewHolder {

        /**
         * The view the listener places the player into, which lets playback happen inside the row.
         */
        override fun getPlayContainer(): ViewGroup = binding.playerContainer

        override fun bind(data: Banners) {
            binding.bannerItem = BannerModel(data).apply {
                if (data.superFloorPageType > 0) setFloorPageType(data.superFloorPageType) else setFloorPageType(data.floorPageType)
            }
            binding.onClick = OnClickAdapter()
            binding.tabName = tabName
            // isImmersion and focusColor are read on each bind, so a change reaches only the rows
            // bound after it.
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
                moduleId = data.superModuleId
                listId = data.superResourceId
            }
            binding.ivPlayer.setOnClickListener {
                // adapterPosition is read at tap time rather than at bind time, so it gives the
                // row's current place. When appInfo or its pkgname is null, the listener gets an
                // empty package name instead of null.
                listener.onPlay(this, adapterPosition, data.videoUrl, data.appInfo?.pkgname ?: "")
            }
            binding.root.setOnLongClickListener {
                // A long press shows the banner as JSON in a dialog, and returning true consumes
                // the press.
                DialogUtils.showDevDialog(context, Gson().toJson(data))
                return@setOnLongClickListener true
            }
            // Applies the variables now, so a recycled row does not show the previous video's
            // cover or colours.
            binding.executePendingBindings()
        }
    }
}
