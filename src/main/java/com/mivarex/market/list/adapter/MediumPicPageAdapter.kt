/*
 * Non-looping ViewPager adapter that turns each banner of a Home entry into a medium-picture card.
 * Each page inflates its own binding, sets a banner model with the resolved floor page type, a
 * click handler and per-banner analytics params, and is both added to the container and returned
 * as its page key. Pages are sized just under half the pager width so two show at once.
 */
package com.mivarex.market.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemHorizontalSlideMediumPicBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * 横滑中图
 */
class MediumPicPageAdapter(
   internal var context: Activity,
    var data: Home,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0,
    var tabName: String = ""
) : PagerAdapter() {

    override fun getCount(): Int {
        // The count is the plain banner count, so the pager stops at both ends.
        return data.banners.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Because the count equals the list size, the modulo leaves the position unchanged:
        // position 2 of 3 stays 2.
        val itemPosition = position % data.banners.size
        val banners = data.banners[itemPosition]
        val binding = DataBindingUtil.inflate<GameItemHorizontalSlideMediumPicBinding>(
            LayoutInflater.from(context),
            R.layout.game_item_horizontal_slide_medium_pic,
            null,
            false
        )
        val bannerModel = BannerModel(banners)
        // A positive superFloorPageType wins over the banner's own value; zero or less falls back
        // to floorPageType.
        if (banners.superFloorPageType > 0) {
            bannerModel.floorPageType = banners.superFloorPageType
        } else {
            bannerModel.floorPageType = banners.floorPageType
        }
        binding.bannerItem = bannerModel
        binding.onClick = OnClickAdapter()
        binding.tabName = tabName
        // Click params are a clone of params carrying the banner's super module and list ids.
        binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
            moduleId = banners.superModuleId
            listId = banners.superResourceId
        }
        binding.cardview.setOnLongClickListener {
            DialogUtils.showDevDialog(context, Gson().toJson(banners))
            // Returning false leaves the long press unconsumed after the JSON dialog is shown.
            false
        }
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as View))
    }

    override fun getPageWidth(position: Int): Float {
        // Two pages take 0.964 of the width, so two cards sit side by side with a narrow strip of
        // the next visible.
        return 0.482F
    }
}
