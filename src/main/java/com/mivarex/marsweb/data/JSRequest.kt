/*
 * Gson-mapped request from page script, naming a method, its JSON data and an optional callback
 * id.
 */
package com.mivarex.marsweb.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class JSRequest(
    @SerializedName(value = "CallbackId") val callbackId: String?,
    @SerializedName(value = "Method") val method: String,
    @SerializedName(value = "Data") val data: JsonObject)
