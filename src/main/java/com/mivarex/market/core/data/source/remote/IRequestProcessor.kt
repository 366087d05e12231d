/*
 * Turns a Retrofit call returning WebServiceResult<T> into the app's Result<T>, mapping the
 * server's errorCode to specific exception types. The implementer supplies processorContext, and
 * withContext runs the blocking call.execute() on it. The response is then checked in a fixed
 * order: HTTP status, then body presence, then errorCode. Any exception thrown along the way
 * becomes a NetworkException carrying that exception's message.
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
import com.mivarex.market.core.data.WebServiceException
import com.mivarex.market.core.data.WebServiceResult
import com.mivarex.market.core.data.source.repository.AgentGameRepository

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Response

/**
 * 将标准接口类型<WebServiceResult<T>>转变为通用应用内<Result<T?>和具体错误处理的基接口
 */
interface IRequestProcessor {
    /**
     * 请求根据回调适配线程
     */
    var processorContext: CoroutineContext


    /**
     * 适用于http请求结果为WebServiceResult<T>的通用标准请求
     * 请求成功时返回X-Trace-Id
     * @param call 请求
     */
    suspend fun <T : Any> proceedRequest(call: Call<WebServiceResult<T>>): Result<T> =
        withContext(processorContext) {
            try {
                // execute() is synchronous, so it blocks a thread of processorContext; the
                // continuation resumes with the response or rethrows the failure into the outer
                // try.
                val response = suspendCancellableCoroutine<Response<WebServiceResult<T>>> { continuation ->
                    try {
                        continuation.resume(call.execute())
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                    }
                }
                // A status outside 200..299 gives NetworkException without reading the body, so
                // any errorCode the server sent is not inspected.
                if (response.isSuccessful) {
                    // A null body skips the when entirely and falls through the elvis to
                    // WebServiceException.
                    response.body()?.run {
                        when (errorCode) {
                            AgentGameRepository.REQUEST_SUCCESS -> {
                                kotlin.run {
                                    // The map holds X-Trace-Id only when that header exists;
                                    // otherwise Success receives an empty map.
                                    LinkedHashMap<String, String>().also {
                                        response.headers()["X-Trace-Id"]?.let { traceId ->
                                            it["X-Trace-Id"] = traceId
                                        }
                                    }
                                }.let {
                                    // data may be null even on success (Void calls); Success holds a
                                    // value, so a null stands as Unit for the callers that don't read it.
                                    @Suppress("UNCHECKED_CAST")
                                    Result.Success((data ?: Unit) as T, it)
                                }

                            }

                            // Data-state codes map to exceptions without the code, while the
                            // token, login and OAuth cases keep errorCode for callers.
                            AgentGameRepository.DATA_NO_CHANGE -> {
                                Result.Error(RemoteDataNotChangeException())
                            }

                            AgentGameRepository.DATA_NO_FOUND -> {
                                Result.Error(RemoteDataNotFoundException())
                            }

                            AgentGameRepository.TOKEN_CHECK_ERROR -> {
                                Result.Error(TokenCheckFailedException(errorCode))
                            }

                            AgentGameRepository.LOGIN_ERROR -> {
                                Result.Error(TokenInvalidException(errorCode))
                            }

                            AgentGameRepository.OAUTH_CODE_EXPIRED -> {
                                Result.Error(OauthCodeExpireException(errorCode))
                            }

                            else -> {
                                // Any errorCode not listed above keeps both the code and the
                                // server's message.
                                Result.Error(ServerErrorException(errorCode, message))
                            }
                        }
                    }
                        ?: Result.Error(WebServiceException("web error for empty response body"))
                } else {
                    Result.Error(NetworkException("request network failed"))
                }

            } catch (e: Exception) {
                // A CancellationException raised while suspended is also an Exception, so it too
                // is reported as a NetworkException instead of being rethrown.
                e.printStackTrace()
                Result.Error(NetworkException("request exception for ${e.message}"))
            }
        }
}
