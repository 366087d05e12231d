/*
 * An injectable view that exposes its WebView, or null without one.
 */
package com.mivarex.marsweb

import android.webkit.WebView
import com.mivarex.marsweb.ui.IInjectView

interface IWebView : IInjectView {
    fun getWebView(): WebView?
}
