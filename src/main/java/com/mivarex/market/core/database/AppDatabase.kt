/*
 * Defines the app's Room database at schema version 24, with eleven entity tables and eleven DAO
 * getters, plus raw-SQL helpers that work on the agent_upgrade_app table through compiled
 * statements. Callers get the one shared instance from getInstance, which builds it once under a
 * lock and registers every step migration from 1 to 24 in order. Because of that chain, an install
 * at any older version is upgraded one version at a time. Each migration only creates tables or
 * adds columns, except 1→2, which drops a table. On a downgrade, the database is wiped and rebuilt
 * instead of migrated.
 */
package com.mivarex.market.core.database

import android.content.Context
import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivarex.market.core.analytics.tencent.data.ReportItem
import com.mivarex.market.core.analytics.tencentzone.TencentZoneReportData
import com.mivarex.market.core.data.InstalledBanner
import com.mivarex.market.core.data.InstalledThirdApp
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.data.SubscribeOnlineGame
import com.mivarex.market.core.data.SuccessUpdatedApp
import com.mivarex.market.core.data.TaskExtension
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.database.bean.MixContextBean
import com.mivarex.market.core.database.dao.AgentInstalledBannerDao
import com.mivarex.market.core.database.dao.AgentSubscribeOnlineGameDao
import com.mivarex.market.core.database.dao.AgentTaskExtensionDao
import com.mivarex.market.core.database.dao.AgentUpgradeAppDao
import com.mivarex.market.core.database.dao.AgentUserProfileDao
import com.mivarex.market.core.database.dao.InstalledThirdAppDao
import com.mivarex.market.core.database.dao.LocalMessageInfoDao
import com.mivarex.market.core.database.dao.MixContextDao
import com.mivarex.market.core.database.dao.ReportItemDao
import com.mivarex.market.core.database.dao.SuccessUpdatedAppDao
import com.mivarex.market.core.database.dao.TencentZoneReportDao

/**
 * Room database of the market core: upgrade apps, download task extensions,
 * report items, local messages and related tables.
 */
