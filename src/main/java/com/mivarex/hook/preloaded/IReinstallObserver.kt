package com.mivarex.hook.preloaded

/**
 * Callback for one install result for a package, with an optional error message.
 */
interface IReinstallObserver {
    fun packageInstalled(packageName: String, returnCode: Int, errMsg: String?)
}
