package com.mivarex.market.core.util

import android.util.Log

/**
 * Lets a WebView be made in a privileged (system uid) process: the framework refuses unless its
 * factory already holds a provider, so one is made through the hidden WebViewFactory API.
 */
object ReflectHelper {
    private const val TAG = "ReflectHelper"

    @JvmStatic
    fun hookWebView() {
        try {
            val factoryClass = Class.forName("android.webkit.WebViewFactory")
            val instanceField = factoryClass.getDeclaredField("sProviderInstance")
            instanceField.isAccessible = true
            if (instanceField.get(null) != null) {
                return
            }
            val getProviderClass = factoryClass.getDeclaredMethod("getProviderClass")
            getProviderClass.isAccessible = true
            val providerClass = getProviderClass.invoke(factoryClass) as Class<*>
            val delegateClass = Class.forName("android.webkit.WebViewDelegate")
            val delegateConstructor = delegateClass.getDeclaredConstructor()
            delegateConstructor.isAccessible = true
            val provider = providerClass.getConstructor(delegateClass)
                .newInstance(delegateConstructor.newInstance())
            instanceField.set(null, provider)
        } catch (e: Throwable) {
            Log.w(TAG, "hookWebView: ${e.message}")
        }
    }
}
