/*
 * Room access to the InstalledApps table. It inserts one app or a list with replace-on-conflict,
 * looks up an app by packageName, reads every row, and clears the table.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.InstalledThirdApp

import java.util.ArrayList

@Dao
interface InstalledThirdAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(installedThirdApp: InstalledThirdApp)

    /**
     * Takes java.util.ArrayList specifically, so a read-only List must be copied into an ArrayList
     * first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(apps: ArrayList<InstalledThirdApp>)

    @Query("SELECT * FROM InstalledApps")
    fun queryAllInstalledThirdApps(): List<InstalledThirdApp>

    @Query("SELECT * FROM InstalledApps WHERE packageName = :pkgName")
    fun queryInstalledThirdApp(pkgName:String):InstalledThirdApp

    /**
     * Deletes every row. Calling it before insertAll replaces the table's contents instead of
     * merging with them.
     */
    @Query("DELETE FROM InstalledApps")
    fun removeInstalledThirdApps()
}
