/*
 * Stores and reads UpgradeApp rows in the agent_upgrade_app table of a Room database through plain
 * SQLite statements. Writes go through two adapters built once in the constructor: an INSERT OR
 * REPLACE that binds all 43 entity values by position, and a DELETE keyed only on app_pkg_name.
 * Both run inside explicit transactions on the shared RoomDatabase. Reads run fixed SELECT *
 * queries filtered on the ignore, forever_ignore, update_success or app_pkg_name column, find each
 * column's index by name, and copy every row back into a new UpgradeApp through its 43-argument
 * constructor. The column list and bind order of the insert must stay in step with the constructor
 * argument order used by every reader, because changing one without the others moves values into
 * the wrong fields.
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

import com.mivarex.market.core.data.UpgradeApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method blocks the calling thread until its statement finishes. Nothing is cached between
 * calls, so each read goes back to the table and sees the latest committed writes.
 */
public final class AgentUpgradeAppDao_Impl implements AgentUpgradeAppDao {
  /**
   * The database every statement runs against. The two adapters are bound to this same instance,
   * so a transaction begun on it here also covers the statements the adapters execute.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert call. Its SQL text and its bind method must agree on
   * all 43 positions.
   */
  private final EntityInsertionAdapter<UpgradeApp> __insertionAdapterOfUpgradeApp;

