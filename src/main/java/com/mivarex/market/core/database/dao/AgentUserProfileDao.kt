package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.UserProfile

@Dao
interface AgentUserProfileDao {
    /**
     * The signed-in profile; the table holds at most the one row written at login.
     */
    @get:Query("SELECT * FROM agent_up LIMIT 1")
    val userProfile: UserProfile?

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profile: UserProfile): Long

    @Delete
    fun removeProfile(profile: UserProfile): Int
}
