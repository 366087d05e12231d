/*
 * Holds one app's name, package, icon, provider, optional download link, tags and status code.
 * Only the subscription flag and the nullable APPStatus are mutable, so callers can update those
 * two in place.
 */
package com.mivarex.market.data

import com.mivarex.bsamagent.butler.data.APPStatus

data class BulletinBottomInfo (val appName : String,
                               val pkgName : String,
                               val appIcon : String,
                               val provider : String,
                               val down_url : String?,
                               val tags : List<String>,
                               val status : Int,
                               var isSubscribe : Boolean,
                               var appStatus : APPStatus?
                               )
