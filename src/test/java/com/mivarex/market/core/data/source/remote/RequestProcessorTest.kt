/*
 * Checks how IRequestProcessor.proceedRequest turns a Retrofit Call into a Result, with no network
 * involved. Each case builds a FakeCall whose execute runs a lambda, so the response or the
 * exception is fixed per call. answer wraps a successful HTTP response that carries a
 * WebServiceResult with the given envelope code. errorOf unwraps the exception from the
 * Result.Error that comes back. The processor's context is Dispatchers.Unconfined, so work started
 * on it begins in the runBlocking thread.
 */
package com.mivarex.market.core.data.source.remote

import com.mivarex.common.data.Result
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.data.OauthCodeExpireException
import com.mivarex.market.core.data.RemoteDataNotChangeException
import com.mivarex.market.core.data.RemoteDataNotFoundException
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.TokenInvalidException
import com.mivarex.market.core.data.WebServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

/**
 * The envelope rules every repository call rests on: Code "0" is success (with the trace id),
 * 100/104/108/113/3001 and other codes map to their errors, an HTTP error or a failed call to a
 * NetworkException.
 */
class RequestProcessorTest {

    /**
     * Anonymous processor whose only override is processorContext; proceedRequest is called on it
     * as IRequestProcessor provides it.
     */
    private val processor = object : IRequestProcessor {
        override var processorContext: CoroutineContext = Dispatchers.Unconfined
    }

    /**
     * Only execute does real work: it runs answer on every call, so a lambda that throws makes
     * execute throw as a failed synchronous request would. enqueue throws, so an asynchronous path
     * would fail the test. clone returns this same instance.
     */
    private class FakeCall<T>(private val answer: () -> Response<T>) : Call<T> {
        override fun execute(): Response<T> = answer()
        override fun enqueue(callback: Callback<T>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<T> = this
        /**
         * A fixed loopback request for anything that inspects the call.
         */
        override fun request() = okhttp3.Request.Builder().url("http://127.0.0.1/").build()
        override fun timeout() = okio.Timeout.NONE
    }

    /**
     * The envelope message is "message " followed by the code, so code 500 gives "message 500",
     * which the ServerErrorException check below compares.
     */
    private fun answer(code: String, headers: Headers = Headers.of()) = runBlocking {
        processor.proceedRequest(FakeCall { Response.success(WebServiceResult("data", code, "message $code"), headers) })
    }

    private fun errorOf(code: String) = (answer(code) as Result.Error).exception

    @Test
    fun codeZeroIsSuccessWithTheTraceId() {
        // Headers on a code-0 response are expected back in exHeaderMap, so X-Trace-Id maps to
        // trace-1.
        val result = answer("0", Headers.of("X-Trace-Id", "trace-1")) as Result.Success
        assertEquals("data", result.data)
        assertEquals("trace-1", result.exHeaderMap!!["X-Trace-Id"])
    }

    @Test
    fun otherCodesAndFailuresMapToTheirErrors() {
        assertTrue(errorOf("100") is RemoteDataNotChangeException)
        assertTrue(errorOf("104") is RemoteDataNotFoundException)
        assertTrue(errorOf("108") is TokenInvalidException)
        assertTrue(errorOf("113") is TokenCheckFailedException)
        assertTrue(errorOf("3001") is OauthCodeExpireException)
        // A code with no dedicated exception, such as 500, becomes ServerErrorException carrying
        // both the envelope code and its message.
        val server = errorOf("500") as ServerErrorException
        assertEquals("500" to "message 500", server.code to server.message)

        // Response.error leaves body() null, so there is no envelope to read; the 502 status alone
        // must yield NetworkException.
        val http = runBlocking {
            processor.proceedRequest(FakeCall<WebServiceResult<String>> {
                Response.error(502, ResponseBody.create(MediaType.parse("text/plain"), "bad gateway"))
            })
        }
        assertTrue((http as Result.Error).exception is NetworkException)
        // An IOException thrown by execute must come back as Result.Error rather than escape from
        // proceedRequest.
        val thrown = runBlocking {
            processor.proceedRequest(FakeCall<WebServiceResult<String>> { throw java.io.IOException("refused") })
        }
        assertTrue((thrown as Result.Error).exception is NetworkException)
    }
}
