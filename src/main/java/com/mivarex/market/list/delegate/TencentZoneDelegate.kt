/*
 * Shows a Home item as a horizontally scrolling row of its banners and sends analytics both for
 * the row and for each banner as it scrolls into view. onCreateViewHolder inflates the layout and
 * gives its list a horizontal layout manager. bind then builds a MultiTypeAdapter over
 * data.banners, with each Banners entry drawn by TencentZoneItemDelegate using the same params,
 * isImmersion and focusColor. The list's visibility callback sends each visible position to
 * pushPoint, and both the row report and the banner reports use analyticsTime as their timestamp.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.view.recycler.GesturesRecyclerView
import com.mivarex.market.databinding.LayoutTencentZoneBinding
import com.mivarex.market.view.MyLinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter

class TencentZoneDelegate(private val context: Activity
                          , val collectionId: Int
                          ,var params: AnalyticsExposureClickEntity
                          ,var analyticsTime:Long = 0
                          ,var isImmersion:Boolean=false
                          ,var focusColor:Int=0
): GoodGameItemViewBinder<Home, TencentZoneDelegate.ViewHolder>(){

    /**
     * This is replaced on every onCreateViewHolder call, so it only holds the manager of the most
     * recently created holder; being lateinit, reading it before any holder exists throws.
     */
    lateinit var myLinearLayoutManager: MyLinearLayoutManager
    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding= DataBindingUtil.inflate<LayoutTencentZoneBinding>(inflater, R.layout.layout_tencent_zone, parent, false)
        myLinearLayoutManager = MyLinearLayoutManager(context)
     myLinearLayoutManager.orientation=RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager=myLinearLayoutManager
        return ViewHolder(context,binding)
    }

    inner class ViewHolder constructor(private val context: Activity, val binding: LayoutTencentZoneBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(data: Home){
            binding.data=data
            binding.clickParams = params
            binding.tabName=tabName
            binding.onClick = OnClickAdapter()
            // A fresh adapter is built on each bind, so a recycled holder drops the previous row's
            // adapter and items.
            val adapter = MultiTypeAdapter(data.banners)
            adapter.register(Banners::class.java, TencentZoneItemDelegate(context, params,isImmersion,focusColor))
            // The callback's position is used directly as an index into data.banners, so it must
            // fall within that list; only visible positions trigger a report.
            binding.recyclerView.setAdapter(adapter){
                visible,position ->
                if (visible) {
                  //上报逻辑
                   pushPoint(binding.recyclerView,data.banners[position],position)
                }
            }
            adapter.notifyDataSetChanged()
            // Row-level report, sent once per bind with the shared params entity and the whole
            // Home item, separate from the per-banner reports sent through pushPoint.
            VerticalAnalytics.onExposureOrClickEvent(1830000L,params,data,analyticsTimeStamp = analyticsTime)
        }
    }
    /**
     * 控制上报逻辑
     *
     */
    internal fun pushPoint(recyclerView: GesturesRecyclerView, banners: Banners, position: Int) {

        // Each item report builds its own entity from collectionId and the banner's superModuleId
        // rather than reusing params.
        val analyticsExposureClickEntity = AnalyticsExposureClickEntity(
            tabName,"",collectionId,
            banners.superModuleId,0,recyclerView.getLayoutOrientation()
        )
        // Unlike the row report, this passes the single banner and its position in the row, so
        // each visible item is reported on its own.
        VerticalAnalytics.onExposureOrClickEvent(1830000L,analyticsExposureClickEntity,banners,position,analyticsTimeStamp = analyticsTime)

    }

}
