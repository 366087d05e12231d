/*
 * Provides a toggle row that keeps its on/off state as a boolean in SPUtils under a key. Layout
 * attributes supply the title, the key, the default state and an optional description line. The
 * initial state is the stored value for the key, or the default if nothing is stored. A tap flips
 * the state, redraws the icon, and writes the new value to SPUtils and to modifySharePreferences.
 * setKey binds or rebinds the key from code after inflation.
 */
package com.mivarex.market.mine

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mivarex.market.R
import com.mivarex.market.util.modifySharePreferences
import com.blankj.utilcode.util.SPUtils

class SettingSwitchItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mView: View
    private var mIsOpen = false
    private var mDefault = false
    private var mKey: String? = null
    private var mDescription = false
    /**
     * A title longer than mTextMax + 3 (23 characters) becomes its first 20 characters plus "...":
     * a 30-character title shows as 23 characters. Titles of 21 to 23 characters stay whole,
     * because cutting them would not make them shorter.
     */
    private val mTextMax = 20

    init {
        mView = View.inflate(context, R.layout.setting_item_switch, this)
        mIsOpen = true
        mDefault = true
        context?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchItem)
            var text = ta.getString(R.styleable.SettingSwitchItem_setting_text)
            if (!text.isNullOrEmpty()) {
                // Long titles are cut short and end with an ellipsis
                if (text.length > mTextMax + 3) {
                    text = text.substring(0, mTextMax) + "..."
                }
                mView.findViewById<TextView>(R.id.tv_title).text = text
            }
            mKey = ta.getString(R.styleable.SettingSwitchItem_setting_sp_key)
            // When the attribute is absent the default is true; it is the fallback whenever the
            // key has no stored value, including in setKey(key).
            mDefault = ta.getBoolean(R.styleable.SettingSwitchItem_setting_switch_default, true)
            mDescription = ta.getBoolean(R.styleable.SettingSwitchItem_setting_is_description, false)

            mKey?.let {
                if (mKey.isNullOrEmpty().not()) {
                    // A stored value overrides mDefault; an empty key reads nothing and leaves the
                    // state on.
                    mIsOpen = SPUtils.getInstance().getBoolean(it, mDefault)
                }
            }
            if (mDescription) {
                val description =
                    ta.getString(R.styleable.SettingSwitchItem_setting_description_text)
                mView.findViewById<TextView>(R.id.tv_description).text = description
                mView.findViewById<TextView>(R.id.tv_description).visibility = View.VISIBLE
            }


            // The icon is drawn only after mIsOpen is settled, and the typed array is recycled
            // only after all attributes are read.
            switchState()
            ta.recycle()
            setOnSwitchClick()
        }
    }

    private fun setOnSwitchClick() {
        mView.findViewById<ImageView>(R.id.image_switch).setOnClickListener {
            // Without a key a tap is only logged, so the switch never shows a state that was not
            // saved.
            if (mKey.isNullOrEmpty()) {
                Log.e("SettingSwitchItem", "error because sp key is null or empty")
            } else {
                mIsOpen = !mIsOpen
                switchState()
                mKey?.let {
                    SPUtils.getInstance().put(it, mIsOpen)
                    // The same key and value are also passed to modifySharePreferences after the
                    // SPUtils write.
                    modifySharePreferences(it, mIsOpen)
                }
            }
        }
    }

    private fun switchState() {
        if (mIsOpen) {
            mView.findViewById<ImageView>(R.id.image_switch).setImageResource(R.drawable.switch_open)
        } else {
            mView.findViewById<ImageView>(R.id.image_switch).setImageResource(R.drawable.switch_close)
        }
    }

    fun setKey(key: String) {
        Log.d("switch_key", "key:$key")
        mKey = key
        mIsOpen = SPUtils.getInstance().getBoolean(key, mDefault)
        switchState()
    }

    /**
     * isOpen is only the fallback used when nothing is stored for the key; it does not force the
     * state, and mDefault is left unchanged.
     */
    fun setKey(key: String, isOpen: Boolean) {
        Log.d("switch_key", "key:$key")
        mKey = key
        mIsOpen = SPUtils.getInstance().getBoolean(key, isOpen)
        switchState()
    }
}
