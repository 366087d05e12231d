/*
 * Shows a Home module as a nested list and reports analytics when its items appear. The list is
 * horizontal for model types 9 and 10 and vertical for 11 and 12. onCreateViewHolder inflates the
 * data-binding layout, and onBindViewHolder passes the Home to ViewHolder.initBanners. initBanners
 * builds a new layout manager and adapter, registers one item delegate, and gives the RecyclerView
 * a callback that calls pushPoint each time a row attaches. pushPoint builds an entity from this
 * delegate's params and the banner's superModuleId, then sends it with analyticsTime. The outer
 * myLinearLayoutManager field is written by every holder's bind.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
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
import com.mivarex.market.databinding.LayoutMineListCanScrollBinding
import com.mivarex.market.util.SpacesItemDecoration
import com.mivarex.market.view.MyLinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter

class MineListScrollDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var analyticsTime: Long = 0,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) : GoodGameItemViewBinder<Home, MineListScrollDelegate.ViewHolder>() {
    /**
     * Reassigned on every initBanners call, so it only holds the manager of the most recently
     * bound holder. Reading it before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var myLinearLayoutManager: MyLinearLayoutManager
    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.initBanners(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            context,
            DataBindingUtil.inflate(
                inflater, R.layout.layout_mine_list_can_scroll, parent, false
            )
        )
    }

    /**
     * Runs once per attach event, with position indexing data.banners. The fifth entity argument
     * is fixed at 0, and the orientation is read from the nested list, so horizontal and vertical
     * modules report different orientations.
     */
    internal fun pushPoint(recyclerView: GesturesRecyclerView, data: Banners, position: Int) {
        val analyticsExposureClickEntity = AnalyticsExposureClickEntity(
            getTabName(),
            params.block,
            params.collectionId,
            data.superModuleId,
            0,
            recyclerView.getLayoutOrientation()
        )
        VerticalAnalytics.onExposureOrClickEvent(
            1830000L,
            analyticsExposureClickEntity,
            data,
            position, analyticsTimeStamp = analyticsTime
        )
    }

    /**
     * 列表模块的 ViewHolder
     */
    inner class ViewHolder(
        private val activity: Activity,
        val binding: LayoutMineListCanScrollBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun initBanners(data: Home) {
            myLinearLayoutManager = MyLinearLayoutManager(context)
            val recyclerView = binding.recyclerView
            // A model type outside 9 to 12 matches neither branch. No adapter or layout manager is
            // set, and only binding.data is updated below.
            when (data.modelType) {
                9, 10 -> {//横向列表
                    myLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    // The title is hidden for type 10 or when there are no banners. For example,
                    // type 9 with 3 banners shows it.
                    binding.llTitle.visibility =
                        if (data.modelType == 10 || data.banners.isEmpty()) View.GONE else View.VISIBLE

                    // With isMore set, at most 8 banners are shown: 12 banners give subList(0, 8)
                    // and 5 banners give all 5. subList is a view over data.banners, not a copy.
                    val multiTypeAdapter = if (data.isMore) {
                        val shownBanners =
                            if (data.banners.size >= 8) {
                                data.banners.subList(0, 8)
                            } else {
                                data.banners
                            }
                        MultiTypeAdapter(shownBanners)
                    } else {
                        MultiTypeAdapter(data.banners)
                    }

                    multiTypeAdapter.register(
                        ListNoMoreCanScrollItemDelegate(
                            activity, params, isImmersion, focusColor
                        )
                    )
                    // The callback reads the full data.banners list. The shown list is its prefix,
                    // so a position in the shown list points to the same banner.
                    recyclerView.setAdapter(multiTypeAdapter) { isAttach, position ->
                        if (isAttach) {
                            val banners = data.banners[position]
                            pushPoint(binding.recyclerView, banners, position)
                        }
                    }
                    recyclerView.layoutManager = myLinearLayoutManager
                    multiTypeAdapter.notifyDataSetChanged()
                }
                11, 12 -> {//纵向列表
                    binding.llTitle.visibility =
                        if (data.modelType == 12 || data.banners.isEmpty()) View.GONE else View.VISIBLE
                    myLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    val multiTypeAdapter = MultiTypeAdapter(data.banners)
                    multiTypeAdapter.register(
                        ListVerticalItemDelegate(
                            activity, params, isImmersion, focusColor
                        )
                    )

                    // A recycled holder binds again and again, so the spacing decoration is added
                    // only when none is present. Otherwise the spacing would build up with each
                    // rebind.
                    if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is SpacesItemDecoration })
                    recyclerView.addItemDecoration(
                        SpacesItemDecoration(
                            0,
                            48,
                            0,
                            0,
                            true
                        )
                    )
                    recyclerView.setAdapter(multiTypeAdapter) { isAttach, position ->
                        if (isAttach) {
                            val banners = data.banners[position]
                            pushPoint(binding.recyclerView, banners, position)
                        }
                    }
                    recyclerView.layoutManager = myLinearLayoutManager
                    multiTypeAdapter.notifyDataSetChanged()
                }
            }

            // Set after the list setup, and flushed at once by executePendingBindings. This way
            // the layout shows this Home right away rather than after a delayed binding pass.
            binding.data = data
            binding.executePendingBindings()
        }


    }


}
