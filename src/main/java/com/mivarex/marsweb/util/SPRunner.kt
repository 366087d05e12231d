/*
 * One lazily created instance stores strings in a private preferences file, passing every key
 * through RequestKeyEncoder on both write and read.
 */
package com.mivarex.marsweb.util

import android.content.Context
import com.mivarex.marsweb.MarsContext

/**
 * The pages' cache (saveCache/extractCache): one SharedPreferences file, keys encoded by RequestKeyEncoder.
 */
class SPRunner private constructor(private val encoder: IRequestKeyEncoder) {

    /**
     * Opened on first use, so MarsContext must be set up before the first put or getString.
     */
    private val sp by lazy {
        MarsContext.with().context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun put(key: String, value: String) {
        sp.edit().putString(encoder.encode(key), value).apply()
    }

    fun getString(key: String): String? {
        return sp.getString(encoder.encode(key), null)
    }

    companion object {
        private const val SP_NAME = "marsweb_cache"
        private val instance by lazy { SPRunner(RequestKeyEncoder()) }

        fun with(): SPRunner = instance
    }
}
