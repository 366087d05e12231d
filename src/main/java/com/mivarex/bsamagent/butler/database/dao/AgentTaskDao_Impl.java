/*
 * Maps Task objects to and from rows of agent_download_tasks. Inserts bind the 31 fields of a Task
 * by position into one compiled INSERT OR REPLACE, deletes match on the package name alone, and
 * both queries go through one shared helper that rebuilds each Task from the cursor by column
 * name. Statements come from RoomSQLiteQuery's pool or from a SharedSQLiteStatement and are handed
 * back in finally blocks. A write commits only when setTransactionSuccessful was reached before
 * endTransaction.
 */
package com.mivarex.bsamagent.butler.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivarex.bsamagent.butler.data.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the agent_download_tasks table (one row per package, keyed by app_pkg_name);
 * each write runs inside its own database transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AgentTaskDao_Impl implements AgentTaskDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each Task into it; insert and insertAll both use it.
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  private final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  // Holds one compiled UPDATE; acquire hands out the cached statement or, when it is already in
  // use, a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateManualStop;

  public AgentTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // The 31 placeholders are bound by index in bind below, so the column list and the bind
        // order have to change together. REPLACE deletes an existing row with the same
        // app_pkg_name before inserting the new one.
        return "INSERT OR REPLACE INTO `agent_download_tasks` (`app_pkg_name`,`app_name`,`app_icon`,`down_url`,`task_id`,`require_wifi`,`task_from`,`task_subfrom`,`apk_hash`,`version_name`,`apk_size`,`subscribed_auto_handled`,`task_finished`,`wait_wifi`,`force_update`,`exclude_from_task_list`,`manual_stop`,`app_status_code`,`callback_code`,`startup_type`,`create_time`,`install_type`,`retry_time`,`app_desc`,`inspect_performed`,`application_type`,`diff_patch_url`,`is_diff_patch`,`diff_patch_size`,`diff_check_hash`,`local_version_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        // Strings are null-checked before binding because bindString does not accept null; a null
        // field is bound as SQL NULL instead.
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppIcon());
        }
        if (value.getDownURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownURL());
        }
        // taskId is bound as a long, and the int fields that follow widen to long without change.
        stmt.bindLong(5, value.getTaskId());
        stmt.bindLong(6, value.getRequireWiFi());
        if (value.getFrom() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrom());
        }
        if (value.getSubFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubFrom());
        }
        if (value.getApkHash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApkHash());
        }
        // The value that Task exposes as versionCode goes into version_name, and query reads
        // version_name back into the same constructor slot, so the round trip keeps it.
        if (value.getVersionCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersionCode());
        }
        // Under OR REPLACE, a NULL in a NOT NULL column that has a default is replaced by that
        // default. A null apkSize is therefore stored as '0' and a null appDesc as ''. A null in a
        // NOT NULL column without a default, such as app_name, aborts the insert.
        if (value.getApkSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getApkSize());
        }
        stmt.bindLong(12, value.getSubscribedAutoHandled());
        stmt.bindLong(13, value.getFinished());
        stmt.bindLong(14, value.getWaitWiFi());
        stmt.bindLong(15, value.getForceUpdate());
        stmt.bindLong(16, value.getExcludeFromTaskList());
        stmt.bindLong(17, value.getManualStop());
        stmt.bindLong(18, value.getAppStatusCode());
        stmt.bindLong(19, value.getCallbackCode());
        stmt.bindLong(20, value.getStartupType());
        stmt.bindLong(21, value.getCreateTime());
        stmt.bindLong(22, value.getInstallType());
        stmt.bindLong(23, value.getRetryTime());
        if (value.getAppDesc() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAppDesc());
        }
        // The boolean is stored as 1 or 0.
        stmt.bindLong(25, value.getInspectPerformed() ? 1 : 0);
        stmt.bindLong(26, value.getApplicationType());
        if (value.getDiffPatchUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDiffPatchUrl());
        }
        stmt.bindLong(28, value.isDiffPatch());
        if (value.getDiffPatchSize() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDiffPatchSize());
        }
        if (value.getDiffCheckHash() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDiffCheckHash());
        }
        stmt.bindLong(31, value.getLocalVersionCode());
      }
    };
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is matched, so a Task whose other fields differ from the stored row
        // still deletes that row.
        return "DELETE FROM `agent_download_tasks` WHERE `app_pkg_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
      }
    };
    this.__preparedStmtOfUpdateManualStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is manual_stop and parameter 2 is the package, the order in which
        // updateManualStop binds them.
        final String _query = "UPDATE agent_download_tasks SET manual_stop = ? WHERE app_pkg_name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Task task) {
    // Room's guard against blocking calls made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any row fails, none are kept. Two tasks for
      // the same package leave one row: the later one replaces the earlier.
      __insertionAdapterOfTask.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when the package had a row and 0 when it had
      // none. The return inside try still passes through endTransaction, which commits because
      // success was marked.
      _total +=__deletionAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateManualStop(final String pkg, final int manualStop) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and goes back through release in the
    // finally block, even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateManualStop.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, manualStop);
    _argIndex = 2;
    // A null package binds NULL, and because = NULL is never true in SQL, no row is updated.
    if (pkg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkg);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a package without a row causes no error and no
      // change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateManualStop.release(_stmt);
    }
  }

  @Override
  public List<Task> queryAllTask() {
    final String _sql = "SELECT * FROM agent_download_tasks";
    // RoomSQLiteQuery instances come from a shared pool sized by argument count; query releases
    // this one when it is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public Task queryTask(final String pkg) {
    final String _sql = "SELECT * FROM agent_download_tasks WHERE app_pkg_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (pkg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pkg);
    }
    final List<Task> _result = query(_statement);
    // The primary key leaves at most one row, so the first row is the task, and an empty result
    // gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<Task> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false the cursor is read in place, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * may return them in any order; a column missing from
      // the file throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfDownURL = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfRequireWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "require_wifi");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "task_from");
      final int _cursorIndexOfSubFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "task_subfrom");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_size");
      final int _cursorIndexOfSubscribedAutoHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed_auto_handled");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "task_finished");
      final int _cursorIndexOfWaitWiFi = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_wifi");
      final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "force_update");
      final int _cursorIndexOfExcludeFromTaskList = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_from_task_list");
      final int _cursorIndexOfManualStop = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_stop");
      final int _cursorIndexOfAppStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_status_code");
      final int _cursorIndexOfCallbackCode = CursorUtil.getColumnIndexOrThrow(_cursor, "callback_code");
      final int _cursorIndexOfStartupType = CursorUtil.getColumnIndexOrThrow(_cursor, "startup_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "install_type");
      final int _cursorIndexOfRetryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_time");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "app_desc");
      final int _cursorIndexOfInspectPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "inspect_performed");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      final int _cursorIndexOfDiffPatchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_url");
      final int _cursorIndexOfIsDiffPatch = CursorUtil.getColumnIndexOrThrow(_cursor, "is_diff_patch");
      final int _cursorIndexOfDiffPatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_size");
      final int _cursorIndexOfDiffCheckHash = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_check_hash");
      final int _cursorIndexOfLocalVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "local_version_code");
      // The capacity comes from the row count, so the list does not grow while it is filled.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // String columns are checked for NULL before getString; numeric columns are read directly,
        // since all of them are NOT NULL.
        final String _tmpPkgName = _cursor.isNull(_cursorIndexOfPkgName) ? null : _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpAppName = _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName);
        final String _tmpAppIcon = _cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getString(_cursorIndexOfAppIcon);
        final String _tmpDownURL = _cursor.isNull(_cursorIndexOfDownURL) ? null : _cursor.getString(_cursorIndexOfDownURL);
        final long _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        final int _tmpRequireWiFi = _cursor.getInt(_cursorIndexOfRequireWiFi);
        final String _tmpFrom = _cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom);
        final String _tmpSubFrom = _cursor.isNull(_cursorIndexOfSubFrom) ? null : _cursor.getString(_cursorIndexOfSubFrom);
        final String _tmpApkHash = _cursor.isNull(_cursorIndexOfApkHash) ? null : _cursor.getString(_cursorIndexOfApkHash);
        final String _tmpVersionCode = _cursor.isNull(_cursorIndexOfVersionCode) ? null : _cursor.getString(_cursorIndexOfVersionCode);
        final String _tmpApkSize = _cursor.isNull(_cursorIndexOfApkSize) ? null : _cursor.getString(_cursorIndexOfApkSize);
        final int _tmpSubscribedAutoHandled = _cursor.getInt(_cursorIndexOfSubscribedAutoHandled);
        final long _tmpFinished = _cursor.getLong(_cursorIndexOfFinished);
        final int _tmpWaitWiFi = _cursor.getInt(_cursorIndexOfWaitWiFi);
        final int _tmpForceUpdate = _cursor.getInt(_cursorIndexOfForceUpdate);
        final int _tmpExcludeFromTaskList = _cursor.getInt(_cursorIndexOfExcludeFromTaskList);
        final int _tmpManualStop = _cursor.getInt(_cursorIndexOfManualStop);
        final int _tmpAppStatusCode = _cursor.getInt(_cursorIndexOfAppStatusCode);
        final int _tmpCallbackCode = _cursor.getInt(_cursorIndexOfCallbackCode);
        final int _tmpStartupType = _cursor.getInt(_cursorIndexOfStartupType);
        final long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpInstallType = _cursor.getInt(_cursorIndexOfInstallType);
        final long _tmpRetryTime = _cursor.getLong(_cursorIndexOfRetryTime);
        final String _tmpAppDesc = _cursor.isNull(_cursorIndexOfAppDesc) ? null : _cursor.getString(_cursorIndexOfAppDesc);
        // Any non-zero value, not only 1, reads as true.
        final boolean _tmpInspectPerformed = _cursor.getInt(_cursorIndexOfInspectPerformed) != 0;
        final int _tmpApplicationType = _cursor.getInt(_cursorIndexOfApplicationType);
        final String _tmpDiffPatchUrl = _cursor.isNull(_cursorIndexOfDiffPatchUrl) ? null : _cursor.getString(_cursorIndexOfDiffPatchUrl);
        final int _tmpIsDiffPatch = _cursor.getInt(_cursorIndexOfIsDiffPatch);
        final String _tmpDiffPatchSize = _cursor.isNull(_cursorIndexOfDiffPatchSize) ? null : _cursor.getString(_cursorIndexOfDiffPatchSize);
        final String _tmpDiffCheckHash = _cursor.isNull(_cursorIndexOfDiffCheckHash) ? null : _cursor.getString(_cursorIndexOfDiffCheckHash);
        final int _tmpLocalVersionCode = _cursor.getInt(_cursorIndexOfLocalVersionCode);
        // The arguments are positional and must follow the order of Task's constructor parameters;
        // two adjacent values of the same type in the wrong order would still compile and swap
        // those fields.
        _result.add(new Task(_tmpPkgName,_tmpAppName,_tmpAppIcon,_tmpDownURL,_tmpTaskId,_tmpRequireWiFi,_tmpFrom,_tmpSubFrom,_tmpApkHash,_tmpVersionCode,_tmpApkSize,_tmpSubscribedAutoHandled,_tmpFinished,_tmpWaitWiFi,_tmpForceUpdate,_tmpExcludeFromTaskList,_tmpManualStop,_tmpAppStatusCode,_tmpCallbackCode,_tmpStartupType,_tmpCreateTime,_tmpInstallType,_tmpRetryTime,_tmpAppDesc,_tmpInspectPerformed,_tmpApplicationType,_tmpDiffPatchUrl,_tmpIsDiffPatch,_tmpDiffPatchSize,_tmpDiffCheckHash,_tmpLocalVersionCode));
      }
      return _result;
    } finally {
      // Runs on both normal return and exception: the cursor is closed and the statement goes back
      // to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
