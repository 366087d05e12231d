/*
 * Stores and reads records of apps that finished updating, in the success_updated_app table
 * through Room. The constructor builds three reusable statement holders on the given database: an
 * insert-or-replace adapter, a delete adapter keyed on install_timestamp, and a shared delete-all
 * statement. Each write method runs inside a transaction that commits only once
 * setTransactionSuccessful is reached, so an exception rolls that write back. queryAll maps every
 * cursor row back into a SuccessUpdatedApp, newest install first.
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

import com.mivarex.market.core.data.SuccessUpdatedApp;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuccessUpdatedAppDao_Impl implements SuccessUpdatedAppDao {
  // Database that every statement below is compiled against and every transaction is opened on;
  // the adapters and the shared statement are built on this same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SuccessUpdatedApp> __insertionAdapterOfSuccessUpdatedApp;

  private final EntityDeletionOrUpdateAdapter<SuccessUpdatedApp> __deletionAdapterOfSuccessUpdatedApp;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllSuccessUpdatedApp;

  public SuccessUpdatedAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuccessUpdatedApp = new EntityInsertionAdapter<SuccessUpdatedApp>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes on a unique or primary key overwrites the stored
        // one instead of making the insert fail.
        return "INSERT OR REPLACE INTO `success_updated_app` (`install_timestamp`,`app_pkg_name`,`app_name`,`app_icon`,`app_change_log`,`app_version_name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuccessUpdatedApp value) {
        // Placeholders are 1-based and follow the column list in createQuery, install_timestamp at
        // 1 through app_version_name at 6, so changing the order on one side without the other
        // writes values into the wrong columns.
        stmt.bindLong(1, value.getInstallTimeStamp());
        // Each text field that is absent is bound as SQL NULL, so it is stored as NULL instead of
        // being passed to bindString.
        if (value.getPkgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppIcon());
        }
        if (value.getChangeLog() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChangeLog());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersionName());
        }
      }
    };
    this.__deletionAdapterOfSuccessUpdatedApp = new EntityDeletionOrUpdateAdapter<SuccessUpdatedApp>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched for deletion by install_timestamp alone; the other fields of the passed
        // object play no part, and every row with that timestamp is removed.
        return "DELETE FROM `success_updated_app` WHERE `install_timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuccessUpdatedApp value) {
        stmt.bindLong(1, value.getInstallTimeStamp());
      }
    };
    // One compiled statement is reused across calls, so each acquire must be paired with a release
    // before it can be handed out again.
    this.__preparedStmtOfRemoveAllSuccessUpdatedApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM success_updated_app";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SuccessUpdatedApp> apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails none of the list stays
      // stored; an empty list commits with nothing written.
      __insertionAdapterOfSuccessUpdatedApp.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SuccessUpdatedApp app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid of the row just written, including when it replaced an
      // existing row.
      long _result = __insertionAdapterOfSuccessUpdatedApp.insertAndReturnId(app);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeSuccessUpdatedApp(final SuccessUpdatedApp app) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 when no row has that timestamp.
      _total +=__deletionAdapterOfSuccessUpdatedApp.handle(app);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAllSuccessUpdatedApp() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllSuccessUpdatedApp.acquire();
    __db.beginTransaction();
    try {
      // Result is the count of removed rows; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllSuccessUpdatedApp.release(_stmt);
    }
  }

  @Override
  public List<SuccessUpdatedApp> queryAll() {
    // DESC puts the largest install_timestamp first, so index 0 is the most recent update.
    final String _sql = "SELECT * FROM success_updated_app ORDER BY install_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfInstallTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "install_timestamp");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfChangeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "app_change_log");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<SuccessUpdatedApp> _result = new ArrayList<SuccessUpdatedApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuccessUpdatedApp _item;
        final long _tmpInstallTimeStamp;
        _tmpInstallTimeStamp = _cursor.getLong(_cursorIndexOfInstallTimeStamp);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppIcon;
        if (_cursor.isNull(_cursorIndexOfAppIcon)) {
          _tmpAppIcon = null;
        } else {
          _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        }
        final String _tmpChangeLog;
        if (_cursor.isNull(_cursorIndexOfChangeLog)) {
          _tmpChangeLog = null;
        } else {
          _tmpChangeLog = _cursor.getString(_cursorIndexOfChangeLog);
        }
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        // Constructor arguments are positional: timestamp, package, name, icon, change log,
        // version name, matching the order read above.
        _item = new SuccessUpdatedApp(_tmpInstallTimeStamp,_tmpPkgName,_tmpAppName,_tmpAppIcon,_tmpChangeLog,_tmpVersionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
