/*
 * Shows a home section as one horizontally scrolling row of banners and reports each banner's
 * exposure. onCreateViewHolder inflates the row layout and gives its inner list a horizontal
 * layout manager. bind keeps at most eight of the section's banners and builds a fresh
 * MultiTypeAdapter that draws each banner with ListNoMoreCanScrollItemDelegate. It also hooks a
 * visibility callback on the list. When that callback reports a position as visible, pushPoint
 * builds an analytics entity from collectionId and the banner's module id and sends it with
 * analyticsTime.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.view.recycler.GesturesRecyclerView
import com.mivarex.market.databinding.LayoutNoMoreCanScrollBinding
import com.mivarex.market.view.MyLinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter

/**
 * params, isImmersion and focusColor are read again on every bind and handed to a new item
 * delegate, so changing them affects only rows bound afterwards.
 */
class SingleTitleHorizontalDelegate(private val context: Activity,
                                    val collectionId: Int,
                                    var params: AnalyticsExposureClickEntity,
                                    var analyticsTime: Long = 0,
                                    var isImmersion: Boolean = false,
                                    var focusColor: Int = 0) : GoodGameItemViewBinder<Home, SingleTitleHorizontalDelegate.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        var binding = DataBindingUtil.inflate<LayoutNoMoreCanScrollBinding>(inflater, R.layout.layout_no_more_can_scroll, parent, false)
        // Each created holder overwrites the shared myLinearLayoutManager field, so after several
        // holders it holds only the newest row's manager.
        myLinearLayoutManager = MyLinearLayoutManager(context)
        myLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = myLinearLayoutManager
        return ViewHolder(context,binding)
    }

    inner class ViewHolder(private  val context: Activity,val binding: LayoutNoMoreCanScrollBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Home) {

            var banners:MutableList<Banners> = arrayListOf()
            // With 12 banners only indexes 0 to 7 are shown, while with 5 banners all five are
            // used.
            if(data.banners.size >= 8){
                banners = data.banners.subList(0,8)
            }else{
                banners = data.banners
            }

            // A new adapter is built on every bind, so a recycled row drops its previous banner
            // list entirely.
            var adapter = MultiTypeAdapter(banners)
            adapter.register(Banners::class.java, ListNoMoreCanScrollItemDelegate(context,params, isImmersion, focusColor))

            binding.recyclerView.setAdapter(adapter){ visibility, position ->
                if (visibility){
                    // The lookup goes to the full banner list, but it returns the same banner that
                    // is shown, because the shown list is that list's first eight entries.
                    pushPoint(binding.recyclerView,data.banners[position],position)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
    lateinit var myLinearLayoutManager :MyLinearLayoutManager
    // reports the exposure of a banner shown in the horizontal list
    internal fun pushPoint(recyclerView: GesturesRecyclerView, item: Banners, itemPositionInList: Int) {
        // Only the module id comes from the banner and the orientation is read from the list
        // itself, while the remaining fields stay empty, false or zero.
        val clickParams = AnalyticsExposureClickEntity(getTabName(), "", collectionId,
                item.superModuleId, 0, recyclerView.getLayoutOrientation(),
                "", false, 0)
        val offset: Long = 1830000
        // analyticsTime stays 0 unless the caller sets it when building the delegate.
        VerticalAnalytics.onExposureOrClickEvent(offset, clickParams,item, itemPositionInList, analyticsTimeStamp = analyticsTime)
    }
}
