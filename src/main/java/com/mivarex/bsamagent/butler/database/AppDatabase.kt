/*
 * Provides the app's single Room database of download task rows, built lazily under a lock by
 * getInstance with a chain of schema migrations from version 1 to 9. When Room first creates the
 * new database file, the creation callback looks for an older database file named by
 * OLD_TABLE_NAME in the same directory and, if found, copies every row of its agent_download_tasks
 * table into the new table of the same name. Columns the old table lacks are filled with fixed
 * values that match the defaults the migrations give to those columns. Errors during that copy are
 * only printed, so the new database is still created.
 */
package com.mivarex.bsamagent.butler.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao
import java.io.File

/**
 * Version 9 must match the highest target of the migrations added in getInstance; Room uses it to
 * pick which migrations to run on an existing file.
 */
@Database(entities = [(AgentTaskEntity::class)], version = 9, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun agentTaskDao(): AgentTaskDao

    companion object {
        /**
         * Read and written only inside synchronized(lock) in getInstance, which keeps a second
         * builder from being created by a concurrent first call.
         */
        private var INSTANCE: AppDatabase? = null

        private val lock = Object()

        const val TAG = "ButlerAppDatabase"

        private const val DATABASE_NAME = "bsam-butler-db"
        /**
         * Despite the name, this is used as a file name: the old database file is looked for next
         * to the new one, not as a table inside it.
         */
        const val OLD_TABLE_NAME = "bsam-agent-db"
        /**
         * Takes the directory of the database Room is creating and checks for the old file there;
         * it returns false when the path has no parent directory.
         */
        fun checkOldDatabase(db: SupportSQLiteDatabase): Boolean {
            Log.i(TAG, "checkOldDatabase")

            val parent = File(db.path).parent ?: return false
            return File(parent, OLD_TABLE_NAME).exists()
        }


        /**
         * Room calls onCreate only when it creates the database file, after its tables exist, so
         * the import below runs once per fresh database and never on a normal reopen or a
         * migration.
         */
        private val CALLBACK: Callback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)

                val hasOldTable = checkOldDatabase(db)
                Log.d(TAG, "onCreate, has old db: $hasOldTable")

                // With no old file there is nothing to import, and the new database stays empty.
                if (!hasOldTable) {
                    // 没有旧的表，则不用执行迁移
                    return
                }
                // Kept nullable outside the try so the outer finally can close it whether or not
                // opening succeeded.
                var oldDb: SQLiteDatabase? = null
                try {
                    val oldPath = File(File(db.path).parent, OLD_TABLE_NAME).path
                    // If the old file cannot be opened, the SQLiteException is caught at the outer
                    // catch and the new database stays empty.
                    oldDb = SQLiteDatabase.openDatabase(oldPath, null, SQLiteDatabase.OPEN_READWRITE)
                    // The order matters: indices 0 to 18 are read from the old table, and indices
                    // 19 to 25 are written with fixed values only.
                    val oldTableColumns = arrayOf(
                        "app_pkg_name",
                        "app_name",
                        "app_icon",
                        "down_url",
                        "task_id",
                        "require_wifi",
                        "task_from",
                        "task_subfrom",
                        "apk_hash",
                        "version_name",
                        "subscribed_auto_handled",
                        "task_finished",
                        "wait_wifi",
                        "force_update",
                        "exclude_from_task_list",
                        "manual_stop",
                        "app_status_code",
                        "callback_code",
                        "create_time",
                        "startup_type",
                        "install_type",
                        "retry_time",
                        "apk_size",
                        "app_desc",
                        "inspect_performed",
                        "application_type"
                    )

                    // Reads all columns of all rows; if the query result is null, the method
                    // returns, and the outer finally still closes oldDb.
                    val cursor = oldDb?.query("agent_download_tasks", null, null, null, null, null, null) ?: return

                    try {
                        // An empty old table gives false here, so nothing is inserted and the
                        // cursor is still closed in the finally.
                        if (cursor.moveToFirst()) {
                            Log.i(TAG, "to migrate old task data")
                            do {
                                val newValues = ContentValues()
                                // Each column is read with the getter that matches how it is
                                // stored: getString for text, getInt for flags and codes, getLong
                                // for the values at indices 11 and 18.
                                newValues.put(
                                    oldTableColumns[0],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[0]))
                                )
                                newValues.put(
                                    oldTableColumns[1],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[1]))
                                )
                                newValues.put(
                                    oldTableColumns[2],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[2]))
                                )
                                newValues.put(
                                    oldTableColumns[3],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[3]))
                                )
                                newValues.put(
                                    oldTableColumns[4],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[4]))
                                )
                                newValues.put(
                                    oldTableColumns[5],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[5]))
                                )
                                newValues.put(
                                    oldTableColumns[6],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[6]))
                                )
                                newValues.put(
                                    oldTableColumns[7],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[7]))
                                )
                                newValues.put(
                                    oldTableColumns[8],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[8]))
                                )
                                newValues.put(
                                    oldTableColumns[9],
                                    cursor.getString(cursor.getColumnIndex(oldTableColumns[9]))
                                )
                                newValues.put(
                                    oldTableColumns[10],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[10]))
                                )
                                // task_finished is read as a long while the neighbouring flags use
                                // getInt.
                                newValues.put(
                                    oldTableColumns[11],
                                    cursor.getLong(cursor.getColumnIndex(oldTableColumns[11]))
                                )
                                newValues.put(
                                    oldTableColumns[12],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[12]))
                                )
                                newValues.put(
                                    oldTableColumns[13],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[13]))
                                )
                                newValues.put(
                                    oldTableColumns[14],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[14]))
                                )
                                newValues.put(
                                    oldTableColumns[15],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[15]))
                                )
                                newValues.put(
                                    oldTableColumns[16],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[16]))
                                )
                                newValues.put(
                                    oldTableColumns[17],
                                    cursor.getInt(cursor.getColumnIndex(oldTableColumns[17]))
                                )
                                // create_time is carried over from the old row; the -1 default
                                // from MIGRATION_1_2 applies only to upgraded databases.
                                newValues.put(
                                    oldTableColumns[18],
                                    cursor.getLong(cursor.getColumnIndex(oldTableColumns[18]))
                                )
                                // startup_type and install_type get -1, the same default
                                // MIGRATION_1_2 gives them, so imported rows look like rows that
                                // were upgraded.
                                newValues.put(oldTableColumns[19], -1)
                                newValues.put(oldTableColumns[20], -1)
                                // retry_time 0 and apk_size "0" match the defaults of
                                // MIGRATION_2_3 and MIGRATION_3_4; apk_size is text, so it is put
                                // as a string.
                                newValues.put(oldTableColumns[21], 0)
                                newValues.put(oldTableColumns[22], "0")
                                // app_desc "", inspect_performed 0 and application_type 0 match
                                // MIGRATION_4_5, MIGRATION_6_7 and MIGRATION_7_8. The diff columns
                                // added by MIGRATION_8_9 are not put here.
                                newValues.put(oldTableColumns[23], "")
                                newValues.put(oldTableColumns[24], 0)
                                newValues.put(oldTableColumns[25], 0)
                                // CONFLICT_ABORT keeps a conflicting row out of the table. Because
                                // the catch sits outside the do-while, any exception in a row ends
                                // the copy, and rows already inserted remain.
                                db.insert("agent_download_tasks", SQLiteDatabase.CONFLICT_ABORT, newValues)
                            } while (cursor.moveToNext())
                        }
                    } catch (exad: Exception) {
                        // Errors here are only printed, so onCreate finishes normally and Room
                        // keeps the new database even if the import was partial.
                        exad.printStackTrace()
                    } finally {
                        // 关闭游标
                        cursor.close()
                    }
                } catch (sqle: SQLiteException) {
                    // Catches only SQLiteException from opening or querying the old file; other
                    // exception types thrown there would leave onCreate.
                    sqle.printStackTrace()
                } finally {
                    // 关闭数据库
                    oldDb?.close()
                }
            }
        }

        /**
         * Each ALTER TABLE adds a NOT NULL column with a DEFAULT, so rows already in the table get
         * that value. For example, an old task gets startup_type -1.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 1-->2")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN startup_type INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN create_time INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN install_type INTEGER NOT NULL DEFAULT -1")
            }
        }
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 2-->3")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN retry_time INTEGER NOT NULL DEFAULT 0")
            }
        }
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 3-->4")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN apk_size VARCHAR NOT NULL DEFAULT '0'")
            }
        }
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 4-->5")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN app_desc VARCHAR NOT NULL DEFAULT ''")
            }
        }
        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 5-->6")
                // Removes a table that is not among the entities listed in @Database. Unlike the
                // other steps, it does not touch agent_download_tasks.
                database.execSQL("DROP TABLE agent_upgrade_app")
            }
        }
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 6-->7")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN inspect_performed INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 7-->8")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN application_type INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Adds five columns at once. The text sizes default to '0' and the hashes and URL to '',
         * following the same pattern as apk_size and app_desc.
         */
        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 8-->9")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN diff_patch_url VARCHAR NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN diff_patch_size VARCHAR NOT NULL DEFAULT '0'")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN diff_check_hash VARCHAR NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN local_version_code INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE agent_download_tasks ADD COLUMN is_diff_patch INTEGER NOT NULL DEFAULT -1")
            }
        }

        /**
         * Returns the shared instance, building it on the first call with the application context
         * so the singleton does not hold the caller's context. build() does not open the file; the
         * callback and migrations run when Room first opens it.
         */
        fun getInstance(context: Context): AppDatabase {
            synchronized(lock) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        DATABASE_NAME
                    )
                        .addCallback(CALLBACK)
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addMigrations(MIGRATION_4_5)
                        .addMigrations(MIGRATION_5_6)
                        .addMigrations(MIGRATION_6_7)
                        .addMigrations(MIGRATION_7_8)
                        .addMigrations(MIGRATION_8_9)
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .build()
                }

                // INSTANCE was assigned above while holding the lock, so the exception is only
                // there to satisfy the nullable type.
                return INSTANCE ?: throw NullPointerException("null cannot be cast to non-null type com.mivarex.bsamagent.butler.database.AppDatabase")
            }
        }
    }
}
