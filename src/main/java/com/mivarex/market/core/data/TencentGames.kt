/*
 * Gson-mapped payload pairing a list of AppInfo games with the tgz_token string sent alongside
 * them.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class TencentGames(
    @SerializedName("games")
    val games: ArrayList<AppInfo>,
    @SerializedName("tgz_token")
    val tgz_token: String
) {
    override fun toString(): String {
        return "TencentGames(games=$games, tgz_token=$tgz_token)"
    }
}
