/*
 * Reads and writes the single signed-in profile row of agent_up through a RoomDatabase. Both
 * writes follow one pattern: assert that no suspending transaction is open, begin a transaction,
 * run a precompiled adapter statement, mark success, and end in finally so that any exception
 * rolls the write back. The read runs a one-off pooled query, maps the first row column by column
 * into a UserProfile, and returns null when the table is empty. The two adapters are built once in
 * the constructor and reused on every call.
 */
package com.mivarex.market.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivarex.market.core.data.UserProfile;

/**
 * Data access for the agent_up table (the signed-in profile); each write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AgentUserProfileDao_Impl implements AgentUserProfileDao {
  // Every method runs on this database, and the two adapters below also compile their statements
  // against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  private final EntityDeletionOrUpdateAdapter<UserProfile> __deletionAdapterOfUserProfile;

  public AgentUserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert-or-replace means that writing a profile whose uid is already stored swaps the old row
    // for the new one instead of failing.
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        // The eleven columns here match bind indices 1 to 11, and `from` is quoted because it is
        // an SQL keyword.
        return "INSERT OR REPLACE INTO `agent_up` (`uid`,`auth_token`,`bs_id`,`bs_open_id`,`reg_id`,`access_token`,`nickname`,`avatar_url`,`country_code`,`phone`,`from`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        stmt.bindLong(1, value.getUserId());
        // Text fields go through bindStringOrNull, so a null property is stored as SQL NULL and
        // never reaches bindString.
        bindStringOrNull(stmt, 2, value.getAuthToken());
        bindStringOrNull(stmt, 3, value.getBsId());
        bindStringOrNull(stmt, 4, value.getBsOpenId());
        bindStringOrNull(stmt, 5, value.getRegId());
        bindStringOrNull(stmt, 6, value.getAccessToken());
        bindStringOrNull(stmt, 7, value.getNickname());
        bindStringOrNull(stmt, 8, value.getAvatarUrl());
        bindStringOrNull(stmt, 9, value.getCountryCode());
        bindStringOrNull(stmt, 10, value.getPhone());
        stmt.bindLong(11, value.getAuthFrom());
      }
    };
    // Deletion matches on uid only, so the other fields of the profile passed to removeProfile
    // need not match the stored row.
    this.__deletionAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `agent_up` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
  }

  private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final UserProfile profile) {
    // This fails fast when called from inside a coroutine (suspending) transaction, which this
    // blocking call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This yields the SQLite rowid of the row just written; with REPLACE, the conflicting row is
      // removed before the new one goes in.
      long _result = __insertionAdapterOfUserProfile.insertAndReturnId(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction commits only if setTransactionSuccessful ran; an exception from the insert
      // leaves it unset, and the write rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public int removeProfile(final UserProfile profile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when a row with that uid existed and 0
      // otherwise, so removing an already cleared profile gives 0.
      _total +=__deletionAdapterOfUserProfile.handle(profile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserProfile getUserProfile() {
    final String _sql = "SELECT * FROM agent_up LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor cancellable; it is read directly and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before any row is read, and the lookup throws
      // if the table lacks a column.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_token");
      final int _cursorIndexOfBsId = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_id");
      final int _cursorIndexOfBsOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "bs_open_id");
      final int _cursorIndexOfRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAuthFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final UserProfile _result;
      // No row means nobody is signed in.
      if(_cursor.moveToFirst()) {
        // Nullable text columns are checked with isNull so that SQL NULL becomes null, while uid
        // and from are read as plain numbers.
        _result = new UserProfile(
            _cursor.getLong(_cursorIndexOfUserId),
            _cursor.isNull(_cursorIndexOfAuthToken) ? null : _cursor.getString(_cursorIndexOfAuthToken),
            _cursor.isNull(_cursorIndexOfBsId) ? null : _cursor.getString(_cursorIndexOfBsId),
            _cursor.isNull(_cursorIndexOfBsOpenId) ? null : _cursor.getString(_cursorIndexOfBsOpenId),
            _cursor.isNull(_cursorIndexOfRegId) ? null : _cursor.getString(_cursorIndexOfRegId),
            _cursor.isNull(_cursorIndexOfAccessToken) ? null : _cursor.getString(_cursorIndexOfAccessToken),
            _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname),
            _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl),
            _cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode),
            _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone),
            _cursor.getInt(_cursorIndexOfAuthFrom));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This returns the query object to Room's shared pool, so it must not be used afterwards.
      _statement.release();
    }
  }
}
