/*
 * Holds the views, context, root layout and Lottie view for one animation request, plus a mutable
 * flag saying whether to show it.
 */
package com.mivarex.common.event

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
