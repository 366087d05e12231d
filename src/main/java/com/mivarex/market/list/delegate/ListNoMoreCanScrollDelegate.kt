/*
 * Binds a Home item to a horizontal list of its banners and reports an exposure when the list
 * signals that an item position was shown. onCreateViewHolder gives each row its own horizontal
 * layout manager. bind builds a fresh adapter over the banners with the item delegate, and the
 * list's callback is routed to pushPoint.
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

class ListNoMoreCanScrollDelegate (
        private val context: Activity,
        val collectionId: Int,
        var params: AnalyticsExposureClickEntity,
        var analyticsTime: Long = 0,
        var isImmersion: Boolean = false,
        var focusColor: Int = 0
) : GoodGameItemViewBinder<Home, ListNoMoreCanScrollDelegate.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: LayoutNoMoreCanScrollBinding = DataBindingUtil.inflate(
                inflater, R.layout.layout_no_more_can_scroll, parent, false)
        // A new manager is made for each created holder, because a layout manager can only serve
        // one RecyclerView. The field keeps only the latest one.
        myLinearLayoutManager = MyLinearLayoutManager(context)
        myLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.recyclerView.layoutManager = myLinearLayoutManager
        return ViewHolder(context, binding)
    }


    inner class ViewHolder(
            private val context: Activity,
            val binding: LayoutNoMoreCanScrollBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind( data: Home) {
            // A new adapter is built on every bind, so a recycled row does not keep the previous
            // item's banners or callback.
            val adapter = MultiTypeAdapter(data.banners)
            adapter.register(Banners::class.java, ListNoMoreCanScrollItemDelegate(context, params, isImmersion = isImmersion, focusColor = focusColor))
            // Only callbacks with opt set to true produce an exposure. pos indexes directly into
            // data.banners, so it must be within that list.
            binding.recyclerView.setAdapter(adapter) { opt: Boolean, pos: Int ->
                if (opt) pushPoint(binding.recyclerView, data.banners[pos], pos)
            }
            adapter.notifyDataSetChanged()
        }



    }



    // Reports an exposure event for a banner that became visible in the horizontal list.
    private fun pushPoint(recyclerView: GesturesRecyclerView, banners: Banners, position: Int) {
        // Each event builds its own params rather than using the constructor's params, which is
        // only passed to the item delegate. It carries the banner's superModuleId and the list's
        // actual orientation.
        val params = AnalyticsExposureClickEntity(tabName, "", collectionId, banners.superModuleId, posDirection = recyclerView.getLayoutOrientation())
        VerticalAnalytics.onExposureOrClickEvent(1830000L, params = params, item = banners, posIndex = position, analyticsTimeStamp = analyticsTime)
    }

    lateinit var myLinearLayoutManager: MyLinearLayoutManager


}
