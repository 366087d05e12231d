/*
 * Shows a Home item as a horizontally sliding pager of medium pictures in a RecyclerView row and
 * logs an analytics event when a page is selected. It follows the same create-and-bind path as the
 * big-picture delegate. It differs in three ways: it sets its own page limit and margin, it
 * switches swiping by banner count, and it checks bounds on positions instead of wrapping them.
 * Each bind builds a fresh adapter and swaps out the holder's earlier listener.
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
import com.mivarex.market.databinding.LayoutHorizontalSlideMediumPicBinding
import com.mivarex.market.list.adapter.MediumPicPageAdapter

class ListHorizontalSlideMediumPicDelegate(private val context: Activity,var params: AnalyticsExposureClickEntity,var isImmersion: Boolean = false,var focusColor : Int = 0,var analyticsTime : Long = 0L) : GoodGameItemViewBinder<Home, ListHorizontalSlideMediumPicDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutHorizontalSlideMediumPicBinding>(inflater,R.layout.layout_horizontal_slide_medium_pic,parent,false)
        return ViewHolder(context,binding)
    }

    inner class ViewHolder(private val context: Activity,val binding : LayoutHorizontalSlideMediumPicBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the listener from the last bind so that a rebind of this recycled holder can
         * remove it first.
         */
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null

        fun bind(data: Home) {
            val adapter = MediumPicPageAdapter(context, data,params,isImmersion,focusColor,tabName)
            binding.viewpager.adapter = adapter
            binding.viewpager.offscreenPageLimit = 4
            binding.viewpager.pageMargin = 36
            // Zero or one banner turns scrolling off, and two or more turn it back on. Both
            // branches are needed because a recycled holder may still have the previous item's
            // setting.
            if(data.banners.size <= 1){
                binding.viewpager.setScrollable(false)
            }else{
                binding.viewpager.setScrollable(true)
            }
            adapter.notifyDataSetChanged()
            // Skipping this removal would leave listeners from earlier items attached, and each
            // one would log its own event.
            pageChangeListener?.let { binding.viewpager.removeOnPageChangeListener(it) }
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }
                override fun onPageSelected(p0: Int) {
                    if(data.banners.isEmpty()){
                        return
                    }
                    // Positions at or past the banner count are ignored, not wrapped. With 3
                    // banners, a selection of 3 logs nothing.
                    if (binding.viewpager.isShown && p0 < data.banners.size) {
                        var position = p0
                        val banners = data.banners[position]
                        // The value stays on the params object after this call, so later events
                        // that use the same object also carry it.
                        params.posDirection = "horizontal"
                        VerticalAnalytics.onExposureOrClickEvent(1830000, params, banners, position, analyticsTimeStamp = analyticsTime)
                    }
                }
            }.also { pageChangeListener = it })
        }
    }
}
