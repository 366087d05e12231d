package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.UpgradeApp

@Dao
interface AgentUpgradeAppDao {
    /**
     * REPLACE overwrites rows whose primary key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<UpgradeApp>)

    @Query("SELECT * FROM agent_upgrade_apps_table WHERE packageName = :pkg ")
    fun queryUpgradeApp(pkg: String): UpgradeApp?

    @Query("SELECT * FROM agent_upgrade_apps_table ")
    fun queryAll(): List<UpgradeApp>

    @Query("SELECT * FROM agent_upgrade_apps_table WHERE installUpdateType = -1 ")
    fun queryIgnoredApp(): List<UpgradeApp>

    /**
     * Matches only rows whose ignoreTimestamp equals exactly 4294967295; any other value is left
     * out.
     */
    @Query("SELECT * FROM agent_upgrade_apps_table WHERE ignoreTimestamp = 4294967295 ")
    fun queryForeverIgnoredApp(): List<UpgradeApp>

    /**
     * Only rows with installResult exactly 0 are returned.
     */
    @Query("SELECT * FROM agent_upgrade_apps_table WHERE installResult = 0 ")
    fun querySuccessUpgradeApps(): List<UpgradeApp>

    @Delete
    fun removeSuccessUpdatedApp(item: UpgradeApp): Int
}
