/*
 * Android view helpers that build single-line tag TextViews, scale a color's alpha, and apply
 * common setup to Toolbar, RecyclerView and LoadingLayout. The setup helpers return the receiver
 * so calls can be chained. LoadingLayout.init installs the error layout that showNetError later
 * shows and rewires.
 */
package com.mivarex.market.core.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.mivarex.market.core.R

import ezy.ui.layout.LoadingLayout

/**
 * 生成详情里的tag
 */
fun Context.createTagView(
    tag: String,
    isDetail: Boolean,
    isImmersive: Boolean = false
): TextView {
    val context = this
    val tagMargin = context.resources.getDimensionPixelSize(R.dimen.tag_margin)
    val tagPaddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.tag_padding_horizontal)
    val tagPaddingVertical = context.resources.getDimensionPixelSize(R.dimen.tag_padding_vertical)
    val view = TextView(context)
    val lp = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    view.gravity = Gravity.CENTER
    // Detail tags get padding on all sides, a right margin between tags and a drawable background.
    // Other tags get only end padding and take their text color from isImmersive.
    if (isDetail) {
        view.setPadding(
            tagPaddingHorizontal,
            tagPaddingVertical,
            tagPaddingHorizontal,
            tagPaddingVertical
        )
        view.setTextColor(context.resources.getColor(R.color.blue_0C92F3))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.9f)
        lp.rightMargin = tagMargin
        view.setBackgroundColor(context.resources.getColor(R.color.bg_color_gray_portrait))
        view.background = context.getDrawable(R.drawable.bg_tag_portrait)
    } else {
        view.setPadding(0, 0, tagPaddingHorizontal, 0)
        if (isImmersive) {
            view.setTextColor(context.resources.getColor(R.color.immersive_detail_tag))
        } else {
            view.setTextColor(context.resources.getColor(R.color.detail_tag))
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.9f)
    }
    view.layoutParams = lp
    view.text = tag
    // A single line with an ending ellipsis keeps long tags from wrapping.
    view.setLines(1)
    view.ellipsize = TextUtils.TruncateAt.END
    return view
}

// 修改颜色的透明度
fun changeAlpha(color: Int, fraction: Float): Int {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    val alpha = (Color.alpha(color) * fraction).toInt()
    return Color.argb(alpha, red, green, blue)
}

fun Toolbar.init(
    titleStr: String = ""
): Toolbar {
    title = titleStr
    return this
}

fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>?,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can skip
    // relayout of itself.
    setHasFixedSize(true)
    adapter = bindAdapter
    // Nested scrolling follows isScroll. The next line turns off change animations so updated
    // items redraw without a cross-fade; this requires the item animator to be a
    // SimpleItemAnimator, as the default one is.
    isNestedScrollingEnabled = isScroll
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    return this
}

/**
 * Same setup as RecyclerView.init, but the adapter is left unset for callers that attach it later.
 */
fun RecyclerView.initExcludeAdapter(
    layoutManger: RecyclerView.LayoutManager,
    isScroll: Boolean = true
): RecyclerView {
    layoutManager = layoutManger
    setHasFixedSize(true)
    isNestedScrollingEnabled = isScroll
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    return this
}

/**
 * Each default argument is read from this view's resources. retryListener is wrapped in the
 * layout's retry callback, and the button text size is fixed at 16.
 */
fun LoadingLayout.init(
    loadingLayout: Int = R.layout.layout_loading,
    emptyLayout: Int = R.layout.layout_loading_empty,
    errorLayout: Int = R.layout.layout_loading_error,
    @DrawableRes emptyImage: Int = R.drawable.ic_data_empty,
    emptyText: String = context.getString(R.string.game_app_empty),
    errorText: String = context.getString(R.string.market_network_error_tips),
    retryText: String = context.getString(R.string.refresh),
    @ColorInt retryBtnColor: Int = context.getColor(R.color.blue_0C92F3),
    retryBtnBg: Drawable? = null,
    retryListener: () -> Unit
): LoadingLayout {
    setLoading(loadingLayout)
    setEmpty(emptyLayout)
    setError(errorLayout)
    setEmptyText(emptyText)
    setEmptyImage(emptyImage)
    setErrorText(errorText)
    setRetryText(retryText)
    setButtonTextSize(16)
    setButtonTextColor(retryBtnColor)
    setButtonBackground(retryBtnBg)
    setRetryListener {
        retryListener()
    }
    return this
}
/**
 * 获取LoadingLayout中的ImageView
 */
fun getView(i: Int, loadingLayout: LoadingLayout?): View? {
    return loadingLayout?.findViewById<ImageView>(i)
}

/**
 * check_net opens Wi-Fi settings. tv_error shows the server error text when serverError is true
 * and the network error text otherwise. If either view is absent, that step is skipped.
 */
fun LoadingLayout.showNetError(serverError: Boolean = false) {
    showError()
    findViewById<TextView>(R.id.check_net)?.setOnClickListener {
        context?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
    if (serverError) {
        findViewById<TextView>(R.id.tv_error)?.apply {
            text = context.getString(R.string.server_internal_error)
        }
    } else {
        findViewById<TextView>(R.id.tv_error)?.apply {
            text = context.getString(R.string.market_network_error_tips)
        }
    }
}
