/*
 * Builds a WebInstallData from a Gson JSON object one field at a time. Each field falls back to a
 * default (0, "" or false) when its key is missing or its value is JSON null. Integer and boolean
 * reads that throw are logged and also fall back. Three fields accept two key spellings, checked
 * in a fixed order. Every value collected is passed by name into a single constructor call.
 */
package com.mivarex.market.detail.util

import android.util.Log
import com.mivarex.market.detail.data.WebInstallData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class InstallDataDeserializer : JsonDeserializer<WebInstallData> {

    private val TAG  = "InstallDataDeserializer"
    /**
     * json must be a non-null JSON object: null fails at the !! and any other element type fails
     * at asJsonObject.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): WebInstallData {

        val jsonObject = json!!.asJsonObject
        Log.i(TAG, "jsonObject:: "+jsonObject)

        // Gson's asInt also parses numeric strings, so "12" gives 12, while "abc" or 3.5 throws,
        // is logged, and becomes 0.
        val verionCode = if(jsonObject.has("VersionCode"))
            jsonObject.get("VersionCode")
                ?.let { if (it.isJsonNull) 0 else try {it.asInt}catch (e:Exception){
                    Log.i(TAG, "versionCode not integer" )
                    e.printStackTrace()
                    0
                } }
                ?: 0
        else
            0

        // Size stays a string, so the number 1024 becomes "1024". Here asString is not wrapped in
        // try/catch, so an object or array value makes deserialize throw.
        val size = if(jsonObject.has("Size"))
            jsonObject.get("Size")
                ?.let { if (it.isJsonNull ) "0" else it.asString }
                ?: "0"
        else
            "0"

        val apkHash = if(jsonObject.has("ApkHash"))
            jsonObject.get("ApkHash")
                ?.let { if (it.isJsonNull ) "" else it.asString }
                ?: ""
        else
            ""

        // Gson reads a string primitive with Boolean.parseBoolean, so "true" gives true, while
        // "yes" or the number 1 give false without reaching the catch.
        val isSubscribe = if(jsonObject.has("IsSubscribe"))
            jsonObject.get("IsSubscribe")
                ?.let {
                    if (it.isJsonNull) false else try { it.asBoolean } catch (e:java.lang.Exception){
                    Log.i(TAG, "IsSubscribe not Boolean" )
                    e.printStackTrace()
                    false
                } }
                ?: false
        else
            false

        // The lowercase key wins whenever it is present, even with a null value (giving 0);
        // "GameId" is read only when "gameId" is absent.
        val gameId = if(jsonObject.has("gameId"))
            jsonObject.get("gameId")
                ?.let {if (it.isJsonNull) 0 else try{it.asInt}catch (e: Exception){
                    Log.i(TAG, "gameId not integer" )
                    e.printStackTrace()
                    0
                }}
                ?: 0
        else  if(jsonObject.has("GameId")) {
            jsonObject.get("GameId")
                ?.let {if (it.isJsonNull) 0 else try{it.asInt}catch (e: Exception){
                    Log.i(TAG, "gameId not integer" )
                    e.printStackTrace()
                    0
                }}
                ?: 0
        }else
            0

        // Same precedence as gameId: "AppType" is consulted only when "appType" is absent.
        val appType = if(jsonObject.has("appType"))
            jsonObject.get("appType")
                ?.let { if (it.isJsonNull) 0 else try{it.asInt}catch (e: Exception){
                    Log.i(TAG, "appType not integer" )
                    e.printStackTrace()
                    0
                }}
                ?: 0
        else  if(jsonObject.has("AppType")) {
            jsonObject.get("AppType")
                ?.let { if (it.isJsonNull) 0 else try{it.asInt}catch (e: Exception){
                    Log.i(TAG, "appType not integer" )
                    e.printStackTrace()
                    0
                }}
                ?: 0
        }else
            0

        // The string fields below default to "" when their key is missing or null.
        val downloadSource = if(jsonObject.has("DownloadSource"))
            jsonObject.get("DownloadSource")
                ?.let {if (it.isJsonNull ) "" else it.asString}
                ?: ""
        else
            ""
        val pkgName = if(jsonObject.has("PkgName"))
            jsonObject.get("PkgName")
                ?.let {if (it.isJsonNull ) "" else it.asString}
                ?: ""
        else
            ""
        val appName = if(jsonObject.has("AppName"))
            jsonObject.get("AppName")
                ?.let {if (it.isJsonNull ) "" else it.asString}
                ?: ""
        else
            ""
        val appIcon = if(jsonObject.has("AppIcon"))
            jsonObject.get("AppIcon")
                ?.let {if (it.isJsonNull ) "" else it.asString}
                ?: ""
        else
            ""
        // "DownloadURL" takes precedence, and "DownloadUrl" is read only when that key is absent.
        val downloadUrl = if(jsonObject.has("DownloadURL"))
            jsonObject.get("DownloadURL")
                ?.let {if (it.isJsonNull ) "" else it.asString}
                ?: ""
        else  if(jsonObject.has("DownloadUrl")) {
            jsonObject.get("DownloadUrl")
                ?.let {if (it.isJsonNull ) "" else it.asString}
                ?: ""
        }else
            ""
        val versionName = if(jsonObject.has("VersionName"))
            jsonObject.get("VersionName")
                ?.let {if (it.isJsonNull ) "" else it.asString}
                ?: ""
        else
            ""

        // Named arguments tie each value to its field, so the order of this list doesn't depend on
        // the constructor's parameter order.
        return WebInstallData(pkgName = pkgName, appName = appName, appIcon = appIcon, downloadUrl = downloadUrl, apkHash = apkHash,
            versionName = versionName, versionCode = verionCode, appType = appType, gameId = gameId, downloadSource = downloadSource, isSubscribe = isSubscribe , size = size)
    }

}
