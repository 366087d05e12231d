/*
 * Stores device-made messages in local_message_info and answers the counts, pages and lookups that
 * a message list needs. Writes share execute, which runs a precompiled SharedSQLiteStatement in
 * its own transaction and releases it afterwards. Reads share count for COUNT(*) queries and
 * query, which maps every row into a LocalMessageInfo. All inserts go through one
 * insert-or-replace adapter. allReadMessage sets read_type to 1 on every row, and after that
 * selectUpdateMessageForCount, which looks for read_type 0, finds nothing until a new unread row
 * is written.
 */
package com.mivarex.market.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivarex.market.core.data.LocalMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the local_message_info table (messages made on the device: subscribed game
 * installed, apps updated). The id column is AUTOINCREMENT: a null id inserts a new row, a set id
 * replaces that row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalMessageInfoDao_Impl implements LocalMessageInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalMessageInfo> __insertionAdapterOfLocalMessageInfo;

  // Each of the four shared statements is compiled once; it is taken with acquire, bound, and
  // handed to execute, which releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForId;

  private final SharedSQLiteStatement __preparedStmtOfAllReadMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForTime;

  public LocalMessageInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMessageInfo = new EntityInsertionAdapter<LocalMessageInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `local_message_info` (`id`,`title`,`content`,`deeplink`,`read_type`,`message_type`,`create_time`,`count`,`notification_key`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMessageInfo value) {
        // A null id binds NULL so that SQLite assigns the next id; message_type is always bound as
        // a number, while the other numeric fields may be NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        bindStringOrNull(stmt, 2, value.getTitle());
        bindStringOrNull(stmt, 3, value.getContent());
        bindStringOrNull(stmt, 4, value.getDeeplink());
        if (value.getReadType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReadType());
        }
        stmt.bindLong(6, value.getMessageType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreateTime());
        }
        if (value.getCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCount());
        }
        bindStringOrNull(stmt, 9, value.getNotificationKey());
      }
    };
    this.__preparedStmtOfDeleteForId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM local_message_info WHERE id = ?";
      }
    };
    this.__preparedStmtOfAllReadMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is marked read, including rows whose read_type
        // was NULL.
        return "UPDATE local_message_info SET read_type = 1";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM local_message_info";
      }
    };
    // For example, now = 1,000,000 keeps rows whose create_time is 395,200 or more and deletes
    // older ones, so now must use the same unit as create_time.
    this.__preparedStmtOfDeleteForTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows created more than seven days (604800 s) before now.
        return "DELETE FROM local_message_info WHERE create_time < (? - 604800)";
      }
    };
  }

  // There are two overloads: this one binds adapter statements, and the one further down binds
  // pooled queries.
  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertAll(final List<LocalMessageInfo> apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so an exception on any row rolls back the whole list.
      __insertionAdapterOfLocalMessageInfo.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LocalMessageInfo localMessageInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalMessageInfo.insert(localMessageInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int selectNum() {
    // COUNT(*) always yields one row, so this returns the table size, which is 0 when the table is
    // empty.
    return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM local_message_info", 0));
  }

  @Override
  public int selectNumForPkg(final String pkg) {
    // A message about one package keeps the package name in deeplink.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM local_message_info WHERE deeplink = ?", 1);
    // A null pkg binds NULL, which `deeplink = ?` never matches, so the count is then 0.
    bindStringOrNull(_statement, 1, pkg);
    return count(_statement);
  }

  @Override
  public int selectNumForDeeplink(final String deepLink) {
    // LIKE treats % and _ in deepLink as wildcards and, in SQLite, ignores ASCII case; for
    // example, a prefix followed by % counts every deeplink that starts with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM local_message_info WHERE deeplink LIKE ?", 1);
    bindStringOrNull(_statement, 1, deepLink);
    return count(_statement);
  }

  @Override
  public LocalMessageInfo selectUpdateMessageForCount() {
    // The unread "apps updated" message (type 16), newest first.
    final List<LocalMessageInfo> _rows = query(RoomSQLiteQuery.acquire(
        "SELECT * FROM local_message_info WHERE message_type = 16 AND read_type = 0 ORDER BY id DESC LIMIT 1", 0));
    // LIMIT 1 leaves at most one row, and an empty list means there is no unread update message.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<LocalMessageInfo> selectList(final Integer start, final Integer lim) {
    // SQLite reads this as LIMIT offset,count: start = 20 and lim = 10 skip the 20 newest ids and
    // return the next 10, newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_message_info ORDER BY id DESC LIMIT ?,?", 2);
    if (start == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, start);
    }
    if (lim == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, lim);
    }
    return query(_statement);
  }

  @Override
  public void deleteForId(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForId.acquire();
    // When no row has this id, the statement simply deletes nothing.
    _stmt.bindLong(1, id);
    execute(__preparedStmtOfDeleteForId, _stmt);
  }

  @Override
  public void allReadMessage() {
    execute(__preparedStmtOfAllReadMessage, __preparedStmtOfAllReadMessage.acquire());
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  @Override
  public void deleteForTime(final long now) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForTime.acquire();
    _stmt.bindLong(1, now);
    execute(__preparedStmtOfDeleteForTime, _stmt);
  }

  @Override
  public LocalMessageInfo selectMessageForTitle(final String tit, final String cont) {
    // This returns the first row matching both texts; with no ORDER BY, which row comes first
    // among duplicates is not fixed, and a null argument matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_message_info WHERE title = ? AND content = ?", 2);
    bindStringOrNull(_statement, 1, tit);
    bindStringOrNull(_statement, 2, cont);
    final List<LocalMessageInfo> _rows = query(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private static void bindStringOrNull(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Runs one update or delete in its own transaction and releases the shared statement in finally,
  // so the statement goes back even when it throws; the affected row count is dropped.
  private void execute(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  private int count(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This reads the first column of the first row, and an empty cursor gives 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every row of any SELECT * on this table. Nullable columns go through isNull so that SQL
  // NULL stays null rather than becoming 0, while message_type is read as a plain int.
  private List<LocalMessageInfo> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
      final int _cursorIndexOfReadType = CursorUtil.getColumnIndexOrThrow(_cursor, "read_type");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_key");
      // The list is pre-sized from getCount, so it does not grow while rows are added.
      final List<LocalMessageInfo> _result = new ArrayList<LocalMessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new LocalMessageInfo(
            _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
            _cursor.isNull(_cursorIndexOfDeeplink) ? null : _cursor.getString(_cursorIndexOfDeeplink),
            _cursor.isNull(_cursorIndexOfReadType) ? null : _cursor.getInt(_cursorIndexOfReadType),
            _cursor.getInt(_cursorIndexOfMessageType),
            _cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getLong(_cursorIndexOfCreateTime),
            _cursor.isNull(_cursorIndexOfCount) ? null : _cursor.getInt(_cursorIndexOfCount),
            _cursor.isNull(_cursorIndexOfNotificationKey) ? null : _cursor.getString(_cursorIndexOfNotificationKey)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here, so callers pass a freshly acquired
      // query and must not reuse it.
      _statement.release();
    }
  }
}
