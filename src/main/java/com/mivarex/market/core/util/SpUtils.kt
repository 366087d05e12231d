/*
 * Stores lists in private SharedPreferences as Gson JSON strings, reads them back as Home lists,
 * and filters app lists against a blacklist resource. putList and getHomeList must be given the
 * same key and preference name for a written list to be read back.
 */
package com.mivarex.market.core.util

import android.content.Context
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.R
import com.mivarex.market.core.data.App
import com.mivarex.market.core.data.Home
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SpUtils {
    companion object {
        fun putList(key: String, value: List<Any>, name: String = "") {
            val sp = CoreCenter.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
            val jsonValue = Gson().toJson(value)
            with(sp.edit()) {
                putString(key, jsonValue)
                apply()
            }
        }

        /**
         * Returns null when the key is absent, because Gson turns a null string into null;
         * otherwise the stored JSON must describe Home objects.
         */
        fun getHomeList(key: String, name: String = ""): List<Home>? {
            val sp = CoreCenter.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
            val value = sp.getString(key, null)
            val type = object : TypeToken<List<Home>>() {}.type
            return Gson().fromJson(value, type)
        }

        fun hasCachedHomeList(key: String, name: String = ""): Boolean {
            val sp = CoreCenter.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
            return sp.contains(key)
        }

        /**
         * Removes from the given list, in place, every app whose pkgName equals an entry of
         * upgrade_blacklist, and returns that same list.
         */
        fun removeBlacklist(appList: List<App>): List<App> {
            val blacklist =
                CoreCenter.getContext().resources.getStringArray(R.array.upgrade_blacklist)
            if (appList.isNotEmpty()) {
                blacklist.forEach { item ->
                    (appList as ArrayList<App>).removeAll {
                        it.pkgName == item
                    }
                }
            }
            return appList
        }
    }
}
