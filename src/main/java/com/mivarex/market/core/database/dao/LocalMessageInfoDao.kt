package com.mivarex.market.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivarex.market.core.data.LocalMessageInfo

import java.time.Instant

@Dao
interface LocalMessageInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(apps: List<LocalMessageInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(localMessageInfo: LocalMessageInfo)

    @Query("SELECT COUNT(*) FROM local_message_info_table ")
    fun selectNum(): Int

    @Query("SELECT COUNT(*) FROM local_message_info_table where targetAppPackage =:pkg")
    fun selectNumForPkg(pkg: String): Int

    /**
     * LIKE matches the pattern as given, so callers add the % wildcards. SQLite ignores ASCII
     * letter case here.
     */
    @Query("SELECT COUNT(*) FROM local_message_info_table where deeplink like :deepLink")
    fun selectNumForDeeplink(deepLink: String): Int

    /**
     * Returns the newest row, by highest autoId, with sceneId 0.
     */
    @Query("SELECT * FROM   local_message_info_table where sceneId = 0  order by autoId desc limit 1")
    fun selectUpdateMessageForCount(): LocalMessageInfo


    /**
     * In SQLite "limit a,b" skips a rows and returns at most b. The defaults 0 and 10 give the ten
     * newest rows.
     */
    @Query("SELECT * FROM local_message_info_table order by autoId desc limit :start,:lim")
    fun selectList(start: Int? = 0, lim: Int? = 10): List<LocalMessageInfo>

    @Query("DELETE FROM  local_message_info_table where autoId =:id")
    fun deleteForId(id: Int)

    @Query("update  local_message_info_table set hasRead = 1 ")
    fun allReadMessage()

    @Query("delete from  local_message_info_table ")
    fun deleteAll()

    /**
     * The default is evaluated on each call. Rows more than 604800 seconds, seven days, older than
     * now are deleted.
     */
    @Query("delete from  local_message_info_table where timestamp < (:now-604800)")
    fun deleteForTime(now: Long = Instant.now().epochSecond)

    @Query("SELECT * FROM local_message_info_table where title =:tit and content =:cont")
    fun selectMessageForTitle(tit: String, cont: String): LocalMessageInfo

}
