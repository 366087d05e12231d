/*
 * Forwards this fragment's pause, destroy and post-pause resume callbacks to an optional listener.
 */
package com.mivarex.market.util

import androidx.fragment.app.Fragment

class LifeFragment(listener : LifeListener? = null) : Fragment() {

    interface LifeListener {
        fun onDestroy()
        fun onPause()
        fun onRestart()
    }

    private var mListener : LifeListener? = listener
    /**
     * Set only by onPause, so the first onResume after creation reports no restart.
     */
    private var mPause = false

    override fun onPause() {
        super.onPause()
        mPause = true
        mListener?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (mPause) {
            mPause = false
            mListener?.onRestart()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        mListener?.onDestroy()
        // Drops the listener after notifying it.
        mListener = null
    }
}
