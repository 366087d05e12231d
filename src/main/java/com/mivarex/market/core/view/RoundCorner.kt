/*
 * Turns four corner radii given in dp into pixels once, when the object is made, and stores them
 * in the order Path.addRoundRect expects. transform centre-crops the source with Glide, then fills
 * a rounded-rectangle path in a bitmap taken from Glide's pool, using a shader of the cropped
 * image. equals, hashCode and the disk cache key are all built from the same pixel radii, so Glide
 * treats two instances with equal radii as the same transformation.
 */
package com.mivarex.market.core.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation: centre-crops the image and rounds each corner by its own radius, in dp
 * (left-top, right-top, right-bottom, left-bottom).
 */
class RoundCorner(
    context: Context,
    leftTop: Float,
    rightTop: Float,
    rightBottom: Float,
    leftBottom: Float
) : BitmapTransformation() {

    /**
     * Eight values, an x and a y radius per corner; for example, 8 dp at density 2 gives 16 px for
     * both values of that corner.
     */
    private val radii: FloatArray

    init {
        val density = context.resources.displayMetrics.density
        val lt = leftTop * density
        val rt = rightTop * density
        val rb = rightBottom * density
        val lb = leftBottom * density
        radii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val result = pool.get(cropped.width, cropped.height, Bitmap.Config.ARGB_8888)
        // Only pixels inside the path are drawn, so the bitmap needs an alpha channel for the cut
        // corners to show through.
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The cropped bitmap and the result share a size, so the shader maps each pixel to the
            // same place.
            shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, cropped.width.toFloat(), cropped.height.toFloat()), radii, Path.Direction.CW)
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun equals(other: Any?): Boolean = other is RoundCorner && other.radii.contentEquals(radii)

    override fun hashCode(): Int = ID.hashCode() * 31 + radii.contentHashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Built from the ID and the comma-joined radii, so the cache key changes exactly when
        // equals would.
        messageDigest.update((ID + radii.joinToString(",")).toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "com.mivarex.market.core.view.RoundCorner"
    }
}
