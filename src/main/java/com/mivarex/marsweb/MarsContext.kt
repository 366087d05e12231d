/*
 * Keeps one app-wide Context wrapper; call initContext before with(), since reading the unset
 * lateinit instance throws.
 */
package com.mivarex.marsweb

import android.content.Context

class MarsContext private constructor(val context: Context) {
    companion object {
        private lateinit var instance: MarsContext

        fun initContext(context: Context) {
            instance = MarsContext(context)
        }

        fun with(): MarsContext {
            return instance
        }
    }
}
