/*
 * Rebuilds every outgoing request with device and app headers. When the host reports encryption as
 * open, it also replaces the body with an encrypted version. The timestamp given at construction
 * is both the Timestamp header and an input to body encryption, so one instance always encrypts
 * with one fixed value. Headers are added, not set, so a header already on the request keeps its
 * old value alongside the new one. The rebuilt request then goes down the rest of the chain.
 */
package com.mivarex.market.core.retrofit

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.mivarex.deviceinfosdk.EncryptUtils
import com.mivarex.hostapi.utils.HostOpen
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.util.DeviceUtils
import com.mivarex.market.core.util.SystemPropertiesProxy
import com.mivarex.push.library.client.PushProviderHelper
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class RequestEncryptionInterceptor(val timestamp: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val pmBuilder = request.newBuilder()
        var imei = ""
        //获取IMEI信息
        try {
            // Any exception, including the non-null assertion on a null IMEI, leaves imei empty,
            // and the IMEI header is then skipped.
            imei = DeviceUtils.getIMEI()!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if(!TextUtils.isEmpty(imei)) {
            pmBuilder.addHeader(
                    "IMEI",
                    EncryptUtils.getBsEncryptString(imei, "YOUR_BS_APP_ID")
            )
        }
        var oldRequestBody = request.body()
        var mediaType: MediaType? = oldRequestBody?.contentType()
        // A body without a content type gets application/json as the type of its replacement.
        if (mediaType == null) {
            mediaType = MediaType.parse("application/json")
        }
        //参数加密
        if (HostOpen.isEncryptionOpen(CoreCenter.getContext())) {
            try {
                // Requests with no body pass through unencrypted even when encryption is open.
                if (request.body() != null) {
                    val buffer = Buffer()
                    // The whole body is written into a local buffer and read as UTF-8 text before
                    // encryption. If this step or the encryption throws, the original body is
                    // kept.
                    request.body()!!.writeTo(buffer)
                    val oldParamsJson = buffer.readUtf8()
                    val newRequestBody = RequestBody.create(
                            mediaType, EncryptUtils.getBsEncryptBody(oldParamsJson, "YOUR_BS_APP_ID", timestamp)
                    )
                    // Keeps the original HTTP method and swaps only the body.
                    pmBuilder.method(request.method(), newRequestBody)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * ROM信息
         */
        pmBuilder.addHeader(
                "ROM",
                SystemPropertiesProxy.get(CoreCenter.getContext(), "ro.build.id")
        )

        /**
         * OAID
         */
        pmBuilder.addHeader("OAID", DeviceUtils.getOaid(CoreCenter.getContext()))

        /**
         * UDID
         */
        val udId = PushProviderHelper.queryUDID(CoreCenter.getContext())

        val packageManager: PackageManager?
        packageManager = CoreCenter.getContext()
                .packageManager
        var packInfo: PackageInfo? = null
        // Looks up the app's own package. The version headers below come from it, and if packInfo
        // is null, the VersionCode header holds the text "null".
        packInfo = packageManager?.getPackageInfo(
                CoreCenter.getContext().packageName,
                0
        )

        /**
         * 客户端版本号
         */
        pmBuilder.addHeader("VersionCode", packInfo?.versionCode.toString())
        /**
         * 客户端版本名
         */
        pmBuilder.addHeader("VersionName", packInfo?.versionName)
        /**
         * 客户端APPID
         */
        pmBuilder.addHeader("BsAppID", "YOUR_BS_APP_ID")
        /**
         * UDID
         */
        if (udId != null) {
            // UDID is the only header here that is checked for null; it is left out when the query
            // finds none.
            pmBuilder.addHeader("UDID", udId)
        }
        /**
         * 客户端设备型号
         */
        pmBuilder.addHeader("Model", Build.MODEL)

        /**
         * 时间戳
         */
        pmBuilder.addHeader("Timestamp", timestamp)

        /**
         * 安卓ID
         */
        pmBuilder.addHeader("AndroidId", DeviceUtils.getAndroidId())

        /**
         * MAC地址
         */
        pmBuilder.addHeader("MacAddress", DeviceUtils.getMacAddress())

        /**
         * 手机制造商
         */
        pmBuilder.addHeader("Manufacture", DeviceUtils.getPhoneBrand())
        /**
         * 手机SDK版本号
         */
        pmBuilder.addHeader("SdkVersionCode", Build.VERSION.SDK_INT.toString())


        // 请求头加入"NeedTransform"为true
        pmBuilder.addHeader("NeedTransform", "true")

        /**
         * NetworkType
         */
        pmBuilder.addHeader("ConnectionType", DeviceUtils.getNetWorkStatus(CoreCenter.getContext()).toString())
        /**
         * 运营商网络制式
         */
        pmBuilder.addHeader(
                "Carrier",
                DeviceUtils.getSubscriptionOperatorType().toString()
        )
        // Numeric device values such as this one are turned into decimal text with toString before
        // they are added as headers.
        pmBuilder.addHeader(
                "DockVersionCode",
                DeviceUtils.getDockVersionCode(CoreCenter.getContext()).toString()
        )

        // Later interceptors and the server see the added headers and, when encryption is open,
        // the encrypted body.
        return chain.proceed(pmBuilder.build())
    }
}
