/*
 * Keeps a one-column table of package names in a RoomDatabase, with insert-or-replace writes, a
 * full clear, and lookups of all rows or of one name. Each write begins a transaction, runs its
 * statement, marks success, and ends in finally, so a failed write leaves the table as it was.
 * Reads use pooled queries, which are released after the cursor closes.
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

import com.mivarex.market.core.data.InstalledThirdApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the InstalledApps table: the package names last reported to the server.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InstalledThirdAppDao_Impl implements InstalledThirdAppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstalledThirdApp> __insertionAdapterOfInstalledThirdApp;

  // This statement is compiled once and reused: acquire hands it out, and release must follow in
  // the same call so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveInstalledThirdApps;

  public InstalledThirdAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // packageName is the only column, so it is the key; inserting a name that is already stored
    // replaces that row, and each name stays unique.
    this.__insertionAdapterOfInstalledThirdApp = new EntityInsertionAdapter<InstalledThirdApp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InstalledApps` (`packageName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledThirdApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
    this.__preparedStmtOfRemoveInstalledThirdApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InstalledApps";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InstalledThirdApp installedThirdApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstalledThirdApp.insert(installedThirdApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<InstalledThirdApp> apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so if any insert throws, none of the list's rows
      // are kept.
      __insertionAdapterOfInstalledThirdApp.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeInstalledThirdApps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveInstalledThirdApps.acquire();
    __db.beginTransaction();
    try {
      // This deletes every row and drops the count that executeUpdateDelete returns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveInstalledThirdApps.release(_stmt);
    }
  }

  @Override
  public List<InstalledThirdApp> queryAllInstalledThirdApps() {
    final String _sql = "SELECT * FROM InstalledApps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      // The list is sized from getCount, and rows come back in no fixed order because the query
      // has no ORDER BY.
      final List<InstalledThirdApp> _result = new ArrayList<InstalledThirdApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new InstalledThirdApp(_cursor.getString(_cursorIndexOfPackageName)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InstalledThirdApp queryInstalledThirdApp(final String pkgName) {
    final String _sql = "SELECT * FROM InstalledApps WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, and `packageName = NULL` is never true in SQL, so the lookup then
    // returns null.
    if (pkgName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pkgName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final InstalledThirdApp _result;
      // The key allows at most one matching row, and no row gives null.
      if(_cursor.moveToFirst()) {
        _result = new InstalledThirdApp(_cursor.getString(_cursorIndexOfPackageName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
