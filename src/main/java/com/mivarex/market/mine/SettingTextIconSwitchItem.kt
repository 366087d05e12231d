/*
 * Provides a toggle row with an optional icon and a title, and reports taps to a single listener
 * instead of saving anything. The state starts as on, and the icon is drawn that way until a tap
 * or setCheck changes it. A tap flips the state, redraws the icon and then calls the listener.
 * setCheck sets the state from code.
 */
package com.mivarex.market.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mivarex.market.R

class SettingTextIconSwitchItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mView: View
    private var TAG = "SettingTextIconSwitchItem"
    private var mIsOpen = false
    private var mDefault = false

    private var mKey: String? = null

    private var mSwitchListener: ((open: Boolean) -> Unit)? = null

    init {
        mView = View.inflate(context, R.layout.setting_item_switch_text_icon, this)
        mIsOpen = true
        mDefault = true
        context?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingTextIconSwitchItem)
            val iconDrawable = ta.getDrawable(R.styleable.SettingTextIconSwitchItem_sti_icon_drawable)
            val text = ta.getString(R.styleable.SettingTextIconSwitchItem_sti_text)
            mKey = ta.getString(R.styleable.SettingTextIconSwitchItem_sti_sp_key)
            mDefault = ta.getBoolean(R.styleable.SettingTextIconSwitchItem_sti_switch_default, false)
            // With no icon drawable the ImageView is set to GONE, so it takes no space and the
            // title moves to the start of the row.
            if (iconDrawable == null) {
                mView.findViewById<ImageView>(R.id.switch_item_iv_icon).visibility = View.GONE
            } else {
                mView.findViewById<ImageView>(R.id.switch_item_iv_icon).visibility = View.VISIBLE
                mView.findViewById<ImageView>(R.id.switch_item_iv_icon).setImageDrawable(iconDrawable)
            }

            // A null or empty sti_text leaves whatever title the layout defines.
            if (!text.isNullOrEmpty()){
                mView.findViewById<TextView>(R.id.switch_item_tv_title).text = text
            }

            switchState()
            ta.recycle()
            setOnSwitchClick()
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setSwitchListener(switchListener:((open:Boolean)->Unit)) {
        mSwitchListener = switchListener
    }

    private fun setOnSwitchClick() {
        mView.findViewById<ImageView>(R.id.switch_item_iv_switch).setOnClickListener {
            // The state flips and redraws even when no listener is set; the listener receives the
            // new value after the icon has changed.
            mIsOpen = !mIsOpen
            switchState()
            mSwitchListener?.let { it(mIsOpen) }
        }
    }

    private fun switchState() {
        if (mIsOpen){
            mView.findViewById<ImageView>(R.id.switch_item_iv_switch).setImageResource(R.drawable.switch_open)
        }else{
            mView.findViewById<ImageView>(R.id.switch_item_iv_switch).setImageResource(R.drawable.switch_close)
        }
    }

    /**
     * The listener is not called here, so syncing the state from code does not send a change event
     * back to the caller.
     */
    fun setCheck(open:Boolean){
        mIsOpen = open
        switchState()
    }
}
