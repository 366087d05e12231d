/*
 * Binds a Home item to a paged sliding layout whose pages each show a group of its banners, and
 * reports exposure for the banners on whichever page is selected. The holder's bind gives the
 * banner list to the layout and supplies a factory that inflates and initialises one page view per
 * call. It also attaches a page listener that passes the selected index to addPoint, then starts
 * the layout. The constructor's params object is shared by every page view and by the exposure
 * calls.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.view.tablayout.TransformersTabLayout
import com.mivarex.market.databinding.ListLateralSlidingBinding
import com.mivarex.market.databinding.ListLateralSlidingItemBinding

/**
 * params is the same object handed to each page view and changed by addPoint. isImmersion and
 * focusColor are read each time a page is created, so changing them only affects pages built
 * afterwards.
 */
class ListLateralSlidingDelegate (
        private val context: Activity,
        val collectionId: Int,
        var params: AnalyticsExposureClickEntity,
        var analyticsTime: Long = 0,
        var isImmersion: Boolean = false,
        var focusColor: Int = 0
) : GoodGameItemViewBinder<Home, ListLateralSlidingDelegate.ListLateralSlidingViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ListLateralSlidingViewHolder {
        val binding: ListLateralSlidingBinding = DataBindingUtil.inflate(
                inflater, R.layout.list_lateral_sliding, parent, false)
        return ListLateralSlidingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListLateralSlidingViewHolder, item: Home) {
        holder.bind(item)
    }

    inner class ListLateralSlidingViewHolder(
            val binding: ListLateralSlidingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Home) {
            // The row count is read once per bind, and the exposure index arithmetic uses this
            // value.
            val lines = binding.lateralSlidingLayout.lines
            binding.lateralSlidingLayout.setDataList(item.banners)
            binding.lateralSlidingLayout.setViewFactory(object : TransformersTabLayout.ViewFactory<List<Banners>> {
                override fun create(any: List<Banners>, position: Int, container: ViewGroup): View {
                    listLateralSlidingItemBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.list_lateral_sliding_item,
                            container,
                            false
                    )
                    listLateralSlidingItemBinding.listLateralSlidingItemView.initBanner(any, item.name, context, params, isImmersion = isImmersion, focusColor = focusColor)
                    return listLateralSlidingItemBinding.root
                }
            })
            binding.lateralSlidingLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    addPoint(position, item.banners, lines)
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }

            })
            // Called last, once the data, factory and listener are in place.
            binding.lateralSlidingLayout.start()
        }

        // Reports an exposure event for every banner shown on the selected page.
        private fun addPoint(position: Int, banners: List<Banners>, lines: Int) {
            params.posDirection = "horizontal"
            // Each page position maps to flat banner indices. With lines = 3 and position 2,
            // indices 6, 7 and 8 are reported. If there are only 7 banners, only index 6 passes
            // the size check.
            repeat(lines) {
                val i = position * lines + it
                if (i < banners.size) {
                    VerticalAnalytics.onExposureOrClickEvent(1830000L, params = params, item = banners[i], posIndex = i, analyticsTimeStamp = analyticsTime)
                }
            }
        }
    }


    /**
     * Every page the factory creates, across all holders, overwrites this field, so it only refers
     * to the most recently inflated page. Reading it before any page exists throws.
     */
    lateinit var listLateralSlidingItemBinding: ListLateralSlidingItemBinding

}
