/*
 * Renders a drawable resource into a PNG file, for code that needs a file on disk rather than a
 * resource id.
 */
package com.mivarex.bsamagent.butler.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {
    /** Draws the drawable at its intrinsic size (at least 1 px) into [file] as PNG and returns it. */
    fun drawableToFile(context: Context, @DrawableRes resId: Int, file: File): File {
        // A null drawable fails here with a NullPointerException rather than later at draw time.
        val drawable = ContextCompat.getDrawable(context, resId)!!
        // A drawable without an intrinsic size reports -1, which coerceAtLeast turns into 1; for
        // example, a colour drawable gives a 1x1 bitmap instead of createBitmap rejecting the
        // size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
