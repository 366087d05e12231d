/*
 * Defines the concrete Room database for the app's eleven local tables and hands out one DAO
 * object per table group. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * validates and opens those tables, and passes it to the configured SQLite helper factory. Room
 * calls the delegate when the file is first created, migrated or opened. On open, the delegate
 * stores the database handle and starts the invalidation tracker, which createInvalidationTracker
 * sets to watch the same eleven table names. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file. Each DAO accessor builds its DAO once,
 * caches it, and passes it this object, so all DAOs share one connection and one transaction
 * state.
 */
package com.mivarex.market.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mivarex.market.core.database.dao.AgentInstalledBannerDao;
import com.mivarex.market.core.database.dao.AgentInstalledBannerDao_Impl;
import com.mivarex.market.core.database.dao.AgentSubscribeOnlineGameDao;
import com.mivarex.market.core.database.dao.AgentSubscribeOnlineGameDao_Impl;
import com.mivarex.market.core.database.dao.AgentTaskExtensionDao;
import com.mivarex.market.core.database.dao.AgentTaskExtensionDao_Impl;
import com.mivarex.market.core.database.dao.AgentUpgradeAppDao;
import com.mivarex.market.core.database.dao.AgentUpgradeAppDao_Impl;
import com.mivarex.market.core.database.dao.AgentUserProfileDao;
import com.mivarex.market.core.database.dao.AgentUserProfileDao_Impl;
import com.mivarex.market.core.database.dao.InstalledThirdAppDao;
import com.mivarex.market.core.database.dao.InstalledThirdAppDao_Impl;
import com.mivarex.market.core.database.dao.LocalMessageInfoDao;
import com.mivarex.market.core.database.dao.LocalMessageInfoDao_Impl;
import com.mivarex.market.core.database.dao.MixContextDao;
import com.mivarex.market.core.database.dao.MixContextDao_Impl;
import com.mivarex.market.core.database.dao.ReportItemDao;
import com.mivarex.market.core.database.dao.ReportItemDao_Impl;
import com.mivarex.market.core.database.dao.SuccessUpdatedAppDao;
import com.mivarex.market.core.database.dao.SuccessUpdatedAppDao_Impl;
import com.mivarex.market.core.database.dao.TencentZoneReportDao;
import com.mivarex.market.core.database.dao.TencentZoneReportDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Suppresses unchecked and deprecation warnings for the whole class. Every table appears in five
 * places here: createAllTables, dropAllTables, onValidateSchema, clearAllTables and the
 * invalidation tracker's name list. Adding, renaming or removing a table means editing all five
 * together, along with the stored schema hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built lazily and declared volatile. The lock-free null check in agentUserProfileDao therefore
  // sees either null or a fully constructed DAO, never a half-built one. The other DAO fields
  // below follow the same pattern, and each is written only inside its accessor's synchronized
  // block.
  private volatile AgentUserProfileDao _agentUserProfileDao;

  private volatile AgentUpgradeAppDao _agentUpgradeAppDao;

  private volatile AgentTaskExtensionDao _agentTaskExtensionDao;

  // Cache behind agentReportItemDao(). The accessor's name differs from this field's name, so
  // search for both when tracing uses.
  private volatile ReportItemDao _reportItemDao;

  private volatile TencentZoneReportDao _tencentZoneReportDao;

  private volatile SuccessUpdatedAppDao _successUpdatedAppDao;

  private volatile MixContextDao _mixContextDao;

  private volatile AgentSubscribeOnlineGameDao _agentSubscribeOnlineGameDao;

  private volatile InstalledThirdAppDao _installedThirdAppDao;

  // Cache behind agentInstalledBannerDao(), filled on the first call and reused afterwards.
  private volatile AgentInstalledBannerDao _agentInstalledBannerDao;

  private volatile LocalMessageInfoDao _localMessageInfoDao;

  // Room calls this while the database object is being built. Nothing touches the file at this
  // point: the returned helper opens it only when a readable or writable database is first
  // requested, and that is when the callback below runs.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 24 passed to the delegate is the schema version that the open helper compares with the
    // file's stored user_version. A fresh file leads to createAllTables, a lower version leads to
    // migrations, and an equal version simply opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      // Runs on a brand-new file, and again after dropAllTables when Room falls back to a
      // destructive migration. The IF NOT EXISTS guards make a repeated run harmless for tables
      // that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by the integer uid, so there is at most one row per uid. Every identifier is
        // backtick-quoted, which lets the column named from work even though FROM is an SQL
        // keyword. Each NOT NULL here must match a true notNull flag in onValidateSchema, or
        // opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agent_up` (`uid` INTEGER NOT NULL, `auth_token` TEXT, `bs_id` TEXT, `bs_open_id` TEXT, `reg_id` TEXT, `access_token` TEXT, `nickname` TEXT, `avatar_url` TEXT, `country_code` TEXT, `phone` TEXT, `from` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // 43 columns, keyed by app_pkg_name, so each package has at most one row. The ID column is
        // nullable text and is not the key. SeparateNotice is the only nullable INTEGER; the other
        // INTEGER columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agent_upgrade_app` (`ID` TEXT, `app_pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_icon` TEXT NOT NULL, `app_type` INTEGER NOT NULL, `apk_hash` TEXT, `app_size` TEXT NOT NULL, `app_provider` TEXT, `app_brief` TEXT, `app_change_log` TEXT, `app_version_code` INTEGER NOT NULL, `app_version_name` TEXT NOT NULL, `down_url` TEXT, `down_src_1` INTEGER NOT NULL, `update_time` TEXT, `local_version` TEXT, `ignore` INTEGER NOT NULL, `forever_ignore` INTEGER NOT NULL, `update_success` INTEGER NOT NULL, `lastInterfaceName` TEXT NOT NULL, `is_force_update` INTEGER NOT NULL, `tencent_appid` TEXT NOT NULL, `tencent_source` INTEGER NOT NULL, `tencent_apkid` TEXT NOT NULL, `rc` TEXT NOT NULL, `is_check` INTEGER NOT NULL, `channelid` TEXT NOT NULL, `signaturemd5` TEXT NOT NULL, `signaturemd5molo` TEXT NOT NULL, `data_analysis_id` TEXT NOT NULL, `install_timestamp` INTEGER NOT NULL, `IsAd` INTEGER NOT NULL, `AdSource` TEXT NOT NULL, `AdSlotId` TEXT NOT NULL, `StrategyType` TEXT NOT NULL, `StrategyId` INTEGER NOT NULL, `diff_patch_size` TEXT, `diff_patch_url` TEXT, `diff_hash` TEXT, `IsCharging` INTEGER NOT NULL, `IsWifi` INTEGER NOT NULL, `Priority` INTEGER NOT NULL, `SeparateNotice` INTEGER, PRIMARY KEY(`app_pkg_name`))");
        // Keyed by download_taskid, so each task has at most one row. version_name is the only
        // column here with a DEFAULT clause. onValidateSchema expects exactly that default text
        // for it, so the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_extension` (`download_taskid` TEXT NOT NULL, `analytics_taskid` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_pkg_name` TEXT NOT NULL, `cpack_body` TEXT NOT NULL, `cpack_app_id` TEXT NOT NULL, `cpack_apk_source` TEXT NOT NULL, `cpack_banner_id` TEXT NOT NULL, `is_manual` INTEGER NOT NULL, `download_type` TEXT NOT NULL, `scenario_type` TEXT NOT NULL, `scenario_block` TEXT NOT NULL, `version_name` TEXT NOT NULL DEFAULT '', `scenario_collection_id` INTEGER NOT NULL, `scenario_module_id` INTEGER NOT NULL, `scenario_list_id` INTEGER NOT NULL, `cpack_jump_type` TEXT NOT NULL, `cpack_module_type` INTEGER NOT NULL, `cpack_banner_style` INTEGER NOT NULL, `cpack_more_jump_type` INTEGER NOT NULL, `cpack_subscribe` INTEGER NOT NULL, `pos_direction` TEXT NOT NULL, `pos_index` INTEGER NOT NULL, `third_traffic_app_pos` TEXT NOT NULL, `third_traffic_app_posid` TEXT NOT NULL, `push_msg_id` TEXT NOT NULL, `IsAd` INTEGER NOT NULL, `AdSource` TEXT NOT NULL, `AdSlotId` TEXT NOT NULL, `BidType` INTEGER NOT NULL, `Price` INTEGER NOT NULL, `StrategyType` TEXT NOT NULL, `StrategyId` INTEGER NOT NULL, `SearchKeywords` TEXT NOT NULL, `SearchKwType` TEXT NOT NULL, `DspDownloadTracker` TEXT NOT NULL, `SearchSessionId` TEXT NOT NULL, `isPatch` INTEGER NOT NULL, `request_id` TEXT NOT NULL, PRIMARY KEY(`download_taskid`))");
        // Keyed by download_taskid. Apart from the key, only the four INTEGER columns
        // (hostVersionCode, versionCode, tencentSource, notOfficial) are NOT NULL; every other
        // TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_item` (`download_taskid` TEXT NOT NULL, `appName` TEXT, `interfaceName` TEXT, `lastInterfaceName` TEXT, `apkId` TEXT, `appId` TEXT, `channelId` TEXT, `hostVersionCode` INTEGER NOT NULL, `pkgName` TEXT, `rc` TEXT, `versionCode` INTEGER NOT NULL, `tencentSource` INTEGER NOT NULL, `dataAnalysisId` TEXT, `notOfficial` INTEGER NOT NULL, PRIMARY KEY(`download_taskid`))");
        // The zone report table is also keyed by download_taskid. moduleType is NOT NULL with
        // DEFAULT -1, so an insert that leaves it out stores -1 rather than failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tencent_zone_report_data` (`locationId` INTEGER NOT NULL, `sence` INTEGER NOT NULL, `source_sence` INTEGER NOT NULL, `idList` TEXT, `appName` TEXT, `download_taskid` TEXT NOT NULL, `moduleType` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`download_taskid`))");
        // Keyed by install_timestamp rather than by package. Two rows with the same timestamp
        // cannot coexist, even for different packages.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `success_updated_app` (`install_timestamp` INTEGER NOT NULL, `app_pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_icon` TEXT NOT NULL, `app_change_log` TEXT NOT NULL, `app_version_name` TEXT NOT NULL, PRIMARY KEY(`install_timestamp`))");
        // Composite key of ResourceId then Scene. For example, (7, 'a') and (7, 'b') are separate
        // rows, while a second (7, 'a') collides. The column order in the key must match positions
        // 1 and 2 in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mix_context` (`ResourceId` INTEGER NOT NULL, `MixSourceId` INTEGER NOT NULL, `MixCount` INTEGER NOT NULL, `Scene` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`ResourceId`, `Scene`))");
        // Keyed by app_pkg_name, not msg_id, so each package has at most one subscription row even
        // when message ids differ. manual_push and is_cover_installed are the only nullable
        // INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscribe_online_game` (`msg_id` TEXT NOT NULL, `app_id` INTEGER NOT NULL, `app_pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_icon` TEXT NOT NULL, `apk_hash` TEXT, `app_desc` TEXT, `app_size` TEXT NOT NULL, `app_version_code` INTEGER NOT NULL, `down_url` TEXT NOT NULL, `manual_push` INTEGER, `app_type` INTEGER NOT NULL, `download_source` INTEGER NOT NULL, `is_cover_installed` INTEGER, `app_importance` INTEGER NOT NULL, PRIMARY KEY(`app_pkg_name`))");
        // A one-column set of package names. The primary key makes each name unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstalledApps` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // Keyed by task_key. startup_type defaults to -1 when an insert omits it; every other
        // column must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `install_banner` (`task_key` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_pkg_name` TEXT NOT NULL, `app_icon` TEXT NOT NULL, `startup_type` INTEGER NOT NULL DEFAULT -1, `installed_banner_showed` INTEGER NOT NULL, `cpack_app_id` TEXT NOT NULL, `cpack_body` TEXT NOT NULL, `install_time` TEXT NOT NULL, PRIMARY KEY(`task_key`))");
        // id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it in when null.
        // AUTOINCREMENT keeps the ids of deleted rows from being handed out again. Its counter
        // lives in sqlite_sequence, and a plain DELETE does not reset it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `content` TEXT, `deeplink` TEXT, `read_type` INTEGER, `message_type` INTEGER NOT NULL, `create_time` INTEGER, `count` INTEGER, `notification_key` TEXT)");
        // Room's own bookkeeping table. It is created alongside the entity tables so the schema
        // hash is available on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash in the fixed row with id 42; INSERT OR REPLACE overwrites any
        // earlier value. This string is the same one passed as the first hash after the delegate.
        // On open, Room compares the two, and a mismatch means the file's schema is not the one
        // this class expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fea641025f7e9ccb32022e2c0a9854b4')");
      }

      // Room invokes this for destructive fallback migrations: all entity tables are dropped, then
      // createAllTables rebuilds them empty. room_master_table is not dropped; the INSERT OR
      // REPLACE in createAllTables refreshes its hash instead.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `agent_up`");
        _db.execSQL("DROP TABLE IF EXISTS `agent_upgrade_app`");
        _db.execSQL("DROP TABLE IF EXISTS `task_extension`");
        _db.execSQL("DROP TABLE IF EXISTS `report_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tencent_zone_report_data`");
        _db.execSQL("DROP TABLE IF EXISTS `success_updated_app`");
        _db.execSQL("DROP TABLE IF EXISTS `mix_context`");
        _db.execSQL("DROP TABLE IF EXISTS `subscribe_online_game`");
        _db.execSQL("DROP TABLE IF EXISTS `InstalledApps`");
        _db.execSQL("DROP TABLE IF EXISTS `install_banner`");
        _db.execSQL("DROP TABLE IF EXISTS `local_message_info`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added. Without this check, the loop would throw.
        if (mCallbacks != null) {
          // Callbacks are notified only after every DROP has run, so a callback sees an empty file
          // that createAllTables will rebuild next.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, right after createAllTables on a fresh file, and never on later opens. This
      // is where registered callbacks can seed initial rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so the tracker setup and the callbacks that follow can reach
        // this connection through the database object.
        mDatabase = _db;
        // Sets up the change-tracking state on this connection that InvalidationTracker uses to
        // tell observers which tables changed.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, once the connection and tracking are ready, so writes they make
        // can be seen by observers.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers before migrations alter tables. This schema
      // declares no FTS tables, which is why the shadow-table map in createInvalidationTracker is
      // empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations to prove the file now matches the entity definitions. For each table
      // it builds the expected TableInfo, reads the actual one from the file, and returns at the
      // first mismatch. A false result makes Room refuse to open the database, and its message
      // shows the expected and found layouts side by side.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count, 11 here. Column arguments
        // are: name, SQL type, notNull, primary-key position (0 when not part of the key), default
        // value and origin.
        final HashMap<String, TableInfo.Column> _columnsAgentUp = new HashMap<String, TableInfo.Column>(11);
        // For example, ("uid", "INTEGER", true, 1, null) means NOT NULL, first column of the
        // primary key, and no default. This matches the uid definition in createAllTables.
        _columnsAgentUp.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("auth_token", new TableInfo.Column("auth_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("bs_id", new TableInfo.Column("bs_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("bs_open_id", new TableInfo.Column("bs_open_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("reg_id", new TableInfo.Column("reg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUp.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // from is NOT NULL with no default, matching its INTEGER NOT NULL definition. Any insert
        // must therefore supply a value.
        _columnsAgentUp.put("from", new TableInfo.Column("from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because the table declares no foreign keys or indices. If an index were
        // added to the table, it would also need an entry here, or equals would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgentUp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgentUp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgentUp = new TableInfo("agent_up", _columnsAgentUp, _foreignKeysAgentUp, _indicesAgentUp);
        // Reads the actual column, foreign-key and index layout of agent_up from the open file, so
        // it can be compared with the expected description.
        final TableInfo _existingAgentUp = TableInfo.read(_db, "agent_up");
        // TableInfo.equals compares name, columns, foreign keys and indices. A difference such as
        // a column that became nullable in the file makes this branch return.
        if (!_infoAgentUp.equals(_existingAgentUp)) {
          // The returned message names the table and its entity class, followed by both layouts.
          // It is the text Room reports when it refuses to open.
          return new RoomOpenHelper.ValidationResult(false, "agent_up(com.mivarex.market.core.data.UserProfile).\n"
                  + " Expected:\n" + _infoAgentUp + "\n"
                  + " Found:\n" + _existingAgentUp);
        }
        // 43 entries, one per column of agent_upgrade_app. A column added to the CREATE statement
        // without a matching entry here fails validation on every open.
        final HashMap<String, TableInfo.Column> _columnsAgentUpgradeApp = new HashMap<String, TableInfo.Column>(43);
        // ID is nullable with primary-key position 0. The key is app_pkg_name at position 1, on
        // the next line.
        _columnsAgentUpgradeApp.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_pkg_name", new TableInfo.Column("app_pkg_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_icon", new TableInfo.Column("app_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_type", new TableInfo.Column("app_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("apk_hash", new TableInfo.Column("apk_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_size", new TableInfo.Column("app_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_provider", new TableInfo.Column("app_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_brief", new TableInfo.Column("app_brief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_change_log", new TableInfo.Column("app_change_log", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_version_code", new TableInfo.Column("app_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("app_version_name", new TableInfo.Column("app_version_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("down_url", new TableInfo.Column("down_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("down_src_1", new TableInfo.Column("down_src_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("local_version", new TableInfo.Column("local_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("ignore", new TableInfo.Column("ignore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("forever_ignore", new TableInfo.Column("forever_ignore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("update_success", new TableInfo.Column("update_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("lastInterfaceName", new TableInfo.Column("lastInterfaceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("is_force_update", new TableInfo.Column("is_force_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("tencent_appid", new TableInfo.Column("tencent_appid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("tencent_source", new TableInfo.Column("tencent_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("tencent_apkid", new TableInfo.Column("tencent_apkid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("rc", new TableInfo.Column("rc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("is_check", new TableInfo.Column("is_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("channelid", new TableInfo.Column("channelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("signaturemd5", new TableInfo.Column("signaturemd5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("signaturemd5molo", new TableInfo.Column("signaturemd5molo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("data_analysis_id", new TableInfo.Column("data_analysis_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("install_timestamp", new TableInfo.Column("install_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("IsAd", new TableInfo.Column("IsAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("AdSource", new TableInfo.Column("AdSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("AdSlotId", new TableInfo.Column("AdSlotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("StrategyType", new TableInfo.Column("StrategyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("StrategyId", new TableInfo.Column("StrategyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("diff_patch_size", new TableInfo.Column("diff_patch_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("diff_patch_url", new TableInfo.Column("diff_patch_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("diff_hash", new TableInfo.Column("diff_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("IsCharging", new TableInfo.Column("IsCharging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("IsWifi", new TableInfo.Column("IsWifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentUpgradeApp.put("Priority", new TableInfo.Column("Priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // SeparateNotice is the one nullable INTEGER in this table, matching its CREATE definition
        // without NOT NULL.
        _columnsAgentUpgradeApp.put("SeparateNotice", new TableInfo.Column("SeparateNotice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgentUpgradeApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgentUpgradeApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgentUpgradeApp = new TableInfo("agent_upgrade_app", _columnsAgentUpgradeApp, _foreignKeysAgentUpgradeApp, _indicesAgentUpgradeApp);
        final TableInfo _existingAgentUpgradeApp = TableInfo.read(_db, "agent_upgrade_app");
        if (!_infoAgentUpgradeApp.equals(_existingAgentUpgradeApp)) {
          return new RoomOpenHelper.ValidationResult(false, "agent_upgrade_app(com.mivarex.market.core.data.UpgradeApp).\n"
                  + " Expected:\n" + _infoAgentUpgradeApp + "\n"
                  + " Found:\n" + _existingAgentUpgradeApp);
        }
        // 39 entries for task_extension, all NOT NULL, with download_taskid alone forming the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsTaskExtension = new HashMap<String, TableInfo.Column>(39);
        _columnsTaskExtension.put("download_taskid", new TableInfo.Column("download_taskid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("analytics_taskid", new TableInfo.Column("analytics_taskid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("app_pkg_name", new TableInfo.Column("app_pkg_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_body", new TableInfo.Column("cpack_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_app_id", new TableInfo.Column("cpack_app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_apk_source", new TableInfo.Column("cpack_apk_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_banner_id", new TableInfo.Column("cpack_banner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("is_manual", new TableInfo.Column("is_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("download_type", new TableInfo.Column("download_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("scenario_type", new TableInfo.Column("scenario_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("scenario_block", new TableInfo.Column("scenario_block", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as SQL text including its quotes, exactly as written in the DEFAULT
        // clause, because that is how it is compared with what is read back from the file.
        _columnsTaskExtension.put("version_name", new TableInfo.Column("version_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("scenario_collection_id", new TableInfo.Column("scenario_collection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("scenario_module_id", new TableInfo.Column("scenario_module_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("scenario_list_id", new TableInfo.Column("scenario_list_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_jump_type", new TableInfo.Column("cpack_jump_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_module_type", new TableInfo.Column("cpack_module_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_banner_style", new TableInfo.Column("cpack_banner_style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_more_jump_type", new TableInfo.Column("cpack_more_jump_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("cpack_subscribe", new TableInfo.Column("cpack_subscribe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("pos_direction", new TableInfo.Column("pos_direction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("pos_index", new TableInfo.Column("pos_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("third_traffic_app_pos", new TableInfo.Column("third_traffic_app_pos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("third_traffic_app_posid", new TableInfo.Column("third_traffic_app_posid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("push_msg_id", new TableInfo.Column("push_msg_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("IsAd", new TableInfo.Column("IsAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("AdSource", new TableInfo.Column("AdSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("AdSlotId", new TableInfo.Column("AdSlotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("BidType", new TableInfo.Column("BidType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("Price", new TableInfo.Column("Price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("StrategyType", new TableInfo.Column("StrategyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("StrategyId", new TableInfo.Column("StrategyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("SearchKeywords", new TableInfo.Column("SearchKeywords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("SearchKwType", new TableInfo.Column("SearchKwType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("DspDownloadTracker", new TableInfo.Column("DspDownloadTracker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("SearchSessionId", new TableInfo.Column("SearchSessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("isPatch", new TableInfo.Column("isPatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskExtension.put("request_id", new TableInfo.Column("request_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskExtension = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskExtension = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskExtension = new TableInfo("task_extension", _columnsTaskExtension, _foreignKeysTaskExtension, _indicesTaskExtension);
        final TableInfo _existingTaskExtension = TableInfo.read(_db, "task_extension");
        if (!_infoTaskExtension.equals(_existingTaskExtension)) {
          return new RoomOpenHelper.ValidationResult(false, "task_extension(com.mivarex.market.core.data.TaskExtension).\n"
                  + " Expected:\n" + _infoTaskExtension + "\n"
                  + " Found:\n" + _existingTaskExtension);
        }
        // 14 entries for report_item. Nullability here mirrors the CREATE statement: only the key
        // and the four INTEGER columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsReportItem = new HashMap<String, TableInfo.Column>(14);
        _columnsReportItem.put("download_taskid", new TableInfo.Column("download_taskid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("interfaceName", new TableInfo.Column("interfaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("lastInterfaceName", new TableInfo.Column("lastInterfaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("apkId", new TableInfo.Column("apkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("hostVersionCode", new TableInfo.Column("hostVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("rc", new TableInfo.Column("rc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("tencentSource", new TableInfo.Column("tencentSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("dataAnalysisId", new TableInfo.Column("dataAnalysisId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportItem.put("notOfficial", new TableInfo.Column("notOfficial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportItem = new TableInfo("report_item", _columnsReportItem, _foreignKeysReportItem, _indicesReportItem);
        final TableInfo _existingReportItem = TableInfo.read(_db, "report_item");
        if (!_infoReportItem.equals(_existingReportItem)) {
          return new RoomOpenHelper.ValidationResult(false, "report_item(com.mivarex.market.core.analytics.tencent.data.ReportItem).\n"
                  + " Expected:\n" + _infoReportItem + "\n"
                  + " Found:\n" + _existingReportItem);
        }
        // 7 entries. The primary key, download_taskid, is declared sixth, yet its key position is
        // still 1, since position counts key columns, not table columns.
        final HashMap<String, TableInfo.Column> _columnsTencentZoneReportData = new HashMap<String, TableInfo.Column>(7);
        _columnsTencentZoneReportData.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTencentZoneReportData.put("sence", new TableInfo.Column("sence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTencentZoneReportData.put("source_sence", new TableInfo.Column("source_sence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTencentZoneReportData.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTencentZoneReportData.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTencentZoneReportData.put("download_taskid", new TableInfo.Column("download_taskid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // "-1" is the default expression text and must match DEFAULT -1 in the CREATE statement
        // character for character.
        _columnsTencentZoneReportData.put("moduleType", new TableInfo.Column("moduleType", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTencentZoneReportData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTencentZoneReportData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTencentZoneReportData = new TableInfo("tencent_zone_report_data", _columnsTencentZoneReportData, _foreignKeysTencentZoneReportData, _indicesTencentZoneReportData);
        final TableInfo _existingTencentZoneReportData = TableInfo.read(_db, "tencent_zone_report_data");
        if (!_infoTencentZoneReportData.equals(_existingTencentZoneReportData)) {
          return new RoomOpenHelper.ValidationResult(false, "tencent_zone_report_data(com.mivarex.market.core.analytics.tencentzone.TencentZoneReportData).\n"
                  + " Expected:\n" + _infoTencentZoneReportData + "\n"
                  + " Found:\n" + _existingTencentZoneReportData);
        }
        // 6 entries, with install_timestamp as the sole key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsSuccessUpdatedApp = new HashMap<String, TableInfo.Column>(6);
        _columnsSuccessUpdatedApp.put("install_timestamp", new TableInfo.Column("install_timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuccessUpdatedApp.put("app_pkg_name", new TableInfo.Column("app_pkg_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuccessUpdatedApp.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuccessUpdatedApp.put("app_icon", new TableInfo.Column("app_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuccessUpdatedApp.put("app_change_log", new TableInfo.Column("app_change_log", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuccessUpdatedApp.put("app_version_name", new TableInfo.Column("app_version_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuccessUpdatedApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuccessUpdatedApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuccessUpdatedApp = new TableInfo("success_updated_app", _columnsSuccessUpdatedApp, _foreignKeysSuccessUpdatedApp, _indicesSuccessUpdatedApp);
        final TableInfo _existingSuccessUpdatedApp = TableInfo.read(_db, "success_updated_app");
        if (!_infoSuccessUpdatedApp.equals(_existingSuccessUpdatedApp)) {
          return new RoomOpenHelper.ValidationResult(false, "success_updated_app(com.mivarex.market.core.data.SuccessUpdatedApp).\n"
                  + " Expected:\n" + _infoSuccessUpdatedApp + "\n"
                  + " Found:\n" + _existingSuccessUpdatedApp);
        }
        // 5 entries for mix_context, whose key spans two columns.
        final HashMap<String, TableInfo.Column> _columnsMixContext = new HashMap<String, TableInfo.Column>(5);
        _columnsMixContext.put("ResourceId", new TableInfo.Column("ResourceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixContext.put("MixSourceId", new TableInfo.Column("MixSourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixContext.put("MixCount", new TableInfo.Column("MixCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Scene has key position 2 and ResourceId has position 1. Swapping these would describe a
        // different key order, and validation would fail against the existing table.
        _columnsMixContext.put("Scene", new TableInfo.Column("Scene", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixContext.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMixContext = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMixContext = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMixContext = new TableInfo("mix_context", _columnsMixContext, _foreignKeysMixContext, _indicesMixContext);
        final TableInfo _existingMixContext = TableInfo.read(_db, "mix_context");
        if (!_infoMixContext.equals(_existingMixContext)) {
          return new RoomOpenHelper.ValidationResult(false, "mix_context(com.mivarex.market.core.database.bean.MixContextBean).\n"
                  + " Expected:\n" + _infoMixContext + "\n"
                  + " Found:\n" + _existingMixContext);
        }
        // 15 entries. msg_id is NOT NULL but has key position 0; it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSubscribeOnlineGame = new HashMap<String, TableInfo.Column>(15);
        _columnsSubscribeOnlineGame.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // app_pkg_name is the only key column, at position 1, even though it is the third column
        // declared.
        _columnsSubscribeOnlineGame.put("app_pkg_name", new TableInfo.Column("app_pkg_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_icon", new TableInfo.Column("app_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("apk_hash", new TableInfo.Column("apk_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_desc", new TableInfo.Column("app_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_size", new TableInfo.Column("app_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_version_code", new TableInfo.Column("app_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("down_url", new TableInfo.Column("down_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("manual_push", new TableInfo.Column("manual_push", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_type", new TableInfo.Column("app_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("download_source", new TableInfo.Column("download_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("is_cover_installed", new TableInfo.Column("is_cover_installed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscribeOnlineGame.put("app_importance", new TableInfo.Column("app_importance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribeOnlineGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscribeOnlineGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscribeOnlineGame = new TableInfo("subscribe_online_game", _columnsSubscribeOnlineGame, _foreignKeysSubscribeOnlineGame, _indicesSubscribeOnlineGame);
        final TableInfo _existingSubscribeOnlineGame = TableInfo.read(_db, "subscribe_online_game");
        if (!_infoSubscribeOnlineGame.equals(_existingSubscribeOnlineGame)) {
          return new RoomOpenHelper.ValidationResult(false, "subscribe_online_game(com.mivarex.market.core.data.SubscribeOnlineGame).\n"
                  + " Expected:\n" + _infoSubscribeOnlineGame + "\n"
                  + " Found:\n" + _existingSubscribeOnlineGame);
        }
        // A single entry: the text package name, which is both NOT NULL and the primary key.
        final HashMap<String, TableInfo.Column> _columnsInstalledApps = new HashMap<String, TableInfo.Column>(1);
        _columnsInstalledApps.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstalledApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstalledApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstalledApps = new TableInfo("InstalledApps", _columnsInstalledApps, _foreignKeysInstalledApps, _indicesInstalledApps);
        final TableInfo _existingInstalledApps = TableInfo.read(_db, "InstalledApps");
        if (!_infoInstalledApps.equals(_existingInstalledApps)) {
          return new RoomOpenHelper.ValidationResult(false, "InstalledApps(com.mivarex.market.core.data.InstalledThirdApp).\n"
                  + " Expected:\n" + _infoInstalledApps + "\n"
                  + " Found:\n" + _existingInstalledApps);
        }
        // 9 entries for install_banner, keyed by task_key.
        final HashMap<String, TableInfo.Column> _columnsInstallBanner = new HashMap<String, TableInfo.Column>(9);
        _columnsInstallBanner.put("task_key", new TableInfo.Column("task_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallBanner.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallBanner.put("app_pkg_name", new TableInfo.Column("app_pkg_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallBanner.put("app_icon", new TableInfo.Column("app_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startup_type carries the "-1" default text, matching DEFAULT -1 in createAllTables.
        _columnsInstallBanner.put("startup_type", new TableInfo.Column("startup_type", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallBanner.put("installed_banner_showed", new TableInfo.Column("installed_banner_showed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallBanner.put("cpack_app_id", new TableInfo.Column("cpack_app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallBanner.put("cpack_body", new TableInfo.Column("cpack_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallBanner.put("install_time", new TableInfo.Column("install_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstallBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstallBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstallBanner = new TableInfo("install_banner", _columnsInstallBanner, _foreignKeysInstallBanner, _indicesInstallBanner);
        final TableInfo _existingInstallBanner = TableInfo.read(_db, "install_banner");
        if (!_infoInstallBanner.equals(_existingInstallBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "install_banner(com.mivarex.market.core.data.InstalledBanner).\n"
                  + " Expected:\n" + _infoInstallBanner + "\n"
                  + " Found:\n" + _existingInstallBanner);
        }
        // 9 entries for local_message_info, keyed by the auto-incremented id.
        final HashMap<String, TableInfo.Column> _columnsLocalMessageInfo = new HashMap<String, TableInfo.Column>(9);
        // notNull is false for id, because it is declared INTEGER PRIMARY KEY AUTOINCREMENT
        // without NOT NULL. Its key position is still 1.
        _columnsLocalMessageInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("read_type", new TableInfo.Column("read_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalMessageInfo.put("notification_key", new TableInfo.Column("notification_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalMessageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalMessageInfo = new TableInfo("local_message_info", _columnsLocalMessageInfo, _foreignKeysLocalMessageInfo, _indicesLocalMessageInfo);
        final TableInfo _existingLocalMessageInfo = TableInfo.read(_db, "local_message_info");
        if (!_infoLocalMessageInfo.equals(_existingLocalMessageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "local_message_info(com.mivarex.market.core.data.LocalMessageInfo).\n"
                  + " Expected:\n" + _infoLocalMessageInfo + "\n"
                  + " Found:\n" + _existingLocalMessageInfo);
        }
        // Reached only when all eleven tables have matched, which lets Room finish opening the
        // file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs restoring after migrations. With no FTS tables, there are no sync triggers
      // to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "fea641025f7e9ccb32022e2c0a9854b4", "1affc885171b83bac1d7448ba7fdae75");
    // configuration.name is the database file name. Room passes null for an in-memory database, in
    // which case the helper keeps no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder's configuration. The helper it returns calls
    // _openCallback, and with it the delegate, when a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once per database object. Observers such as live queries can only watch tables
  // named in this tracker.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables, because no FTS entity exists. There are no views either, hence the second
    // empty map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eleven names must match the created tables exactly. Adding an observer for a table not
    // listed here is rejected by the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "agent_up","agent_upgrade_app","task_extension","report_item","tencent_zone_report_data","success_updated_app","mix_context","subscribe_online_game","InstalledApps","install_banner","local_message_info");
  }

  // Empties every entity table without dropping it. The schema, room_master_table and any
  // AUTOINCREMENT counters are left in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    // Getting the writable database opens the file, and so runs the open-helper callback, if
    // nothing has opened it yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all eleven deletes, so a failure partway through rolls back every
      // table rather than leaving some emptied.
      super.beginTransaction();
      // The order of deletes does not matter, because no table declares foreign keys.
      _db.execSQL("DELETE FROM `agent_up`");
      _db.execSQL("DELETE FROM `agent_upgrade_app`");
      _db.execSQL("DELETE FROM `task_extension`");
      _db.execSQL("DELETE FROM `report_item`");
      _db.execSQL("DELETE FROM `tencent_zone_report_data`");
      _db.execSQL("DELETE FROM `success_updated_app`");
      _db.execSQL("DELETE FROM `mix_context`");
      _db.execSQL("DELETE FROM `subscribe_online_game`");
      _db.execSQL("DELETE FROM `InstalledApps`");
      _db.execSQL("DELETE FROM `install_banner`");
      _db.execSQL("DELETE FROM `local_message_info`");
      // Only reached when every DELETE succeeded. Without it, endTransaction rolls the whole batch
      // back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws. It commits or rolls back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller was already in an outer transaction, the
      // block above joined it, the deletes are not yet committed, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy initialisation. The fast path returns the cached DAO without locking; the
  // slow path locks and builds it at most once.
  @Override
  public AgentUserProfileDao agentUserProfileDao() {
    // A volatile read. A non-null value here is a fully constructed DAO published by an earlier
    // call.
    if (_agentUserProfileDao != null) {
      return _agentUserProfileDao;
    } else {
      // All eleven accessors lock on the same object, so concurrent first calls to different DAOs
      // briefly wait for one another. After that, none of them lock.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock; without this, two instances could be created.
        if(_agentUserProfileDao == null) {
          _agentUserProfileDao = new AgentUserProfileDao_Impl(this);
        }
        // Returned from inside the lock, so this thread sees the instance it or another thread
        // just stored.
        return _agentUserProfileDao;
      }
    }
  }

  // Same lazy, single-instance pattern as agentUserProfileDao, guarding its own volatile field.
  @Override
  public AgentUpgradeAppDao agentUpgradeAppDao() {
    if (_agentUpgradeAppDao != null) {
      return _agentUpgradeAppDao;
    } else {
      synchronized(this) {
        if(_agentUpgradeAppDao == null) {
          _agentUpgradeAppDao = new AgentUpgradeAppDao_Impl(this);
        }
        return _agentUpgradeAppDao;
      }
    }
  }

  // Builds its DAO once on first use and returns the cached instance afterwards.
  @Override
  public AgentTaskExtensionDao agentTaskExtensionDao() {
    if (_agentTaskExtensionDao != null) {
      return _agentTaskExtensionDao;
    } else {
      synchronized(this) {
        if(_agentTaskExtensionDao == null) {
          _agentTaskExtensionDao = new AgentTaskExtensionDao_Impl(this);
        }
        return _agentTaskExtensionDao;
      }
    }
  }

  // Returns the DAO held in _reportItemDao; callers reach it through this agent-prefixed name.
  @Override
  public ReportItemDao agentReportItemDao() {
    if (_reportItemDao != null) {
      return _reportItemDao;
    } else {
      synchronized(this) {
        if(_reportItemDao == null) {
          _reportItemDao = new ReportItemDao_Impl(this);
        }
        return _reportItemDao;
      }
    }
  }

  // The zone report DAO is built once per database object, under the shared lock on this.
  @Override
  public TencentZoneReportDao agentTencentZoneReportDao() {
    if (_tencentZoneReportDao != null) {
      return _tencentZoneReportDao;
    } else {
      synchronized(this) {
        if(_tencentZoneReportDao == null) {
          _tencentZoneReportDao = new TencentZoneReportDao_Impl(this);
        }
        return _tencentZoneReportDao;
      }
    }
  }

  // Built once under the lock and reused on every later call.
  @Override
  public SuccessUpdatedAppDao successUpdatedAppDao() {
    if (_successUpdatedAppDao != null) {
      return _successUpdatedAppDao;
    } else {
      synchronized(this) {
        if(_successUpdatedAppDao == null) {
          _successUpdatedAppDao = new SuccessUpdatedAppDao_Impl(this);
        }
        return _successUpdatedAppDao;
      }
    }
  }

  // Lazily built DAO shared by all callers of this database object.
  @Override
  public MixContextDao mixContextDao() {
    if (_mixContextDao != null) {
      return _mixContextDao;
    } else {
      synchronized(this) {
        if(_mixContextDao == null) {
          _mixContextDao = new MixContextDao_Impl(this);
        }
        return _mixContextDao;
      }
    }
  }

  // Built on first call. Later calls take the lock-free path through the volatile field.
  @Override
  public AgentSubscribeOnlineGameDao agentSubscribeOnlineGameDao() {
    if (_agentSubscribeOnlineGameDao != null) {
      return _agentSubscribeOnlineGameDao;
    } else {
      synchronized(this) {
        if(_agentSubscribeOnlineGameDao == null) {
          _agentSubscribeOnlineGameDao = new AgentSubscribeOnlineGameDao_Impl(this);
        }
        return _agentSubscribeOnlineGameDao;
      }
    }
  }

  // Same double-checked pattern; the DAO receives this database as its connection source.
  @Override
  public InstalledThirdAppDao installedThirdAppDao() {
    if (_installedThirdAppDao != null) {
      return _installedThirdAppDao;
    } else {
      synchronized(this) {
        if(_installedThirdAppDao == null) {
          _installedThirdAppDao = new InstalledThirdAppDao_Impl(this);
        }
        return _installedThirdAppDao;
      }
    }
  }

  // Cached in _agentInstalledBannerDao after the first call.
  @Override
  public AgentInstalledBannerDao agentInstalledBannerDao() {
    if (_agentInstalledBannerDao != null) {
      return _agentInstalledBannerDao;
    } else {
      synchronized(this) {
        if(_agentInstalledBannerDao == null) {
          _agentInstalledBannerDao = new AgentInstalledBannerDao_Impl(this);
        }
        return _agentInstalledBannerDao;
      }
    }
  }

  // The last of the eleven accessors. It follows the same pattern, so the DAO shares this object's
  // connection and transactions.
  @Override
  public LocalMessageInfoDao localMessageInfoDao() {
    if (_localMessageInfoDao != null) {
      return _localMessageInfoDao;
    } else {
      synchronized(this) {
        if(_localMessageInfoDao == null) {
          _localMessageInfoDao = new LocalMessageInfoDao_Impl(this);
        }
        return _localMessageInfoDao;
      }
    }
  }
}
