/*
 * Rounds the corners of a bitmap after centre-cropping it to the requested size, so the curve
 * falls on the visible area. The pixel radius is worked out once per instance. Equality, hash and
 * disk-cache key depend only on dp, so instances with the same dp share cached results.
 */
package com.mivarex.market.core.glide

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Centre-crops and rounds all four corners by [dp].
 */
class GlideRoundTransform(private val dp: Int) : BitmapTransformation() {

    /**
     * This converts dp to pixels, rounds to the nearest pixel and keeps at least 1: dp 8 at
     * density 2.75 gives 22.5, which becomes 22, while dp 0 gives 1.
     */
    private val radius = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt().coerceAtLeast(1)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius)

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.dp == dp

    override fun hashCode(): Int = ID.hashCode() * 31 + dp

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$dp".toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "com.mivarex.market.core.glide.GlideRoundTransform"
    }
}
