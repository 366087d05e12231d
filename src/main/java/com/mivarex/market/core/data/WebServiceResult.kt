/*
 * Wraps a service response as a typed payload with a string code and message.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

class WebServiceResult<out T>(
    @SerializedName("Data")
    val data: T,

    @SerializedName("Code")
    var errorCode: String,

    @SerializedName("Message")
    val message: String
)
