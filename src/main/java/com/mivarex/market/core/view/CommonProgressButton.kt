package com.mivarex.market.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The download button of lists and detail pages: a text button that fills from the left with the
 * download progress (0-100) behind its text.
 */
class CommonProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = PROGRESS_COLOR }

    var progress: Int = 0
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    /**
     * The immersive look the feeds give a row's button: the drawable (tinted with the floor's
     * focus colour by the caller) becomes the button's background.
     */
    fun setImmersionByDrawable(drawable: Drawable) {
        background = drawable
    }

    /** The background drawable [resId]. */
    fun setMyDrable(resId: Int) {
        setBackgroundResource(resId)
    }

    override fun onDraw(canvas: Canvas) {
        if (progress > 0) {
            canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), progressPaint)
        }
        super.onDraw(canvas)
    }

    companion object {
        private const val PROGRESS_COLOR = 0x3300A0FF
    }
}
