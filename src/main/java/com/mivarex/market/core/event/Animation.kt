/*
 * Bundles the views, context, root layout and Lottie view for one animation, all nullable. Only
 * isShowAnimation can be reassigned.
 */
package com.mivarex.market.core.event

import android.content.Context
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.airbnb.lottie.LottieAnimationView

data class Animation(
    var isShowAnimation: Boolean,
    val fromView: View?,
    val toView: View?,
    val context: Context?,
    val rootView: CoordinatorLayout?,
    val lottieView: LottieAnimationView?
)
