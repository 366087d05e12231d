package com.mivarex.market.detail.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import java.io.File

/**
 * One line of picked photos for an article comment, ending in an "add" cell that asks the system picker for an
 * image; the hosting activity hands the picked uri back through displayPhoto. photosReal are the files sent.
 */
class SimpleLineGallery @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val REQUEST_PICK_PHOTO = 200

    val photos = ArrayList<Uri>()
    val photosReal = ArrayList<File>()

    private val addCell = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_input_add)
        scaleType = ImageView.ScaleType.CENTER
        setOnClickListener { pickPhoto() }
    }

    init {
        orientation = HORIZONTAL
        addView(addCell, cellParams())
    }

    private fun cellParams() = LayoutParams(SizeUtils.dp2px(72f), SizeUtils.dp2px(72f)).apply {
        marginEnd = SizeUtils.dp2px(8f)
    }

    private fun pickPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        (context as? Activity)?.startActivityForResult(intent, REQUEST_PICK_PHOTO)
    }

    /**
     * Copies the picked image (of mime type type) into the app's "pic" directory and shows it before the add cell.
     */
    fun displayPhoto(uri: Uri, type: String) {
        val compress = UtlCompressPhoto(context)
        var file = File(context.getDir("pic", Context.MODE_PRIVATE), "${System.currentTimeMillis()}_${photos.size}")
        val input = context.contentResolver.openInputStream(uri) ?: return
        input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
        if (compress.chkPhotoIfNeedCompress(file)) {
            file = compress.compressPhoto(file)
        }
        photos.add(uri)
        photosReal.add(file)
        val cell = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageURI(Uri.fromFile(file))
        }
        addView(cell, childCount - 1, cellParams())
    }
}
