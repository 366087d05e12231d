/*
 * Room-style data access for the subscribe_online_game table. It inserts with replace, deletes by
 * package name given either an entity or a bare string, and reads one row or all rows. Each write
 * runs in its own transaction on __db, and each read goes through the private query helper, which
 * turns every cursor row into a SubscribeOnlineGame in constructor order. Nullable strings and the
 * two nullable flag columns are stored as SQL NULL and read back as null.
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

import com.mivarex.market.core.data.SubscribeOnlineGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the subscribe_online_game table: subscribed games announced online by push,
 * keyed by package name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AgentSubscribeOnlineGameDao_Impl implements AgentSubscribeOnlineGameDao {
  // Every public method first asserts that it is not running inside a suspending transaction on
  // this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubscribeOnlineGame> __insertionAdapterOfSubscribeOnlineGame;

  private final EntityDeletionOrUpdateAdapter<SubscribeOnlineGame> __deletionAdapterOfSubscribeOnlineGame;

  // This prepared DELETE is reused; each acquire must be paired with a release, which
  // removeSubscribeOnlineGame(String) does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfRemoveSubscribeOnlineGame;

  public AgentSubscribeOnlineGameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscribeOnlineGame = new EntityInsertionAdapter<SubscribeOnlineGame>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique constraint replace the old row
        // instead of failing; bind fills the fifteen placeholders in this column order.
        return "INSERT OR REPLACE INTO `subscribe_online_game` (`msg_id`,`app_id`,`app_pkg_name`,`app_name`,`app_icon`,`apk_hash`,`app_desc`,`app_size`,`app_version_code`,`down_url`,`manual_push`,`app_type`,`download_source`,`is_cover_installed`,`app_importance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeOnlineGame value) {
        // Placeholder indexes start at 1 and follow the column list of the INSERT.
        bindStringOrNull(stmt, 1, value.getMsgId());
        stmt.bindLong(2, value.getAppId());
        bindStringOrNull(stmt, 3, value.getPkgName());
        bindStringOrNull(stmt, 4, value.getAppName());
        bindStringOrNull(stmt, 5, value.getAppIcon());
        bindStringOrNull(stmt, 6, value.getApkHash());
        bindStringOrNull(stmt, 7, value.getDesc());
        bindStringOrNull(stmt, 8, value.getSize());
        stmt.bindLong(9, value.getVersionCode());
        bindStringOrNull(stmt, 10, value.getDownloadUrl());
        // Nullable flags are stored as NULL, 0 or 1.
        if (value.getManualPush() == null) {
          stmt.bindNull(11);
        } else {
          // true is stored as 1 and false as 0; the query helper reads any non-zero value back as
          // true.
          stmt.bindLong(11, value.getManualPush() ? 1 : 0);
        }
        stmt.bindLong(12, value.getAppType());
        stmt.bindLong(13, value.getDownloadSource());
        if (value.getIsCoverInstalled() == null) {
          stmt.bindNull(14);
        } else {
          // Unlike manual_push, isCoverInstalled is an Integer and is stored as its own number.
          stmt.bindLong(14, value.getIsCoverInstalled());
        }
        stmt.bindLong(15, value.getImportance());
      }
    };
    this.__deletionAdapterOfSubscribeOnlineGame = new EntityDeletionOrUpdateAdapter<SubscribeOnlineGame>(__db) {
      @Override
      public String createQuery() {
        // Only app_pkg_name is matched, so the entity's other fields play no part; a null package
        // name binds NULL, and = NULL matches no row.
        return "DELETE FROM `subscribe_online_game` WHERE `app_pkg_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscribeOnlineGame value) {
        bindStringOrNull(stmt, 1, value.getPkgName());
      }
    };
    this.__preparedStmtOfRemoveSubscribeOnlineGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscribe_online_game WHERE app_pkg_name = ?";
        return _query;
      }
    };
  }

  // Null strings need bindNull, because the framework's bindString throws on a null value.
  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final SubscribeOnlineGame subscribeOnlineGame) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful must follow the write; if the insert throws, endTransaction runs
      // without it and the transaction is rolled back.
      __insertionAdapterOfSubscribeOnlineGame.insert(subscribeOnlineGame);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeSubscribeOnlineGame(final SubscribeOnlineGame subscribeOnlineGame) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has that package name.
      _total +=__deletionAdapterOfSubscribeOnlineGame.handle(subscribeOnlineGame);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeSubscribeOnlineGame(final String pkgName) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins and released in finally
    // after it ends, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSubscribeOnlineGame.acquire();
    bindStringOrNull(_stmt, 1, pkgName);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows; for example, 0 when pkgName is not in the table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSubscribeOnlineGame.release(_stmt);
    }
  }

  @Override
  public SubscribeOnlineGame querySubscribeOnlineGame(final String pkgName) {
    final String _sql = "SELECT * FROM subscribe_online_game WHERE app_pkg_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null pkgName binds NULL, matches no row and makes the method return null.
    if (pkgName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pkgName);
    }
    final List<SubscribeOnlineGame> _rows = query(_statement);
    // Only the first row is returned, and null when the query finds no row.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<SubscribeOnlineGame> queryAllSubscribeOnlineGame() {
    final String _sql = "SELECT * FROM subscribe_online_game";
    // The acquired query is released inside query, so nothing is left to release here.
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  private List<SubscribeOnlineGame> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name; getColumnIndexOrThrow throws if a column is
      // missing from SELECT * rather than reading the wrong one.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "app_desc");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "app_size");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
      final int _cursorIndexOfManualPush = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_push");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "download_source");
      final int _cursorIndexOfIsCoverInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cover_installed");
      final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "app_importance");
      // The list is sized to the row count, so it never has to grow.
      final List<SubscribeOnlineGame> _result = new ArrayList<SubscribeOnlineGame>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // isNull is checked first because getInt on NULL gives 0, which would turn a missing flag
        // into false or 0.
        final Boolean _tmpManualPush = _cursor.isNull(_cursorIndexOfManualPush) ? null : _cursor.getInt(_cursorIndexOfManualPush) != 0;
        final Integer _tmpIsCoverInstalled = _cursor.isNull(_cursorIndexOfIsCoverInstalled) ? null : _cursor.getInt(_cursorIndexOfIsCoverInstalled);
        // Arguments follow the SubscribeOnlineGame constructor order; only apk_hash and app_desc
        // are null-checked here, and the other strings come straight from getString.
        _result.add(new SubscribeOnlineGame(
            _cursor.getString(_cursorIndexOfMsgId),
            _cursor.getInt(_cursorIndexOfAppId),
            _cursor.getString(_cursorIndexOfPkgName),
            _cursor.getString(_cursorIndexOfAppName),
            _cursor.getString(_cursorIndexOfAppIcon),
            _cursor.isNull(_cursorIndexOfApkHash) ? null : _cursor.getString(_cursorIndexOfApkHash),
            _cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc),
            _cursor.getString(_cursorIndexOfSize),
            _cursor.getInt(_cursorIndexOfVersionCode),
            _cursor.getString(_cursorIndexOfDownloadUrl),
            _tmpManualPush,
            _cursor.getInt(_cursorIndexOfAppType),
            _cursor.getInt(_cursorIndexOfDownloadSource),
            _tmpIsCoverInstalled,
            _cursor.getInt(_cursorIndexOfImportance)));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even on error; release returns the query to
      // Room's pool, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
