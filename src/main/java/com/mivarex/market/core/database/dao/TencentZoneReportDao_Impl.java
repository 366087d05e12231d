/*
 * Persists report records tied to a download task id and reads them back, either one by task id or
 * all at once. The constructor prepares an insert-or-replace adapter, an entity delete adapter and
 * a shared delete statement, and both deletes match rows on download_taskid. Writes run in
 * transactions that commit only once setTransactionSuccessful is reached, so an exception rolls
 * them back. Reads map columns by name into TencentZoneReportData through its setters. A null task
 * id matches no row, because SQL equality with NULL is never true.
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

import com.mivarex.market.core.analytics.tencentzone.TencentZoneReportData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TencentZoneReportDao_Impl implements TencentZoneReportDao {
  // Database shared by every adapter and statement below; all transactions here are opened on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TencentZoneReportData> __insertionAdapterOfTencentZoneReportData;

  private final EntityDeletionOrUpdateAdapter<TencentZoneReportData> __deletionAdapterOfTencentZoneReportData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveTencentZoneReportItem;

  public TencentZoneReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTencentZoneReportData = new EntityInsertionAdapter<TencentZoneReportData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a unique or primary key instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `tencent_zone_report_data` (`locationId`,`sence`,`source_sence`,`idList`,`appName`,`download_taskid`,`moduleType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TencentZoneReportData value) {
        // Positions follow the column list above, locationId at 1 through moduleType at 7; the
        // numeric fields are bound with bindLong and read back with getInt.
        stmt.bindLong(1, value.getLocationId());
        stmt.bindLong(2, value.getSence());
        stmt.bindLong(3, value.getSource_sence());
        // Absent text fields are bound as SQL NULL so they are stored as NULL rather than passed
        // to bindString.
        if (value.getIdList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdList());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getDownloadTaskid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadTaskid());
        }
        stmt.bindLong(7, value.getModuleType());
      }
    };
    this.__deletionAdapterOfTencentZoneReportData = new EntityDeletionOrUpdateAdapter<TencentZoneReportData>(__db) {
      @Override
      public String createQuery() {
        // Every field but download_taskid is ignored here, so all rows sharing that task id are
        // removed.
        return "DELETE FROM `tencent_zone_report_data` WHERE `download_taskid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TencentZoneReportData value) {
        // A null task id binds NULL, and "= NULL" never matches, so such an entity deletes
        // nothing.
        if (value.getDownloadTaskid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadTaskid());
        }
      }
    };
    // Same match as the entity delete, but takes a bare task id; one compiled statement reused
    // across calls through acquire and release.
    this.__preparedStmtOfRemoveTencentZoneReportItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM tencent_zone_report_data where download_taskid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TencentZoneReportData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single record is written in its own transaction and replaces any stored row it clashes
      // with.
      __insertionAdapterOfTencentZoneReportData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TencentZoneReportData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is one transaction: if any row fails, none of them stays stored.
      __insertionAdapterOfTencentZoneReportData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeTencentZoneReportItem(final TencentZoneReportData data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Result is the count of deleted rows, 0 when nothing matched.
      _total +=__deletionAdapterOfTencentZoneReportData.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeTencentZoneReportItem(final String taskId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction, then released in finally after
    // endTransaction so it returns even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTencentZoneReportItem.acquire();
    int _argIndex = 1;
    // A null taskId binds NULL, which matches no row, so the call returns 0.
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    __db.beginTransaction();
    try {
      // Counts every removed row; two rows sharing one task id give 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTencentZoneReportItem.release(_stmt);
    }
  }

  @Override
  public TencentZoneReportData queryTencentZoneReportItem(final String taskId) {
    final String _sql = "SELECT * FROM tencent_zone_report_data WHERE download_taskid = ?";
    // The second argument is the number of placeholders, one here for the task id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based lookup makes SELECT * column order irrelevant; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfSence = CursorUtil.getColumnIndexOrThrow(_cursor, "sence");
      final int _cursorIndexOfSourceSence = CursorUtil.getColumnIndexOrThrow(_cursor, "source_sence");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfDownloadTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "download_taskid");
      final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
      final TencentZoneReportData _result;
      // Only the first matching row is mapped; if several rows share the task id the rest are
      // ignored, and with no ORDER BY which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new TencentZoneReportData();
        _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _result.setSence(_cursor.getInt(_cursorIndexOfSence));
        _result.setSource_sence(_cursor.getInt(_cursorIndexOfSourceSence));
        final String _tmpIdList;
        if (_cursor.isNull(_cursorIndexOfIdList)) {
          _tmpIdList = null;
        } else {
          _tmpIdList = _cursor.getString(_cursorIndexOfIdList);
        }
        _result.setIdList(_tmpIdList);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpDownloadTaskid;
        if (_cursor.isNull(_cursorIndexOfDownloadTaskid)) {
          _tmpDownloadTaskid = null;
        } else {
          _tmpDownloadTaskid = _cursor.getString(_cursorIndexOfDownloadTaskid);
        }
        _result.setDownloadTaskid(_tmpDownloadTaskid);
        _result.setModuleType(_cursor.getInt(_cursorIndexOfModuleType));
      } else {
        // No matching row, or a null taskId, gives null rather than an empty object, so callers
        // must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TencentZoneReportData> queryAllTencentZoneReportItem() {
    // No ORDER BY, so the order of the returned list is not fixed.
    final String _sql = "SELECT * FROM tencent_zone_report_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfSence = CursorUtil.getColumnIndexOrThrow(_cursor, "sence");
      final int _cursorIndexOfSourceSence = CursorUtil.getColumnIndexOrThrow(_cursor, "source_sence");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfDownloadTaskid = CursorUtil.getColumnIndexOrThrow(_cursor, "download_taskid");
      final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<TencentZoneReportData> _result = new ArrayList<TencentZoneReportData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TencentZoneReportData _item;
        _item = new TencentZoneReportData();
        // Each row becomes a fresh object filled through setters, column by column, with absent
        // text columns set to null.
        _item.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _item.setSence(_cursor.getInt(_cursorIndexOfSence));
        _item.setSource_sence(_cursor.getInt(_cursorIndexOfSourceSence));
        final String _tmpIdList;
        if (_cursor.isNull(_cursorIndexOfIdList)) {
          _tmpIdList = null;
        } else {
          _tmpIdList = _cursor.getString(_cursorIndexOfIdList);
        }
        _item.setIdList(_tmpIdList);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpDownloadTaskid;
        if (_cursor.isNull(_cursorIndexOfDownloadTaskid)) {
          _tmpDownloadTaskid = null;
        } else {
          _tmpDownloadTaskid = _cursor.getString(_cursorIndexOfDownloadTaskid);
        }
        _item.setDownloadTaskid(_tmpDownloadTaskid);
        _item.setModuleType(_cursor.getInt(_cursorIndexOfModuleType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
