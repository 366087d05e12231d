/*
 * Gson-mapped result that pairs a Coupon with games, split into an installed list and a
 * not-installed list.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class CanUseCouponGame(@SerializedName("Coupon")
                            var Coupon:Coupon,
                            @SerializedName("InstallGames")
                            var InstallGames:List<Game>,
                            @SerializedName("NotInstallGames")
                            var NotInstallGames:List<Game>)
