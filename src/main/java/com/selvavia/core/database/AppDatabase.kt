/*
 * Declares the Room database over four entity tables with a type converter, and the migrations
 * that carry a stored schema step by step from version 1 to 8. Each Migration covers one version
 * step, using SQL to add columns or create tables. Room chains the steps when it opens an older
 * file. The column names, types and nullability here must match what Room derives from the entity
 * classes, or Room rejects the migrated schema when it validates it.
 */
package com.selvavia.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selvavia.core.database.dao.DbSetting
import com.selvavia.core.database.dao.DbSettingDao
import com.selvavia.core.download.ApkStatusConverter
import com.selvavia.core.download.DownloadDao
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.GameExtInfo
import com.selvavia.core.download.GameExtInfoDao
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao
import com.selvavia.shell.gamedetail.data.GameCommentDraft

/**
 * The app's database, "app-db". Its generated implementation is AppDatabase_Impl; a change of
 * entities needs a new version, a migration below and the matching change there.
 */
@Database(
    entities = [DownloadEntity::class, GameExtInfo::class, DbSetting::class, GameCommentDraft::class],
    version = 8,
    exportSchema = false
)
/**
 * Registers the converters in ApkStatusConverter for every entity and DAO of this database.
 */
@TypeConverters(ApkStatusConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the body of each abstract DAO getter.
     */
    abstract fun downloadDao(): DownloadDao

    abstract fun gameExtInfoDao(): GameExtInfoDao

    abstract fun databaseSettingDao(): DbSettingDao

    abstract fun gameCommentDraftDao(): GameCommentDraftDao
}

/**
 * IF NOT EXISTS keeps this step from failing when the GameExtInfo table is already present; all
 * four columns are NOT NULL text with id as key.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GameExtInfo` (" +
                    "`id` TEXT NOT NULL, " +
                    "`bitGameList` TEXT NOT NULL, " +
                    "`jiaguGameList` TEXT NOT NULL, " +
                    "`protectGameList` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * Every added NOT NULL column carries a DEFAULT so SQLite can fill existing rows: downloads saved
 * before version 3 get 0 for each number and an empty string for samplingSpeedList.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // for DownloadEntity
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN actualDownloadTime INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN lastSamplingTime INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN lastStatus INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN lastSamplingBytes INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN samplingSpeedList TEXT NOT NULL DEFAULT ''")

        // for DbSetting
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DbSetting` (" +
                    "`key` TEXT NOT NULL, " +
                    "`value` TEXT NOT NULL, " +
                    "PRIMARY KEY(`key`))"
        )
        
    }
}

/**
 * Version 4 adds the comment draft table keyed by text id; star is stored as an integer.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // for GameCommentDraft
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `GameCommentDraft` (" +
                    "`id` TEXT NOT NULL, " +
                    "`star` INTEGER NOT NULL, " +
                    "`draft` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}

/**
 * The DbSetting statement repeats the one from the 2-to-3 step; IF NOT EXISTS makes it a no-op on
 * databases that already ran that step.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // for DownloadEntity
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN nameSuffix TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN nameTag TEXT NOT NULL DEFAULT ''")

        // for DbSetting
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `DbSetting` (" +
                    "`key` TEXT NOT NULL, " +
                    "`value` TEXT NOT NULL, " +
                    "PRIMARY KEY(`key`))"
        )

    }
}

/**
 * Adds gameSpaceTags as text; existing downloads start with an empty string.
 */
val Migration_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // for DownloadEntity
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN gameSpaceTags TEXT NOT NULL DEFAULT ''")


    }
}

/**
 * Flags such as isCloudPlay and isDeleted are INTEGER because SQLite has no boolean type, so every
 * existing row reads as false, and the time columns read as 0.
 */
val Migration_6_7: Migration = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // for DownloadEntity
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN isCloudPlay INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN ignoredUpdateTime INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN hasDownloadSeen INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN hasUpdatableSeen INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN isImportedFromLocal INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN isCopy INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN lastDownloadTime INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN updateNotificationTime INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN hotNum INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Latest step, matching version 8 above; a later schema change needs another step from 8 plus the
 * version bump.
 */
val Migration_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // for DownloadEntity
        database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN nameSuffixSymbol TEXT NOT NULL DEFAULT ''")
    }
}
