/*
 * Room access to local_message_info. It provides counts, paged newest-first listing, marking all
 * messages read, and deletion by id, by age, or of everything.
 */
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

    @Query("SELECT COUNT(*) FROM local_message_info")
    fun selectNum(): Int

    /**
     * Compares deeplink exactly. selectNumForDeeplink uses LIKE instead, so a pattern containing %
     * there also counts partial matches.
     */
    @Query("SELECT COUNT(*) FROM local_message_info WHERE deeplink = :pkg")
    fun selectNumForPkg(pkg: String): Int

    @Query("SELECT COUNT(*) FROM local_message_info WHERE deeplink LIKE :deepLink")
    fun selectNumForDeeplink(deepLink: String): Int

    /**
     * Returns the newest unread "apps updated" message (type 16).
     */
    @Query("SELECT * FROM local_message_info WHERE message_type = 16 AND read_type = 0 ORDER BY id DESC LIMIT 1")
    fun selectUpdateMessageForCount(): LocalMessageInfo


    /**
     * Orders newest first by id. start is the offset and lim the row count, so start 10 with lim
     * 10 returns the 11th to 20th newest messages.
     */
    @Query("SELECT * FROM local_message_info ORDER BY id DESC LIMIT :start,:lim")
    fun selectList(start: Int? = 0, lim: Int? = 10): List<LocalMessageInfo>

    @Query("DELETE FROM local_message_info WHERE id = :id")
    fun deleteForId(id: Int)

    /**
     * Marks every message as read; there is no filter.
     */
    @Query("UPDATE local_message_info SET read_type = 1")
    fun allReadMessage()

    @Query("DELETE FROM local_message_info")
    fun deleteAll()

    /**
     * Subtracts 604800 (7 × 86400) from now. With now = 1,000,000, rows whose create_time is below
     * 395,200 are deleted. create_time must therefore be in epoch seconds, the unit of the
     * default.
     */
    @Query("DELETE FROM local_message_info WHERE create_time < (:now - 604800)")
    fun deleteForTime(now: Long = Instant.now().epochSecond)

    /**
     * Both title and content must match exactly.
     */
    @Query("SELECT * FROM local_message_info WHERE title = :tit AND content = :cont")
    fun selectMessageForTitle(tit: String, cont: String): LocalMessageInfo

}
