/*
 * Persists ReportItem records in the report_item table through Room, using the download_taskid
 * column as the key for removal and lookup. The constructor sets up three statement holders: an
 * upsert adapter that writes all fourteen columns, and a delete adapter and a reusable DELETE
 * statement that both match on download_taskid. Write methods run these inside transactions. Read
 * methods turn cursor rows back into ReportItem objects by calling its setters one column at a
 * time. The notOfficial flag is stored as the integer 1 or 0 and turned back into a boolean on
 * read. Strings that are null are written as SQL NULL.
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

import com.mivarex.market.core.analytics.tencent.data.ReportItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReportItemDao_Impl implements ReportItemDao {
  /**
   * Database that all three statement holders below are built on and that every method opens its
   * transactions or queries on.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: INSERT OR REPLACE makes a row that collides on a uniqueness constraint
   * overwrite the stored one instead of failing.
   */
  private final EntityInsertionAdapter<ReportItem> __insertionAdapterOfReportItem;

  /**
   * Deletes by the download_taskid taken from the item passed in; every other field of the item is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ReportItem> __deletionAdapterOfReportItem;

  /**
   * Compiled once and reused by removeReportItem(String); acquire and release must be paired
   * around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveReportItem;

  public ReportItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportItem = new EntityInsertionAdapter<ReportItem>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns and fourteen placeholders; their order sets bind indexes 1 to 14 below,
        // so adding or moving a column means changing both together.
        return "INSERT OR REPLACE INTO `report_item` (`download_taskid`,`appName`,`interfaceName`,`lastInterfaceName`,`apkId`,`appId`,`channelId`,`hostVersionCode`,`pkgName`,`rc`,`versionCode`,`tencentSource`,`dataAnalysisId`,`notOfficial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportItem value) {
        // Each string column gets a null branch, so an absent value is stored as SQL NULL instead
        // of being passed to bindString.
        if (value.getDownloadTaskid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadTaskid());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getInterfaceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInterfaceName());
        }
        if (value.getLastInterfaceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastInterfaceName());
        }
        if (value.getApkId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApkId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelId());
        }
        // Indexes 8, 11 and 12 are bound directly as longs with no null branch.
        stmt.bindLong(8, value.getHostVersionCode());
        if (value.getPkgName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPkgName());
        }
        if (value.getRc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRc());
        }
        stmt.bindLong(11, value.getVersionCode());
        stmt.bindLong(12, value.getTencentSource());
        if (value.getDataAnalysisId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDataAnalysisId());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getNotOfficial() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__deletionAdapterOfReportItem = new EntityDeletionOrUpdateAdapter<ReportItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `report_item` WHERE `download_taskid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportItem value) {
        // A null task id binds NULL, which `=` never matches in SQL, so such an item deletes no
        // row and the count is 0.
        if (value.getDownloadTaskid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadTaskid());
        }
      }
    };
    this.__preparedStmtOfRemoveReportItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same filter as the delete adapter, but driven by a bare id string instead of a
        // whole item.
        final String _query = "DELETE  FROM report_item where download_taskid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ReportItem ones) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportItem.insert(ones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ReportItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: either every item is written or, after a failure,
      // none of them are.
      __insertionAdapterOfReportItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeReportItem(final ReportItem ones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Rows removed by the adapter: 0 when no stored row has this item's task id. The count is
      // returned after the commit.
      _total +=__deletionAdapterOfReportItem.handle(ones);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload that takes the key directly instead of an item; it returns the number of rows
   * deleted.
   */
  @Override
  public int removeReportItem(final String downloadTaskId) {
    __db.assertNotSuspendingTransaction();
    // Borrowed shared statement; the finally block releases it after the transaction ends, even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveReportItem.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns 0.
    if (downloadTaskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadTaskId);
    }
    __db.beginTransaction();
    try {
      // Number of rows whose task id equalled the argument, usually 0 or 1, but more if several
      // rows share the id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveReportItem.release(_stmt);
    }
  }

  @Override
  public ReportItem queryReportItem(final String downloadTaskId) {
    final String _sql = "SELECT * FROM report_item WHERE download_taskid = ?";
    // Pooled query sized for one argument; it is released together with the cursor in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadTaskId);
    }
    // Room's guard that this blocking read is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before any row is read, so the mapping does not depend
      // on the table's column order; a missing column throws.
      final int _cursorIndexOfDownloadTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "download_taskid");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfLastInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInterfaceName");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfHostVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hostVersionCode");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfTencentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentSource");
      final int _cursorIndexOfDataAnalysisId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAnalysisId");
      final int _cursorIndexOfNotOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "notOfficial");
      final ReportItem _result;
      // Reads only the first row. Returns null when no row has this task id, which includes the
      // case where the id passed in is null.
      if(_cursor.moveToFirst()) {
        // The item is created empty and then filled field by field through its setters, in the
        // same column order as the index lookups above.
        _result = new ReportItem();
        final String _tmpDownloadTaskid;
        _tmpDownloadTaskid = _cursor.getString(_cursorIndexOfDownloadTaskid);
        _result.setDownloadTaskid(_tmpDownloadTaskid);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _result.setAppName(_tmpAppName);
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        _result.setInterfaceName(_tmpInterfaceName);
        final String _tmpLastInterfaceName;
        _tmpLastInterfaceName = _cursor.getString(_cursorIndexOfLastInterfaceName);
        _result.setLastInterfaceName(_tmpLastInterfaceName);
        final String _tmpApkId;
        _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        _result.setApkId(_tmpApkId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _result.setAppId(_tmpAppId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final int _tmpHostVersionCode;
        _tmpHostVersionCode = _cursor.getInt(_cursorIndexOfHostVersionCode);
        _result.setHostVersionCode(_tmpHostVersionCode);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        _result.setPkgName(_tmpPkgName);
        final String _tmpRc;
        _tmpRc = _cursor.getString(_cursorIndexOfRc);
        _result.setRc(_tmpRc);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final int _tmpTencentSource;
        _tmpTencentSource = _cursor.getInt(_cursorIndexOfTencentSource);
        _result.setTencentSource(_tmpTencentSource);
        final String _tmpDataAnalysisId;
        _tmpDataAnalysisId = _cursor.getString(_cursorIndexOfDataAnalysisId);
        _result.setDataAnalysisId(_tmpDataAnalysisId);
        final boolean _tmpNotOfficial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotOfficial);
        // Any nonzero stored value reads as true: 1 or 2 gives true, and only 0 gives false.
        _tmpNotOfficial = _tmp != 0;
        _result.setNotOfficial(_tmpNotOfficial);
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
  public List<ReportItem> queryAllReportItem() {
    // Loads the whole table into one list in a single pass.
    final String _sql = "SELECT * FROM report_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "download_taskid");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfLastInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInterfaceName");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfHostVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hostVersionCode");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfTencentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentSource");
      final int _cursorIndexOfDataAnalysisId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAnalysisId");
      final int _cursorIndexOfNotOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "notOfficial");
      // Presized to the cursor's row count; an empty table yields an empty list, not null.
      final List<ReportItem> _result = new ArrayList<ReportItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final ReportItem _item;
        // A fresh item is created for each row, so no two list entries share an object.
        _item = new ReportItem();
        final String _tmpDownloadTaskid;
        _tmpDownloadTaskid = _cursor.getString(_cursorIndexOfDownloadTaskid);
        _item.setDownloadTaskid(_tmpDownloadTaskid);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        _item.setInterfaceName(_tmpInterfaceName);
        final String _tmpLastInterfaceName;
        _tmpLastInterfaceName = _cursor.getString(_cursorIndexOfLastInterfaceName);
        _item.setLastInterfaceName(_tmpLastInterfaceName);
        final String _tmpApkId;
        _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        _item.setApkId(_tmpApkId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final int _tmpHostVersionCode;
        _tmpHostVersionCode = _cursor.getInt(_cursorIndexOfHostVersionCode);
        _item.setHostVersionCode(_tmpHostVersionCode);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        _item.setPkgName(_tmpPkgName);
        final String _tmpRc;
        _tmpRc = _cursor.getString(_cursorIndexOfRc);
        _item.setRc(_tmpRc);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final int _tmpTencentSource;
        _tmpTencentSource = _cursor.getInt(_cursorIndexOfTencentSource);
        _item.setTencentSource(_tmpTencentSource);
        final String _tmpDataAnalysisId;
        _tmpDataAnalysisId = _cursor.getString(_cursorIndexOfDataAnalysisId);
        _item.setDataAnalysisId(_tmpDataAnalysisId);
        final boolean _tmpNotOfficial;
        final int _tmp;
        // The flag is read back as an integer and converted the same way as in queryReportItem, so
        // a nonzero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfNotOfficial);
        _tmpNotOfficial = _tmp != 0;
        _item.setNotOfficial(_tmpNotOfficial);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is handed back so it can be reused.
      _cursor.close();
      _statement.release();
    }
  }
}
