/*
 * Lays out up to eight banner cells side by side at their natural width, each from a data-bound
 * item layout. initBanner clears earlier children, so each call replaces the row. For each banner
 * it binds a BannerModel, a cloned analytics entity with the banner's module and list ids, and a
 * click handler tied to the activity and icon view. It also adds a long-press that hands that
 * banner's JSON to DialogUtils.showDevDialog.
 */
package com.mivarex.market.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemIconTopBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class ListSingleHorizontalView(context: Context, attrs: AttributeSet?) :LinearLayout(context,attrs){

    fun initBanner(
        activity: Activity,
        mBannerList: List<Banners>,
        tabName: String,
        params: AnalyticsExposureClickEntity?,
        isImmersion :Boolean = false,
        focusColor: Int = 0
    ) {
        removeAllViews()
        // One wrap-content LayoutParams object is shared by every cell.
        val params1 =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (i in 0 until mBannerList.size){
            // Returning at index 8 exits the method, so only the first eight banners are shown.
            if (i == 8){
                return
            }
            val dataBinding: GameItemIconTopBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.game_item_icon_top,null,false)
            val bannerModel = BannerModel(mBannerList[i])
            if(mBannerList[i].superType > 0){
                bannerModel.floorPageType = mBannerList[i].superType
            }else{
                bannerModel.floorPageType = mBannerList[i].floorPageType
            }
            dataBinding.bannerItem = bannerModel
            dataBinding.tabName = tabName
            // Each cell gets its own copy, so setting moduleId and listId never alters the
            // caller's entity or another cell's.
            val cloneParam= params?.clone() as AnalyticsExposureClickEntity
            cloneParam.apply {
                moduleId = mBannerList[i].superModuleId
                listId = mBannerList[i].superResourceId
            }
            dataBinding.clickParams = cloneParam
            dataBinding.onClick = OnClickAdapter(activity = activity, urlImg = dataBinding.ivGameIcon)

            dataBinding.isImmersionOn = isImmersion
            dataBinding.focusColor = focusColor

            dataBinding.executePendingBindings()

            // The tint is applied after the bindings are flushed. The drawable is mutated so other
            // users of the same resource keep their color.
            if (isImmersion) {
                val drawable = dataBinding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate()
                (drawable as LayerDrawable).setTint(focusColor)
                dataBinding.button.setImmersionByDrawable(drawable)

            }

            dataBinding.root.layoutParams = params1

            // Here context is the view's own context, not the activity argument.
            dataBinding.root.setOnLongClickListener {
                val bannerJson = Gson().toJson(mBannerList[i])
                DialogUtils.showDevDialog(context,bannerJson)
                true
            }
            addView(dataBinding.root)
        }
    }

}
