/*
 * Shows a Home item's banners as an auto-playing big-image pager and records analytics exposures
 * for them. The delegate creates one holder per row and forwards each item to bind. bind shows or
 * hides the pager, installs a factory that builds one data-bound page per banner position, and
 * installs a listener that reports the selected page. It then hands the list to the pager, starts
 * it, and reports banner 0 directly. params and analyticsTime are mutable fields read when each
 * event fires, so values changed after bind still reach later events.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.ItemMineBannerBigImageBinding
import com.mivarex.market.databinding.MineBannerBigImageBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
我的页顶部banner--大图
 */
class MineBannerBigImageDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var analyticsTime: Long = 0L
) : GoodGameItemViewBinder<Home, MineBannerBigImageDelegate.AutoBannerViewHolder>() {

    /**
     * Reassigned by every page the view factory builds, so after paging it refers to the most
     * recently inflated page, not to any fixed position.
     */
    lateinit var itemMineBannerBinding: ItemMineBannerBigImageBinding

    override fun onBindViewHolder(holder: AutoBannerViewHolder, item: Home) {
        holder.bind(item)
    }

    /**
     * Inflates the pager container with attachToParent false, leaving the host list to attach the
     * returned view.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AutoBannerViewHolder {
        val binding: MineBannerBigImageBinding =
            DataBindingUtil.inflate(inflater, R.layout.mine_banner_big_image, parent, false)
        return AutoBannerViewHolder(context,binding)
    }

    /**
     * Declared inner so it can read the delegate's params, analyticsTime and
     * itemMineBannerBinding.
     */
    inner class AutoBannerViewHolder(private val context: Activity, val binding: MineBannerBigImageBinding) :
        SimpleOperableViewHolder<Home>(binding.root) {
        override fun bind(data: Home) {

            // An empty list hides the pager with GONE so it takes no space; any non-empty list
            // sets VISIBLE again, which matters because holders are reused across items.
            if (data.banners.isEmpty()) {
                binding.banner.visibility = View.GONE
                if (data.banners.size > 1) {
                    binding.banner.layoutParams = ViewGroup.LayoutParams(255, 255)
                }
            } else {
                binding.banner.visibility = View.VISIBLE
            }

            // The pager calls this with an index into data.banners; each call inflates a page,
            // binds that banner, the click params and its index, and returns the page's root.
            binding.banner.setViewFactory { _, position, parent ->
                itemMineBannerBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(
                        parent.context
                    ),
                    R.layout.item_mine_banner_big_image,
                    parent, false
                ) as ItemMineBannerBigImageBinding
                itemMineBannerBinding.bannerItem = BannerModel(data.banners[position])
                itemMineBannerBinding.tabName = tabName
                itemMineBannerBinding.onClick = OnClickAdapter(context)
                itemMineBannerBinding.clickParams = params
                itemMineBannerBinding.posIndex = position

                // A long press turns that banner into JSON with Gson and hands the JSON to
                // DialogUtils.showDevDialog; returning true consumes the press.
                itemMineBannerBinding.root.setOnLongClickListener {
                    val toJson = Gson().toJson(data.banners[position])
                    DialogUtils.showDevDialog(
                        context,
                        toJson
                    )
                    true
                }
                // Applies the bindings immediately so the returned page is already filled in when
                // the pager lays it out.
                itemMineBannerBinding.executePendingBindings()
                itemMineBannerBinding.root
            }
            binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Reports only when banners exist and the pager and its ancestors are visible,
                    // so pages selected while the pager is hidden are not counted.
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

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
            binding.banner.setDataList(data.banners)
            binding.banner.start()
            // 曝光
            if (data.banners.isNotEmpty()) {
                // Reports banner 0 at index 0 with the same event code once per bind, guarded by
                // the same empty check.
                VerticalAnalytics.onExposureOrClickEvent(
                    1830000L,
                    params,
                    data.banners[0],
                    0,
                    analyticsTimeStamp = analyticsTime
                )
            }
        }
    }

}
