/*
 * Data-binding adapters that load an image URL into an ImageView through Glide. Each one pairs a
 * layout attribute with its own placeholder drawable, error drawable and corner shape. Every
 * adapter builds a single request from the view's context and ends with into(view), so each
 * rebinding starts a new load for that view. Rounded corners come from RoundCorner, with one
 * radius repeated for all four corners, and avatars use a circle crop.
 */
package com.mivarex.market

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.mivarex.market.core.R
import com.mivarex.market.core.glide.GlideApp
import com.mivarex.market.core.view.RoundCorner
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.CropCircleTransformation

/**
 * With requireAll = false a layout may set any subset of these attributes; unset ones arrive as
 * defaults, so corner becomes 0f and placeholder and error become null, leaving no drawable while
 * loading or on failure.
 */
@BindingAdapter(value = ["imgUrl", "placeholder", "error", "cornerRadius"], requireAll = false)
fun loadImage(view: ImageView, imgUrl: String?, placeholder: Drawable?, error: Drawable?, corner: Float) {
    GlideApp.with(view.context)
        .load(imgUrl)
        .placeholder(placeholder)
        .apply(RequestOptions.bitmapTransform(
            RoundCorner(
                view.context,
                corner,
                corner,
                corner,
                corner
            )
        ))
        .error(error)
        .into(view)
}

/**
 * Avatars are circle-cropped, and the user icon covers both the loading state and a null or failed
 * URL.
 */
@BindingAdapter("headImg")
fun loadHeadImg(view: ImageView, headImg: String?) {
    GlideApp.with(view.context).load(headImg)
        .apply(RequestOptions.bitmapTransform(CropCircleTransformation()))
        .placeholder(R.drawable.ic_user_icon)
        .error(R.drawable.ic_user_icon)
        .into(view)
}

/**
 * A fixed 13f radius is applied to all four corners of standard app icons.
 */
@BindingAdapter("iconUrl")
fun loadNormalAppIcon(view: ImageView, url: String?) {
    val radius = 13f
    GlideApp.with(view.context).load(url)
        .apply(RequestOptions.bitmapTransform(RoundCorner(view.context, radius, radius, radius, radius)))
        .placeholder(R.drawable.ic_icon_default)
        .error(R.drawable.ic_icon_default)
        .into(view)
}

/**
 * This form has requireAll left true, so the adapter runs only when a layout sets both
 * cornerIconUrl and corner.
 */
@BindingAdapter("cornerIconUrl", "corner")
fun loadCornerNormalAppIcon(view: ImageView, url: String?, corner: Float) {
    GlideApp.with(view.context).load(url)
        .apply(RequestOptions.bitmapTransform(RoundCorner(view.context, corner, corner, corner, corner)))
        .placeholder(R.drawable.ic_icon_default)
        .error(R.drawable.ic_icon_default)
        .into(view)
}

@BindingAdapter("promotionIconUrl")
fun loadPromotionIcon(view: ImageView, url: String?) {
    // A 7f radius rounds promotion icons less than the 13f used for standard icons.
    val radius = 7f
    GlideApp.with(view.context).load(url)
        .apply(RequestOptions.bitmapTransform(RoundCorner(view.context, radius, radius, radius, radius)))
        .placeholder(R.drawable.ic_icon_default)
        .error(R.drawable.ic_icon_default)
        .into(view)
}

@BindingAdapter("smallIconUrl")
fun loadSmallNormalAppIcon(view: ImageView, url: String?) {
    // The smallest fixed radius here, 5f, is for small icons.
    val radius = 5f
    GlideApp.with(view.context).load(url)
        .apply(RequestOptions.bitmapTransform(RoundCorner(view.context, radius, radius, radius, radius)))
        .placeholder(R.drawable.ic_icon_default)
        .error(R.drawable.ic_icon_default)
        .into(view)
}

/**
 * This is the same corner handling as cornerIconUrl, but it uses the large-image default drawable.
 */
@BindingAdapter("cornerImage", "corner")
fun loadCornerImage(view: ImageView, url: String?, corner: Float) {
    GlideApp.with(view.context).load(url)
        .apply(RequestOptions.bitmapTransform(RoundCorner(view.context, corner, corner, corner, corner)))
        .placeholder(R.drawable.ic_big_img_corner_default)
        .error(R.drawable.ic_big_img_corner_default)
        .into(view)
}

@BindingAdapter("campaignUrl")
fun getCampaignImageUrl(view: ImageView, campaignUrl: String) {
    view.let {
        GlideApp.with(view.context)
            .load(campaignUrl)
            .placeholder(R.drawable.ic_big_img_corner_default)
            .error(R.drawable.ic_big_img_corner_default)
            .into(view)
    }
}

@BindingAdapter("normalImg")
fun loadNormalImage(view: ImageView, url: String) {
    GlideApp.with(view.context).load(url)
        .placeholder(R.drawable.ic_big_image_no_corner)
        .error(R.drawable.ic_big_image_no_corner)
        .into(view)
}

@BindingAdapter("screenAdImage")
fun screenAdImage(view: ImageView, url: String?) {
    GlideApp.with(view.context).load(url)
        .error(R.drawable.ic_big_image_no_corner)
        .into(view)
}
