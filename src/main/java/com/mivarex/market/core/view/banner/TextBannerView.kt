/*
 * Rotates a list of words inside a ViewFlipper, one TextView per word, sliding the new word up
 * from below while the old one slides out above. setDatas rebuilds the children and restarts
 * flipping if startViewAnimator had already been called. The running flag keeps that request
 * across data changes, so startViewAnimator may come before or after setDatas. Each change of the
 * shown child, whether from flipping or a direct call, passes through setDisplayedChild and is
 * reported there with the word's index.
 */
package com.mivarex.market.core.view.banner

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * The search box's rolling hint words: one word at a time, the next one sliding up every
 * [INTERVAL_MS] while [startViewAnimator] has it running. A tap hands the word shown to
 * [itemOnClickListener]; each new word shown goes to [itemOnChangeListener].
 */
class TextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    var itemOnClickListener: ((String?, Int) -> Unit)? = null
    var itemOnChangeListener: ((String, Int) -> Unit)? = null
    private var words: List<String> = emptyList()
    private var running = false

    init {
        flipInterval = INTERVAL_MS.toInt()
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
        setOnClickListener {
            // setDatas builds words and the children together, so displayedChild indexes words;
            // the emptiness check keeps a tap on an empty banner from indexing an empty list.
            if (words.isNotEmpty()) itemOnClickListener?.invoke(words[displayedChild], displayedChild)
        }
    }

    private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_SELF, fromY, TranslateAnimation.RELATIVE_TO_SELF, toY
    ).apply { duration = 300 }

    fun setDatas(list: List<String>?) {
        stopFlipping()
        removeAllViews()
        words = list.orEmpty()
        for (word in words) {
            addView(TextView(context).apply {
                text = word
                setSingleLine()
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            })
        }
        if (running) startViewAnimator()
    }

    fun startViewAnimator() {
        running = true
        // With one word there is nothing to flip to, so flipping starts only from two words,
        // though running still records the request.
        if (words.size > 1) startFlipping()
    }

    fun stopViewAnimator() {
        running = false
        stopFlipping()
    }

    override fun setDisplayedChild(whichChild: Int) {
        val before = displayedChild
        super.setDisplayedChild(whichChild)
        // ViewAnimator wraps out-of-range indexes, so the old child is read first and only a real
        // change is reported; e.g. with three words, showNext from child 2 lands on 0 and reports
        // words[0].
        if (displayedChild != before && displayedChild < words.size) {
            itemOnChangeListener?.invoke(words[displayedChild], displayedChild)
        }
    }

    companion object {
        const val INTERVAL_MS = 3000L
    }
}
