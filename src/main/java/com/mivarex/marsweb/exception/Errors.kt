package com.mivarex.marsweb.exception

import com.mivarex.marsweb.data.JSResponse

/**
 * The responses the bridge gives a page: Code 0 is a handler's result, the others say why there is none yet.
 */
object Errors {
    const val CODE_OK = 0
    const val CODE_WAITING_RESULT = 1
    const val CODE_NOT_SUPPORT = -1
    const val CODE_PARAM_INVALID = -2

    fun handlerOK(id: String, data: String): JSResponse = JSResponse(id, CODE_OK, "ok", data)

    fun handlerNotSupport(id: String): JSResponse = JSResponse(id, CODE_NOT_SUPPORT, "handler not support", "")

    fun requestParamInvalid(id: String): JSResponse = JSResponse(id, CODE_PARAM_INVALID, "request param invalid", "")

    fun waitingResult(id: String?): JSResponse = JSResponse(id, CODE_WAITING_RESULT, "waiting result", "")
}
