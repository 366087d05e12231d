package com.mivarex.market.util

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager

/**
 * Helpers for activities shown as dialogs.
 */
object ActivityUtils {

    /**
     * Lays a dialog-style activity's window out as a bottom sheet: full width, as high as its
     * content, at the bottom of the screen. Called after setContentView.
     */
    fun fitDialogTheme(activity: Activity) {
        activity.window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        activity.window.setGravity(Gravity.BOTTOM)
    }
}
