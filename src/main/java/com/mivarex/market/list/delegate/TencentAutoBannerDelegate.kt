/*
 * Shows a Home item's banners as a carousel row in a list and reports exposure analytics when a
 * page is selected. onCreateViewHolder inflates the container layout, and onBindViewHolder passes
 * each item to the holder's bind. bind sets the carousel's visibility, installs a page factory and
 * a page-change listener, then hands over the banner list and calls start(). Every page the
 * factory builds is written to the delegate's shared lateinit binding field. params and
 * analyticsTime are read only inside callbacks, so reassigning them changes later clicks and
 * events.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.TencentAutoBannerBinding
import com.mivarex.market.databinding.TencentItemAutoBannerBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * params and analyticsTime are mutable and read when clicks and page events happen, not at bind
 * time, so a later assignment applies to every page already built.
 */
class TencentAutoBannerDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var analyticsTime: Long = 0
) : GoodGameItemViewBinder<Home, TencentAutoBannerDelegate.AutoBannerViewHolder>() {

    /**
     * Reassigned on each factory call, for any holder, so after several pages it points only to
     * the most recently built one.
     */
    lateinit var itemTencentAutoBannerBinding: TencentItemAutoBannerBinding

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AutoBannerViewHolder {
        val binding =
            DataBindingUtil.inflate<TencentAutoBannerBinding>(
                inflater,
                R.layout.tencent_auto_banner,
                parent,
                false
            )
        return AutoBannerViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: AutoBannerViewHolder, item: Home) {
        holder.bind(item)
    }

    inner class AutoBannerViewHolder(val context: Activity, val binding: TencentAutoBannerBinding) :
        SimpleOperableViewHolder<Home>(binding.root) {

        override fun bind(data: Home) {
            // An empty list only hides the carousel: the factory and listener are still installed,
            // and setDataList still gets the empty list.
            if (data.banners.isEmpty()) {
                binding.banner.visibility = View.GONE
            } else {
                binding.banner.visibility = View.VISIBLE
            }
            // The index reads data.banners directly, so it must lie between 0 and banners.size -
            // 1. Each call inflates a fresh item binding.
            binding.banner.setViewFactory { _, index: Int, container ->
                itemTencentAutoBannerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(container.context), R.layout.tencent_item_auto_banner,
                    container, false
                )
                itemTencentAutoBannerBinding.bannerItem = BannerModel(data.banners[index])
                // Long press serializes this index's banner with Gson and shows the JSON in the
                // dev dialog. Returning true consumes the event so no click follows.
                itemTencentAutoBannerBinding.root.setOnLongClickListener {
                    val posJSON = Gson().toJson(data.banners[index])
                    DialogUtils.showDevDialog(context, posJSON)
                    true
                }

                // context is a non-null Activity, so this block runs on every page build and wires
                // the tab name, click adapter, shared params and page index used for click
                // tracking.
                context?.let {
                    itemTencentAutoBannerBinding.tabName = getTabName()
                    itemTencentAutoBannerBinding.onClick = OnClickAdapter(it)
                    itemTencentAutoBannerBinding.clickParams = params
                    itemTencentAutoBannerBinding.posIndex = index
                }
                // Applies the bindings now, before the root goes back to the carousel, instead of
                // on the next frame.
                itemTencentAutoBannerBinding.executePendingBindings()
                return@setViewFactory itemTencentAutoBannerBinding.root
            }

            binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Exposure is sent on selection only when the list has items and the carousel is
                // shown, so a hidden row sends nothing. position also indexes banners directly.
                override fun onPageSelected(position: Int) {
                    if (data.banners.isNotEmpty() && binding.banner.isShown) {
                        VerticalAnalytics.onExposureOrClickEvent(
                            1830000L,
                            params,
                            data.banners[position],
                            position,
                            analyticsTimeStamp = analyticsTime
                        )
                    }
                }
            })
            // The factory and listener are installed first, so pages built from this list already
            // have both.
            binding.banner.setDataList(data.banners)
            binding.banner.start()
        }
    }
}
