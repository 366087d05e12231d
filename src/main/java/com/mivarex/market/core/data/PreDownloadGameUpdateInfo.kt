/*
 * Holds one game's pre-download update record: version and package metadata, schedule strings and
 * request parameters, plus the mutable downloadState and taskId. The companion's toObj rebuilds an
 * instance from a loosely typed map. It fills each absent or null key with 0 or an empty string,
 * so a missing key does not stop construction.
 */
package com.mivarex.market.core.data

data class PreDownloadGameUpdateInfo(
    val TimeStamp: Long, // 时间戳
    val Channel: String,  // 渠道
    val Interval: Int, // 间隔
    val EndTime: String,  // 结束时间
    val StartTime: String,  // 开始时间
    val VersionCode: Long, // 游戏对应的code
    val AppName: String,  // 游戏名
    var downloadState: Int = DownloadState.TYPE_WAIT.type, // 游戏下载状态
    val PackageName: String, // 游戏pkg名
    val PackageSize: Int,  // 游戏包大小
    val PackageType: Int,  // 游戏包类型
    val MainVersion: String,  // 对应游戏主版本
    val SubVersion: String, // 对应游戏子版本
    val ReleaseTime: String,  // 发布时间
    val PriorityLeve: Int,  // 优先级
    val Token: String,  // 验证参数
    val ApiKey: String,  // 验证参数
    val ApiSign: String,   // 验证参数
    var taskId: String
) {
    companion object {
        // Numbers arrive as Double in the map
        fun toObj(map: Map<String, Any?>) = PreDownloadGameUpdateInfo(
            TimeStamp = (map["TimeStamp"] as Double?)?.toLong() ?: 0,
            Channel = map["Channel"] as String? ?: "",
            Interval = (map["Interval"] as Double?)?.toInt() ?: 0,
            EndTime = map["EndTime"] as String? ?: "",
            StartTime = map["StartTime"] as String? ?: "",
            VersionCode = (map["VersionCode"] as Double?)?.toLong() ?: 0,
            AppName = map["AppName"] as String? ?: "",
            downloadState = (map["downloadState"] as Double?)?.toInt() ?: 0,
            PackageName = map["PackageName"] as String? ?: "",
            PackageSize = (map["PackageSize"] as Double?)?.toInt() ?: 0,
            PackageType = (map["PackageType"] as Double?)?.toInt() ?: 0,
            MainVersion = map["MainVersion"] as String? ?: "",
            SubVersion = map["SubVersion"] as String? ?: "",
            ReleaseTime = map["ReleaseTime"] as String? ?: "",
            PriorityLeve = (map["PriorityLeve"] as Double?)?.toInt() ?: 0,
            Token = map["Token"] as String? ?: "",
            ApiKey = map["ApiKey"] as String? ?: "",
            ApiSign = map["ApiSign"] as String? ?: "",
            taskId = map["taskId"] as String? ?: ""
        )
    }

}
