/*
 * Extension functions load an image URL into an ImageView through Glide, each with its own
 * transformation, placeholder and, for some, an error drawable. Every loader first calls
 * checkContextIsAvailable, so nothing is requested while the view's Activity is finishing or
 * destroyed. Some loaders set the view's background and scale type before the request. One loader
 * decodes into a Bitmap target so that it can pass the bitmap on for palette-based coloring.
 */
package com.mivarex.market.core.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.mivarex.market.core.R
import com.mivarex.market.core.util.PaletteHelper
import com.mivarex.market.core.view.RoundCorner
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleTransformation

/**
 * Passes 13f for each of the four corners to RoundCorner and shows the default icon while loading.
 */
fun AppCompatImageView.loadNormalAppIcon(url: String?) {
    if (checkContextIsAvailable(context)) {
        GlideApp.with(context).load(
            url
        ).apply(
            RequestOptions.bitmapTransform(
                RoundCorner(
                    context,
                    13f, 13f, 13f, 13f
                )
            )
        ).placeholder(R.drawable.ic_icon_default).into(this)
    }
}

/**
 * Same request as loadNormalAppIcon, only with 9f for every corner.
 */
fun AppCompatImageView.loadSmallNormalAppIcon(url: String?) {
    if (checkContextIsAvailable(context)) {
        GlideApp.with(context).load(url).apply(
            RequestOptions.bitmapTransform(
                RoundCorner(
                    context,
                    9f, 9f, 9f, 9f
                )
            )
        ).placeholder(R.drawable.ic_icon_default).into(this)
    }
}

/**
 * The user icon is both the placeholder and the error drawable, so a failed load still shows it.
 */
fun AppCompatImageView.loadCircleImg(url: String?) {
    if (checkContextIsAvailable(context)) {
        GlideApp.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CropCircleTransformation()))
            .placeholder(R.drawable.ic_user_icon)
            .error(R.drawable.ic_user_icon)
            .into(this)
    }
}

fun AppCompatImageView.loadContentImage(url: String?) {
    if (checkContextIsAvailable(context)) {

        this.background =
            context.getDrawable(R.drawable.ic_big_image_no_corner)
        this.scaleType = ImageView.ScaleType.FIT_XY
        GlideApp.with(context).load(url)
            .placeholder(R.drawable.ic_big_image_no_corner).into(this)
    }
}

fun AppCompatImageView.loadContentImage(
    url: String?,
    view: View?,
    shadowLl: RelativeLayout,
    isBg: Boolean
) {
    if (checkContextIsAvailable(context)) {

        // Loads into a CustomTarget instead of the view, so the bitmap can also be handed to
        // PaletteHelper with view, shadowLl and isBg.
        GlideApp.with(context).asBitmap().load(url)
            .placeholder(R.drawable.ic_detail_banner_default)
            .error(R.drawable.ic_detail_banner_default)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    setImageBitmap(bitmap)
                    PaletteHelper.setPaletteColor(bitmap, view, shadowLl, isBg)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}

fun AppCompatImageView.loadCommentImg(url: String?, corners: Int) {
    if (checkContextIsAvailable(context)) {
        GlideApp.with(context).load(url)
            .apply(RequestOptions.bitmapTransform(GlideRoundTransform(corners)))
            .placeholder(R.drawable.ic_big_img_corner_default).into(this)
    }
}

fun ImageView.loadContentImageFitWidth(url: String?) {
    if (checkContextIsAvailable(context)) {
        // SIZE_ORIGINAL decodes at the source's full pixel size rather than the view's. RGB_565
        // uses 2 bytes per pixel instead of 4, and skipping the memory cache keeps these large
        // bitmaps out of it.
        GlideApp.with(context)
            .load(url)
            .override(
                SIZE_ORIGINAL,
                SIZE_ORIGINAL
            )
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.ic_big_img_corner_default)
            .skipMemoryCache(true)
            .into(this)
    }
}

fun AppCompatImageView.loadContentImageBlur(url: String?) {
    if (checkContextIsAvailable(context)) {

        this.background =
            context.getDrawable(R.drawable.bg_place_holder)
        this.scaleType = ImageView.ScaleType.FIT_XY
        // BlurTransformation(24, 3) blurs with radius 24 after downsampling by 3; for example, a
        // 300-pixel-wide image is blurred at 100 pixels wide.
        GlideApp.with(context).load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(24, 3)))
            .placeholder(R.drawable.ic_big_img_corner_default)
            .error(R.drawable.ic_big_img_corner_default)
            .into(this)
    }
}

fun AppCompatImageView.loadContentImageKeepRatio(url: String?) {
    if (checkContextIsAvailable(context)) {

        // FIT_CENTER fits the whole image inside the view and keeps its aspect ratio.
        this.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideApp.with(context).load(url)
            .placeholder(R.drawable.ic_big_img_corner_default).into(this)
    }
}

/**
 * 检查 Context 是否处于可用状态
 */
fun checkContextIsAvailable(context: Context): Boolean =
    when (context) {
        is Activity -> {
            // An Activity counts as available only while it is neither finishing nor destroyed.
            !(context.isDestroyed || context.isFinishing)
        }
        is Fragment -> {
            // A fragment with no activity yields false through the elvis fallback.
            context.activity?.let { !(it.isDestroyed || it.isFinishing) } ?: false
        }
        is android.app.Fragment -> {
            context.activity?.let { !(it.isDestroyed || it.isFinishing) } ?: false
        }
        else -> {
            // Any other context, such as the application context, is treated as available.
            true
        }
    }
