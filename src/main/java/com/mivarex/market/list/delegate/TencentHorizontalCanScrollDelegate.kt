/*
 * Binds one list entry that holds a row of app banners, one of them selected at a time; the
 * selected banner drives the details area, its first gift's text and the receive-gift button.
 * onCreateViewHolder inflates the layout and attaches a horizontal layout manager. bind then picks
 * the selection, fills the data-binding variables and wires a nested MultiTypeAdapter whose item
 * callback moves the selection and fills the same variables again. The selection is kept in each
 * AppInfo's isSelect flag and in the local selectIndex that the receive-gift listener reads later,
 * while analytics events go out on item exposure, on selection change and on gift receive.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.analytics.tencentzone.TencentZoneAnalytics
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.view.recycler.GesturesRecyclerView
import com.mivarex.market.core.view.textview.LabelTextView
import com.mivarex.market.databinding.LayoutTencentHorizontalCanScrollBinding
import com.mivarex.market.view.MyLinearLayoutManager
import com.mivarex.market.viewmodels.BannerModel
import com.drakeet.multitype.MultiTypeAdapter

class TencentHorizontalCanScrollDelegate(
    private val context: Activity,
    val collectionId: Int, var params: AnalyticsExposureClickEntity,
    var analyticsTime: Long = 0,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0,
    private val receiveClickListener: ReceiveClickListener
) : GoodGameItemViewBinder<Home, TencentHorizontalCanScrollDelegate.ViewHolder>() {
    /**
     * Implemented by the host to act on a receive-gift tap; it gets the selected banner's AppInfo
     * and the entry's InstantExtra string.
     */
    interface ReceiveClickListener {
        fun receiveClick(appInfo: AppInfo, token: String)
    }

    inner class ViewHolder(
        val context: Activity,
        val binding: LayoutTencentHorizontalCanScrollBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Home) {
            // Cloned so the module and list ids set below for this entry don't change the shared
            // params used by every holder.
            val clickParams = params.clone() as AnalyticsExposureClickEntity
            var selectIndex = 0
            var banner: Banners? = null
            // The first banner flagged isSelect wins; if none is flagged, banner 0 becomes the
            // selection and is flagged, so a later bind keeps the same choice. At least one banner
            // is expected.
            for (index in data.banners.indices) {
                if (data.banners[index].appInfo.isSelect) {
                    banner = data.banners[index]
                    selectIndex = index
                    break
                }
            }
            if (banner == null) {
                banner = data.banners[0]
                banner.appInfo.isSelect = true
            }
            var tencentGifts: TencentGifts? = null
            // Only the first gift of the selected app is shown; with no gifts, tencentGifts stays
            // null and the binding gets null.
            if (banner.appInfo.gifts != null) {
                tencentGifts = banner.appInfo.gifts[0]
                binding.tvContent.setTencentGiftContent(context,tencentGifts.content)
                setShowMore(binding.tvContent,binding.ivOpen,tencentGifts)

            }
            binding.tencentGifts = tencentGifts

            val bannerModel = BannerModel(banner)
            // A positive superType takes precedence over floorPageType; the item callback below
            // makes the same choice for a tapped banner.
            if (bannerModel.banner.superType > 0) {
                bannerModel.setFloorPageType(bannerModel.banner.superType)
            } else {
                bannerModel.setFloorPageType(bannerModel.banner.floorPageType)
            }
            binding.bannerItem = bannerModel
            clickParams.moduleId = banner.superModuleId
            clickParams.listId = banner.superResourceId
            clickParams.posDirection = "horizontal"
            binding.tabName = tabName
            binding.posIndex = selectIndex
            binding.clickParams = clickParams
            binding.onClick = OnClickAdapter(context)
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            if (isImmersion) {
                // mutate() gives this button its own drawable state, so tinting it with focusColor
                // doesn't change other views built from the same resource.
                val buttonBg =
                    binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                buttonBg.setTint(focusColor)
                binding.button.setImmersionByDrawable(buttonBg)
            }
            binding.executePendingBindings()

            // At most five banners are shown: seven banners give subList(0, 5), a view over the
            // first five, while three banners are used as they are.
            val items = if (data.banners.size >= 5) data.banners.subList(0, 5) else data.banners
            val adapter = MultiTypeAdapter(items)
            adapter.register(
                Banners::class.java,
                TencentHorizontalCanScrollItemDelegate(
                    context,
                    isImmersion
                ) {

                    // it is the tapped position; exactly one banner is left flagged afterwards, so
                    // a later bind restores this selection.
                    data.banners.forEachIndexed { index, home ->
                        if (index == it) {
                            home.appInfo.isSelect=true
                        } else {
                            home.appInfo.isSelect=false
                        }
                    }
                    var selectedGift:TencentGifts?=null
                    if(data.banners[it].appInfo.gifts!=null){
                        selectedGift=data.banners[it].appInfo.gifts[0]
                        // The app's package name is copied onto the gift before the gift is
                        // reported.
                        selectedGift.pkgName = data.banners[it].appInfo.pkgname
                    }
                    selectedGift?.let { gift ->
                        binding.tvContent.setTencentGiftContent(context,gift.content)
                        setShowMore(binding.tvContent,binding.ivOpen,gift)
                        //礼包曝光上报
                        val clickParams = AnalyticsExposureClickEntity(tabName, "")
                        VerticalAnalytics.onExposureOrClickEvent(
                            1830009L,
                            clickParams,
                            gift,
                            0
                        )
                    }
                    binding.tencentGifts = selectedGift
                    val bannerTmp = data.banners[it]
                    val bannerModelTmp = BannerModel(bannerTmp)
                    if (bannerModelTmp.banner.superType > 0) {
                        bannerModelTmp.setFloorPageType(bannerModelTmp.banner.superType)
                    } else {
                        bannerModelTmp.setFloorPageType(bannerModelTmp.banner.floorPageType)
                    }
                    binding.bannerItem = bannerModelTmp
                    // Updating the captured selectIndex is what makes the receive-gift listener
                    // below act on the newly tapped banner.
                    selectIndex = it
                    binding.posIndex = selectIndex
                    // This is the clone from the start of bind, since the one declared inside let
                    // is out of scope here; it is the same object handed to binding.clickParams
                    // and to pushPoint, so later reads see the new ids.
                    clickParams.moduleId = data.banners[it].superModuleId
                    clickParams.listId = data.banners[it].superResourceId

                    //曝光上报
                    VerticalAnalytics.onExposureOrClickEvent(
                        1830006L,
                        params,
                        data.banners[it]
                    )
                }
            )
            // selectIndex is read when the button is tapped, not when it is bound, so the handler
            // follows taps in the row.
            binding.receiveGift.setOnClickListener {
                receiveClickListener.receiveClick(
                    data.banners[selectIndex].appInfo,
                    data.InstantExtra
                )
                val fromModuleId =
                    if (params.fromModuleId != -1) params.fromModuleId else 305
                TencentZoneAnalytics.onReceiveGift(
                    locationId = 2,
                    scene = data.banners[selectIndex].appInfo.tgzSence,
                    sourceSence = fromModuleId,
                    eventId = 16,
                    appName = data.banners[selectIndex].appInfo.appName,
                    idList = data.banners[selectIndex].appInfo.tgzID ?: ""
                )
                val selectedGift = data.banners[selectIndex].appInfo.gifts[0]
                val clickParams = AnalyticsExposureClickEntity(tabName, "")

                addPointClick(selectedGift,clickParams)

            }
            val recyclerView = binding.recyclerView;
            // The callback gets an item's visibility and position; each visible item is reported
            // through pushPoint together with the clone.
            recyclerView.setAdapter(adapter)
            { isVisible, pos ->
                if (isVisible) {
                    pushPoint(binding.recyclerView, data.banners[pos], pos, clickParams)
                    // Gift exposure is also sent when the first item is visible, the selected
                    // banner's superModuleId is 29 and that first item has gifts.
                    if(pos==0&&data.banners[selectIndex].superModuleId==29&&data.banners[pos].appInfo.gifts?.isNotEmpty() == true){
                        //礼包曝光上报
                        val gift=data.banners[pos].appInfo.gifts[0]
                        gift.pkgName = data.banners[pos].appInfo.pkgname
                        val clickParams = AnalyticsExposureClickEntity(tabName, "")
                        VerticalAnalytics.onExposureOrClickEvent(
                            1830009L, clickParams,gift, 0
                        )
                    }
                }
            }
            // Rebinds every item of the newly attached adapter.
            adapter.notifyDataSetChanged()
        }



    }
    /**显示更多布局的文本*/
    internal fun setShowMore(text: LabelTextView, iv: ImageView, data: TencentGifts) {
        // Measured after layout, because the view's width is 0 before the first layout pass. Only
        // the listener of the latest call stays; an older one removes itself on its next pass.
        text.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (text.getTag(R.id.tv_content) !== this) {
                        text.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        return
                    }
                    // The view's own paint is set to its text size so the measured width matches
                    // what is drawn.
                    val paint = text.paint
                    paint.textSize = text.textSize
                    //通过TextView的文本内容，测量是否超过两行所占宽度
                    val ch = paint.measureText(text.text.toString())
                    // The text counts as longer than two lines when its single-line width exceeds
                    // twice the view width. At a width of 300, text measuring 700 exceeds 600, so
                    // the expand icon shows unless the gift is already open. INVISIBLE keeps the
                    // icon's space in the layout.
                    if (ch > text.width * 2) {
                        if (data.isOpen()) {
                            iv.visibility = View.INVISIBLE
                        } else {
                            iv.visibility = View.VISIBLE
                        }
                    } else {
                        iv.visibility = View.INVISIBLE
                    }
                }
            }.also { text.setTag(R.id.tv_content, it) })
    }
    /**
     * 礼包领取的点击上报
     */
    private fun addPointClick(data: TencentGifts, params: AnalyticsExposureClickEntity) {
        val eventAction =  if(!data.limited){
            3 //非限量
        }else{
            4 //限量
        }
        VerticalAnalytics.onExposureOrClickEvent(1830011L,params, data,
            posIndex = 0,
            clickAction = eventAction)
    }
    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the manager of the most
     * recently created holder.
     */
    lateinit var myLinearLayoutManager: MyLinearLayoutManager

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding: LayoutTencentHorizontalCanScrollBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_tencent_horizontal_can_scroll,
            parent, false
        )
        myLinearLayoutManager = MyLinearLayoutManager(context)
        myLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Called with false before the manager is attached to the row.
        myLinearLayoutManager.setScrollHorizontalEnabled(false)
        binding.recyclerView.layoutManager = myLinearLayoutManager
        return ViewHolder(context, binding)
    }

    internal  fun pushPoint(
        recyclerView: GesturesRecyclerView,
        banners: Banners,
        position: Int,
        analyticParams: AnalyticsExposureClickEntity? = null
    ) {
        // Built fresh for each report from several parts: this delegate's collectionId, the
        // banner's superModuleId, the row's orientation and the caller's fromModuleId, or -1 when
        // no params are passed. analyticsTime goes along as the timestamp.
        val clickParams = AnalyticsExposureClickEntity(
            tabName,
            "",
            collectionId,
            banners.superModuleId,
            posDirection = recyclerView.getLayoutOrientation(),
            fromModuleId = analyticParams?.fromModuleId ?: -1
        )
        VerticalAnalytics.onExposureOrClickEvent(
            1830000L,
            clickParams,
            banners, position, analyticsTimeStamp = analyticsTime
        )
    }
}
