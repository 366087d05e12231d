/*
 * Declares the queries that Room runs against agent_download_tasks; AgentTaskDao_Impl implements
 * them.
 */
package com.mivarex.bsamagent.butler.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.bsamagent.butler.data.Task

/**
 * Task rows of bsam-butler-db, one per package; every call is blocking (not on the main thread).
 */
@Dao
interface AgentTaskDao {
    @Query("SELECT * FROM agent_download_tasks")
    fun queryAllTask(): List<Task>

    /**
     * Returns null when the package has no row; the primary key allows at most one.
     */
    @Query("SELECT * FROM agent_download_tasks WHERE app_pkg_name = :pkg")
    fun queryTask(pkg: String): Task?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: Task)

    /**
     * All tasks are written in one transaction, and a duplicate package in the list leaves the
     * later task.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tasks: List<Task>)

    @Delete
    fun removeTask(task: Task): Int

    @Query("UPDATE agent_download_tasks SET manual_stop = :manualStop WHERE app_pkg_name = :pkg")
    fun updateManualStop(pkg: String, manualStop: Int)
}
