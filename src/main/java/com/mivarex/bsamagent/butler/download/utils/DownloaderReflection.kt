/*
 * Calls optional DownloadManager methods by name through reflection, so the caller can use them on
 * platform builds that provide them and carry on where they are absent. reflectionUsable checks
 * for the three id-array methods as a set. Every other function goes through invoke, which looks
 * up the method on the target's runtime class and logs a warning instead of throwing when the
 * lookup or the call fails.
 */
package com.mivarex.bsamagent.butler.download.utils

import android.app.DownloadManager
import android.util.Log

/**
 * Vendor extensions of the system DownloadManager (pause/resume/restart by id, request icon and
 * size), reached by reflection; each call does nothing where the platform lacks the method.
 */
object DownloaderReflection {
    private const val TAG = "DownloaderReflection"

    /**
     * Returns true only when pause, resume and restart all exist; one missing method gives false,
     * so a caller can choose one path for the whole set.
     */
    fun reflectionUsable(): Boolean {
        return try {
            val c = DownloadManager::class.java
            c.getMethod("pauseDownload", LongArray::class.java)
            c.getMethod("resumeDownload", LongArray::class.java)
            c.getMethod("restartDownload", LongArray::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun reflectSetFileIconUri(request: DownloadManager.Request, uri: String) {
        invoke(request, "setFileIconUri", arrayOf(android.net.Uri::class.java), arrayOf(android.net.Uri.parse(uri)))
    }

    fun setFileSize(request: DownloadManager.Request, size: Long) {
        // The primitive long class is needed for the lookup to match a setFileSize(long)
        // signature; the boxed Long class would not match it.
        invoke(request, "setFileSize", arrayOf(Long::class.javaPrimitiveType!!), arrayOf(size))
    }

    fun pauseDownload(downloadManager: DownloadManager, ids: LongArray) {
        invoke(downloadManager, "pauseDownload", arrayOf(LongArray::class.java), arrayOf(ids))
    }

    fun resumeDownload(downloadManager: DownloadManager, ids: LongArray) {
        invoke(downloadManager, "resumeDownload", arrayOf(LongArray::class.java), arrayOf(ids))
    }

    fun restartDownload(downloadManager: DownloadManager, ids: LongArray) {
        invoke(downloadManager, "restartDownload", arrayOf(LongArray::class.java), arrayOf(ids))
    }

    /**
     * getMethod finds public methods only, including inherited ones; any exception, whether from a
     * missing method or from inside the callee, is caught and logged, so the caller cannot tell
     * whether the call took effect.
     */
    private fun invoke(target: Any, name: String, types: Array<Class<*>>, args: Array<Any>) {
        try {
            target.javaClass.getMethod(name, *types).invoke(target, *args)
        } catch (e: Exception) {
            Log.w(TAG, "$name not available: ${e.javaClass.simpleName}")
        }
    }
}
