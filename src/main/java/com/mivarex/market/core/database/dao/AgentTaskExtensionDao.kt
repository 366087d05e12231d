/*
 * Room access to task_extension rows keyed by download_taskid. It offers replace-on-conflict
 * inserts of one or many rows, deletion by entity or by task id, and reads of one row or all rows.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.TaskExtension

@Dao
interface AgentTaskExtensionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(extension: TaskExtension)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(extensions: List<TaskExtension>)

    @Delete
    fun removeExtension(extension: TaskExtension): Int

    @Query("DELETE FROM task_extension WHERE download_taskid = :key")
    fun removeExtension(key: String): Int

    /**
     * Returns null when no row has this task id.
     */
    @Query("SELECT * FROM task_extension WHERE download_taskid = :key")
    fun queryExtension(key: String): TaskExtension?

    @Query("SELECT * FROM task_extension")
    fun queryAllExtensions(): List<TaskExtension>
}
