/*
 * Room access to mix context rows, addressed by the pair of Scene and ResourceId. It offers
 * replace-on-conflict inserts, deletion by entity, by pair or by age, and reads of one row or
 * lists ordered newest timestamp first.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.database.bean.MixContextBean

@Dao
interface MixContextDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mixContextBean: MixContextBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(mixContextBeans: List<MixContextBean>)

    @Delete
    fun removeMixContext(mixContextBean: MixContextBean): Int

    /**
     * Takes the scene first and the id second. Room binds the values by name, so only callers
     * depend on this parameter order.
     */
    @Query("DELETE FROM mix_context WHERE ResourceId =:id AND Scene=:sceneType")
    fun removeMixContextById(sceneType: String, id: Int): Int

    /**
     * Rows older than this timestamp are deleted.
     */
    @Query("DELETE FROM mix_context WHERE timestamp < :timeStamp")
    fun removeMixContextByTimestamp(timeStamp: Long): Int

    /**
     * Returns null when no row has this scene and id.
     */
    @Query("SELECT * FROM mix_context WHERE ResourceId =:id AND Scene=:sceneType")
    fun queryMixContext(sceneType: String, id: Int): MixContextBean?

    @Query("SELECT * FROM mix_context WHERE Scene=:sceneType ORDER BY timestamp DESC")
    fun queryAllMixContextsBySceneType(sceneType: String): List<MixContextBean>

    /**
     * Returns every scene together, with the newest timestamp first.
     */
    @Query("SELECT * FROM mix_context ORDER BY timestamp DESC")
    fun queryAllMixContexts(): List<MixContextBean>
}
