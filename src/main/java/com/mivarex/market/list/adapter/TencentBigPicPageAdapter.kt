/*
 * Drives a ViewPager of big-picture game cards from data.banners, adding a reservation count and
 * an optional online-time line to each card. When there are at least two banners the page count is
 * Int.MAX_VALUE and positions wrap onto the list by modulo, giving a looping carousel; otherwise
 * the actual list size is the count. instantiateItem inflates a new binding for every page, fills
 * it from one banner and a per-page clone of the analytics params, then adds the root view to the
 * container and returns it as the key. destroyItem later detaches that same view.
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
import com.mivarex.market.databinding.GameItemTencentSlideBigPicBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * 横滑大图-腾讯游戏
 */
class TencentBigPicPageAdapter(
    internal var context: Activity,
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
            // Makes the pager effectively endless; real banner indexes come from the modulo in
            // instantiateItem.
            Int.MAX_VALUE
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // For 4 banners, position 9 gives 9 % 4 = 1, so banners[1] is shown.
        val itemPosition = position % data.banners.size
        val banners = data.banners[itemPosition]
        val binding = DataBindingUtil.inflate<GameItemTencentSlideBigPicBinding>(
            LayoutInflater.from(context),
            R.layout.game_item_tencent_slide_big_pic,
            null,
            false
        )
        // The reservation number is formatted into the subscribe_count string resource.
        binding.tvReservations.text =
            context.getString(R.string.subscribe_count, banners.appInfo.reservations)
        // An empty description hides the row with GONE so it takes no space; any other value is
        // shown as the text.
        if (banners.appInfo.onlineTimeDesc.equals("")) {
            binding.tvOnlineTime.visibility = View.GONE
        } else {
            binding.tvOnlineTime.visibility = View.VISIBLE
            binding.tvOnlineTime.text = banners.appInfo.onlineTimeDesc
        }

        binding.onClick = OnClickAdapter(context, binding.ivGameIcon)
        binding.tabName = tabName
        // The clone, not params itself, receives this banner's module and list ids, so the ids set
        // here leave the shared params object unchanged.
        binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
            moduleId = banners.superModuleId
            listId = banners.superResourceId
        }
        binding.isImmersionOn = isImmersion
        binding.focusColor = focusColor
        val bannerModel = BannerModel(banners)

        // The super floor page type overrides the banner's own value only when it is above 0.
        if (banners.superFloorPageType > 0) {
            bannerModel.floorPageType = banners.superFloorPageType
        } else {
            bannerModel.floorPageType = banners.floorPageType
        }
        binding.bannerItem = bannerModel

        if (isImmersion) {
            // mutate() gives this button its own drawable state before tinting, and the cast only
            // works if the resource is a layer list.
            val drawable = binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate()
            val layerDrawable = drawable as LayerDrawable
            layerDrawable.setTint(focusColor)
            binding.button.setImmersionByDrawable(layerDrawable)
        }
        // A long press opens DialogUtils.showDevDialog with the banner as Gson JSON; returning
        // true consumes the press.
        binding.cardview.setOnLongClickListener {
            DialogUtils.showDevDialog(context, Gson().toJson(banners))
            true
        }

        // Forces the pending bindings to run at once, so the card is complete when it is added to
        // the container.
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the root view that instantiateItem added and returned for this position.
        container.removeView((`object` as View))
    }

}
