/*
 * Computes spacing around each item of a RecyclerView whose MultiTypeAdapter holds a mixed list of
 * Banners, Home, SingleTitle, TencentZoneSingleTitle, Categories and Promotion models.
 * RecyclerView calls getItemOffsets for each child during layout. The method finds the child's
 * model by adapter position and picks left, top, right and bottom insets from the model's class
 * plus a numeric field (superType, superRule or modelType). After the first item, the model just
 * before it can shrink the top gap, for example from 48 to 32 after a title. The first item has
 * its own smaller set of rules, and an optional flag adds a bottom gap to the last item.
 */
package com.mivarex.market.list.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Categories
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.SingleTitle
import com.mivarex.market.data.TencentZoneSingleTitle
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The flag is fixed at construction. When true, the last item, if it is not at position 0, has its
 * type-based offsets replaced by 60, 48, 60 and a 78dp bottom.
 */
class GameListSpaceItemDecoration(private val mFromUpdate: Boolean = false) :
    RecyclerView.ItemDecoration() {
    /**
     * All values except that one bottom are raw pixel ints, not dp, so the same number gives
     * different physical gaps at different screen densities. Each matching branch sets all four
     * sides, and bottom is 0 except in the last-item case. An adapter that is not a
     * MultiTypeAdapter, or a code with no matching branch, leaves outRect unchanged.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Returns RecyclerView.NO_POSITION (-1) when the view has no adapter position. That value
        // fails the check below and is handled like position 0, using the list's first model.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Only positions from 1 onward have a predecessor. Several branches compare against it to
        // choose a 32 or 36 top gap instead of 48.
        if (position > 0) {
            //在不第一个卡片时才进行判断
            if (adapter is MultiTypeAdapter) {
                val items = adapter.items

                val itemData: Any = items[position]
                //上一个位置的model
                val model: Any = items[position - 1]

                // Dispatches on the model's runtime class. The previous model is read for every
                // class but only consulted by some branches.
                when (itemData) {
                    is Banners -> {//轮播
                        // Banners are split by superType first. superType 2 gives 60, 48, 60
                        // whatever superRule holds, and codes not listed here leave the offsets
                        // unset.
                        when (itemData.superType) {
                            2 -> { //2 模块头
                                when (itemData.superRule) {
                                    4 -> { //1 更多，2 游戏、V页等，3 公告（弹窗？？nouse），  4 领域标圈页
                                        outRect.set(60, 48, 60, 0)
                                    }
                                    2 -> { //游戏、V页等
                                        outRect.set(60, 48, 60, 0)
                                    }
                                    else -> {
                                        outRect.set(60, 48, 60, 0)
                                    }
                                }
                            }
                            // For superTypes 24, 21 and 20, the top shrinks from 48 to 32 only
                            // when the previous model is a TencentZoneSingleTitle. 24 and 21 have
                            // no side insets, while 20 keeps 60-pixel sides.
                            24 -> { //腾讯专区24/21
                                if (model is TencentZoneSingleTitle) {
                                    outRect.set(0, 32, 0, 0)
                                } else {
                                    outRect.set(0, 48, 0, 0)
                                }
                            }
                            21 -> { //腾讯专区24/21
                                if (model is TencentZoneSingleTitle) {
                                    outRect.set(0, 32, 0, 0)
                                } else {
                                    outRect.set(0, 48, 0, 0)
                                }
                            }
                            6 -> { //自定义卡片
                                outRect.set(12, 0, 12, 0)
                            }
                            // superTypes 7 and 11 use the same test against a plain SingleTitle
                            // predecessor: top 32 after a title, otherwise 48, with 60-pixel
                            // sides.
                            7 -> { //新增特殊顶部间距
                                if (model is SingleTitle) {
                                    outRect.set(60, 32, 60, 0)
                                } else {
                                    outRect.set(60, 48, 60, 0)
                                }
                            }
                            11 -> { //新增特殊顶部间距 假设有推荐的竖排模块，那么该推荐的模块顶部间距小
                                if (model is SingleTitle) {
                                    outRect.set(60, 32, 60, 0)
                                } else {
                                    outRect.set(60, 48, 60, 0)
                                }
                            }
                            12 -> { //新增特殊顶部间距
                                outRect.set(60, 48, 60, 0)
                            }
                            20 -> { //任务模块
                                if (model is TencentZoneSingleTitle) {
                                    outRect.set(60, 32, 60, 0)
                                } else {
                                    outRect.set(60, 48, 60, 0)
                                }
                            }
                            29 -> {//(1分开的悬浮广告)
                                outRect.set(60, 36, 60, 0)
                            }
                        }

                    }
                    is SingleTitle -> {
                        outRect.set(60, 48, 60, 0)
                    }
                    is TencentZoneSingleTitle -> {//腾讯专区章节头
                        outRect.set(60, 48, 60, 0)
                    }
                    is Home -> {

                        // Home items branch on modelType. For example, modelType 20 or 22 gets (0,
                        // 32, 0, 0) after a TencentZoneSingleTitle and (0, 48, 0, 0) after
                        // anything else.
                        when (itemData.modelType) {
                            1 -> { //1游戏列表 2游戏分组三图 3游戏分组一图 4 评论 5公告栏（正在弹窗中）6 游戏专题卡片
                                outRect.set(0, 48, 0, 0)
                            }
                            14 -> { //游戏专题卡片 modelType14 左右间距36，上间距48
                                outRect.set(36, 48, 36, 0)
                            }
                            10 -> { //七图分组 游戏 modelType10 上间距48
                                outRect.set(0, 48, 0, 0)
                            }
                            // Trace for modelType 9: after a SingleTitle the top is 36 with no
                            // sides, whatever isMore holds. Otherwise isMore chooses 36-pixel
                            // sides instead of none, both with top 48.
                            9 -> { //图文 七图分组 modelType9 <7图有边距36 >7图无边距
                                if (model is SingleTitle) {
                                    outRect.set(0, 36, 0, 0)
                                } else {
                                    if (itemData.isMore) {
                                        outRect.set(36, 48, 36, 0)
                                    } else {
                                        outRect.set(0, 48, 0, 0)
                                    }
                                }
                            }
                            13 -> { //轮播非撑满卡片 modelType13 左右间距12，top8
                                outRect.set(12, 8, 12, 0)
                            }
                            4 -> { //Ai无侵入 上间距36
                                outRect.set(0, 36, 0, 0)
                            }
                            19 -> { //modelType19 左右间距60，上间距48
                                outRect.set(60, 48, 60, 0)
                            }
                            20, 22 -> { //腾讯专区20/22
                                if (model is TencentZoneSingleTitle) {
                                    outRect.set(0, 32, 0, 0)
                                } else {
                                    outRect.set(0, 48, 0, 0)
                                }
                            }
                            25 -> { //个人中心特殊
                                outRect.set(0, 12, 0, 0)
                            }
                            // These four codes share one 36 top gap with no side insets.
                            26, 27, 28, 29 -> { //分组点间距
                                outRect.set(0, 36, 0, 0)
                            }
                            23 -> { //半撑满卡片 modelType23 左右间距60
                                outRect.set(60, 48, 60, 0)
                            }
                        }
                    }
                    is Categories -> {
                        //左右边距12  上边距根据上一个model进行处理
                        when (model) {
                            is SingleTitle -> {
                                // The top is -23, a negative inset. A Categories row directly
                                // under a SingleTitle is therefore pulled 23 pixels up over the
                                // preceding item; elsewhere it gets no top gap.
                                outRect.set(12, -15 - 8, 12, 0)
                            }
                            else -> {
                                outRect.set(12, 0, 12, 0)
                            }
                        }

                    }
                    is Promotion -> {
                        // Promotion follows the same 32-after-title, 48-otherwise rule as Banners
                        // superType 7, with 60-pixel sides.
                        when (model) {
                            is SingleTitle -> {
                                outRect.set(60, 32, 60, 0)
                            }
                            else -> {
                                outRect.set(60, 48, 60, 0)
                            }
                        }

                    }
                    else -> {
                        // Any other model class lands here with a top of 200 pixels.
                        outRect.set(60, 200, 60, 0)
                    }
                }

                // Runs after the type-based choice and overwrites it. The last item therefore ends
                // up with 60, 48, 60 plus the converted bottom. Because this sits inside the
                // position > 0 branch, a list with a single item never gets it.
                if (mFromUpdate) {
                    //固定最后一个item的底部间距
                    if (position == adapter.itemCount - 1) {
                        // SizeUtils.dp2px turns 78dp into pixels for the current display density,
                        // unlike the raw values elsewhere. At density 3.0 it yields 234.
                        outRect.set(60, 48, 60, SizeUtils.dp2px(78F))
                    }
                }

            }

        } else {
            // At position 0, and for NO_POSITION, the model is taken from the head of the list
            // rather than by position. There is no predecessor, so every rule here is
            // unconditional.
            var itemData: Any?
            if (adapter is MultiTypeAdapter) {
                // firstOrNull gives null on an empty list. null matches no is-check and falls to
                // the else branch, giving 60-pixel sides and no top gap.
                itemData = adapter.items.firstOrNull()

                when (itemData) {
                    is Banners -> {//轮播
                        when (itemData.superType) {

                            2 -> { //2 模块头
                                when (itemData.superRule) {
                                    2 -> { //    2 游戏、V页等
                                        outRect.set(60, 48, 60, 0)
                                    }
                                    4 -> { //    4 领域标圈页
                                        outRect.set(60, 48, 60, 0)
                                    }
                                    else -> {
                                        outRect.set(60, 48, 60, 0)
                                    }
                                }
                            }
                            20 -> { //任务模块
                                outRect.set(60, 48, 60, 0)
                            }
                            24 -> {
                                outRect.set(0, 48, 0, 0)
                            }
                            21 -> {//腾讯专区24/21
                                outRect.set(0, 48, 0, 0)
                            }
                            29 -> {//(1分开的悬浮广告)
                                outRect.set(60, 36, 60, 0)
                            }
                            6 -> {//自定义卡片
                                outRect.set(12, 0, 12, 0)
                            }
                        }
                    }

                    is SingleTitle -> {
                        outRect.set(60, 48, 60, 0)
                    }
                    is TencentZoneSingleTitle -> {//腾讯专区章节头
                        outRect.set(60, 48, 60, 0)
                    }
                    is Home -> {
                        // At the head, modelType 14 drops its top gap to 0 while keeping 36-pixel
                        // sides. modelTypes 1, 9, 10 and the others handled only in the later
                        // branch set nothing here.
                        when (itemData.modelType) {
                            14 -> { //游戏专题卡片 modelType14 左右间距36，上间距0
                                outRect.set(36, 0, 36, 0)
                            }
                            13 -> {  //轮播非撑满卡片 modelType13 左右间距12，top8
                                outRect.set(12, 8, 12, 0)
                            }
                            20 -> {
                                outRect.set(60, 48, 60, 0)
                            }
                            22 -> {
                                outRect.set(0, 48, 0, 0)
                            }
                            29 -> {
                                outRect.set(60, 36, 60, 0)
                            }
                        }
                    }

                    is Categories -> {
                        outRect.set(12, 0, 12, 0)
                    }
                    else -> {
                        // An unrecognised first model gets only 60-pixel sides, unlike the 200 top
                        // gap the same case gets at later positions.
                        outRect.set(60, 0, 60, 0)
                    }
                }
            }
        }
    }
}
