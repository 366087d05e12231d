/*
 * Room data access for the subscribe_online_game table, whose rows are looked up and deleted by
 * app_pkg_name. An insert replaces any conflicting row instead of failing.
 */
package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.SubscribeOnlineGame

@Dao
interface AgentSubscribeOnlineGameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(subscribeOnlineGame: SubscribeOnlineGame)

    @Delete
    fun removeSubscribeOnlineGame(subscribeOnlineGame: SubscribeOnlineGame): Int

    /**
     * Returns the count of deleted rows, so 0 means no row existed for that package.
     */
    @Query("DELETE FROM subscribe_online_game WHERE app_pkg_name = :pkgName")
    fun removeSubscribeOnlineGame(pkgName: String): Int

    @Query("SELECT * FROM subscribe_online_game WHERE app_pkg_name = :pkgName")
    fun querySubscribeOnlineGame(pkgName:String):SubscribeOnlineGame?

    @Query("SELECT * FROM subscribe_online_game")
    fun queryAllSubscribeOnlineGame(): List<SubscribeOnlineGame>
}
