/*
 * Shows a Home entry as a horizontally scrolling row of its banners and reports when each banner
 * is seen. onCreateViewHolder inflates the row layout and gives its list a horizontal
 * MyLinearLayoutManager. bind then builds a MultiTypeAdapter over data.banners, which draws each
 * Banners item through TencentHorizontalCanScrollItemDelegateOld and passes along this delegate's
 * params, isImmersion and focusColor. When the list reports a position as visible, pushPoint
 * builds an exposure entity from tabName, collectionId and the banner's superModuleId. It then
 * sends that entity to VerticalAnalytics together with analyticsTime.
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
import com.mivarex.market.databinding.LayoutTencentHorizontalCanScrollOldBinding
import com.mivarex.market.view.MyLinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter

class TencentHorizontalCanScrollDelegateOld(private val context: Activity, val collectionId: Int, var params: AnalyticsExposureClickEntity, var analyticsTime: Long = 0L, var isImmersion: Boolean = false, var focusColor: Int = 0) : GoodGameItemViewBinder<Home, TencentHorizontalCanScrollDelegateOld.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    /**
     * This is reassigned on every onCreateViewHolder call, so it holds the manager of the most
     * recently created row; reading it before any row exists throws, because it is lateinit.
     */
    lateinit var myLinearLayoutManager: MyLinearLayoutManager
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutTencentHorizontalCanScrollOldBinding>(
                inflater,
                R.layout.layout_tencent_horizontal_can_scroll_old, parent, false
            )
        myLinearLayoutManager = MyLinearLayoutManager(context)
        myLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = myLinearLayoutManager

        return ViewHolder(context, binding)
    }

    inner class ViewHolder(
        private val context: Activity,
        val binding: LayoutTencentHorizontalCanScrollOldBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Home) {
            // A new adapter is built on each bind over the same list that the visibility callback
            // indexes. The item delegate receives params, isImmersion and focusColor as they are
            // at this moment.
            val itemAdapter = MultiTypeAdapter(data.banners).apply {
                register(
                    Banners::class.java,
                    TencentHorizontalCanScrollItemDelegateOld(
                        context,
                        params,
                        isImmersion, focusColor
                    )
                )
            }

            // Only a change to visible triggers a report; a position reported as hidden is
            // ignored.
            binding.recyclerView.setAdapter(itemAdapter) { isVisible, position ->
                if (isVisible) {
                    pushPoint(binding.recyclerView, data.banners[position], position)
                }
            }
            itemAdapter.notifyDataSetChanged()
        }


    }

    // Reports the exposure of a banner that became visible in the list
    internal fun pushPoint(recyclerView: GesturesRecyclerView, bean: Banners, pos: Int) {
        // A fresh entity is built for each exposure rather than reusing params, with an empty
        // second field and the list's current orientation as posDirection.
        val entity = AnalyticsExposureClickEntity(
            tabName,
            "",
            collectionId,
            bean.superModuleId,
            posDirection = recyclerView.getLayoutOrientation()
        )
        // analyticsTime stays 0 unless the caller sets it.
        VerticalAnalytics.onExposureOrClickEvent(
            1830000L,
            params = entity,
            item = bean,
            posIndex = pos,
            analyticsTimeStamp = analyticsTime
        )
    }
}
