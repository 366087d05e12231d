package com.mivarex.marsweb

import android.os.Bundle

/**
 * A handler class injected into a MarsWeb; gets the handler params once it is registered and is told when the page goes.
 */
interface IJSCallHandler {
    fun onHandlerCreate(bundle: Bundle?)
    fun onHandlerDestroy()
}
