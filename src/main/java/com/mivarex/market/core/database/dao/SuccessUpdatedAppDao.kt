/*
 * Room access to success_updated_app. It provides replace-on-conflict inserts, a newest-first
 * listing, and deletion of one row or all rows.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.SuccessUpdatedApp

@Dao
interface SuccessUpdatedAppDao {
    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: SuccessUpdatedApp): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<SuccessUpdatedApp>)

    /**
     * Returns the most recent install_timestamp first.
     */
    @Query("SELECT * FROM success_updated_app ORDER BY install_timestamp DESC")
    fun queryAll(): List<SuccessUpdatedApp>

    @Delete
    fun removeSuccessUpdatedApp(items: SuccessUpdatedApp): Int

    @Query("DELETE FROM success_updated_app")
    fun removeAllSuccessUpdatedApp(): Int
}
