/*
 * Stores, deletes and loads TaskExtension records in the SQLite table task_extension through the
 * Room library. Writes go through a prepared INSERT OR REPLACE that binds all 39 columns by
 * position, and deletes match on download_taskid alone, either taken from an entity or passed as a
 * raw string. Reads resolve each column by name and pass the values, in one fixed order, to the
 * TaskExtension constructor. Every write runs inside its own transaction on the shared
 * RoomDatabase and commits only if no exception escapes. Every pooled or shared statement and
 * every cursor is given back in a finally block.
 */
package com.mivarex.market.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivarex.market.core.data.TaskExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the AgentTaskExtensionDao contract over one RoomDatabase. The three statement holders
 * are built once in the constructor and reused by every call, so a single instance can serve many
 * inserts and deletes.
 */
public final class AgentTaskExtensionDao_Impl implements AgentTaskExtensionDao {
  /**
   * Database shared by every method here: it opens and ends the transactions around writes and
   * runs the two SELECT queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the bind logic for a whole TaskExtension; used by
   * both insert and insertAll.
   */
  private final EntityInsertionAdapter<TaskExtension> __insertionAdapterOfTaskExtension;

  /**
   * Deletes one row per entity by its download_taskid; used only by
   * removeExtension(TaskExtension).
   */
  private final EntityDeletionOrUpdateAdapter<TaskExtension> __deletionAdapterOfTaskExtension;

