/*
 * Room access to report_item rows keyed by download_taskid. It provides replace-on-conflict
 * inserts, deletion by entity or by task id, a single lookup, and a full scan.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.analytics.tencent.data.ReportItem

@Dao
interface ReportItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reportItem: ReportItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(reportItems: List<ReportItem>)

    @Delete
    fun removeReportItem(reportItem: ReportItem): Int

    /**
     * Returns the number of deleted rows, which is 0 when the id is absent.
     */
    @Query("DELETE FROM report_item WHERE download_taskid = :key")
    fun removeReportItem(key: String): Int

    /**
     * Returns null when no row has this task id.
     */
    @Query("SELECT * FROM report_item WHERE download_taskid = :key")
    fun queryReportItem(key: String): ReportItem?

    @Query("SELECT * FROM report_item")
    fun queryAllReportItem(): List<ReportItem>
}
