/*
 * Holds an activity's nullable title, provider, integer time and image string.
 */
package com.mivarex.market.data

class BulletinHeader(val ActTitle : String?,
                     val Provider : String?,
                     val ActTime : Int?,
                     val ActImg : String?) {
}
