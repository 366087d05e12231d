/*
 * Copies the APK file at the task's path into a new full-install PackageInstaller session and then
 * commits it. The file goes in 64 KiB chunks, and staging progress is updated after each chunk. If
 * opening the write stream or copying fails, the streams and session are closed and the exception
 * is rethrown. On success the streams are closed, the session is committed with the given
 * IntentSender, and all three are returned.
 */
package com.mivarex.silentinstaller

import android.content.IntentSender
import android.content.pm.PackageInstaller
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.JvmStatic

object Installer {

    @JvmStatic
    fun install(task: InstallManager.Task, session: PackageInstaller.Session?,
                inputStream: InputStream?, out: OutputStream?,
                intentSender: IntentSender):Triple<InputStream, OutputStream, PackageInstaller.Session> {

        val packageInstaller = Utils.getApp().packageManager.packageInstaller
        val sessionId= packageInstaller.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
        val session = packageInstaller.openSession(sessionId)
        val srcFile = File(task.appInfo.path)
        val sizeBytes = srcFile.length()

        val inputStream = FileInputStream(srcFile)
        val out = try {
            session.openWrite("PackageInstaller", 0, sizeBytes)
        } catch (e: Exception) {
            inputStream.close()
            session.close()
            throw e
        }
        var c: Int
        var written = 0L
        val buffer = ByteArray(65536)

        try {
        do {
            val read = inputStream.read(buffer)
            if (read == -1) break
            c = read

            out.write(buffer, 0, c)
            written += c
            // Progress is the fraction of bytes written: for a 102400-byte file the first
            // 65536-byte chunk gives 0.64 and the second gives 1.0. An empty file breaks out
            // before this call, so a zero size never reaches the division.
            session.setStagingProgress(written.toFloat() / sizeBytes.toFloat())
        } while (true)

        session.fsync(out)
        } catch (e: Exception) {
            out.close()
            inputStream.close()
            session.close()
            throw e
        }

        out.close()
        inputStream.close()
        session.commit(intentSender)

        return Triple(inputStream, out, session)
    }

}
