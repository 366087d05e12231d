/*
 * Room access to tencent_zone_report_data rows keyed by download_taskid. It provides
 * replace-on-conflict inserts of one or many rows, deletion by entity or by task id, a single
 * lookup, and a full scan.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.analytics.tencentzone.TencentZoneReportData

@Dao
interface TencentZoneReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reportData: TencentZoneReportData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(reportDatas: List<TencentZoneReportData>)

    @Delete
    fun removeTencentZoneReportItem(reportData: TencentZoneReportData): Int

    /**
     * Returns how many rows were deleted, which is 0 when the id is absent.
     */
    @Query("DELETE FROM tencent_zone_report_data WHERE download_taskid = :key")
    fun removeTencentZoneReportItem(key: String): Int

    /**
     * Returns null when no row has this task id.
     */
    @Query("SELECT * FROM tencent_zone_report_data WHERE download_taskid = :key")
    fun queryTencentZoneReportItem(key: String): TencentZoneReportData?

    @Query("SELECT * FROM tencent_zone_report_data")
    fun queryAllTencentZoneReportItem(): List<TencentZoneReportData>
}
