/*
 * Shows a list of PreDownloadGameInfo entries in a RecyclerView, one row per entry, each with a
 * rounded icon, a name and either a switch image or an install button. onBindViewHolder hands the
 * position to the holder, which reads the entry from the adapter's current list, so that list must
 * cover every bound index. All clicks go to one callback set through setOnClickListener. If no
 * callback is set, taps still toggle the switch but nothing is reported.
 */
package com.mivarex.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.core.data.PreDownloadGameInfo
import com.mivarex.market.core.view.RoundCorner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BsPreDownloadGameListAdapter(var mGameInfoList: List<PreDownloadGameInfo>) :
    RecyclerView.Adapter<BsPreDownloadGameListAdapter.BsPreDownloadGameListViewHolder>() {

    /**
     * The arguments are position, package name, deeplink URL (empty for switch taps), switch
     * state, and a flag that is true for switch taps and false for install taps.
     */
    private var mOnClickListener : ((Int, String, String, Boolean, Boolean) -> (Unit))? = null

    fun setGameInfoList(gameInfoList: List<PreDownloadGameInfo>) {
        mGameInfoList = gameInfoList
    }

    fun setOnClickListener(onClickListener: ((Int, String, String, Boolean, Boolean) -> (Unit))) {
        mOnClickListener = onClickListener
    }

    inner class BsPreDownloadGameListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var view: View = view
        private var itemSwitchIvIcon: ImageView = view.findViewById(R.id.item_switch_iv_icon)
        private val itemSwitchTvTitle: TextView = this.view.findViewById(R.id.item_switch_tv_title)
        private val itemIvPreDownloadSwitchItem: ImageView = this.view.findViewById(R.id.item_iv_pre_download_switch_item)
        private val itemBtPreDownloadGameInstall: Button = this.view.findViewById(R.id.item_bt_pre_download_game_install)

        fun setPosition(position: Int) {
            val info = mGameInfoList[position]
            // Glide loads the icon with an 8f radius on all four corners through RoundCorner.
            Glide.with(itemSwitchIvIcon.context).load(info.AppIcon)
                .apply(RequestOptions.bitmapTransform(RoundCorner(itemSwitchIvIcon.context, 8f, 8f, 8f, 8f)))
                .into(itemSwitchIvIcon)

            itemSwitchTvTitle.text = info.AppName

            // Installed entries show the switch image and hide the install button; other entries
            // show only the button.
            if (info.isInstalled) {
                itemIvPreDownloadSwitchItem.visibility = View.VISIBLE
                itemBtPreDownloadGameInstall.visibility = View.GONE
                setSwitchState(info.checkIsOpen())
            }
            else {
                itemIvPreDownloadSwitchItem.visibility = View.GONE
                itemBtPreDownloadGameInstall.visibility = View.VISIBLE
            }

            // Listeners are set again on every bind, so a recycled row reports the entry and
            // position it was last bound to.
            itemIvPreDownloadSwitchItem.setOnClickListener {
                info.setSwitch(!info.checkIsOpen())
                // The image and the callback both read checkIsOpen() after setSwitch, so they use
                // the state as it is after the toggle.
                setSwitchState(info.checkIsOpen())
                mOnClickListener?.invoke(position, info.PkgName, "", info.checkIsOpen(), true)
            }

            itemBtPreDownloadGameInstall.setOnClickListener {
                mOnClickListener?.invoke(position, info.PkgName, info.DeeplinkUrl, false, false)
            }
        }

        private fun setSwitchState(isOpen: Boolean) {
            if (isOpen) {
                itemIvPreDownloadSwitchItem.setImageResource(R.drawable.switch_open)
            }
            else {
                itemIvPreDownloadSwitchItem.setImageResource(R.drawable.switch_close)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BsPreDownloadGameListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pre_download_game_info, parent, false)
        return BsPreDownloadGameListViewHolder(view)
    }

    override fun onBindViewHolder(holder: BsPreDownloadGameListViewHolder, position: Int) {
        holder.setPosition(position)
    }

    override fun getItemCount(): Int {
        return mGameInfoList.size
    }
}
