/*
 * Turns game-detail values into JSON text with Gson and back, with one method for each direction
 * of each value type, so text can be rebuilt into typed lists and objects. Every call makes its
 * own Gson instance, so no state is shared between calls. The string and Video pairs take non-null
 * input and let parse errors escape. The nullable pairs map null to null and, when reading, catch
 * any exception, print its trace and return null.
 */
package com.mivarex.market.core.converters

import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.Feeds
import com.mivarex.market.core.data.Gift
import com.mivarex.market.core.data.Video
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GameDetailsTypeConverters {
    companion object{
        @JvmStatic
        fun stringListToString(strings : List<String>) : String{
            return Gson().toJson(strings)
        }
        @JvmStatic
        fun stringToStringList(string: String) : ArrayList<String> {
            // The anonymous TypeToken subclass keeps the ArrayList<String> element type, which
            // erasure would otherwise hide from Gson.
            val listType = object : TypeToken<ArrayList<String>>() {}.type
            return Gson().fromJson(string, listType)
        }

        @JvmStatic
        fun videoListToString(videos: List<Video>) : String {
            return Gson().toJson(videos)
        }
        @JvmStatic
        fun stringToVideoList(string: String) : List<Video> {
            val listType = object : TypeToken<ArrayList<Video>>() {}.type
            return Gson().fromJson(string, listType)
        }


        @JvmStatic
        fun giftToString(gift: Gift?): String? {
            // A null gift gives null rather than the JSON text null.
            return gift?.let { Gson().toJson(it) }
        }

        @JvmStatic
        fun couponToString(coupon: List<Coupon>?): String? {
            return coupon?.let { Gson().toJson(it) }
        }

        @JvmStatic
        fun stringToCoupon(string: String?): List<Coupon>? {
            val listType = object : TypeToken<List<Coupon>>() {}.type
            return try {
                // Gson returns null for a null input without throwing; malformed text throws and
                // is caught below.
                Gson().fromJson(string, listType)
            }catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        @JvmStatic
        fun stringToGift(string: String?) : Gift? {
            val listType = object : TypeToken<Gift>() {}.type
            return try {
                Gson().fromJson(string, listType)
            }catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun feedListToString(feeds: List<Feeds>?): String? {
            return feeds?.let {Gson().toJson(it)}
        }
        @JvmStatic
        fun stringToFeedList(string: String?) : List<Feeds>? {
            val listType = object : TypeToken<ArrayList<Feeds>>() {}.type
            return try {
                Gson().fromJson(string, listType)
            }catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun ScoreNumListToString(list: List<Int>?) : String? {
            return list?.let {Gson().toJson(it)}
        }
        @JvmStatic
        fun stringToScoreNumList(string: String?) : List<Int>? {
            // The Int element type matters here: "[3,5]" reads back as the Ints 3 and 5, whereas
            // an untyped list would hold the Doubles 3.0 and 5.0.
            val listType = object : TypeToken<ArrayList<Int>>() {}.type
            return try {
                Gson().fromJson(string, listType)
            }catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