@Database(
    entities = [
        UserProfile::class,
        InstalledBanner::class,
        TaskExtension::class,
        UpgradeApp::class,
        SubscribeOnlineGame::class,
        ReportItem::class,
        SuccessUpdatedApp::class,
        TencentZoneReportData::class,
        MixContextBean::class,
        LocalMessageInfo::class,
        InstalledThirdApp::class,
    ],
    version = 24,
    exportSchema = true
)
/**
 * Room generates the implementation of this class and of each abstract DAO getter. The helper
 * methods do not use the DAOs: each compiles raw SQL with compileStatement and runs it at once on
 * the calling thread, so callers choose the thread and any surrounding transaction. Their SQL
 * names agent_upgrade_app columns directly, so renaming one of those columns means editing these
 * strings too.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room supplies the body of every abstract getter here at build time; these are the typed
     * access paths, while the methods further down run hand-written SQL.
     */
    abstract fun agentUserProfileDao(): AgentUserProfileDao
    abstract fun installedThirdAppDao(): InstalledThirdAppDao
    abstract fun agentTaskExtensionDao(): AgentTaskExtensionDao
    abstract fun agentInstalledBannerDao(): AgentInstalledBannerDao
    abstract fun agentSubscribeOnlineGameDao(): AgentSubscribeOnlineGameDao
    abstract fun agentUpgradeAppDao(): AgentUpgradeAppDao
    abstract fun agentReportItemDao(): ReportItemDao
    abstract fun successUpdatedAppDao(): SuccessUpdatedAppDao
    abstract fun agentTencentZoneReportDao(): TencentZoneReportDao
    abstract fun mixContextDao(): MixContextDao
    abstract fun localMessageInfoDao(): LocalMessageInfoDao

    // 批量删除推荐升级app
    fun deleteUpgradeAppWithPkg(apps: ArrayList<String>){
        // Builds one ? placeholder per package name, each followed by a comma. For apps = ["a",
        // "b", "c"] the loop yields "?,?,?," and the trim below turns it into "?,?,?".
        val builder = StringBuilder()
        apps.forEach { _ ->
            builder.append("?").append(",")
        }
        // The guard matters for an empty list, because deleteCharAt(-1) would throw. The builder
        // is left empty instead, so the statement gets an IN list with nothing in it and no
        // arguments are bound.
        if (builder.isNotEmpty()) builder.deleteCharAt(builder.length - 1)
        // Names go in as bound parameters rather than being spliced into the SQL text, so any
        // characters in a package name are read as data; only the placeholder count varies with
        // the input.
        val statement = compileStatement("DELETE FROM agent_upgrade_app WHERE `app_pkg_name` in ($builder)")
        // SQLite parameter indexes start at 1, hence index + 1. The order of apps decides which
        // placeholder each name fills, though for an IN match that order does not change which
        // rows are removed.
        apps.forEachIndexed { index, pkg ->
            statement.bindString(index + 1, pkg)
        }
        // Runs the DELETE once: every row whose app_pkg_name equals any bound name is removed, and
        // names with no matching row change nothing.
        statement.execute()
    }

    // 批量删除忽略app
    fun deleteUpgradeAppWithIgnored(ignored:Int){
        // Because ignored is an Int, interpolating it can only put a number into the SQL. A row is
        // deleted only when it has that ignore value and update_success = 0. With ignored = 1, a
        // row with ignore 1 and update_success 0 is removed, while a row with ignore 1 and
        // update_success 1 stays.
        compileStatement("DELETE FROM agent_upgrade_app WHERE `ignore` = $ignored AND `update_success` = 0").execute()
    }

    // 更新忽略状态
    fun updateIgnoreState(pkg: String, ignored: Int, foreverIgnore:Boolean = false) {
        // Sets ignore for every row with this package name. The branch below then writes ignore
        // again, and adds forever_ignore = 1 when foreverIgnore is true.
        val statement = compileStatement("UPDATE agent_upgrade_app SET `ignore` = $ignored WHERE `app_pkg_name` = ? ")
        statement.bindString(1, pkg)
        statement.execute()
        // 永久忽略
        if (foreverIgnore) {
            // Sets the permanent flag in the same statement as ignore, so both columns change
            // together. cancelIgnoreState is the shown way to clear forever_ignore again.
            val statement1 = compileStatement(
                "UPDATE agent_upgrade_app SET `ignore` = $ignored , `forever_ignore` = 1 WHERE `app_pkg_name` = ? "
            )
            statement1.bindString(1, pkg)
            statement1.execute()
        } else {
            // Without foreverIgnore only ignore is written and forever_ignore keeps its value, so
            // a row already at 1 stays at 1 after this call.
            val statement1 = compileStatement(
                "UPDATE agent_upgrade_app SET `ignore` = $ignored WHERE `app_pkg_name` = ? "
            )
            statement1.bindString(1, pkg)
            statement1.execute()
        }
    }

    // 解除忽略状态
    fun cancelIgnoreState(pkg: String) {
        // Resets both ignore and forever_ignore to 0 in one statement, which undoes either form
        // written by updateIgnoreState. If no row has this package name, nothing changes.
        val statement = compileStatement(
            "UPDATE agent_upgrade_app SET `ignore` = 0 , `forever_ignore` = 0 WHERE `app_pkg_name` = ? "
        )
        statement.bindString(1, pkg)
        statement.execute()
    }

    fun updateUpgradeSuccessState(pkg: String, successUpgrade: Int) {
    }
    // 清理升级状态
    fun cleanUpgradeSuccessState() {
        // Only rows whose update_success is exactly 1 are reset to 0. Rows with any other value
        // are left as they are, and an empty table simply changes nothing.
        compileStatement("UPDATE agent_upgrade_app SET `update_success` = 0 WHERE `update_success` = 1 ").execute()
    }

    companion object {
        /**
         * Log tag shared by the progress message of every migration in this companion.
         */
        const val TAG = "CoreAppDatabase"

        // For Singleton instantiation
        private const val DATABASE_NAME = "market-core-db"

        /**
         * Holds the single built database. It is read and written only inside synchronized(lock)
         * in getInstance, which makes the null check and the build one step.
         */
        private var INSTANCE: AppDatabase? = null

        /**
         * Private monitor object for getInstance, so code outside this companion cannot take this
         * lock.
         */
        private val lock = Any()

        /**
         * Returns the process-wide database, building it on the first call. Later calls get the
         * same object whatever Context they pass, since only the application context is used for
         * the build.
         */
        fun getInstance(context: Context): AppDatabase {
            // The whole check-and-build runs under the lock. If two threads call this first at the
            // same moment, one builds the database, and the other waits and then finds INSTANCE
            // set.
            synchronized(lock) {
                if (INSTANCE == null) {
                    // Room chains the registered migrations by their start and end versions. For
                    // example, a database at version 17 runs 17→18 through 23→24 in order before
                    // first use. A downgrade drops and recreates all tables, losing their rows. A
                    // new schema version needs the @Database version raised and its Migration
                    // added here; otherwise Room refuses to open older installs.
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, DATABASE_NAME
                    )
                        .addCallback(CALLBACK)
                        .addMigrations(MIGRATION_1_2) //1-->2 删除 agent_installed_app
                        .addMigrations(MIGRATION_2_3) //2-->3 新增表：task_extension 记录任务的扩展层级信息
                        .addMigrations(MIGRATION_3_4) // v4 新增字段
                        .addMigrations(MIGRATION_4_5) // v5 新增字段
                        .addMigrations(MIGRATION_5_6) // v6 新增上报表
                        .addMigrations(MIGRATION_6_7) // v7
                        .addMigrations(MIGRATION_7_8) // v8
                        .addMigrations(MIGRATION_8_9) // v9
                        .addMigrations(MIGRATION_9_10) // v10
                        .addMigrations(MIGRATION_10_11) // v11 新增 tencent_zone_report_data table
                        .addMigrations(MIGRATION_11_12) // v12
                        .addMigrations(MIGRATION_12_13) // v13
                        .addMigrations(MIGRATION_13_14) // v14
                        .addMigrations(MIGRATION_14_15) // v15
                        .addMigrations(MIGRATION_15_16) // v16
                        .addMigrations(MIGRATION_16_17) // v17
                        .addMigrations(MIGRATION_17_18) // v18
                        .addMigrations(MIGRATION_18_19) // v19
                        .addMigrations(MIGRATION_19_20) // v20
                        .addMigrations(MIGRATION_20_21) // v21
                        .addMigrations(MIGRATION_21_22) // v22
                        .addMigrations(MIGRATION_22_23) // v23
                        .addMigrations(MIGRATION_23_24) // v24
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .build()
                }
                // INSTANCE was assigned just above under the same lock, so this cast never sees
                // null.
                return INSTANCE as AppDatabase
            }
        }

        /**
         * Room calls onCreate only when the database file is first created at the current version,
         * never after migrations. This callback adds nothing beyond the base behaviour, so a fresh
         * install gets empty tables built straight from the entities.
         */
        private val CALLBACK = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
            }
        }

        /**
         * Drops agent_installed_app together with its rows; no data from it is copied anywhere
         * else.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 1-->2")
                database.execSQL("DROP TABLE 'agent_installed_app'")
            }
        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 2-->3")
                // Creates task_extension with one row per download_taskid, the primary key. Apart
                // from the two task ids, every column has a default of '' for text or -1 for
                // integers, so an insert that supplies only the ids still succeeds. IF NOT EXISTS
                // leaves an existing table untouched.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `task_extension` (" +
                            "`download_taskid` TEXT NOT NULL, " +
                            "`analytics_taskid` TEXT NOT NULL, " +

                            "`app_name` TEXT NOT NULL DEFAULT '', " +
                            "`app_pkg_name` TEXT NOT NULL DEFAULT '', " +

                            "`cpack_body` TEXT NOT NULL DEFAULT '', " +
                            "`cpack_app_id` TEXT NOT NULL DEFAULT '', " +
                            "`cpack_apk_source` TEXT NOT NULL DEFAULT '', " +

                            "`is_manual` INTEGER NOT NULL DEFAULT -1, " +
                            "`download_type` TEXT NOT NULL DEFAULT '', " +

                            "`scenario_type` TEXT NOT NULL DEFAULT '', " +
                            "`scenario_block` TEXT NOT NULL DEFAULT '', " +
                            "`scenario_collection_id` INTEGER NOT NULL DEFAULT -1, " +
                            "`scenario_module_id` INTEGER NOT NULL DEFAULT -1, " +
                            "`scenario_list_id` INTEGER NOT NULL DEFAULT -1, " +
                            "`cpack_jump_type` TEXT NOT NULL DEFAULT '', " +
                            "`cpack_module_type` INTEGER NOT NULL DEFAULT -1, " +
                            "`cpack_banner_style` INTEGER NOT NULL DEFAULT -1, " +
                            "`cpack_more_jump_type` INTEGER NOT NULL DEFAULT -1, " +
                            "`cpack_subscribe` INTEGER NOT NULL DEFAULT -1, " +
                            "`pos_direction` TEXT NOT NULL DEFAULT '', " +
                            "`pos_index` INTEGER NOT NULL DEFAULT -1, " +

                            "`third_traffic_app_pos` TEXT NOT NULL DEFAULT '', " +
                            "`third_traffic_app_posid` TEXT NOT NULL DEFAULT '', " +

                            "`push_msg_id` TEXT NOT NULL DEFAULT '', " +

                            "PRIMARY KEY(`download_taskid`))"
                )
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            // SQLite accepts ADD COLUMN ... NOT NULL only with a non-null default, which is why
            // each new column carries one; existing rows then read that default. Android's open
            // helper runs the upgrade inside a transaction, so an exception from any statement
            // rolls the whole upgrade back.
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 3-->4")
                // agent_upgrade_app 新增字段
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN lastInterfaceName TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN tencent_appid TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN tencent_source INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN tencent_apkid TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN rc TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN is_check INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN channelid TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN signaturemd5 TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN signaturemd5molo TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN data_analysis_id TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            // Existing upgrade rows get app_type 0.
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 4-->5")
                // agent_upgrade_app 新增 app_type 字段
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN app_type INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates report_item with one row per download_taskid. Its text columns other
                // than the key may hold null and default to '', while its integer columns are NOT
                // NULL with a default of 0.
                Log.i(TAG, "migrate: 5-->6")
                // ADD TABLE "report_item"
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS report_item (" +
                            "download_taskid TEXT NOT NULL DEFAULT '', " +
                            "appName TEXT DEFAULT '', " +
                            "interfaceName TEXT DEFAULT '', " +
                            "lastInterfaceName TEXT DEFAULT '', " +
                            "apkId TEXT DEFAULT '', " +
                            "appId TEXT DEFAULT ''," +
                            "channelId TEXT DEFAULT '', " +
                            "hostVersionCode INTEGER NOT NULL DEFAULT 0, " +
                            "pkgName TEXT DEFAULT '', " +
                            "rc TEXT DEFAULT '', " +
                            "versionCode INTEGER NOT NULL DEFAULT 0, " +
                            "tencentSource INTEGER NOT NULL DEFAULT 0, " +
                            "dataAnalysisId TEXT DEFAULT '', " +
                            "PRIMARY KEY(download_taskid))"
                )
            }
        }
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            // Existing rows get install_timestamp 0 until code writes a real value.
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 6-->7")
                // agent_upgrade_app 新增 install_timestamp 字段
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN install_timestamp INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            // Unlike most added columns, ID has no NOT NULL, so it may hold null. After migrate,
            // Room checks each table against its entity, so this column's type and nullability
            // must agree with the UpgradeApp field.
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 7-->8")
                // agent_upgrade_app 新增 ID 字段
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN ID TEXT DEFAULT ''")
            }
        }

        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            // Existing report rows get notOfficial 0.
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 8-->9")
                // report_item 新增 notOfficial 字段
                database.execSQL("ALTER TABLE report_item ADD COLUMN notOfficial INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // success_updated_app uses install_timestamp as its primary key, so the table
                // holds at most one row per timestamp value. Two apps recorded with the same value
                // collide, and how that is resolved depends on the DAO's insert strategy.
                Log.i(TAG, "migrate: 9-->10")
                // 新增 成功更新的表
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                            "success_updated_app" +
                            " (" +
                            "install_timestamp INTEGER NOT NULL DEFAULT 0, " +
                            "app_pkg_name TEXT NOT NULL DEFAULT '', " +
                            "app_name TEXT NOT NULL DEFAULT '', " +
                            "app_icon TEXT NOT NULL DEFAULT '', " +
                            "app_change_log TEXT NOT NULL DEFAULT '', " +
                            "app_version_name TEXT NOT NULL DEFAULT '', " +
                            "PRIMARY KEY(install_timestamp)" +
                            ")"
                )
            }
        }

        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Like report_item, tencent_zone_report_data is keyed by download_taskid, giving
                // at most one row per download task. Its text columns other than the key may hold
                // null.
                Log.i(TAG, "migrate: 10-->11")
                // 腾讯专区上报
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS tencent_zone_report_data (" +
                            "download_taskid TEXT NOT NULL DEFAULT '', " +
                            "appName TEXT DEFAULT '', " +
                            "locationId INTEGER NOT NULL DEFAULT 0, " +
                            "sence INTEGER NOT NULL DEFAULT 0, " +
                            "source_sence INTEGER NOT NULL DEFAULT 0, " +
                            "idList TEXT DEFAULT '', " +
                            "PRIMARY KEY(download_taskid))"
                )
            }
        }

        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The same five columns, with the same types and defaults, are added to
                // agent_upgrade_app and task_extension, so both tables carry matching fields from
                // version 12 on.
                Log.i(TAG, "migrate: 11-->12")
                // agent_upgrade_app / task_extension add IsAd:int AdSource:string AdSlotId:string StrategyType:string StrategyId:int
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN IsAd INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN AdSource TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN AdSlotId TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN StrategyType TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN StrategyId INTEGER NOT NULL DEFAULT 0")

                database.execSQL("ALTER TABLE task_extension ADD COLUMN IsAd INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE task_extension ADD COLUMN AdSource TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE task_extension ADD COLUMN AdSlotId TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE task_extension ADD COLUMN StrategyType TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE task_extension ADD COLUMN StrategyId INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing task rows get an empty SearchKeywords value.
                Log.i(TAG, "migrate: 12-->13")
                // task_extension db add SearchKeywords:string
                database.execSQL("ALTER TABLE task_extension ADD COLUMN SearchKeywords TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 13-->14")
                // task_extension db add BidType:int Price:long DspDownloadTracker:string cpack_banner_id:string
                database.execSQL("ALTER TABLE task_extension ADD COLUMN BidType INTEGER NOT NULL DEFAULT -1")
                // The comment above gives Price as a long. SQLite INTEGER stores signed values of
                // up to eight bytes, so any Kotlin Long fits in it.
                database.execSQL("ALTER TABLE task_extension ADD COLUMN Price INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE task_extension ADD COLUMN DspDownloadTracker TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE task_extension ADD COLUMN cpack_banner_id TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // mix_context has a composite key of (ResourceId, Scene). The same ResourceId
                // under two different scenes gives two rows, while repeating the same pair
                // collides.
                Log.i(TAG, "migrate: 14-->15")
                // 新增 mix_context 混排资源缓存
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS mix_context (" +
                            "ResourceId INTEGER NOT NULL DEFAULT 0, " +
                            "MixSourceId INTEGER NOT NULL DEFAULT 0, " +
                            "MixCount INTEGER NOT NULL DEFAULT 0, " +
                            "Scene TEXT NOT NULL DEFAULT '', " +
                            "timestamp INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY(ResourceId, Scene)" +
                            ")"
                )
            }
        }

        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // subscribe_online_game is keyed by app_pkg_name, so there is one row per package.
                // apk_hash, app_desc and manual_push may hold null, and only app_type and
                // download_source have defaults, so inserts must supply every other NOT NULL
                // column.
                Log.i(TAG, "migrate: 15-->16")
                // subscribe_online_game table
                database.execSQL("CREATE TABLE IF NOT EXISTS `subscribe_online_game` (`app_pkg_name` TEXT NOT NULL, `msg_id` TEXT NOT NULL, `app_id` INTEGER NOT NULL, `app_name` TEXT NOT NULL, `app_icon` TEXT NOT NULL, `apk_hash` TEXT, `app_desc` TEXT, `app_size` TEXT NOT NULL, `app_version_code` INTEGER NOT NULL, `down_url` TEXT NOT NULL, `manual_push` INTEGER, `app_type` INTEGER NOT NULL DEFAULT 0, `download_source` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`app_pkg_name`))")
            }
        }

        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Makes two changes in one version step. The new InstalledApps table holds only a
                // packageName key, which allows at most one row per package.
                Log.i(TAG, "migrate: 16-->17")
                // task_extension db add SearchKwType:string
                database.execSQL("ALTER TABLE task_extension ADD COLUMN SearchKwType TEXT NOT NULL DEFAULT ''")
                // InstalledApps table
                database.execSQL("CREATE TABLE IF NOT EXISTS `InstalledApps` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
            }
        }

        // to add install banner config
        private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            // Touches four tables in one step: it creates install_banner, keyed by task_key, and
            // adds columns to task_extension, subscribe_online_game and agent_upgrade_app.
            // is_cover_installed and the three diff columns may hold null. diff_patch_size
            // defaults to the text '0', not to a number.
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 17-->18")
                // for install banner
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS install_banner (" +
                            "task_key TEXT NOT NULL DEFAULT '', " +
                            "app_name TEXT  NOT NULL DEFAULT '', " +
                            "app_pkg_name TEXT  NOT NULL DEFAULT '', " +
                            "app_icon TEXT  NOT NULL DEFAULT '', " +
                            "startup_type INTEGER NOT NULL DEFAULT -1, " +
                            "installed_banner_showed INTEGER NOT NULL DEFAULT -1, " +
                            "cpack_app_id TEXT  NOT NULL DEFAULT '', " +
                            "cpack_body TEXT  NOT NULL DEFAULT '', " +
                            "install_time TEXT  NOT NULL DEFAULT '', " +
                            "PRIMARY KEY(task_key)" +
                            ")"
                )

                // for search session
                database.execSQL("ALTER TABLE task_extension ADD COLUMN SearchSessionId TEXT NOT NULL DEFAULT ''")

                // for is_patch
                database.execSQL("ALTER TABLE task_extension ADD COLUMN isPatch INTEGER NOT NULL DEFAULT -1")

                // for is_cover_installed
                database.execSQL("ALTER TABLE subscribe_online_game ADD COLUMN is_cover_installed INTEGER")

                // for diff updates
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN diff_patch_size TEXT DEFAULT '0'")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN diff_patch_url TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN diff_hash TEXT DEFAULT ''")
            }
        }

        private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // local_message_info uses an AUTOINCREMENT id, so SQLite never reuses an id, even
                // after the row holding it is deleted. Existing rows in tencent_zone_report_data
                // get moduleType -1.
                Log.i(TAG, "migrate: 18-->19")
                // 站内信
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS local_message_info (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "title TEXT DEFAULT ''," +
                            "content TEXT DEFAULT ''," +
                            "deeplink TEXT DEFAULT ''," +
                            "read_type INTEGER DEFAULT 0, " +
                            "message_type INTEGER NOT NULL DEFAULT 0," +
                            "create_time INTEGER DEFAULT 0," +
                            "count INTEGER DEFAULT 1" +
                            ")"
                )

                // tencent_zone_report_data 增加 moduleType 字段
                database.execSQL("ALTER TABLE tencent_zone_report_data ADD COLUMN moduleType INTEGER NOT NULL DEFAULT -1")
            }
        }

        private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing upgrade rows get IsCharging = 1, IsWifi = 1 and Priority = 0; the two
                // Boolean fields named in the comment above are stored as INTEGER 0 or 1.
                Log.i(TAG, "migrate: 19-->20")
                // agent_upgrade_app db add IsCharging:Boolean Priority:Int IsWifi:Boolean
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN IsCharging INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN IsWifi INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN Priority INTEGER NOT NULL DEFAULT 0")

                // Only this ALTER is guarded. If it throws SQLiteException, for example because
                // notification_key already exists, the error is logged and the migration goes on,
                // keeping the three columns added above. Errors from those three statements are
                // not caught and abort the upgrade.
                try {
                    //本地站内信增加key
                    database.execSQL("ALTER TABLE local_message_info ADD COLUMN notification_key TEXT DEFAULT ''")
                } catch (e: SQLiteException) {
                    Log.i(TAG, "SQLiteException - local_message_info add notification_key column error")
                }
            }
        }

        private val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SeparateNotice may hold null, and existing rows read the default 2.
                Log.i(TAG, "migrate: 20-->21")
                // agent_upgrade_app db add SeparateNotice:Int
                database.execSQL("ALTER TABLE agent_upgrade_app ADD COLUMN SeparateNotice INTEGER DEFAULT 2")
            }
        }

        private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing task rows get an empty request_id.
                Log.i(TAG, "migrate: 21-->22")
                // task_extension db add request_id:string
                database.execSQL("ALTER TABLE task_extension ADD COLUMN request_id TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing task rows get an empty version_name.
                Log.i(TAG, "migrate: 22-->23")
                // task_extension db add version_name:string
                database.execSQL("ALTER TABLE task_extension ADD COLUMN version_name TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i(TAG, "migrate: 23-->24")
                // subscribe_online_game db add app_importance:int
                database.execSQL("ALTER TABLE subscribe_online_game ADD COLUMN app_importance INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

}
