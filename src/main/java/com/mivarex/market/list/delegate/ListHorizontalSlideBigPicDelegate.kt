/*
 * Shows a Home item as a horizontally sliding pager of large pictures in a RecyclerView row and
 * logs an analytics event for each page selected. onCreateViewHolder inflates the data-bound
 * layout, and onBindViewHolder passes the item to ViewHolder.bind. bind builds a new
 * BigPicPageAdapter from the item and the delegate's settings, then replaces the previous page
 * listener so each holder has one at a time.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.LayoutHorizontalSlideBigPicBinding
import com.mivarex.market.list.adapter.BigPicPageAdapter
import com.bw.overlaycardviewpager.OverlayTransformer

/**
 * These var properties are read when a holder binds. params and analyticsTime are read again on
 * every page selection, so reassigning them changes later binds and events.
 */
class ListHorizontalSlideBigPicDelegate (private val context: Activity,var params: AnalyticsExposureClickEntity,var isImmersion: Boolean = false ,var focusColor : Int = 0,var analyticsTime : Long = 0L) : GoodGameItemViewBinder<Home, ListHorizontalSlideBigPicDelegate.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutHorizontalSlideBigPicBinding>(inflater, R.layout.layout_horizontal_slide_big_pic,parent,false)
        return ViewHolder(context, binding)
    }

    inner class ViewHolder(private val context: Activity,  val binding : LayoutHorizontalSlideBigPicBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Keeps the listener from the last bind so that the next bind on this recycled holder can
         * detach it.
         */
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null
        fun bind(data: Home) {
            // A new adapter is built on every bind, so a recycled holder never shows the previous
            // item's pages.
            val adapter = BigPicPageAdapter(context, data,params,isImmersion,focusColor,tabName)
            binding.viewpager.adapter = adapter
            binding.viewpager.setPageTransformer(true, OverlayTransformer(3))
            binding.viewpager.offscreenPageLimit = 3
            adapter.notifyDataSetChanged()
            // Without this removal, a recycled holder would pile up listeners and log events once
            // for each item it had shown before.
            pageChangeListener?.let { binding.viewpager.removeOnPageChangeListener(it) }
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }
                override fun onPageSelected(p0: Int) {
                    if(data.banners.isEmpty()){
                        return
                    }
                    // Only a pager that is actually visible on screen reports a selection.
                    if (binding.viewpager.isShown) {
                        // The pager may report positions beyond the banner count, so wrap them
                        var position = p0 % data.banners.size
                        val banners = data.banners[position]
                        // For example, with 4 banners a reported position of 6 wraps to index 2,
                        // and that wrapped index is the one recorded in the event.
                        VerticalAnalytics.onExposureOrClickEvent(1830000, params, banners, position, analyticsTimeStamp = analyticsTime)
                    }
                }
            }
            pageChangeListener = listener
            binding.viewpager.addOnPageChangeListener(listener)
        }
    }
}
