/*
 * Builds the SQLite open helper for the single table agent_download_tasks. On a new file it
 * creates the table and stores the schema identity hash. On every open it records the database and
 * starts invalidation tracking. After a migration it compares the table found in the file with the
 * expected column list. It also wipes all rows on request and hands out one lazily created
 * AgentTaskDao_Impl, and it runs the registered RoomDatabase callbacks at create, open and
 * destructive migration.
 */
package com.mivarex.bsamagent.butler.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao;
import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of the butler AppDatabase (bsam-butler-db, version 9), written by hand like
 * the core database's. The table matches what migrations 1 to 9 leave behind, so a new file and an
 * upgraded one carry the same columns and defaults.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a thread that sees a non-null value in agentTaskDao's unlocked check also sees a
  // fully built DAO.
  private volatile AgentTaskDao _agentTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 9 is the schema version that RoomOpenHelper compares with the file's version to decide
    // between creating the tables and running migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The thirty-one columns are keyed by app_pkg_name, so each package has at most one row,
        // and inserting a task for a package that already has a row replaces that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agent_download_tasks` (`app_pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_icon` TEXT NOT NULL, `down_url` TEXT NOT NULL, `task_id` INTEGER NOT NULL, `require_wifi` INTEGER NOT NULL, `task_from` TEXT, `task_subfrom` TEXT, `apk_hash` TEXT, `version_name` TEXT, `apk_size` TEXT NOT NULL DEFAULT '0', `subscribed_auto_handled` INTEGER NOT NULL, `task_finished` INTEGER NOT NULL, `wait_wifi` INTEGER NOT NULL, `force_update` INTEGER NOT NULL, `exclude_from_task_list` INTEGER NOT NULL, `manual_stop` INTEGER NOT NULL, `app_status_code` INTEGER NOT NULL, `callback_code` INTEGER NOT NULL, `startup_type` INTEGER NOT NULL DEFAULT -1, `create_time` INTEGER NOT NULL DEFAULT -1, `install_type` INTEGER NOT NULL DEFAULT -1, `retry_time` INTEGER NOT NULL DEFAULT 0, `app_desc` TEXT NOT NULL DEFAULT '', `inspect_performed` INTEGER NOT NULL DEFAULT 0, `application_type` INTEGER NOT NULL DEFAULT 0, `diff_patch_url` TEXT NOT NULL DEFAULT '', `is_diff_patch` INTEGER NOT NULL DEFAULT -1, `diff_patch_size` TEXT NOT NULL DEFAULT '0', `diff_check_hash` TEXT NOT NULL DEFAULT '', `local_version_code` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`app_pkg_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the two hash arguments given to RoomOpenHelper at
        // the end of this delegate; when it does not, opening an existing file fails instead of
        // using a table of unknown shape.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc97315bc5a9c76690c388e9eb8a17f7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table and all its rows are dropped, and then each registered callback is told of the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `agent_download_tasks`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // a callback can already query and observe the table.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration step; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration, because the schema has no triggers or views to
      // recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations to check the migrated file: the expected shape of the table is built
      // column by column and compared with what the file holds.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 31 gives one slot per column of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAgentDownloadTasks = new HashMap<String, TableInfo.Column>(31);
        // The arguments are the name, the SQLite type, NOT NULL, the position in the primary key
        // (1 only for app_pkg_name, 0 for every other column) and the default value. Defaults are
        // left null, so validation checks names, types, nullability and key position but not the
        // DEFAULT clauses.
        _columnsAgentDownloadTasks.put("app_pkg_name", new TableInfo.Column("app_pkg_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("app_icon", new TableInfo.Column("app_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("down_url", new TableInfo.Column("down_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("require_wifi", new TableInfo.Column("require_wifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // task_from, task_subfrom, apk_hash and version_name are the only nullable columns; a
        // migration that leaves one of them NOT NULL, or makes another column nullable, fails
        // validation.
        _columnsAgentDownloadTasks.put("task_from", new TableInfo.Column("task_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("task_subfrom", new TableInfo.Column("task_subfrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("apk_hash", new TableInfo.Column("apk_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("version_name", new TableInfo.Column("version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("apk_size", new TableInfo.Column("apk_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("subscribed_auto_handled", new TableInfo.Column("subscribed_auto_handled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("task_finished", new TableInfo.Column("task_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("wait_wifi", new TableInfo.Column("wait_wifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("force_update", new TableInfo.Column("force_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("exclude_from_task_list", new TableInfo.Column("exclude_from_task_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("manual_stop", new TableInfo.Column("manual_stop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("app_status_code", new TableInfo.Column("app_status_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("callback_code", new TableInfo.Column("callback_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("startup_type", new TableInfo.Column("startup_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("install_type", new TableInfo.Column("install_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("retry_time", new TableInfo.Column("retry_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("app_desc", new TableInfo.Column("app_desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("inspect_performed", new TableInfo.Column("inspect_performed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("application_type", new TableInfo.Column("application_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("diff_patch_url", new TableInfo.Column("diff_patch_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("is_diff_patch", new TableInfo.Column("is_diff_patch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("diff_patch_size", new TableInfo.Column("diff_patch_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("diff_check_hash", new TableInfo.Column("diff_check_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentDownloadTasks.put("local_version_code", new TableInfo.Column("local_version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an index left behind by a migration also
        // counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgentDownloadTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgentDownloadTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgentDownloadTasks = new TableInfo("agent_download_tasks", _columnsAgentDownloadTasks, _foreignKeysAgentDownloadTasks, _indicesAgentDownloadTasks);
        // Reads the columns, foreign keys and indices actually present in the file.
        final TableInfo _existingAgentDownloadTasks = TableInfo.read(_db, "agent_download_tasks");
        if (!_infoAgentDownloadTasks.equals(_existingAgentDownloadTasks)) {
          // The invalid result carries both descriptions, and RoomOpenHelper turns it into an
          // exception that stops the database from opening.
          return new RoomOpenHelper.ValidationResult(false, "agent_download_tasks(com.mivarex.bsamagent.butler.data.Task).\n"
                  + " Expected:\n" + _infoAgentDownloadTasks + "\n"
                  + " Found:\n" + _existingAgentDownloadTasks);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc97315bc5a9c76690c388e9eb8a17f7", "cc97315bc5a9c76690c388e9eb8a17f7");
    // The file name comes from the Room builder's configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only agent_download_tasks
    // and notifies that table's observers on any write to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "agent_download_tasks");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `agent_download_tasks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, the delete commits only with that outer transaction and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AgentTaskDao agentTaskDao() {
    // Double-checked: the unlocked read serves later calls without locking, and the second check
    // under the lock keeps two threads that both saw null from building two DAOs.
    if (_agentTaskDao != null) {
      return _agentTaskDao;
    } else {
      synchronized(this) {
        if(_agentTaskDao == null) {
          _agentTaskDao = new AgentTaskDao_Impl(this);
        }
        return _agentTaskDao;
      }
    }
  }
}
