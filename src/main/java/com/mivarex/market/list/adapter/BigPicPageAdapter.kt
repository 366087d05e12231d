/*
 * Supplies a ViewPager with one data-bound big-picture card per entry in data.banners. With two or
 * more banners the adapter reports Int.MAX_VALUE pages and maps each pager position back onto the
 * list, so the cards repeat in a cycle; with zero or one banner the real size is used. Each page
 * gets its own copy of the shared click-analytics params, stamped with that banner's super module
 * and resource ids. The inflated root view is both added to the container and returned as the page
 * key, so isViewFromObject compares it directly and destroyItem removes it.
 */
package com.mivarex.market.list.adapter

import android.app.Activity
import android.graphics.drawable.LayerDrawable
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
import com.mivarex.market.databinding.GameItemHorizontalSlideBigPicBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * 横滑大图
 */
class BigPicPageAdapter(
    private var context: Activity,
    var data: Home,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0,
    var tabName: String = ""
) : PagerAdapter() {
    override fun getCount(): Int {
        return if (data.banners.size <= 1) {
            data.banners.size
        } else {
            // A huge count lets the pager keep scrolling in either direction, and instantiateItem
            // wraps the positions back onto the real list.
            Int.MAX_VALUE
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Wraps the virtual position onto the list; with 3 banners, position 7 shows banners[1].
        val itemPosition = position % data.banners.size
        val banners = data.banners[itemPosition]
        val binding = DataBindingUtil.inflate<GameItemHorizontalSlideBigPicBinding>(
            LayoutInflater.from(context),
            R.layout.game_item_horizontal_slide_big_pic,
            null,
            false
        )

        binding.onClick = OnClickAdapter(context, binding.ivGameIcon)
        binding.tabName = tabName
        // Sets the per-banner ids on a clone() instead of on params itself, so the ids set here do
        // not overwrite the shared params object.
        binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
            moduleId = banners.superModuleId
            listId = banners.superResourceId
        }
        binding.isImmersionOn = isImmersion
        binding.focusColor = focusColor
        val bannerModel = BannerModel(banners)
        //if superFloorPageType == 0 this element does not include in super-resource
        if (banners.superFloorPageType > 0) {
            // Only a positive super value wins; both 0 and negative values fall back to the
            // banner's own floorPageType.
            bannerModel.floorPageType = banners.superFloorPageType
        } else {
            bannerModel.floorPageType = banners.floorPageType
        }
        binding.bannerItem = bannerModel
        if (isImmersion) {
            // mutate() keeps the tint from reaching other users of the same drawable resource, and
            // the cast requires the resource to be a layer list.
            val drawable = binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate()
            val layerDrawable = drawable as LayerDrawable
            layerDrawable.setTint(focusColor)
            binding.button.setImmersionByDrawable(layerDrawable)
        }

        // A long press shows the banner serialised to JSON by Gson; returning true consumes the
        // press.
        binding.cardview.setOnLongClickListener {
            DialogUtils.showDevDialog(context, Gson().toJson(banners))
            true
        }

        // Applies the bound values now, so the view is filled before it is attached and returned.
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object here is the root view returned by instantiateItem.
        container.removeView((`object` as View))
    }
}
