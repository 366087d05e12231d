/*
 * Binds a Home item to a horizontally swiping big-picture ViewPager shown as one row of a
 * RecyclerView list. onCreateViewHolder inflates the layout, and onBindViewHolder hands each item
 * to ViewHolder.bind. bind builds a new TencentBigPicPageAdapter on every call from the item plus
 * the delegate's params, isImmersion, focusColor and tabName, then installs it with an
 * OverlayTransformer. After that, each page selection reports an exposure event for the matching
 * banner, stamped with analyticsTime.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.LayoutHorizontalSlideBigPicBinding
import com.mivarex.market.list.adapter.TencentBigPicPageAdapter
import com.bw.overlaycardviewpager.OverlayTransformer

/**
 * 腾讯大图ViewPager
 */
class ListTencentSlideBigPicDelegate(private val context: Activity, var params: AnalyticsExposureClickEntity, var isImmersion: Boolean = false, var focusColor: Int = 0,var analyticsTime:Long=0L) : GoodGameItemViewBinder<Home, ListTencentSlideBigPicDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val bind = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_horizontal_slide_big_pic, parent, false)
        // The cast throws ClassCastException if the binding generated for this layout is not
        // LayoutHorizontalSlideBigPicBinding.
        return ViewHolder(context, bind as LayoutHorizontalSlideBigPicBinding)
    }


    inner class ViewHolder(private val context: Activity, val binding: LayoutHorizontalSlideBigPicBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Remembers the listener added by the previous bind so a recycled holder can remove it
         * first; otherwise each rebind stacks another listener, and one page selection is reported
         * several times, partly against an old item's banners.
         */
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null

        fun bind(data: Home) {
            val viewPager = TencentBigPicPageAdapter(context, data, params, isImmersion, focusColor, tabName)
            binding.viewpager.run {
                adapter = viewPager
                setPageTransformer(true, OverlayTransformer(3))
                // Keeps up to three pages on each side of the current one attached.
                offscreenPageLimit = 3
                viewPager.notifyDataSetChanged()
                pageChangeListener?.let { removeOnPageChangeListener(it) }
                addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }
                    override fun onPageSelected(position: Int) {
                        // Reporting happens only while the pager is actually visible, and never
                        // for an empty banner list, which would also make the modulo below divide
                        // by zero.
                        if(data.banners.isNotEmpty() && binding.viewpager.isShown()){
                           // Folds the pager position back into the banner list, for example
                           // position 12 with 5 banners gives index 2.
                           val currentPosition=position%data.banners.size
                            val banners=data.banners.get(currentPosition)
                            VerticalAnalytics.onExposureOrClickEvent(eventId = 1830000L,params=params,item=banners,posIndex=currentPosition,analyticsTimeStamp = analyticsTime)
                        }
                    }

                }.also { pageChangeListener = it })
            }
        }
    }
}
