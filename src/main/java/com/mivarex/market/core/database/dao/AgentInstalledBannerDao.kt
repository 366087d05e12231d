/*
 * Room data access for the install_banner table, where every key-based query addresses rows by
 * task_key. Inserts replace conflicting rows. The showed flag is written as a Boolean but read
 * back by integer value.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.InstalledBanner

@Dao
interface AgentInstalledBannerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(extension: InstalledBanner)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(extensions: List<InstalledBanner>)

    @Delete
    fun removeExtension(extension: InstalledBanner): Int

    @Query("DELETE FROM install_banner WHERE task_key = :key")
    fun removeExtension(key: String): Int


    @Query("SELECT * FROM install_banner WHERE task_key = :key")
    fun queryInstalledBanner(key: String):InstalledBanner?

    @Query("SELECT * FROM install_banner WHERE installed_banner_showed = :installedBannerShowed")
    fun queryBannerShowed(installedBannerShowed: Int):List<InstalledBanner>

    /**
     * Room binds the Boolean as 1 or 0, so queryBannerShowed(1) finds rows set with true; the
     * result is the number of rows changed.
     */
    @Query("UPDATE install_banner SET installed_banner_showed = :installedBannerShowed WHERE task_key = :key")
    fun updateBannerShowed(key: String,installedBannerShowed:Boolean): Int

    @Query("DELETE FROM install_banner")
    fun removeInstalledBanner()
}
