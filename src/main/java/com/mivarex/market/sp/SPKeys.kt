/*
 * Declares shared-preference key strings for downloader brand values.
 */
package com.mivarex.market.sp

object SPKeys {

    const val DOWNLOADER_BRAND_USING = "downloader_brand_using"

    const val DOWNLOADER_BRAND_ALTER = "downloader_brand_alter"

}
