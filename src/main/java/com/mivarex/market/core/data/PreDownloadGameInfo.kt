/*
 * Mutable record whose private three-state switch is read and changed only through its methods;
 * toObj rebuilds an instance from an untyped map.
 */
package com.mivarex.market.core.data

data class PreDownloadGameInfo(
    var PkgName: String,
    var AppIcon: String,
    var AppName: String,
    var DeeplinkUrl: String,
    var ID: Int = 0,
    var CreatedAt: String = "",
    var UpdatedAt: String = "",
    var isInstalled: Boolean = false,
    private var isOpen: Int = 0 //0默认, 1打开, 2关闭
) {

    /**
     * True only after setSwitch(true); both the default 0 and the closed 2 read as false.
     */
    fun checkIsOpen() = isOpen == 1

    fun setSwitch(open: Boolean) {
        isOpen = if (open) 1 else 2
    }

    fun clearSwitch() {
        isOpen = 0
    }

    fun getOpenValue() = isOpen

    companion object {
        /**
         * Numbers are expected as Double and truncated by toInt, so 3.0 becomes 3; a missing key
         * gives the default, but a value of another type throws ClassCastException.
         */
        fun toObj(map: Map<String, Any>): PreDownloadGameInfo {
            return PreDownloadGameInfo(
                PkgName = map["PkgName"] as String? ?: "",
                AppIcon = map["AppIcon"] as String? ?: "",
                AppName = map["AppName"] as String? ?: "",
                DeeplinkUrl = map["DeeplinkUrl"] as String? ?: "",
                ID = (map["ID"] as Double?)?.toInt() ?: 0,
                CreatedAt = map["CreatedAt"] as String? ?: "",
                UpdatedAt = map["UpdatedAt"] as String? ?: "",
                isInstalled = map["isInstalled"] as Boolean? ?: false,
                isOpen = (map["isOpen"] as Double?)?.toInt() ?: 0,
            )
        }
    }
}
