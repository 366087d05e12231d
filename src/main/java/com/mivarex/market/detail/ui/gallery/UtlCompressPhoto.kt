/*
 * Writes a Bitmap as a JPEG into the app's private pic directory, downsampled and at lower quality
 * depending on the level given to the constructor. compressPhoto(Bitmap) first encodes at full
 * quality, then compressPictures sets the ratio and resolution fields for the level, and
 * scaleBitmap decodes those bytes back at a smaller sample size. The level-driven fields are
 * instance state that persists between calls.
 */
package com.mivarex.market.detail.ui.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class UtlCompressPhoto(context: Context, compress_level: Int=-1) {
    private val TAG = "UtlCompressPhoto"
    private val QUALITY_FULL : Int = -1
    private var QUALITY_LOW : Int = 0
    private val QUALITY_MEDIUM : Int = 1
    private val QUALITY_HIGH : Int = 2
    private val PHOTO_MAX_SIZE: Int = 500000

    /**
     * Quality divisor. A level outside -1..2 leaves it at 50, giving JPEG quality 2 with no
     * scaling because compress_resolution stays 0.
     */
    private var compress_ratio = 50
    private var compress_resolution = 0
    private var compress_range: PointF = PointF(1080f, 1920f)

    private val mContext : Context
    private val mCompressLevel : Int

    /**
     * Returns true only for QUALITY_FULL; otherwise it sets the compression fields as a side
     * effect and returns false.
     */
    private fun compressPictures(compress_level: Int): Boolean{

        if(compress_level == QUALITY_FULL)
            return true

        initialCompressParam(compress_level)
        return  false
    }

    private fun initialCompressParam(compress_level: Int){

        if(compress_level == QUALITY_LOW){
            compress_ratio = 10
            compress_resolution = 1

        }else if(compress_level == QUALITY_MEDIUM){
            compress_ratio = 5
            compress_resolution = 1

        }else if(compress_level == QUALITY_HIGH){
            compress_ratio = 2
            compress_resolution = 1

        }
    }

    /**
     * True only when the file is strictly larger than size bytes; a missing file has length 0, so
     * it yields false.
     */
    fun chkPhotoIfNeedCompress(photoFile: File, size: Int = PHOTO_MAX_SIZE): Boolean{

        val length = photoFile.length()

        return length > size
    }

    fun compressPhoto(photo: Bitmap): File {
        val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS")
        val date = Date(System.currentTimeMillis())
        val r = Random()
        val r_val= r.nextInt(10000)
        // A millisecond timestamp plus a random 0..9999 suffix makes name clashes between quick
        // calls unlikely.
        val filename = sdf.format(date)+r_val+".jpg"
        val file = File(mContext.getDir("pic", Context.MODE_PRIVATE).absolutePath, filename)
        val fos = FileOutputStream(file)
        fos.use {
            val baos = ByteArrayOutputStream()

            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            // A level other than QUALITY_FULL scales the photo into compress_range when
            // compress_resolution is 1, and writes it at quality 100 / compress_ratio.
            if (!compressPictures(mCompressLevel)) {
                // If bounds decoding fails, scaleBitmap returns null and the unscaled photo is
                // used.
                val scaled = if (compress_resolution == 1) scaleBitmap(baos.toByteArray(), compress_range) ?: photo else photo
                baos.reset()
                // Quality by level: LOW gives 100/10 = 10, MEDIUM 100/5 = 20, HIGH 100/2 = 50.
                scaled.compress(Bitmap.CompressFormat.JPEG, 100 / compress_ratio, baos)
            }
            Log.i(TAG, "compressRatio = $compress_ratio"+" ============> ")
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
        }
        return  file
    }

    private fun scaleBitmap(buf: ByteArray, maxSize: PointF): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // This first pass only fills outWidth and outHeight, without allocating pixels.
        BitmapFactory.decodeByteArray(buf, 0, buf.size, options)
        var bmp: Bitmap? = null
        if(!options.mCancel && options.outWidth != -1 && options.outHeight != -1){
            // Adding 0.5 before truncation rounds the smaller axis ratio: 4000x3000 against
            // 1080x1920 gives min(3.70, 1.56)+0.5 = 2.06, so sample size 2.
            val scale = Math.min(options.outWidth/maxSize.x, options.outHeight / maxSize.y)+0.5f
            options.apply {
                inJustDecodeBounds = false
                inSampleSize = scale.toInt()
                // The floor of 2 means every scaled photo is at least halved in each dimension.
                if(inSampleSize < 2)
                    inSampleSize = 2
            }
            bmp= BitmapFactory.decodeByteArray(buf, 0, buf.size, options)
        }

        return  bmp
    }

    fun compressPhoto(photoFile: File): File {

        return photoFile
    }

    fun rotateImage(origin: Bitmap, degree: Int): Bitmap{
        val matrix = Matrix().apply {
            postRotate(degree.toFloat())
        }

        // A 90 degree turn swaps width and height in the result, and filtering smooths the
        // resampled pixels.
        return  Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)
    }

    init {
        mContext = context
        mCompressLevel = compress_level
    }
}
