/*
 * Checks each successful response for a login error and, when it finds one, logs the user out
 * locally. intercept buffers the whole body, reads a copy of it as text, parses it with Gson into
 * a WebServiceResult and passes the result to checkTokenStatus. The same response object is then
 * returned. checkTokenStatus compares the error code with AgentGameRepository.LOGIN_ERROR. On a
 * match it hands cleanup to launchSilent, which unbinds the push account, clears the stored
 * profile and shows a toast.
 */
package com.mivarex.market.core.retrofit

import android.util.Log
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.R
import com.mivarex.market.core.data.WebServiceResult
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.injection.Injection
import com.mivarex.push.library.client.PushClient
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import java.nio.charset.Charset

class BrokerInterceptor : Interceptor {

    companion object {
        private const val TAG = "WEB_BI"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                var source: BufferedSource? = null
                var buffer: Buffer? = null
                try {
                    source = body.source()
                    source?.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                    buffer = source?.buffer()
                    val charset = Charset.forName("UTF-8")
                    val contentType: MediaType? = body.contentType()
                    // contentType.charset(charset) falls back to UTF-8 when the header names no
                    // charset, so application/json is read as UTF-8 and a body marked
                    // charset=ISO-8859-1 is read as ISO-8859-1.
                    val theCharset: Charset? = contentType?.charset(charset) ?: charset
                    val responseBody = if (buffer != null) {
                        // Reading from a clone leaves the buffered bytes in place, so the caller
                        // can still read the full body after this interceptor.
                        buffer.clone().readString(theCharset!!) ?: ""
                    } else {
                        ""
                    }
                    // An empty body skips parsing, which leaves rs null and skips the token check.
                    val rs = if (responseBody.isNotEmpty()) {
                        GsonUtils.fromJson(responseBody, WebServiceResult::class.java)
                    } else {
                        null
                    }
                    if (rs != null) {
                        checkTokenStatus(rs)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The source is the body handed on to the caller: it stays open.
                    try {
                        buffer?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                Log.i(TAG, "empty response body")
            }
        }

        return response
    }

    private fun checkTokenStatus(rs: WebServiceResult<*>) {
        if (rs.errorCode == AgentGameRepository.LOGIN_ERROR) { // user removed
            Log.i(TAG, "hit user removed, clean local login data")
            // target user is removed
            launchSilent {
                // The profile is loaded before clearProfile so that its userId is still there for
                // unbinding the push account.
                val ap = Injection.provideAgentAccountRepository(CoreCenter.getContext())
                val loadRes = ap.loadProfile()
                // If the load fails, push unbinding is skipped, but the profile is still cleared
                // and the toast still shown.
                if(loadRes is Result.Success) {
                    val pushClient: PushClient? = CoreApp.mPushClient
                    pushClient?.unSetAccount(
                        CoreCenter.getContext(),
                        loadRes.data.userId.toString()
                    )
                }
                val rp = Injection.provideAgentAccountRepository(CoreCenter.getContext())
                rp.clearProfile()
                ToastUtils.showShort(R.string.token_is_invalid)
            }
        }
    }
}
