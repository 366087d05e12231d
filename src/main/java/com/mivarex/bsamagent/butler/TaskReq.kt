/*
 * Holds an install request's package, source, hash, version, optional display data and size.
 */
package com.mivarex.bsamagent.butler

class TaskReq(
    val packageName: String,
    val from: String,
    val subfrom: String,
    val apkHash: String?,
    val versionCode: String,
    val appName: String? = null,
    val appIcon: String? = null,
    val downURL: String? = null,
    val apkSize: String
)
