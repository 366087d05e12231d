package com.mivarex.hostapi.bean

/**
 * One row of the config host's "devMode" table: dev mode and encryption switches per package.
 */
data class DevModeBean(
    val pkgName: String?,
    val status: String?,
    val encryptionStatus: String?
)
