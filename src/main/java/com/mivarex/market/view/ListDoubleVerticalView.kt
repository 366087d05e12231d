/*
 * Stacks one data-bound cell per banner in a vertical list, with no cap on the count. Each
 * initBanner call clears the old children and rebuilds them. Each cell gets a BannerModel, a
 * cloned analytics entity with that banner's module and list ids, and a click handler bound to the
 * activity and the icon view. When immersion is on, the cell also gets a tinted button background.
 */
package com.mivarex.market.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemIconLeftSimpleBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class ListDoubleVerticalView(context: Context, attrs: AttributeSet?) : LinearLayout(context,attrs){

    fun initBanner(
        mBannerList: List<Banners>,
        tabName: String,
        context: Activity?,
        params: AnalyticsExposureClickEntity,
        isImmersion :Boolean = false,
        focusColor: Int = 0
    ) {
        removeAllViews()
        orientation = VERTICAL
        // Inside this method, context means the Activity argument. It shadows the view's own
        // context for the inflater, the click handler and the long-press.
        for (i in 0 until mBannerList.size){
            val dataBinding: GameItemIconLeftSimpleBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.game_item_icon_left_simple,null,false)
            val bannerModel = BannerModel(mBannerList[i])
            if(mBannerList[i].superType > 0){
                bannerModel.floorPageType = mBannerList[i].superType
            }else{
                bannerModel.floorPageType = mBannerList[i].floorPageType
            }
            dataBinding.bannerItem = bannerModel
            dataBinding.tabName = tabName
            val cloneParam=  params.clone() as AnalyticsExposureClickEntity
            cloneParam.apply {
                moduleId = mBannerList[i].superModuleId
                listId = mBannerList[i].superResourceId
            }
            dataBinding.clickParams = cloneParam
            dataBinding.onClick = OnClickAdapter(context,dataBinding.ivGameIcon)

            dataBinding.isImmersionOn = isImmersion
            dataBinding.focusColor = focusColor
            dataBinding.root.setOnLongClickListener(object :OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    // Returning false leaves the long-press unconsumed when no activity was
                    // passed.
                    if (context == null) {
                        return false
                    }
                    // The whole banner list is serialized here, not only the pressed item.
                    val bannerJson = Gson().toJson(mBannerList)
                    DialogUtils.showDevDialog(context,bannerJson)
                    return true;
                }

            })
            if (isImmersion) {
                var drawable =
                    dataBinding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate()
                (drawable as LayerDrawable).setTint(focusColor)
                dataBinding.button.setImmersionByDrawable(drawable)
            }
            dataBinding.executePendingBindings()
            addView(dataBinding.root)
        }
    }

}
