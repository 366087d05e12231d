/*
 * Gson request body holding a list of game strings under "Games", which may be null.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class CanUseCouponGameRequest(@SerializedName("Games")
                                   val Games:List<String>?)
