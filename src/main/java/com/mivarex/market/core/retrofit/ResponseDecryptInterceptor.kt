/*
 * Decrypts response bodies when HostOpen reports that encryption is on for the app context. For a
 * successful response with a body, intercept buffers all of it and reads a copy as text. It passes
 * that text with the constructor's timestamp to EncryptUtils.getBsDecryptBody and builds a new
 * response whose body is the result, under the original content type. If this fails after
 * buffering, the response gets a new body that holds the raw buffered bytes instead. With
 * encryption off, an unsuccessful status or no body, the response passes through as received.
 */
package com.mivarex.market.core.retrofit

import com.mivarex.deviceinfosdk.EncryptUtils
import com.mivarex.hostapi.utils.HostOpen
import com.mivarex.market.core.CoreCenter
import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import java.nio.charset.Charset

/**
 * timestamp is fixed for each instance and is used for every response this interceptor decrypts.
 */
class ResponseDecryptInterceptor(val timestamp: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        //数据解密
        if (HostOpen.isEncryptionOpen(CoreCenter.getContext())) {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    var source: BufferedSource? = null
                    var buffer: Buffer? = null
                    try {
                        source = responseBody.source()
                        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                        buffer = source.buffer()
                        val charset = Charset.forName("UTF-8")
                        val contentType: MediaType? = responseBody.contentType()
                        val theCharset = if (null != contentType) contentType.charset(charset) else charset
                        // Reading a clone keeps the buffered bytes available for the fallback in
                        // the catch block.
                        val responseBodyJson = buffer?.clone()?.readString(theCharset) ?: ""
                        val mediaType = responseBody.contentType()
                        val newResponseBody = ResponseBody.create(
                                mediaType,
                                EncryptUtils.getBsDecryptBody(responseBodyJson, "YOUR_BS_APP_ID", timestamp)
                        )
                        response = response.newBuilder().body(newResponseBody).build()
                    } catch (e: Exception) {
                        LogUtils.e("解密异常====》$e")
                        // buffer is null only when the failure came before source.buffer()
                        // returned, and then no replacement body is built.
                        if (buffer != null) {
                            response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), buffer.clone().readByteArray())).build()
                        }
                    } finally {
                        try {
                            source?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            buffer?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    LogUtils.i("响应体为空")
                }
            }
        }
        return response
    }
}