  /**
   * Shared DELETE statement bound from a plain string id; it is acquired and released around each
   * call to removeExtension(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveExtension;

  /**
   * Only wires the statement holders to the database; the SQL in each createQuery is returned when
   * a statement is first needed.
   */
  public AgentTaskExtensionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskExtension = new EntityInsertionAdapter<TaskExtension>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder count, 39 each, must stay in step with the bind indices
        // below: index 1 is download_taskid and index 39 is request_id. OR REPLACE means that,
        // under SQLite rules, a new row colliding on a primary or unique key deletes the existing
        // row before it is written.
        return "INSERT OR REPLACE INTO `task_extension` (`download_taskid`,`analytics_taskid`,`app_name`,`app_pkg_name`,`cpack_body`,`cpack_app_id`,`cpack_apk_source`,`cpack_banner_id`,`is_manual`,`download_type`,`scenario_type`,`scenario_block`,`version_name`,`scenario_collection_id`,`scenario_module_id`,`scenario_list_id`,`cpack_jump_type`,`cpack_module_type`,`cpack_banner_style`,`cpack_more_jump_type`,`cpack_subscribe`,`pos_direction`,`pos_index`,`third_traffic_app_pos`,`third_traffic_app_posid`,`push_msg_id`,`IsAd`,`AdSource`,`AdSlotId`,`BidType`,`Price`,`StrategyType`,`StrategyId`,`SearchKeywords`,`SearchKwType`,`DspDownloadTracker`,`SearchSessionId`,`isPatch`,`request_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskExtension value) {
        if (value.getDownload_taskid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDownload_taskid());
        }
        if (value.getAnalytics_taskid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAnalytics_taskid());
        }
        if (value.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppName());
        }
        if (value.getPkgName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPkgName());
        }
        if (value.getCpack_body() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCpack_body());
        }
        if (value.getCpack_app_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCpack_app_id());
        }
        if (value.getCpack_apk_source() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCpack_apk_source());
        }
        if (value.getCpack_banner_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCpack_banner_id());
        }
        // Booleans are stored as the integers 1 or 0. The query methods turn them back with != 0,
        // so any nonzero stored value reads as true.
        final int _tmp = value.is_manual() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (value.getDownload_type() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDownload_type());
        }
        if (value.getScenarioType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getScenarioType());
        }
        if (value.getScenarioBlock() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getScenarioBlock());
        }
        if (value.getVersionName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getVersionName());
        }
        // These int fields widen to long for binding and are read back with getInt, so a round
        // trip keeps their value.
        statement.bindLong(14, value.getScenario_collection_id());
        statement.bindLong(15, value.getScenario_module_id());
        statement.bindLong(16, value.getScenario_list_id());
        if (value.getCpack_jump_type() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getCpack_jump_type());
        }
        statement.bindLong(18, value.getCpack_module_type());
        statement.bindLong(19, value.getCpack_banner_style());
        statement.bindLong(20, value.getCpack_more_jump_type());
        // cpack_subscribe uses the same 1/0 encoding as is_manual, and the readers decode it the
        // same way.
        final int _tmp_1 = value.getCpack_subscribe() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        if (value.getPos_direction() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getPos_direction());
        }
        statement.bindLong(23, value.getPos_index());
        if (value.getThird_traffic_app_pos() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getThird_traffic_app_pos());
        }
        if (value.getThird_traffic_app_posid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getThird_traffic_app_posid());
        }
        if (value.getPush_msg_id() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getPush_msg_id());
        }
        // IsAd is stored as a plain integer, not as a 1/0 boolean, and is read back unchanged with
        // getInt.
        statement.bindLong(27, value.getIsAd());
        if (value.getAdSource() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getAdSource());
        }
        if (value.getAdSlotId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getAdSlotId());
        }
        statement.bindLong(30, value.getBidType());
        // Price is stored as a whole number. The readers load it with getInt, so any fractional
        // value must be scaled before it reaches the entity.
        statement.bindLong(31, value.getPrice());
        if (value.getStrategyType() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getStrategyType());
        }
        statement.bindLong(33, value.getStrategyId());
        if (value.getSearchKeywords() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getSearchKeywords());
        }
        if (value.getSearchKwType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getSearchKwType());
        }
        // The column is named DspDownloadTracker, but its value comes from getDownloadedTracker.
        // Both readers look it up by the column name, so a rename must change both sides.
        if (value.getDownloadedTracker() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getDownloadedTracker());
        }
        if (value.getSearchSessionId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getSearchSessionId());
        }
        // isPatch is bound as a number rather than converted from a boolean, and is read back as
        // an int.
        statement.bindLong(38, value.isPatch());
        if (value.getRequestId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getRequestId());
        }
      }
    };
    this.__deletionAdapterOfTaskExtension = new EntityDeletionOrUpdateAdapter<TaskExtension>(__db) {
      @Override
      public String createQuery() {
        // Matches only on download_taskid. Every other field of the entity passed to
        // removeExtension is ignored.
        return "DELETE FROM `task_extension` WHERE `download_taskid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskExtension value) {
        // A null id binds NULL, and `download_taskid = NULL` is never true in SQLite. Such a call
        // deletes nothing and returns 0.
        if (value.getDownload_taskid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDownload_taskid());
        }
      }
    };
    this.__preparedStmtOfRemoveExtension = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same predicate as the entity-based delete, but the id comes in directly, so no
        // TaskExtension needs to be built to remove a row.
        final String _query = "DELETE  FROM task_extension where download_taskid = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one record; with OR REPLACE, saving an entity whose key already exists
   * overwrites that row instead of failing.
   */
  @Override
  public void insert(final TaskExtension appEntity) {
    // Fails at once if called while a suspending (coroutine) transaction is open on this database,
    // instead of running this blocking write inside it.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so the single write is committed as one unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskExtension.insert(appEntity);
      // Marks success only after the insert returns. If the insert throws, this line is skipped
      // and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, which commits or rolls back depending on whether the line
      // above ran.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction.
   */
  @Override
  public void insertAll(final List<TaskExtension> taskExtensionList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, no row from the list is kept, because success is never marked. For
      // example, with three items and a failure on the second, the first is rolled back too. An
      // empty list writes nothing and commits an empty transaction.
      __insertionAdapterOfTaskExtension.insert(taskExtensionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the DELETE removed for the given entity's download_taskid. The value is
   * 0 when no row matches or the id is null.
   */
  @Override
  public int removeExtension(final TaskExtension taskExtension) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    int _total = 0;
    try {
      // handle binds the entity through the deletion adapter and returns the affected-row count.
      // _total starts at 0 so the count from this single call is what gets returned.
      _total +=__deletionAdapterOfTaskExtension.handle(taskExtension);
      __db.setTransactionSuccessful();
      // Returning inside try is safe: the finally block still ends the transaction, after success
      // has been marked, and that commits the delete.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by raw id and returns the count of rows removed.
   */
  @Override
  public int removeExtension(final String download_taskid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement. It is bound before the transaction starts and must be
    // released after the call, as the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveExtension.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so the result is 0 instead of an
    // exception.
    if (download_taskid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, download_taskid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE changed. For example, 1 when one
      // stored row has this id, and 0 when none does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even on failure, so later calls can reuse the shared
      // statement.
      __preparedStmtOfRemoveExtension.release(_stmt);
    }
  }

  /**
   * Loads the record for one download_taskid, or null when the table has no such row.
   */
  @Override
  public TaskExtension queryExtension(final String download_taskid) {
    final String _sql = "SELECT * FROM task_extension WHERE download_taskid = ?";
    // Takes a pooled query object with room for one bind argument. It is returned to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since NULL never equals anything, the query finds no row and the
    // method returns null.
    if (download_taskid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_taskid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the calling thread and returns the cursor without copying it; no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so the table schema and these names must agree.
      final int _cursorIndexOfDownloadTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "download_taskid");
      final int _cursorIndexOfAnalyticsTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_taskid");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfCpackBody = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_body");
      final int _cursorIndexOfCpackAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_app_id");
      final int _cursorIndexOfCpackApkSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_apk_source");
      final int _cursorIndexOfCpackBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_banner_id");
      final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfScenarioType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_type");
      final int _cursorIndexOfScenarioBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_block");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfScenarioCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_collection_id");
      final int _cursorIndexOfScenarioModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_module_id");
      final int _cursorIndexOfScenarioListId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_list_id");
      final int _cursorIndexOfCpackJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_jump_type");
      final int _cursorIndexOfCpackModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_module_type");
      final int _cursorIndexOfCpackBannerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_banner_style");
      final int _cursorIndexOfCpackMoreJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_more_jump_type");
      final int _cursorIndexOfCpackSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_subscribe");
      final int _cursorIndexOfPosDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_direction");
      final int _cursorIndexOfPosIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_index");
      final int _cursorIndexOfThirdTrafficAppPos = CursorUtil.getColumnIndexOrThrow(_cursor, "third_traffic_app_pos");
      final int _cursorIndexOfThirdTrafficAppPosid = CursorUtil.getColumnIndexOrThrow(_cursor, "third_traffic_app_posid");
      final int _cursorIndexOfPushMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "push_msg_id");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAd");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSource");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSlotId");
      final int _cursorIndexOfBidType = CursorUtil.getColumnIndexOrThrow(_cursor, "BidType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyType");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyId");
      final int _cursorIndexOfSearchKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchKeywords");
      final int _cursorIndexOfSearchKwType = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchKwType");
      // Column name and field name differ here: the DspDownloadTracker column fills the
      // downloadedTracker value.
      final int _cursorIndexOfDownloadedTracker = CursorUtil.getColumnIndexOrThrow(_cursor, "DspDownloadTracker");
      final int _cursorIndexOfSearchSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchSessionId");
      final int _cursorIndexOfIsPatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isPatch");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      final TaskExtension _result;
      // Only the first row is mapped. If no row exists the result is null, and any further rows
      // with the same id are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpDownload_taskid;
        // getString returns null for a SQL NULL, so nullable string fields come back as null, not
        // as an empty string.
        _tmpDownload_taskid = _cursor.getString(_cursorIndexOfDownloadTaskid);
        final String _tmpAnalytics_taskid;
        _tmpAnalytics_taskid = _cursor.getString(_cursorIndexOfAnalyticsTaskid);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpCpack_body;
        _tmpCpack_body = _cursor.getString(_cursorIndexOfCpackBody);
        final String _tmpCpack_app_id;
        _tmpCpack_app_id = _cursor.getString(_cursorIndexOfCpackAppId);
        final String _tmpCpack_apk_source;
        _tmpCpack_apk_source = _cursor.getString(_cursorIndexOfCpackApkSource);
        final String _tmpCpack_banner_id;
        _tmpCpack_banner_id = _cursor.getString(_cursorIndexOfCpackBannerId);
        final boolean _tmpIs_manual;
        final int _tmp;
        // Decodes the stored integer flag: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsManual);
        _tmpIs_manual = _tmp != 0;
        final String _tmpDownload_type;
        _tmpDownload_type = _cursor.getString(_cursorIndexOfDownloadType);
        final String _tmpScenarioType;
        _tmpScenarioType = _cursor.getString(_cursorIndexOfScenarioType);
        final String _tmpScenarioBlock;
        _tmpScenarioBlock = _cursor.getString(_cursorIndexOfScenarioBlock);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final int _tmpScenario_collection_id;
        // Integer columns that were written with bindLong are read back with getInt into int
        // fields.
        _tmpScenario_collection_id = _cursor.getInt(_cursorIndexOfScenarioCollectionId);
        final int _tmpScenario_module_id;
        _tmpScenario_module_id = _cursor.getInt(_cursorIndexOfScenarioModuleId);
        final int _tmpScenario_list_id;
        _tmpScenario_list_id = _cursor.getInt(_cursorIndexOfScenarioListId);
        final String _tmpCpack_jump_type;
        _tmpCpack_jump_type = _cursor.getString(_cursorIndexOfCpackJumpType);
        final int _tmpCpack_module_type;
        _tmpCpack_module_type = _cursor.getInt(_cursorIndexOfCpackModuleType);
        final int _tmpCpack_banner_style;
        _tmpCpack_banner_style = _cursor.getInt(_cursorIndexOfCpackBannerStyle);
        final int _tmpCpack_more_jump_type;
        _tmpCpack_more_jump_type = _cursor.getInt(_cursorIndexOfCpackMoreJumpType);
        final boolean _tmpCpack_subscribe;
        final int _tmp_1;
        // Decodes cpack_subscribe the same way: nonzero gives true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfCpackSubscribe);
        _tmpCpack_subscribe = _tmp_1 != 0;
        final String _tmpPos_direction;
        _tmpPos_direction = _cursor.getString(_cursorIndexOfPosDirection);
        final int _tmpPos_index;
        _tmpPos_index = _cursor.getInt(_cursorIndexOfPosIndex);
        final String _tmpThird_traffic_app_pos;
        _tmpThird_traffic_app_pos = _cursor.getString(_cursorIndexOfThirdTrafficAppPos);
        final String _tmpThird_traffic_app_posid;
        _tmpThird_traffic_app_posid = _cursor.getString(_cursorIndexOfThirdTrafficAppPosid);
        final String _tmpPush_msg_id;
        _tmpPush_msg_id = _cursor.getString(_cursorIndexOfPushMsgId);
        final int _tmpIsAd;
        // IsAd keeps its numeric value; it is not turned into a boolean.
        _tmpIsAd = _cursor.getInt(_cursorIndexOfIsAd);
        final String _tmpAdSource;
        _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final int _tmpBidType;
        _tmpBidType = _cursor.getInt(_cursorIndexOfBidType);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpStrategyType;
        _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpSearchKeywords;
        _tmpSearchKeywords = _cursor.getString(_cursorIndexOfSearchKeywords);
        final String _tmpSearchKwType;
        _tmpSearchKwType = _cursor.getString(_cursorIndexOfSearchKwType);
        final String _tmpDownloadedTracker;
        _tmpDownloadedTracker = _cursor.getString(_cursorIndexOfDownloadedTracker);
        final String _tmpSearchSessionId;
        _tmpSearchSessionId = _cursor.getString(_cursorIndexOfSearchSessionId);
        final int _tmpIsPatch;
        // isPatch is passed through as a number, the same as on the write side.
        _tmpIsPatch = _cursor.getInt(_cursorIndexOfIsPatch);
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        // The 39 values must reach the constructor in exactly this order. Because many are
        // same-typed strings or ints, a reordered constructor would compile but swap fields
        // without warning.
        _result = new TaskExtension(_tmpDownload_taskid,_tmpAnalytics_taskid,_tmpAppName,_tmpPkgName,_tmpCpack_body,_tmpCpack_app_id,_tmpCpack_apk_source,_tmpCpack_banner_id,_tmpIs_manual,_tmpDownload_type,_tmpScenarioType,_tmpScenarioBlock,_tmpVersionName,_tmpScenario_collection_id,_tmpScenario_module_id,_tmpScenario_list_id,_tmpCpack_jump_type,_tmpCpack_module_type,_tmpCpack_banner_style,_tmpCpack_more_jump_type,_tmpCpack_subscribe,_tmpPos_direction,_tmpPos_index,_tmpThird_traffic_app_pos,_tmpThird_traffic_app_posid,_tmpPush_msg_id,_tmpIsAd,_tmpAdSource,_tmpAdSlotId,_tmpBidType,_tmpPrice,_tmpStrategyType,_tmpStrategyId,_tmpSearchKeywords,_tmpSearchKwType,_tmpDownloadedTracker,_tmpSearchSessionId,_tmpIsPatch,_tmpRequestId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if mapping throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every stored record. An empty table gives an empty list, never null.
   */
  @Override
  public List<TaskExtension> queryAllExtensions() {
    final String _sql = "SELECT * FROM task_extension";
    // No bind arguments, so the pooled query is sized for 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads the whole table through one cursor on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as in queryExtension, done once for all rows instead of once
      // per row.
      final int _cursorIndexOfDownloadTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "download_taskid");
      final int _cursorIndexOfAnalyticsTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics_taskid");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfCpackBody = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_body");
      final int _cursorIndexOfCpackAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_app_id");
      final int _cursorIndexOfCpackApkSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_apk_source");
      final int _cursorIndexOfCpackBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_banner_id");
      final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfScenarioType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_type");
      final int _cursorIndexOfScenarioBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_block");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfScenarioCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_collection_id");
      final int _cursorIndexOfScenarioModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_module_id");
      final int _cursorIndexOfScenarioListId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_list_id");
      final int _cursorIndexOfCpackJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_jump_type");
      final int _cursorIndexOfCpackModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_module_type");
      final int _cursorIndexOfCpackBannerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_banner_style");
      final int _cursorIndexOfCpackMoreJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_more_jump_type");
      final int _cursorIndexOfCpackSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_subscribe");
      final int _cursorIndexOfPosDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_direction");
      final int _cursorIndexOfPosIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_index");
      final int _cursorIndexOfThirdTrafficAppPos = CursorUtil.getColumnIndexOrThrow(_cursor, "third_traffic_app_pos");
      final int _cursorIndexOfThirdTrafficAppPosid = CursorUtil.getColumnIndexOrThrow(_cursor, "third_traffic_app_posid");
      final int _cursorIndexOfPushMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "push_msg_id");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAd");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSource");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSlotId");
      final int _cursorIndexOfBidType = CursorUtil.getColumnIndexOrThrow(_cursor, "BidType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyType");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyId");
      final int _cursorIndexOfSearchKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchKeywords");
      final int _cursorIndexOfSearchKwType = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchKwType");
      // Again the DspDownloadTracker column feeds the downloadedTracker value.
      final int _cursorIndexOfDownloadedTracker = CursorUtil.getColumnIndexOrThrow(_cursor, "DspDownloadTracker");
      final int _cursorIndexOfSearchSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchSessionId");
      final int _cursorIndexOfIsPatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isPatch");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      // Sized to the row count up front. For example, 5 stored rows give a list with room for 5,
      // so it does not grow while rows are added.
      final List<TaskExtension> _result = new ArrayList<TaskExtension>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row from the first one
      // and stops after the last.
      while(_cursor.moveToNext()) {
        final TaskExtension _item;
        final String _tmpDownload_taskid;
        _tmpDownload_taskid = _cursor.getString(_cursorIndexOfDownloadTaskid);
        final String _tmpAnalytics_taskid;
        _tmpAnalytics_taskid = _cursor.getString(_cursorIndexOfAnalyticsTaskid);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpCpack_body;
        _tmpCpack_body = _cursor.getString(_cursorIndexOfCpackBody);
        final String _tmpCpack_app_id;
        _tmpCpack_app_id = _cursor.getString(_cursorIndexOfCpackAppId);
        final String _tmpCpack_apk_source;
        _tmpCpack_apk_source = _cursor.getString(_cursorIndexOfCpackApkSource);
        final String _tmpCpack_banner_id;
        _tmpCpack_banner_id = _cursor.getString(_cursorIndexOfCpackBannerId);
        final boolean _tmpIs_manual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsManual);
        // Flag decoding matches the single-row reader: nonzero becomes true.
        _tmpIs_manual = _tmp != 0;
        final String _tmpDownload_type;
        _tmpDownload_type = _cursor.getString(_cursorIndexOfDownloadType);
        final String _tmpScenarioType;
        _tmpScenarioType = _cursor.getString(_cursorIndexOfScenarioType);
        final String _tmpScenarioBlock;
        _tmpScenarioBlock = _cursor.getString(_cursorIndexOfScenarioBlock);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final int _tmpScenario_collection_id;
        _tmpScenario_collection_id = _cursor.getInt(_cursorIndexOfScenarioCollectionId);
        final int _tmpScenario_module_id;
        _tmpScenario_module_id = _cursor.getInt(_cursorIndexOfScenarioModuleId);
        final int _tmpScenario_list_id;
        _tmpScenario_list_id = _cursor.getInt(_cursorIndexOfScenarioListId);
        final String _tmpCpack_jump_type;
        _tmpCpack_jump_type = _cursor.getString(_cursorIndexOfCpackJumpType);
        final int _tmpCpack_module_type;
        _tmpCpack_module_type = _cursor.getInt(_cursorIndexOfCpackModuleType);
        final int _tmpCpack_banner_style;
        _tmpCpack_banner_style = _cursor.getInt(_cursorIndexOfCpackBannerStyle);
        final int _tmpCpack_more_jump_type;
        _tmpCpack_more_jump_type = _cursor.getInt(_cursorIndexOfCpackMoreJumpType);
        final boolean _tmpCpack_subscribe;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCpackSubscribe);
        // cpack_subscribe is decoded per row with the same nonzero rule.
        _tmpCpack_subscribe = _tmp_1 != 0;
        final String _tmpPos_direction;
        _tmpPos_direction = _cursor.getString(_cursorIndexOfPosDirection);
        final int _tmpPos_index;
        _tmpPos_index = _cursor.getInt(_cursorIndexOfPosIndex);
        final String _tmpThird_traffic_app_pos;
        _tmpThird_traffic_app_pos = _cursor.getString(_cursorIndexOfThirdTrafficAppPos);
        final String _tmpThird_traffic_app_posid;
        _tmpThird_traffic_app_posid = _cursor.getString(_cursorIndexOfThirdTrafficAppPosid);
        final String _tmpPush_msg_id;
        _tmpPush_msg_id = _cursor.getString(_cursorIndexOfPushMsgId);
        final int _tmpIsAd;
        _tmpIsAd = _cursor.getInt(_cursorIndexOfIsAd);
        final String _tmpAdSource;
        _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final int _tmpBidType;
        _tmpBidType = _cursor.getInt(_cursorIndexOfBidType);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpStrategyType;
        _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpSearchKeywords;
        _tmpSearchKeywords = _cursor.getString(_cursorIndexOfSearchKeywords);
        final String _tmpSearchKwType;
        _tmpSearchKwType = _cursor.getString(_cursorIndexOfSearchKwType);
        final String _tmpDownloadedTracker;
        _tmpDownloadedTracker = _cursor.getString(_cursorIndexOfDownloadedTracker);
        final String _tmpSearchSessionId;
        _tmpSearchSessionId = _cursor.getString(_cursorIndexOfSearchSessionId);
        final int _tmpIsPatch;
        _tmpIsPatch = _cursor.getInt(_cursorIndexOfIsPatch);
        final String _tmpRequestId;
        _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        // Built with the same argument order as in queryExtension. Any change to TaskExtension's
        // constructor must be made in both places.
        _item = new TaskExtension(_tmpDownload_taskid,_tmpAnalytics_taskid,_tmpAppName,_tmpPkgName,_tmpCpack_body,_tmpCpack_app_id,_tmpCpack_apk_source,_tmpCpack_banner_id,_tmpIs_manual,_tmpDownload_type,_tmpScenarioType,_tmpScenarioBlock,_tmpVersionName,_tmpScenario_collection_id,_tmpScenario_module_id,_tmpScenario_list_id,_tmpCpack_jump_type,_tmpCpack_module_type,_tmpCpack_banner_style,_tmpCpack_more_jump_type,_tmpCpack_subscribe,_tmpPos_direction,_tmpPos_index,_tmpThird_traffic_app_pos,_tmpThird_traffic_app_posid,_tmpPush_msg_id,_tmpIsAd,_tmpAdSource,_tmpAdSlotId,_tmpBidType,_tmpPrice,_tmpStrategyType,_tmpStrategyId,_tmpSearchKeywords,_tmpSearchKwType,_tmpDownloadedTracker,_tmpSearchSessionId,_tmpIsPatch,_tmpRequestId);
        // Rows are added in cursor order. The SELECT has no ORDER BY, so this order is not
        // guaranteed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released in the finally block, so an exception during mapping
      // leaks neither.
      _cursor.close();
      _statement.release();
    }
  }
}
