/*
 * Stores and reads rows of the install_banner table through Room, one row per InstalledBanner,
 * identified by task_key in deletes and lookups. Writes go through helpers built in the
 * constructor: an insertion adapter for whole objects, a deletion adapter that deletes by the
 * object's task_key, and shared prepared statements for delete-by-key, the showed-flag update and
 * delete-all. Every write runs in its own transaction, marked successful only after the statement
 * returns, so a throwing write is rolled back. The two queries read each column by name and
 * rebuild InstalledBanner objects, with the showed flag stored as 1 or 0.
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

import com.mivarex.market.core.data.InstalledBanner;

import java.util.ArrayList;
import java.util.List;

public final class AgentInstalledBannerDao_Impl implements AgentInstalledBannerDao {
  /**
   * The database that every helper below is bound to; each method checks that it is not inside a
   * suspending transaction before touching it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstalledBanner> __insertionAdapterOfInstalledBanner;

  private final EntityDeletionOrUpdateAdapter<InstalledBanner> __deletionAdapterOfInstalledBanner;

  private final SharedSQLiteStatement __preparedStmtOfRemoveExtension;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBannerShowed;

  private final SharedSQLiteStatement __preparedStmtOfRemoveInstalledBanner;

  public AgentInstalledBannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstalledBanner = new EntityInsertionAdapter<InstalledBanner>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // constraint replace it, instead of the insert failing.
        return "INSERT OR REPLACE INTO `install_banner` (`task_key`,`app_name`,`app_pkg_name`,`app_icon`,`startup_type`,`installed_banner_showed`,`cpack_app_id`,`cpack_body`,`install_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledBanner value) {
        // Each nullable text column is bound as SQL NULL when its getter returns null; the nine
        // placeholders follow the order of the column list above.
        if (value.getTaskKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskKey());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkgName());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppIcon());
        }
        stmt.bindLong(5, value.getStartupType());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // updateBannerShowed and queryBannerShowed use the same encoding.
        _tmp = value.getInstalledBannerShowed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getCpack_app_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCpack_app_id());
        }
        if (value.getCpack_body() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCpack_body());
        }
        if (value.getInstall_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstall_time());
        }
      }
    };
    this.__deletionAdapterOfInstalledBanner = new EntityDeletionOrUpdateAdapter<InstalledBanner>(__db) {
      @Override
      public String createQuery() {
        // The delete matches only on task_key, so every other field of the passed object is
        // ignored.
        return "DELETE FROM `install_banner` WHERE `task_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledBanner value) {
        if (value.getTaskKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskKey());
        }
      }
    };
    // Shared statements are compiled once and reused; each acquire is paired with a release in a
    // finally block in the methods below, so later calls can reuse the statement.
    this.__preparedStmtOfRemoveExtension = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM install_banner where task_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBannerShowed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE install_banner SET installed_banner_showed = ? WHERE task_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveInstalledBanner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM install_banner";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InstalledBanner prefers) {
    // This throws if called inside a Room suspending (coroutine) transaction, where this blocking
    // call isn't allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstalledBanner.insert(prefers);
      // setTransactionSuccessful comes after the insert, so if the insert throws, endTransaction
      // in finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<InstalledBanner> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: either every banner is stored or, on an
      // exception, none is; an empty list commits an empty transaction.
      __insertionAdapterOfInstalledBanner.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeExtension(final InstalledBanner prefers) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 when no row has the object's task_key, and
      // that count is returned.
      _total +=__deletionAdapterOfInstalledBanner.handle(prefers);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeExtension(final String requestUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveExtension.acquire();
    int _argIndex = 1;
    // The requestUrl value is bound as the task_key. A null binds SQL NULL, and since task_key =
    // NULL is never true in SQL, nothing is deleted and 0 comes back.
    if (requestUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestUrl);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveExtension.release(_stmt);
    }
  }

  @Override
  public int updateBannerShowed(final String requestUrl, final boolean showed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBannerShowed.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = showed ? 1 : 0;
    // Placeholders bind in query order: the flag goes to 1 (SET installed_banner_showed) and the
    // key to 2 (WHERE task_key). For example, showed=true with key k sets row k's flag to 1 and
    // returns 1 if that row existed.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (requestUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, requestUrl);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBannerShowed.release(_stmt);
    }
  }

  @Override
  public void removeInstalledBanner() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveInstalledBanner.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the affected count from executeUpdateDelete is not passed on to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveInstalledBanner.release(_stmt);
    }
  }

  @Override
  public InstalledBanner queryInstalledBanner(final String taskKey) {
    final String _sql = "SELECT * FROM install_banner WHERE task_key = ?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for one argument; it is released in
    // finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so a table lacking
      // any of the nine columns fails here rather than reading the wrong field.
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "task_key");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfStartupType = CursorUtil.getColumnIndexOrThrow(_cursor, "startup_type");
      final int _cursorIndexOfInstalledBannerShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_banner_showed");
      final int _cursorIndexOfCpackAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_app_id");
      final int _cursorIndexOfCpackBody = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_body");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install_time");
      final InstalledBanner _result;
      // Only the first matching row is read; with no match, or with a null taskKey, the method
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpTask_key;
        _tmpTask_key = _cursor.getString(_cursorIndexOfTaskKey);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpApp_pkg_name;
        _tmpApp_pkg_name = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpApp_icon;
        _tmpApp_icon = _cursor.getString(_cursorIndexOfAppIcon);
        final int _tmpStartup_type;
        _tmpStartup_type = _cursor.getInt(_cursorIndexOfStartupType);
        final boolean _tmpInstalled_banner_showed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInstalledBannerShowed);
        // Any nonzero stored value reads back as true, so a 2 in that column becomes true, and
        // writing the object back stores 1.
        _tmpInstalled_banner_showed = _tmp != 0;
        final String _tmpCpack_app_id;
        _tmpCpack_app_id = _cursor.getString(_cursorIndexOfCpackAppId);
        final String _tmpCpack_body;
        _tmpCpack_body = _cursor.getString(_cursorIndexOfCpackBody);
        final String _tmpInstall_time;
        _tmpInstall_time = _cursor.getString(_cursorIndexOfInstallTime);
        _result = new InstalledBanner(_tmpTask_key,_tmpApp_name,_tmpApp_pkg_name,_tmpApp_icon,_tmpStartup_type,_tmpInstalled_banner_showed,_tmpCpack_app_id,_tmpCpack_body,_tmpInstall_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InstalledBanner> queryBannerShowed(final int showed) {
    final String _sql = "SELECT * FROM install_banner WHERE installed_banner_showed = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is compared directly to the stored flag, so callers pass 1 for shown and 0 for not
    // shown; any other value, such as 2, matches no row written by this DAO and gives an empty
    // list.
    _statement.bindLong(_argIndex, showed);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "task_key");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfStartupType = CursorUtil.getColumnIndexOrThrow(_cursor, "startup_type");
      final int _cursorIndexOfInstalledBannerShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "installed_banner_showed");
      final int _cursorIndexOfCpackAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_app_id");
      final int _cursorIndexOfCpackBody = CursorUtil.getColumnIndexOrThrow(_cursor, "cpack_body");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install_time");
      // The list is sized from the row count up front and filled in cursor order; no match gives
      // an empty list, never null.
      final List<InstalledBanner> _result = new ArrayList<InstalledBanner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InstalledBanner _item;
        final String _tmpTask_key;
        _tmpTask_key = _cursor.getString(_cursorIndexOfTaskKey);
        final String _tmpApp_name;
        _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpApp_pkg_name;
        _tmpApp_pkg_name = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpApp_icon;
        _tmpApp_icon = _cursor.getString(_cursorIndexOfAppIcon);
        final int _tmpStartup_type;
        _tmpStartup_type = _cursor.getInt(_cursorIndexOfStartupType);
        final boolean _tmpInstalled_banner_showed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInstalledBannerShowed);
        _tmpInstalled_banner_showed = _tmp != 0;
        final String _tmpCpack_app_id;
        _tmpCpack_app_id = _cursor.getString(_cursorIndexOfCpackAppId);
        final String _tmpCpack_body;
        _tmpCpack_body = _cursor.getString(_cursorIndexOfCpackBody);
        final String _tmpInstall_time;
        _tmpInstall_time = _cursor.getString(_cursorIndexOfInstallTime);
        _item = new InstalledBanner(_tmpTask_key,_tmpApp_name,_tmpApp_pkg_name,_tmpApp_icon,_tmpStartup_type,_tmpInstalled_banner_showed,_tmpCpack_app_id,_tmpCpack_body,_tmpInstall_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
