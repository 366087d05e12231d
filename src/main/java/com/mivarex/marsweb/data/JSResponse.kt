/*
 * Gson-mapped reply to script, carrying the request's response id, a numeric code, message and
 * data string.
 */
package com.mivarex.marsweb.data

import com.google.gson.annotations.SerializedName

data class JSResponse(
    @SerializedName(value = "ResponseId") val responseId: String?,
    @SerializedName(value = "Code") val code: Int,
    @SerializedName(value = "Msg") val msg: String,
    @SerializedName(value = "Data") val data: String
)
