package com.mivarex.bsamagent.butler.data

/**
 * Download/install state of one package as shown to the UI and to other apps. sofar and total are
 * byte counts; the reason codes are those of FallenResult.
 */
sealed class APPStatus {
    abstract val pkgName: String?

    /** Not installed and no task; isRemove marks a status sent because the app was removed. */
    class None(
        override val pkgName: String?,
        val sofar: Long = 0,
        val total: Long = 0,
        var isRemove: Boolean = false
    ) : APPStatus()

    /** Installed at the newest version; status is the install result code (0 success). */
    class Updated(override val pkgName: String, val status: Int = 0) : APPStatus()

    class NeedUpdate(override val pkgName: String) : APPStatus()

    class Connecting(override val pkgName: String, val sofar: Long = 0, val total: Long = 0) : APPStatus()

    class Downloading(
        override val pkgName: String,
        val sofar: Long = 0,
        val total: Long = 0,
        val speed: String = ""
    ) : APPStatus()

    class Waiting(override val pkgName: String, val sofar: Long = 0, val total: Long = 0) : APPStatus()

    class WaitingWiFi(override val pkgName: String, val sofar: Long = 0, val total: Long = 0) : APPStatus() {
        var parseReason: Int = 0
    }

    class Installing(override val pkgName: String, val sofar: Long = 0, val total: Long = 0) : APPStatus()

    class Paused(
        override val pkgName: String,
        val sofar: Long = 0,
        val total: Long = 0,
        var isFailure: Boolean = false,
        reason: Int = 0
    ) : APPStatus() {
        var pauseReason: Int = reason
    }

    class WaitingInstall(override val pkgName: String, val sofar: Long = 0, val total: Long = 0) : APPStatus()

    class Subscribe(override val pkgName: String, val isSubscribe: Boolean) : APPStatus()

    /** Detail pages whose item is no app. */
    object NotGame : APPStatus() {
        override val pkgName: String? = null
    }

    override fun toString(): String = "${javaClass.simpleName}($pkgName)"
}