  /**
   * Deletes by package name alone. No other field of the entity passed in affects which rows are
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<UpgradeApp> __deletionAdapterOfUpgradeApp;

  /**
   * Only wires the adapters to the database. No SQL is compiled or run until one of the DAO
   * methods is called.
   */
  public AgentUpgradeAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Supplies the insert SQL and maps one UpgradeApp onto it. EntityInsertionAdapter.insert with
    // a list calls bind once per element and executes the statement after each bind.
    this.__insertionAdapterOfUpgradeApp = new EntityInsertionAdapter<UpgradeApp>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with a unique key of the table replace the
        // stored row instead of raising an error. Re-inserting an entity with the same key
        // therefore overwrites every stored column, including ignore, forever_ignore and
        // update_success, with the values the new object carries. The column list names 43 columns
        // and VALUES holds 43 placeholders. Placeholder n receives the value bound at index n
        // below, so a new column needs a name here, an extra ? and a bind at the matching index.
        return "INSERT OR REPLACE INTO `agent_upgrade_app` (`ID`,`app_pkg_name`,`app_name`,`app_icon`,`app_type`,`apk_hash`,`app_size`,`app_provider`,`app_brief`,`app_change_log`,`app_version_code`,`app_version_name`,`down_url`,`down_src_1`,`update_time`,`local_version`,`ignore`,`forever_ignore`,`update_success`,`lastInterfaceName`,`is_force_update`,`tencent_appid`,`tencent_source`,`tencent_apkid`,`rc`,`is_check`,`channelid`,`signaturemd5`,`signaturemd5molo`,`data_analysis_id`,`install_timestamp`,`IsAd`,`AdSource`,`AdSlotId`,`StrategyType`,`StrategyId`,`diff_patch_size`,`diff_patch_url`,`diff_hash`,`IsCharging`,`IsWifi`,`Priority`,`SeparateNotice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpgradeApp value) {
        // Index 1 is ID, the first name in the INSERT list. A null ID is bound as NULL rather than
        // skipped, which keeps every later index in place.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        // app_pkg_name is the only key that the DELETE and queryUpgradeApp use. A row stored with
        // a null package name here can never be found or deleted by package name through this DAO.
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
        // app_type comes from a primitive getter, so rows written here never hold NULL in it.
        stmt.bindLong(5, value.getAppType());
        if (value.getApkHash() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApkHash());
        }
        // app_size is bound as text, so the size is stored exactly as the entity's string holds
        // it, with no numeric parsing or rounding.
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSize());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProvider());
        }
        if (value.getBrief() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrief());
        }
        if (value.getChangeLog() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChangeLog());
        }
        // The numeric version code at index 11 and the text version name at index 12 are
        // independent columns. Neither is derived from the other here.
        stmt.bindLong(11, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersionName());
        }
        // down_url at index 13 and diff_patch_url at index 38 are separate nullable text columns.
        // This code stores both as given and does not choose between them.
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDownloadUrl());
        }
        // getDownloadSrc fills the column named down_src_1. The getter and the column have
        // different names, so a search for either name alone will not find both ends of this
        // mapping.
        stmt.bindLong(14, value.getDownloadSrc());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateTime());
        }
        if (value.getLocalVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocalVersion());
        }
        // ignore, forever_ignore and update_success are written as plain integers. The readers
        // filter on them with ignore == 0, ignore <> 0, forever_ignore <> 0 and update_success ==
        // 1, so the values the entity carries at insert time decide which lists the row later
        // appears in.
        stmt.bindLong(17, value.getIgnore());
        stmt.bindLong(18, value.getForeverIgnore());
        stmt.bindLong(19, value.getUpdateSuccess());
        if (value.getInterfaceName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInterfaceName());
        }
        // SQLite has no boolean type, so isForceUpdate is stored as 1 for true and 0 for false.
        // The readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isForceUpdate() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getTencentAppID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTencentAppID());
        }
        // tencent_source comes from a primitive getter and is always a number. The neighbouring
        // tencent_appid and tencent_apkid are nullable text.
        stmt.bindLong(23, value.getTencentSource());
        if (value.getTencentApkID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTencentApkID());
        }
        if (value.getRc() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRc());
        }
        // is_check at index 26 uses the same 1 and 0 encoding as is_force_update.
        final int _tmp_1;
        _tmp_1 = value.isCheck() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        if (value.getChannelId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChannelId());
        }
        // signaturemd5 at index 28 and signaturemd5molo at index 29 are two distinct text columns.
        // Swapping these two binds would store each value in the other column without any error.
        if (value.getSignatureMd5() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSignatureMd5());
        }
        if (value.getSignatureMd5Molo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSignatureMd5Molo());
        }
        if (value.getDataAnalysisId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDataAnalysisId());
        }
        // install_timestamp is read back with getLong into a long, so values outside the int range
        // survive the round trip. Most other numeric columns are read back with getInt.
        stmt.bindLong(31, value.getInstallTimeStamp());
        stmt.bindLong(32, value.getIsAd());
        if (value.getAdSource() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAdSource());
        }
        if (value.getAdSlotId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAdSlotId());
        }
        if (value.getStrategyType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStrategyType());
        }
        // StrategyId is a primitive number that is never NULL, while StrategyType at index 35 is
        // nullable text.
        stmt.bindLong(36, value.getStrategyId());
        // The three diff columns at indexes 37 to 39 are all nullable text. An entity without
        // patch data stores NULL in each of them.
        if (value.getDiffPatchSize() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDiffPatchSize());
        }
        if (value.getDiffPatchUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDiffPatchUrl());
        }
        if (value.getDiffHash() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDiffHash());
        }
        // IsCharging, IsWifi and Priority come from primitive getters and are never NULL in rows
        // written by this insert.
        stmt.bindLong(40, value.getIsCharging());
        stmt.bindLong(41, value.getIsWifi());
        stmt.bindLong(42, value.getPriority());
        // SeparateNotice is the only numeric column whose getter can return null. The null check
        // stores an absent value as SQL NULL instead of unboxing it, which would throw
        // NullPointerException. Its getter is named isIndependentNotice, but the value fills the
        // SeparateNotice column at index 43, the last placeholder.
        if (value.isIndependentNotice() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.isIndependentNotice());
        }
      }
    };
    // handle binds one entity through the bind method below and returns the number of rows the
    // DELETE changed.
    this.__deletionAdapterOfUpgradeApp = new EntityDeletionOrUpdateAdapter<UpgradeApp>(__db) {
      @Override
      public String createQuery() {
        // Matches on app_pkg_name only, so every row with that package name is deleted, whatever
        // its ID or version. A NULL package name matches nothing, because NULL = NULL is not true
        // in SQL. Deleting an entity that has no package name therefore removes no rows and
        // reports 0.
        return "DELETE FROM `agent_upgrade_app` WHERE `app_pkg_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpgradeApp value) {
        // The package name is the only value bound, at index 1, which matches the single ? in the
        // DELETE text.
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
      }
    };
  }

  /**
   * Writes the whole list in one transaction. Elements are bound and executed in list order. If
   * any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
   * of this call. An empty list commits a transaction that changed nothing. When two entries in
   * the list collide on a unique key, the later one is the one left stored, because each insert is
   * an INSERT OR REPLACE.
   */
  @Override
  public void insertAll(final List<UpgradeApp> upgradeApps) {
    // Room throws IllegalStateException here if a coroutine-based transaction is active on this
    // database and this thread is not that transaction's thread, since the blocking transaction
    // below would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpgradeApp.insert(upgradeApps);
      // Set only after every insert has returned. Reaching endTransaction without this flag
      // discards all writes made in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed: it commits if the flag was set and
      // rolls back if an exception skipped the flag.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the entity's package name and returns how many rows were removed. The result is 1
   * when one stored row matches, 0 when none matches or the name is null, and higher if several
   * rows share the name. The method does not look at update_success, so any row with that package
   * name is removed whatever its state.
   */
  @Override
  public int removeSuccessUpdatedApp(final UpgradeApp upgradeApp) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and takes the single handle result. It is returned from inside try, but
    // the finally runs endTransaction before the caller receives it, so the deletion has already
    // been committed when the count arrives.
    int _total = 0;
    // Room's beginTransaction nests inside a transaction the caller may already hold. In that case
    // this delete becomes final only when the outer transaction commits.
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfUpgradeApp.handle(upgradeApp);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose ignore value is exactly 0. The query has no ORDER BY, so rows come
   * back in whatever order SQLite yields them. forever_ignore is not tested: a row with ignore 0
   * and forever_ignore 1 appears here and also in queryForeverIgnoredApp. An empty table gives an
   * empty list, not null.
   */
  @Override
  public List<UpgradeApp> queryAll() {
    final String _sql = "SELECT * FROM agent_upgrade_app WHERE `ignore` == 0";
    // acquire takes a pooled RoomSQLiteQuery sized for zero arguments. It has to be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory, and the null means there
    // is no cancellation signal. Rows are read from the live cursor, which is why it is closed
    // before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, instead of being assumed
      // from the order of SELECT *. A table whose columns sit in a different order still maps
      // correctly. A missing column throws IllegalArgumentException here instead of producing
      // wrong data.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "app_size");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "app_provider");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "app_brief");
      final int _cursorIndexOfChangeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "app_change_log");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
      final int _cursorIndexOfDownloadSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "down_src_1");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "local_version");
      final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
      final int _cursorIndexOfForeverIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "forever_ignore");
      final int _cursorIndexOfUpdateSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "update_success");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInterfaceName");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_force_update");
      final int _cursorIndexOfTencentAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_appid");
      final int _cursorIndexOfTencentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_source");
      final int _cursorIndexOfTencentApkID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_apkid");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelid");
      final int _cursorIndexOfSignatureMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5");
      final int _cursorIndexOfSignatureMd5Molo = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5molo");
      final int _cursorIndexOfDataAnalysisId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_analysis_id");
      final int _cursorIndexOfInstallTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "install_timestamp");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAd");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSource");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSlotId");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyType");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyId");
      final int _cursorIndexOfDiffPatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_size");
      final int _cursorIndexOfDiffPatchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_url");
      final int _cursorIndexOfDiffHash = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_hash");
      final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCharging");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWifi");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
      final int _cursorIndexOfSeparateNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "SeparateNotice");
      // The list is presized to the cursor's row count, so adding the rows needs no resizing.
      final List<UpgradeApp> _result = new ArrayList<UpgradeApp>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop body never runs for an empty result.
      while(_cursor.moveToNext()) {
        final UpgradeApp _item;
        final String _tmpID;
        // getString returns null for a NULL cell, so nullable text columns come back as null,
        // matching what the insert stored for a null getter.
        _tmpID = _cursor.getString(_cursorIndexOfID);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpAppIcon;
        _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final String _tmpApkHash;
        _tmpApkHash = _cursor.getString(_cursorIndexOfApkHash);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final String _tmpBrief;
        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        final String _tmpChangeLog;
        _tmpChangeLog = _cursor.getString(_cursorIndexOfChangeLog);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        final int _tmpDownloadSrc;
        _tmpDownloadSrc = _cursor.getInt(_cursorIndexOfDownloadSrc);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpLocalVersion;
        _tmpLocalVersion = _cursor.getString(_cursorIndexOfLocalVersion);
        final int _tmpIgnore;
        _tmpIgnore = _cursor.getInt(_cursorIndexOfIgnore);
        final int _tmpForeverIgnore;
        _tmpForeverIgnore = _cursor.getInt(_cursorIndexOfForeverIgnore);
        final int _tmpUpdateSuccess;
        _tmpUpdateSuccess = _cursor.getInt(_cursorIndexOfUpdateSuccess);
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        final boolean _tmpIsForceUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        // Any non-zero stored value reads back as true. For example, 1 or 7 both give true, and
        // only 0 gives false.
        _tmpIsForceUpdate = _tmp != 0;
        final String _tmpTencentAppID;
        _tmpTencentAppID = _cursor.getString(_cursorIndexOfTencentAppID);
        final int _tmpTencentSource;
        _tmpTencentSource = _cursor.getInt(_cursorIndexOfTencentSource);
        final String _tmpTencentApkID;
        _tmpTencentApkID = _cursor.getString(_cursorIndexOfTencentApkID);
        final String _tmpRc;
        _tmpRc = _cursor.getString(_cursorIndexOfRc);
        final boolean _tmpIsCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_1 != 0;
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpSignatureMd5;
        _tmpSignatureMd5 = _cursor.getString(_cursorIndexOfSignatureMd5);
        final String _tmpSignatureMd5Molo;
        _tmpSignatureMd5Molo = _cursor.getString(_cursorIndexOfSignatureMd5Molo);
        final String _tmpDataAnalysisId;
        _tmpDataAnalysisId = _cursor.getString(_cursorIndexOfDataAnalysisId);
        final long _tmpInstallTimeStamp;
        // Read as a long to match the long parameter that the UpgradeApp constructor takes in this
        // position.
        _tmpInstallTimeStamp = _cursor.getLong(_cursorIndexOfInstallTimeStamp);
        final int _tmpIsAd;
        _tmpIsAd = _cursor.getInt(_cursorIndexOfIsAd);
        final String _tmpAdSource;
        _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final String _tmpStrategyType;
        _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpDiffPatchSize;
        _tmpDiffPatchSize = _cursor.getString(_cursorIndexOfDiffPatchSize);
        final String _tmpDiffPatchUrl;
        _tmpDiffPatchUrl = _cursor.getString(_cursorIndexOfDiffPatchUrl);
        final String _tmpDiffHash;
        _tmpDiffHash = _cursor.getString(_cursorIndexOfDiffHash);
        final int _tmpIsCharging;
        _tmpIsCharging = _cursor.getInt(_cursorIndexOfIsCharging);
        final int _tmpIsWifi;
        _tmpIsWifi = _cursor.getInt(_cursorIndexOfIsWifi);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Integer _tmpSeparateNotice;
        // isNull is checked first so that a stored NULL stays null in the Integer. The other
        // numeric columns are read straight into primitives and have no way to report NULL.
        if (_cursor.isNull(_cursorIndexOfSeparateNotice)) {
          _tmpSeparateNotice = null;
        } else {
          _tmpSeparateNotice = _cursor.getInt(_cursorIndexOfSeparateNotice);
        }
        // The arguments must follow the constructor's parameter order exactly, 43 values in all.
        // The local names echo the fields, but only the position of each argument decides which
        // field it fills.
        _item = new UpgradeApp(_tmpID,_tmpPkgName,_tmpAppName,_tmpAppIcon,_tmpAppType,_tmpApkHash,_tmpSize,_tmpProvider,_tmpBrief,_tmpChangeLog,_tmpVersionCode,_tmpVersionName,_tmpDownloadUrl,_tmpDownloadSrc,_tmpUpdateTime,_tmpLocalVersion,_tmpIgnore,_tmpForeverIgnore,_tmpUpdateSuccess,_tmpInterfaceName,_tmpIsForceUpdate,_tmpTencentAppID,_tmpTencentSource,_tmpTencentApkID,_tmpRc,_tmpIsCheck,_tmpChannelId,_tmpSignatureMd5,_tmpSignatureMd5Molo,_tmpDataAnalysisId,_tmpInstallTimeStamp,_tmpIsAd,_tmpAdSource,_tmpAdSlotId,_tmpStrategyType,_tmpStrategyId,_tmpDiffPatchSize,_tmpDiffPatchUrl,_tmpDiffHash,_tmpIsCharging,_tmpIsWifi,_tmpPriority,_tmpSeparateNotice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its row window, and releasing the statement returns it to
      // RoomSQLiteQuery's pool. Both steps run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The complement of queryAll on the ignore column: it returns rows whose ignore value is
   * anything but 0, for example 1 or -1. A row holding NULL in ignore would match neither query,
   * because comparing NULL with 0 is never true. Rows written by this DAO always hold a number
   * there, because the insert binds it from a primitive.
   */
  @Override
  public List<UpgradeApp> queryIgnoredApp() {
    final String _sql = "SELECT * FROM agent_upgrade_app WHERE `ignore` <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups and row mapping that follow repeat those in queryAll line for line. A
      // change to the table or to the constructor has to be made in all five readers.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "app_size");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "app_provider");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "app_brief");
      final int _cursorIndexOfChangeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "app_change_log");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
      final int _cursorIndexOfDownloadSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "down_src_1");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "local_version");
      final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
      final int _cursorIndexOfForeverIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "forever_ignore");
      final int _cursorIndexOfUpdateSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "update_success");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInterfaceName");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_force_update");
      final int _cursorIndexOfTencentAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_appid");
      final int _cursorIndexOfTencentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_source");
      final int _cursorIndexOfTencentApkID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_apkid");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelid");
      final int _cursorIndexOfSignatureMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5");
      final int _cursorIndexOfSignatureMd5Molo = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5molo");
      final int _cursorIndexOfDataAnalysisId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_analysis_id");
      final int _cursorIndexOfInstallTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "install_timestamp");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAd");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSource");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSlotId");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyType");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyId");
      final int _cursorIndexOfDiffPatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_size");
      final int _cursorIndexOfDiffPatchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_url");
      final int _cursorIndexOfDiffHash = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_hash");
      final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCharging");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWifi");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
      final int _cursorIndexOfSeparateNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "SeparateNotice");
      final List<UpgradeApp> _result = new ArrayList<UpgradeApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpgradeApp _item;
        final String _tmpID;
        _tmpID = _cursor.getString(_cursorIndexOfID);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpAppIcon;
        _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final String _tmpApkHash;
        _tmpApkHash = _cursor.getString(_cursorIndexOfApkHash);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final String _tmpBrief;
        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        final String _tmpChangeLog;
        _tmpChangeLog = _cursor.getString(_cursorIndexOfChangeLog);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        final int _tmpDownloadSrc;
        _tmpDownloadSrc = _cursor.getInt(_cursorIndexOfDownloadSrc);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpLocalVersion;
        _tmpLocalVersion = _cursor.getString(_cursorIndexOfLocalVersion);
        final int _tmpIgnore;
        // The raw ignore number is passed to the entity, not a flag derived from it, so callers
        // can still tell different non-zero values apart.
        _tmpIgnore = _cursor.getInt(_cursorIndexOfIgnore);
        final int _tmpForeverIgnore;
        _tmpForeverIgnore = _cursor.getInt(_cursorIndexOfForeverIgnore);
        final int _tmpUpdateSuccess;
        _tmpUpdateSuccess = _cursor.getInt(_cursorIndexOfUpdateSuccess);
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        final boolean _tmpIsForceUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        _tmpIsForceUpdate = _tmp != 0;
        final String _tmpTencentAppID;
        _tmpTencentAppID = _cursor.getString(_cursorIndexOfTencentAppID);
        final int _tmpTencentSource;
        _tmpTencentSource = _cursor.getInt(_cursorIndexOfTencentSource);
        final String _tmpTencentApkID;
        _tmpTencentApkID = _cursor.getString(_cursorIndexOfTencentApkID);
        final String _tmpRc;
        _tmpRc = _cursor.getString(_cursorIndexOfRc);
        final boolean _tmpIsCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_1 != 0;
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpSignatureMd5;
        _tmpSignatureMd5 = _cursor.getString(_cursorIndexOfSignatureMd5);
        final String _tmpSignatureMd5Molo;
        _tmpSignatureMd5Molo = _cursor.getString(_cursorIndexOfSignatureMd5Molo);
        final String _tmpDataAnalysisId;
        _tmpDataAnalysisId = _cursor.getString(_cursorIndexOfDataAnalysisId);
        final long _tmpInstallTimeStamp;
        _tmpInstallTimeStamp = _cursor.getLong(_cursorIndexOfInstallTimeStamp);
        final int _tmpIsAd;
        _tmpIsAd = _cursor.getInt(_cursorIndexOfIsAd);
        final String _tmpAdSource;
        _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final String _tmpStrategyType;
        _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpDiffPatchSize;
        _tmpDiffPatchSize = _cursor.getString(_cursorIndexOfDiffPatchSize);
        final String _tmpDiffPatchUrl;
        _tmpDiffPatchUrl = _cursor.getString(_cursorIndexOfDiffPatchUrl);
        final String _tmpDiffHash;
        _tmpDiffHash = _cursor.getString(_cursorIndexOfDiffHash);
        final int _tmpIsCharging;
        _tmpIsCharging = _cursor.getInt(_cursorIndexOfIsCharging);
        final int _tmpIsWifi;
        _tmpIsWifi = _cursor.getInt(_cursorIndexOfIsWifi);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Integer _tmpSeparateNotice;
        if (_cursor.isNull(_cursorIndexOfSeparateNotice)) {
          _tmpSeparateNotice = null;
        } else {
          _tmpSeparateNotice = _cursor.getInt(_cursorIndexOfSeparateNotice);
        }
        // Each row becomes a new UpgradeApp, and the list holds no reference to the cursor after
        // the cursor closes.
        _item = new UpgradeApp(_tmpID,_tmpPkgName,_tmpAppName,_tmpAppIcon,_tmpAppType,_tmpApkHash,_tmpSize,_tmpProvider,_tmpBrief,_tmpChangeLog,_tmpVersionCode,_tmpVersionName,_tmpDownloadUrl,_tmpDownloadSrc,_tmpUpdateTime,_tmpLocalVersion,_tmpIgnore,_tmpForeverIgnore,_tmpUpdateSuccess,_tmpInterfaceName,_tmpIsForceUpdate,_tmpTencentAppID,_tmpTencentSource,_tmpTencentApkID,_tmpRc,_tmpIsCheck,_tmpChannelId,_tmpSignatureMd5,_tmpSignatureMd5Molo,_tmpDataAnalysisId,_tmpInstallTimeStamp,_tmpIsAd,_tmpAdSource,_tmpAdSlotId,_tmpStrategyType,_tmpStrategyId,_tmpDiffPatchSize,_tmpDiffPatchUrl,_tmpDiffHash,_tmpIsCharging,_tmpIsWifi,_tmpPriority,_tmpSeparateNotice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects rows with a non-zero forever_ignore without checking ignore, so each row returned here
   * also appears in queryAll or queryIgnoredApp. For example, ignore 0 with forever_ignore 1 is
   * returned here and by queryAll, while ignore 1 with forever_ignore 1 is returned here and by
   * queryIgnoredApp.
   */
  @Override
  public List<UpgradeApp> queryForeverIgnoredApp() {
    final String _sql = "SELECT * FROM agent_upgrade_app WHERE `forever_ignore` <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor opens, so a failure here leaves no cursor that would need closing.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "app_size");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "app_provider");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "app_brief");
      final int _cursorIndexOfChangeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "app_change_log");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
      final int _cursorIndexOfDownloadSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "down_src_1");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "local_version");
      final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
      final int _cursorIndexOfForeverIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "forever_ignore");
      final int _cursorIndexOfUpdateSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "update_success");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInterfaceName");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_force_update");
      final int _cursorIndexOfTencentAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_appid");
      final int _cursorIndexOfTencentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_source");
      final int _cursorIndexOfTencentApkID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_apkid");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelid");
      final int _cursorIndexOfSignatureMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5");
      final int _cursorIndexOfSignatureMd5Molo = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5molo");
      final int _cursorIndexOfDataAnalysisId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_analysis_id");
      final int _cursorIndexOfInstallTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "install_timestamp");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAd");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSource");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSlotId");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyType");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyId");
      final int _cursorIndexOfDiffPatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_size");
      final int _cursorIndexOfDiffPatchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_url");
      final int _cursorIndexOfDiffHash = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_hash");
      final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCharging");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWifi");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
      final int _cursorIndexOfSeparateNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "SeparateNotice");
      final List<UpgradeApp> _result = new ArrayList<UpgradeApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpgradeApp _item;
        final String _tmpID;
        _tmpID = _cursor.getString(_cursorIndexOfID);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpAppIcon;
        _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final String _tmpApkHash;
        _tmpApkHash = _cursor.getString(_cursorIndexOfApkHash);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final String _tmpBrief;
        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        final String _tmpChangeLog;
        _tmpChangeLog = _cursor.getString(_cursorIndexOfChangeLog);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        final int _tmpDownloadSrc;
        _tmpDownloadSrc = _cursor.getInt(_cursorIndexOfDownloadSrc);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpLocalVersion;
        _tmpLocalVersion = _cursor.getString(_cursorIndexOfLocalVersion);
        final int _tmpIgnore;
        _tmpIgnore = _cursor.getInt(_cursorIndexOfIgnore);
        final int _tmpForeverIgnore;
        // forever_ignore is read back as the stored int, so the caller sees the exact number
        // written and not just a true or false flag.
        _tmpForeverIgnore = _cursor.getInt(_cursorIndexOfForeverIgnore);
        final int _tmpUpdateSuccess;
        _tmpUpdateSuccess = _cursor.getInt(_cursorIndexOfUpdateSuccess);
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        final boolean _tmpIsForceUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        _tmpIsForceUpdate = _tmp != 0;
        final String _tmpTencentAppID;
        _tmpTencentAppID = _cursor.getString(_cursorIndexOfTencentAppID);
        final int _tmpTencentSource;
        _tmpTencentSource = _cursor.getInt(_cursorIndexOfTencentSource);
        final String _tmpTencentApkID;
        _tmpTencentApkID = _cursor.getString(_cursorIndexOfTencentApkID);
        final String _tmpRc;
        _tmpRc = _cursor.getString(_cursorIndexOfRc);
        final boolean _tmpIsCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_1 != 0;
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpSignatureMd5;
        _tmpSignatureMd5 = _cursor.getString(_cursorIndexOfSignatureMd5);
        final String _tmpSignatureMd5Molo;
        _tmpSignatureMd5Molo = _cursor.getString(_cursorIndexOfSignatureMd5Molo);
        final String _tmpDataAnalysisId;
        _tmpDataAnalysisId = _cursor.getString(_cursorIndexOfDataAnalysisId);
        final long _tmpInstallTimeStamp;
        _tmpInstallTimeStamp = _cursor.getLong(_cursorIndexOfInstallTimeStamp);
        final int _tmpIsAd;
        _tmpIsAd = _cursor.getInt(_cursorIndexOfIsAd);
        final String _tmpAdSource;
        _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final String _tmpStrategyType;
        _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpDiffPatchSize;
        _tmpDiffPatchSize = _cursor.getString(_cursorIndexOfDiffPatchSize);
        final String _tmpDiffPatchUrl;
        _tmpDiffPatchUrl = _cursor.getString(_cursorIndexOfDiffPatchUrl);
        final String _tmpDiffHash;
        _tmpDiffHash = _cursor.getString(_cursorIndexOfDiffHash);
        final int _tmpIsCharging;
        _tmpIsCharging = _cursor.getInt(_cursorIndexOfIsCharging);
        final int _tmpIsWifi;
        _tmpIsWifi = _cursor.getInt(_cursorIndexOfIsWifi);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Integer _tmpSeparateNotice;
        if (_cursor.isNull(_cursorIndexOfSeparateNotice)) {
          _tmpSeparateNotice = null;
        } else {
          _tmpSeparateNotice = _cursor.getInt(_cursorIndexOfSeparateNotice);
        }
        _item = new UpgradeApp(_tmpID,_tmpPkgName,_tmpAppName,_tmpAppIcon,_tmpAppType,_tmpApkHash,_tmpSize,_tmpProvider,_tmpBrief,_tmpChangeLog,_tmpVersionCode,_tmpVersionName,_tmpDownloadUrl,_tmpDownloadSrc,_tmpUpdateTime,_tmpLocalVersion,_tmpIgnore,_tmpForeverIgnore,_tmpUpdateSuccess,_tmpInterfaceName,_tmpIsForceUpdate,_tmpTencentAppID,_tmpTencentSource,_tmpTencentApkID,_tmpRc,_tmpIsCheck,_tmpChannelId,_tmpSignatureMd5,_tmpSignatureMd5Molo,_tmpDataAnalysisId,_tmpInstallTimeStamp,_tmpIsAd,_tmpAdSource,_tmpAdSlotId,_tmpStrategyType,_tmpStrategyId,_tmpDiffPatchSize,_tmpDiffPatchUrl,_tmpDiffHash,_tmpIsCharging,_tmpIsWifi,_tmpPriority,_tmpSeparateNotice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses strict equality with 1, unlike the <> 0 tests in the ignore queries. A row whose
   * update_success is 2 or -1 is not returned, even though it is also not 0. The value comes from
   * getUpdateSuccess at insert time, so only entities written with exactly 1 appear in this list.
   */
  @Override
  public List<UpgradeApp> querySuccessUpgradeApps() {
    final String _sql = "SELECT * FROM agent_upgrade_app WHERE `update_success` == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "app_size");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "app_provider");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "app_brief");
      final int _cursorIndexOfChangeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "app_change_log");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
      final int _cursorIndexOfDownloadSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "down_src_1");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "local_version");
      final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
      final int _cursorIndexOfForeverIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "forever_ignore");
      final int _cursorIndexOfUpdateSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "update_success");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInterfaceName");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_force_update");
      final int _cursorIndexOfTencentAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_appid");
      final int _cursorIndexOfTencentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_source");
      final int _cursorIndexOfTencentApkID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_apkid");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelid");
      final int _cursorIndexOfSignatureMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5");
      final int _cursorIndexOfSignatureMd5Molo = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5molo");
      final int _cursorIndexOfDataAnalysisId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_analysis_id");
      final int _cursorIndexOfInstallTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "install_timestamp");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAd");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSource");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSlotId");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyType");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyId");
      final int _cursorIndexOfDiffPatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_size");
      final int _cursorIndexOfDiffPatchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_url");
      final int _cursorIndexOfDiffHash = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_hash");
      final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCharging");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWifi");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
      final int _cursorIndexOfSeparateNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "SeparateNotice");
      // As in the other list readers, there is no ORDER BY, so the list follows SQLite's scan
      // order and callers should not depend on any particular sequence.
      final List<UpgradeApp> _result = new ArrayList<UpgradeApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpgradeApp _item;
        final String _tmpID;
        _tmpID = _cursor.getString(_cursorIndexOfID);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpAppIcon;
        _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final String _tmpApkHash;
        _tmpApkHash = _cursor.getString(_cursorIndexOfApkHash);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final String _tmpBrief;
        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        final String _tmpChangeLog;
        _tmpChangeLog = _cursor.getString(_cursorIndexOfChangeLog);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        final int _tmpDownloadSrc;
        _tmpDownloadSrc = _cursor.getInt(_cursorIndexOfDownloadSrc);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpLocalVersion;
        _tmpLocalVersion = _cursor.getString(_cursorIndexOfLocalVersion);
        final int _tmpIgnore;
        _tmpIgnore = _cursor.getInt(_cursorIndexOfIgnore);
        final int _tmpForeverIgnore;
        _tmpForeverIgnore = _cursor.getInt(_cursorIndexOfForeverIgnore);
        final int _tmpUpdateSuccess;
        _tmpUpdateSuccess = _cursor.getInt(_cursorIndexOfUpdateSuccess);
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        final boolean _tmpIsForceUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        _tmpIsForceUpdate = _tmp != 0;
        final String _tmpTencentAppID;
        _tmpTencentAppID = _cursor.getString(_cursorIndexOfTencentAppID);
        final int _tmpTencentSource;
        _tmpTencentSource = _cursor.getInt(_cursorIndexOfTencentSource);
        final String _tmpTencentApkID;
        _tmpTencentApkID = _cursor.getString(_cursorIndexOfTencentApkID);
        final String _tmpRc;
        _tmpRc = _cursor.getString(_cursorIndexOfRc);
        final boolean _tmpIsCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_1 != 0;
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpSignatureMd5;
        _tmpSignatureMd5 = _cursor.getString(_cursorIndexOfSignatureMd5);
        final String _tmpSignatureMd5Molo;
        _tmpSignatureMd5Molo = _cursor.getString(_cursorIndexOfSignatureMd5Molo);
        final String _tmpDataAnalysisId;
        _tmpDataAnalysisId = _cursor.getString(_cursorIndexOfDataAnalysisId);
        final long _tmpInstallTimeStamp;
        _tmpInstallTimeStamp = _cursor.getLong(_cursorIndexOfInstallTimeStamp);
        final int _tmpIsAd;
        _tmpIsAd = _cursor.getInt(_cursorIndexOfIsAd);
        final String _tmpAdSource;
        _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final String _tmpStrategyType;
        _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpDiffPatchSize;
        _tmpDiffPatchSize = _cursor.getString(_cursorIndexOfDiffPatchSize);
        final String _tmpDiffPatchUrl;
        _tmpDiffPatchUrl = _cursor.getString(_cursorIndexOfDiffPatchUrl);
        final String _tmpDiffHash;
        _tmpDiffHash = _cursor.getString(_cursorIndexOfDiffHash);
        final int _tmpIsCharging;
        _tmpIsCharging = _cursor.getInt(_cursorIndexOfIsCharging);
        final int _tmpIsWifi;
        _tmpIsWifi = _cursor.getInt(_cursorIndexOfIsWifi);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Integer _tmpSeparateNotice;
        if (_cursor.isNull(_cursorIndexOfSeparateNotice)) {
          _tmpSeparateNotice = null;
        } else {
          _tmpSeparateNotice = _cursor.getInt(_cursorIndexOfSeparateNotice);
        }
        _item = new UpgradeApp(_tmpID,_tmpPkgName,_tmpAppName,_tmpAppIcon,_tmpAppType,_tmpApkHash,_tmpSize,_tmpProvider,_tmpBrief,_tmpChangeLog,_tmpVersionCode,_tmpVersionName,_tmpDownloadUrl,_tmpDownloadSrc,_tmpUpdateTime,_tmpLocalVersion,_tmpIgnore,_tmpForeverIgnore,_tmpUpdateSuccess,_tmpInterfaceName,_tmpIsForceUpdate,_tmpTencentAppID,_tmpTencentSource,_tmpTencentApkID,_tmpRc,_tmpIsCheck,_tmpChannelId,_tmpSignatureMd5,_tmpSignatureMd5Molo,_tmpDataAnalysisId,_tmpInstallTimeStamp,_tmpIsAd,_tmpAdSource,_tmpAdSlotId,_tmpStrategyType,_tmpStrategyId,_tmpDiffPatchSize,_tmpDiffPatchUrl,_tmpDiffHash,_tmpIsCharging,_tmpIsWifi,_tmpPriority,_tmpSeparateNotice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by package name and returns it, or null when no row matches. If several rows
   * share the name, only the first one the cursor yields is returned and the rest are skipped.
   */
  @Override
  public UpgradeApp queryUpgradeApp(final String pkg) {
    final String _sql = "SELECT * FROM agent_upgrade_app WHERE `app_pkg_name` = ?";
    // The query is sized for one argument. The index starts at 1 because SQLite bind positions are
    // 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkg is bound as NULL, and app_pkg_name = NULL is never true in SQL. A null argument
    // therefore always yields a null result and never finds rows whose package name is NULL.
    if (pkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "app_size");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "app_provider");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "app_brief");
      final int _cursorIndexOfChangeLog = CursorUtil.getColumnIndexOrThrow(_cursor, "app_change_log");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_name");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "down_url");
      final int _cursorIndexOfDownloadSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "down_src_1");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLocalVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "local_version");
      final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
      final int _cursorIndexOfForeverIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "forever_ignore");
      final int _cursorIndexOfUpdateSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "update_success");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInterfaceName");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_force_update");
      final int _cursorIndexOfTencentAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_appid");
      final int _cursorIndexOfTencentSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_source");
      final int _cursorIndexOfTencentApkID = CursorUtil.getColumnIndexOrThrow(_cursor, "tencent_apkid");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelid");
      final int _cursorIndexOfSignatureMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5");
      final int _cursorIndexOfSignatureMd5Molo = CursorUtil.getColumnIndexOrThrow(_cursor, "signaturemd5molo");
      final int _cursorIndexOfDataAnalysisId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_analysis_id");
      final int _cursorIndexOfInstallTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "install_timestamp");
      final int _cursorIndexOfIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAd");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSource");
      final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AdSlotId");
      final int _cursorIndexOfStrategyType = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyType");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "StrategyId");
      final int _cursorIndexOfDiffPatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_size");
      final int _cursorIndexOfDiffPatchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_patch_url");
      final int _cursorIndexOfDiffHash = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_hash");
      final int _cursorIndexOfIsCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCharging");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "IsWifi");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
      final int _cursorIndexOfSeparateNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "SeparateNotice");
      final UpgradeApp _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch. No loop is
      // needed because at most one entity is built.
      if(_cursor.moveToFirst()) {
        final String _tmpID;
        _tmpID = _cursor.getString(_cursorIndexOfID);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpAppIcon;
        _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final String _tmpApkHash;
        _tmpApkHash = _cursor.getString(_cursorIndexOfApkHash);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final String _tmpBrief;
        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        final String _tmpChangeLog;
        _tmpChangeLog = _cursor.getString(_cursorIndexOfChangeLog);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        final int _tmpDownloadSrc;
        _tmpDownloadSrc = _cursor.getInt(_cursorIndexOfDownloadSrc);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpLocalVersion;
        _tmpLocalVersion = _cursor.getString(_cursorIndexOfLocalVersion);
        final int _tmpIgnore;
        _tmpIgnore = _cursor.getInt(_cursorIndexOfIgnore);
        final int _tmpForeverIgnore;
        _tmpForeverIgnore = _cursor.getInt(_cursorIndexOfForeverIgnore);
        final int _tmpUpdateSuccess;
        _tmpUpdateSuccess = _cursor.getInt(_cursorIndexOfUpdateSuccess);
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        final boolean _tmpIsForceUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        _tmpIsForceUpdate = _tmp != 0;
        final String _tmpTencentAppID;
        _tmpTencentAppID = _cursor.getString(_cursorIndexOfTencentAppID);
        final int _tmpTencentSource;
        _tmpTencentSource = _cursor.getInt(_cursorIndexOfTencentSource);
        final String _tmpTencentApkID;
        _tmpTencentApkID = _cursor.getString(_cursorIndexOfTencentApkID);
        final String _tmpRc;
        _tmpRc = _cursor.getString(_cursorIndexOfRc);
        final boolean _tmpIsCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp_1 != 0;
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpSignatureMd5;
        _tmpSignatureMd5 = _cursor.getString(_cursorIndexOfSignatureMd5);
        final String _tmpSignatureMd5Molo;
        _tmpSignatureMd5Molo = _cursor.getString(_cursorIndexOfSignatureMd5Molo);
        final String _tmpDataAnalysisId;
        _tmpDataAnalysisId = _cursor.getString(_cursorIndexOfDataAnalysisId);
        final long _tmpInstallTimeStamp;
        _tmpInstallTimeStamp = _cursor.getLong(_cursorIndexOfInstallTimeStamp);
        final int _tmpIsAd;
        _tmpIsAd = _cursor.getInt(_cursorIndexOfIsAd);
        final String _tmpAdSource;
        _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        final String _tmpAdSlotId;
        _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
        final String _tmpStrategyType;
        _tmpStrategyType = _cursor.getString(_cursorIndexOfStrategyType);
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpDiffPatchSize;
        _tmpDiffPatchSize = _cursor.getString(_cursorIndexOfDiffPatchSize);
        final String _tmpDiffPatchUrl;
        _tmpDiffPatchUrl = _cursor.getString(_cursorIndexOfDiffPatchUrl);
        final String _tmpDiffHash;
        _tmpDiffHash = _cursor.getString(_cursorIndexOfDiffHash);
        final int _tmpIsCharging;
        _tmpIsCharging = _cursor.getInt(_cursorIndexOfIsCharging);
        final int _tmpIsWifi;
        _tmpIsWifi = _cursor.getInt(_cursorIndexOfIsWifi);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Integer _tmpSeparateNotice;
        if (_cursor.isNull(_cursorIndexOfSeparateNotice)) {
          _tmpSeparateNotice = null;
        } else {
          _tmpSeparateNotice = _cursor.getInt(_cursorIndexOfSeparateNotice);
        }
        // The same 43-argument construction used by the list readers, assigned to _result instead
        // of being added to a list.
        _result = new UpgradeApp(_tmpID,_tmpPkgName,_tmpAppName,_tmpAppIcon,_tmpAppType,_tmpApkHash,_tmpSize,_tmpProvider,_tmpBrief,_tmpChangeLog,_tmpVersionCode,_tmpVersionName,_tmpDownloadUrl,_tmpDownloadSrc,_tmpUpdateTime,_tmpLocalVersion,_tmpIgnore,_tmpForeverIgnore,_tmpUpdateSuccess,_tmpInterfaceName,_tmpIsForceUpdate,_tmpTencentAppID,_tmpTencentSource,_tmpTencentApkID,_tmpRc,_tmpIsCheck,_tmpChannelId,_tmpSignatureMd5,_tmpSignatureMd5Molo,_tmpDataAnalysisId,_tmpInstallTimeStamp,_tmpIsAd,_tmpAdSource,_tmpAdSlotId,_tmpStrategyType,_tmpStrategyId,_tmpDiffPatchSize,_tmpDiffPatchUrl,_tmpDiffHash,_tmpIsCharging,_tmpIsWifi,_tmpPriority,_tmpSeparateNotice);
      } else {
        // Null is the only way this method signals that nothing was found, so callers have to
        // check for it before using the result.
        _result = null;
      }
      // Returned from inside try. The finally block still closes the cursor and releases the
      // statement before the caller receives the value.
      return _result;
    } finally {
      // Runs on the found path and the not-found path, and also when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
