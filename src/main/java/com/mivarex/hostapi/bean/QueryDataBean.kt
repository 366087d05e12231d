package com.mivarex.hostapi.bean

/**
 * One row of the config host's "config" table: the value of [attribute] for [pkgName] in
 * environment [envType].
 */
data class QueryDataBean(
    val pkgName: String?,
    val attribute: String?,
    val envType: String?,
    val configHost: String?,
    val configIp: String?
)
