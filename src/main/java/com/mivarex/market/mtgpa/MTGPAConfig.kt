/*
 * Holds download settings: mobile-data permission, speed limit, token and Wi-Fi auto-resume.
 */
package com.mivarex.market.mtgpa

data class MTGPAConfig(
    val canDownloadMobile:String = "false",
    val limitedSpeed:Long = 0L,
    val token:String = "",
    val isAutoResumeByWiFi:Boolean = false
){
}
