package com.mivarex.market.core.retrofit

import com.blankj.utilcode.util.SPUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the market API client: OkHttp with the request encryption, token broker and response
 * decryption interceptors (in that order, so the broker reads the decrypted body), Retrofit with
 * a plain Gson converter.
 *
 * The API base is the setting [SP_KEY_API_BASE] of the default SharedPreferences, else the
 * system property [PROPERTY_API_BASE], else [RetrofitService.BSMarket_BASE]. A client is made
 * again when the setting changes.
 */
class NetworkClients private constructor(val baseUrl: String) {

    val webService: RetrofitService.BSMarketService

    init {
        // One timestamp per client, shared by the encryption and the decryption side.
        val timestamp = System.currentTimeMillis().toString()
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestEncryptionInterceptor(timestamp))
            .addInterceptor(BrokerInterceptor())
            .addInterceptor(ResponseDecryptInterceptor(timestamp))
            .build()
        webService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitService.BSMarketService::class.java)
    }

    companion object {
        const val SP_KEY_API_BASE = "api_base_url"
        const val PROPERTY_API_BASE = "market.api.base"

        @Volatile
        private var sInstance: NetworkClients? = null

        val instance: NetworkClients
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): NetworkClients {
            val base = apiBase()
            sInstance?.let { if (it.baseUrl == base) return it }
            synchronized(this) {
                val current = sInstance
                if (current != null && current.baseUrl == base) return current
                return NetworkClients(base).also { sInstance = it }
            }
        }

        /** The API base in force; Retrofit needs it to end with '/'. */
        @JvmStatic
        fun apiBase(): String {
            val base = SPUtils.getInstance().getString(
                SP_KEY_API_BASE,
                System.getProperty(PROPERTY_API_BASE, RetrofitService.BSMarket_BASE)
            )
            return if (base.endsWith("/")) base else "$base/"
        }
    }
}
