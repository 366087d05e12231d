/*
 * Room access to agent_upgrade_app rows, which the queries split by the ignore, forever_ignore and
 * update_success columns.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.UpgradeApp

@Dao
interface AgentUpgradeAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<UpgradeApp>)

    @Query("SELECT * FROM agent_upgrade_app WHERE `app_pkg_name` = :pkg")
    fun queryUpgradeApp(pkg: String): UpgradeApp?

    @Query("SELECT * FROM agent_upgrade_app WHERE `ignore` == 0")
    fun queryAll(): List<UpgradeApp>

    /**
     * Complements queryAll, which keeps only rows where ignore == 0. A row whose ignore is NULL
     * matches neither query.
     */
    @Query("SELECT * FROM agent_upgrade_app WHERE `ignore` <> 0")
    fun queryIgnoredApp(): List<UpgradeApp>

    @Query("SELECT * FROM agent_upgrade_app WHERE `forever_ignore` <> 0")
    fun queryForeverIgnoredApp(): List<UpgradeApp>

    /**
     * Returns only rows whose update_success is exactly 1.
     */
    @Query("SELECT * FROM agent_upgrade_app WHERE `update_success` == 1")
    fun querySuccessUpgradeApps(): List<UpgradeApp>

    /**
     * Deletes by the entity's primary key and returns the number of rows removed.
     */
    @Delete
    fun removeSuccessUpdatedApp(item: UpgradeApp): Int
}
