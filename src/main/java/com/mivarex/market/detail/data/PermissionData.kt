package com.mivarex.market.detail.data

/**
 * One row of the permissions page: a group title (type 1, only group set) or a permission of that group (type 2).
 */
data class PermissionData(val group: String, val name: String, val detail: String, val type: Int)
