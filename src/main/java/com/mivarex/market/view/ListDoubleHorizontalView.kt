/*
 * Fills a row with up to four banner cells, each built from a data-bound item layout. initBanner
 * first clears earlier children, so each call replaces the row. For each banner it binds a
 * BannerModel, a cloned analytics entity carrying that banner's module and list ids, and a click
 * handler. It also adds a long-press that hands the banner's JSON to DialogUtils.showDevDialog.
 */
package com.mivarex.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemIconTopNoBtnBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class ListDoubleHorizontalView(context: Context, attrs: AttributeSet?) :LinearLayout(context,attrs){

    fun initBanner(
        mBannerList: List<Banners>,
        tabName: String,
        params: AnalyticsExposureClickEntity,
        isImmersion :Boolean = false,
        focusColor: Int = 0
    ) {
        removeAllViews()
        // With weightSum 4 and weight 1 per child, each cell takes a quarter of the width even
        // when fewer cells exist. For example, 3 banners fill three quarters and leave the last
        // quarter empty.
        weightSum = 4f
        //创建默认的线性LayoutParams   权重为1
        val params1 =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1f)
        // The return at index 4 ends the whole method, so every banner from the fifth on is
        // dropped.
        for (i in 0 until mBannerList.size){
            if (i == 4){
                return
            }
            val dataBinding: GameItemIconTopNoBtnBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.game_item_icon_top_no_btn,null,false)
            val bannerModel = BannerModel(mBannerList[i])
            // A positive superType takes the place of the banner's own floorPageType. A value of 0
            // or below falls back to floorPageType.
            if(mBannerList[i].superType > 0){
                bannerModel.floorPageType = mBannerList[i].superType
            }else{
                bannerModel.floorPageType = mBannerList[i].floorPageType
            }
            dataBinding.bannerItem = bannerModel
            dataBinding.tabName = tabName
            // Cloning per item keeps the caller's params, and the other cells' entities, unchanged
            // when moduleId and listId are set.
            val cloneParam=  params.clone() as AnalyticsExposureClickEntity
            cloneParam.apply {
                moduleId = mBannerList[i].superModuleId
                listId = mBannerList[i].superResourceId
            }
            dataBinding.clickParams = cloneParam
            dataBinding.onClick = OnClickAdapter()

            dataBinding.isImmersionOn = isImmersion
            dataBinding.focusColor = focusColor
            dataBinding.executePendingBindings()
            dataBinding.root.layoutParams = params1

            dataBinding.root.setOnLongClickListener(object :OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    val bannerJson = Gson().toJson(mBannerList[i])
                    DialogUtils.showDevDialog(context,bannerJson)
                    return true
                }

            })
            addView(dataBinding.root)
        }
    }

}
