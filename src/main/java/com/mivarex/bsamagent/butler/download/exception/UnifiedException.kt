/*
 * Exception pairing an integer error code with errMsg, which is also its message.
 */
package com.mivarex.bsamagent.butler.download.exception

class UnifiedException(val errCode: Int, val errMsg: String = "") : Exception(errMsg)
