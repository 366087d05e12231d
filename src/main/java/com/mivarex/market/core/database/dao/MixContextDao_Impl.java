/*
 * Stores and reads MixContextBean rows in the mix_context table through Room. The constructor
 * builds four statement holders over one shared RoomDatabase: an upsert adapter, a delete adapter
 * that matches on ResourceId and Scene, and two reusable DELETE statements. Each public write
 * method runs inside a transaction. Each read runs a pooled query and maps the cursor into new
 * beans one field at a time. Rows are picked out by the pair of resource id and scene string, so
 * the single-row lookup and the targeted deletes both need both values.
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

import com.mivarex.market.core.database.bean.MixContextBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MixContextDao_Impl implements MixContextDao {
  /**
   * Database that every adapter and statement below is built on; all transactions in this class
   * begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: because its SQL is INSERT OR REPLACE, a row that collides with a stored one on
   * a uniqueness constraint replaces it instead of failing.
   */
  private final EntityInsertionAdapter<MixContextBean> __insertionAdapterOfMixContextBean;

  /**
   * Deletes the row whose ResourceId and Scene equal those of the bean passed in; the bean's other
   * fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<MixContextBean> __deletionAdapterOfMixContextBean;

  private final SharedSQLiteStatement __preparedStmtOfRemoveMixContextById;

  /**
   * Reused compiled DELETE that removes rows by age; acquire and release must be paired around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveMixContextByTimestamp;

  public MixContextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMixContextBean = new EntityInsertionAdapter<MixContextBean>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must stay in step with the bind indexes below: 1 ResourceId, 2
        // MixSourceId, 3 MixCount, 4 Scene, 5 timestamp.
        return "INSERT OR REPLACE INTO `mix_context` (`ResourceId`,`MixSourceId`,`MixCount`,`Scene`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixContextBean value) {
        stmt.bindLong(1, value.getResourceId());
        stmt.bindLong(2, value.getMixSourceId());
        stmt.bindLong(3, value.getMixCount());
        // Scene is the only value here with a null branch, so a missing scene is stored as SQL
        // NULL rather than as text.
        if (value.getScene() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScene());
        }
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfMixContextBean = new EntityDeletionOrUpdateAdapter<MixContextBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mix_context` WHERE `ResourceId` = ? AND `Scene` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MixContextBean value) {
        stmt.bindLong(1, value.getResourceId());
        // A null scene binds NULL, and in SQL `Scene = NULL` is never true, so a bean with a null
        // scene deletes nothing and handle returns 0.
        if (value.getScene() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScene());
        }
      }
    };
    this.__preparedStmtOfRemoveMixContextById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same filter as the delete adapter but takes loose arguments; the method
        // receives scene first yet binds it to the second placeholder.
        final String _query = "DELETE  FROM mix_context where ResourceId = ? AND  Scene = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveMixContextByTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less than: with a cutoff of 1000, a row stamped 999 is
        // removed and a row stamped 1000 is kept.
        final String _query = "DELETE  FROM mix_context where timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MixContextBean ones) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMixContextBean.insert(ones);
      // Reached only if insert did not throw; otherwise endTransaction in the finally block rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MixContextBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any item leaves none of the
      // list stored.
      __insertionAdapterOfMixContextBean.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeMixContext(final MixContextBean ones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed, 0 or more, and that count becomes the return
      // value.
      _total +=__deletionAdapterOfMixContextBean.handle(ones);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeMixContextById(final String scene, final int resourceId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block must release it so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMixContextById.acquire();
    int _argIndex = 1;
    // resourceId is bound to placeholder 1 even though scene is the first parameter.
    _stmt.bindLong(_argIndex, resourceId);
    _argIndex = 2;
    if (scene == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scene);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows matched; this is 0 when no row has this pair or when scene is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside finally, so the statement goes back even
      // when execution throws.
      __preparedStmtOfRemoveMixContextById.release(_stmt);
    }
  }

  @Override
  public int removeMixContextByTimestamp(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMixContextByTimestamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Deletes every row older than the cutoff in a single statement and returns how many were
      // removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMixContextByTimestamp.release(_stmt);
    }
  }

  @Override
  public MixContextBean queryMixContext(final String scene, final int resourceId) {
    final String _sql = "SELECT * FROM mix_context WHERE ResourceId = ? AND  Scene = ?";
    // The 2 is the number of arguments the pooled query object holds; it is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resourceId);
    _argIndex = 2;
    if (scene == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scene);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside an explicit transaction; the trailing null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; if a column is
      // missing the call throws instead of reading the wrong field.
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ResourceId");
      final int _cursorIndexOfMixSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "MixSourceId");
      final int _cursorIndexOfMixCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MixCount");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "Scene");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final MixContextBean _result;
      // Only the first matching row is read, so any further rows with the same pair are ignored;
      // when no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpResourceId;
        _tmpResourceId = _cursor.getInt(_cursorIndexOfResourceId);
        final int _tmpMixSourceId;
        _tmpMixSourceId = _cursor.getInt(_cursorIndexOfMixSourceId);
        final int _tmpMixCount;
        _tmpMixCount = _cursor.getInt(_cursorIndexOfMixCount);
        final String _tmpScene;
        _tmpScene = _cursor.getString(_cursorIndexOfScene);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new MixContextBean(_tmpResourceId,_tmpMixSourceId,_tmpMixCount,_tmpScene,_tmpTimestamp);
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
  public List<MixContextBean> queryAllMixContextsBySceneType(final String scene) {
    // A null scene matches no rows here, so the call returns an empty list, not null.
    final String _sql = "SELECT * FROM mix_context WHERE Scene = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scene == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scene);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ResourceId");
      final int _cursorIndexOfMixSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "MixSourceId");
      final int _cursorIndexOfMixCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MixCount");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "Scene");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Presized to the row count; when nothing matches, the list comes back empty, not null.
      final List<MixContextBean> _result = new ArrayList<MixContextBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixContextBean _item;
        final int _tmpResourceId;
        _tmpResourceId = _cursor.getInt(_cursorIndexOfResourceId);
        final int _tmpMixSourceId;
        _tmpMixSourceId = _cursor.getInt(_cursorIndexOfMixSourceId);
        final int _tmpMixCount;
        _tmpMixCount = _cursor.getInt(_cursorIndexOfMixCount);
        final String _tmpScene;
        _tmpScene = _cursor.getString(_cursorIndexOfScene);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new MixContextBean(_tmpResourceId,_tmpMixSourceId,_tmpMixCount,_tmpScene,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MixContextBean> queryAllMixContexts() {
    // Reads every row of the table into memory at once.
    final String _sql = "SELECT * FROM mix_context";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ResourceId");
      final int _cursorIndexOfMixSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "MixSourceId");
      final int _cursorIndexOfMixCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MixCount");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "Scene");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<MixContextBean> _result = new ArrayList<MixContextBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MixContextBean _item;
        final int _tmpResourceId;
        _tmpResourceId = _cursor.getInt(_cursorIndexOfResourceId);
        final int _tmpMixSourceId;
        _tmpMixSourceId = _cursor.getInt(_cursorIndexOfMixSourceId);
        final int _tmpMixCount;
        _tmpMixCount = _cursor.getInt(_cursorIndexOfMixCount);
        final String _tmpScene;
        _tmpScene = _cursor.getString(_cursorIndexOfScene);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new MixContextBean(_tmpResourceId,_tmpMixSourceId,_tmpMixCount,_tmpScene,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }
}
