/*
 * Works as a function that returns, for each banner row, the delegate class that renders it. The
 * position argument plays no part in the choice, so two banners with equal superType and superRule
 * always get the same delegate class.
 */
package com.mivarex.market.list

import com.mivarex.market.core.data.Banners
import com.mivarex.market.list.delegate.GameItemBigPicIconAboveBannerDelegate
import com.mivarex.market.list.delegate.GameItemBigPicPureBannerDelegate
import com.mivarex.market.list.delegate.GameItemBigPicTitleAboveBannerDelegate
import com.mivarex.market.list.delegate.GameItemMiddlePicDelegate
import com.mivarex.market.list.delegate.GameItemVideoDelegate
import com.mivarex.market.list.delegate.ListNoTitleVerticalDelegate
import com.mivarex.market.list.delegate.SingleTitleVerticalDelegate
import com.mivarex.market.list.delegate.TencentBigCardDelegate
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

// Picks the item delegate for a banner from its super type and, for big pictures, its super rule
object GameItemDelegateSelector : (Int, Banners) -> KClass<out ItemViewDelegate<Banners, *>> {
    override fun invoke(position: Int, item: Banners): KClass<out ItemViewDelegate<Banners, *>> {
        return when (item.superType) {
            6 -> GameItemVideoDelegate::class
            // Only superType 2 looks at superRule. Rule 1 and any rule not listed share the
            // pure-banner delegate, so superRule 3 also gives GameItemBigPicPureBannerDelegate.
            2 -> {
                when (item.superRule) {
                    1 -> {
                        GameItemBigPicPureBannerDelegate::class
                    }
                    2 -> {
                        GameItemBigPicIconAboveBannerDelegate::class
                    }
                    4 -> {
                        GameItemBigPicTitleAboveBannerDelegate::class
                    }
                    else -> GameItemBigPicPureBannerDelegate::class
                }
            }
            7 -> GameItemMiddlePicDelegate::class
            12 -> ListNoTitleVerticalDelegate::class
            // Type 11 and every type not listed here, such as 99, both render with
            // SingleTitleVerticalDelegate.
            11 -> SingleTitleVerticalDelegate::class
            // Types 21 and 24 share one delegate.
            21 -> TencentBigCardDelegate::class
            24 -> TencentBigCardDelegate::class
            else -> SingleTitleVerticalDelegate::class
        }
    }
}
