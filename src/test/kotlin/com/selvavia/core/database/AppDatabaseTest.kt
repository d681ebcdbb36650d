/*
 * Exercises the Room AppDatabase directly. One test writes, updates and reads back a
 * DownloadEntity through the DAO. The other hand-builds a version 7 file and reopens it so Room
 * runs the 7 -> 8 migration. Both tests open the database through open(), which registers every
 * migration step and allows main-thread queries, so the DAO can be called synchronously. The
 * second test first lets Room create the current schema, then rewrites the table in raw SQLite
 * before Room sees the file again.
 */
package com.selvavia.core.database

import com.selvavia.shell.useSharedBackend
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.shell.data.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The download table through the checked-in DAO code and AppDatabase_Impl, and the 7 -> 8 step. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() { // App's start fetches from the API host: the stand-in, not the built-in host
            useSharedBackend()
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Listed in step order from 1 to 8; Room needs a chain of steps from the file's version to the
     * current one, or it refuses to open an older file.
     */
    private val migrations = arrayOf(
        MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, Migration_5_6, Migration_6_7, Migration_7_8
    )

    private fun open(name: String) = Room.databaseBuilder(context, AppDatabase::class.java, name)
        .addMigrations(*migrations).allowMainThreadQueries().build()

    @Test
    fun insertUpdateAndReadBackADownload() {
        val db = open("downloads-test")
        val dao = db.downloadDao()
        val entity = DownloadEntity(
            id = "g1", url = "http://127.0.0.1/g1.apk", status = ApkStatus.DOWNLOADING,
            tagList = arrayListOf(Tag(id = "t1", name = "RPG")), meta = hashMapOf("k" to "v")
        )
        dao.insertDownloadEntity(entity)
        // Only rows still downloading are returned: the new row appears here, and after the update
        // below it no longer does.
        assertEquals(listOf("g1"), dao.getAllDownloadingEntity().map { it.id })

        entity.status = ApkStatus.DOWNLOADED
        entity.downloadedBytes = 2048L
        dao.updateDownloadEntity(entity)

        // tagList and meta are checked as well, since they are a list and a map that must survive
        // storage in the table.
        val read = dao.getDownloadEntityById("g1")!!
        assertEquals(ApkStatus.DOWNLOADED, read.status)
        assertEquals(2048L, read.downloadedBytes)
        assertEquals("RPG", read.tagList.single().name)
        assertEquals("v", read.meta["k"])
        assertTrue(dao.getAllDownloadingEntity().isEmpty())
        db.close()
    }

    @Test
    fun aVersion7DatabaseOpensThroughTheMigrationTo8() {
        val name = "app-db-v7"
        // A version 8 file with one download, turned back into version 7: the same table without
        // nameSuffixSymbol (the column that 7 -> 8 adds).
        open(name).apply {
            // This first open creates the current version 8 schema, so the raw SQL below starts
            // from Room's own CREATE statement.
            downloadDao().insertDownloadEntity(DownloadEntity(id = "old", displayName = "Old game", status = ApkStatus.INSTALLED))
            close()
        }
        // The column is removed by rebuilding the table instead of altering it: rename the old
        // table, reissue the CREATE text without the column, copy the rows, drop the old table.
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            val create = db.rawQuery("SELECT sql FROM sqlite_master WHERE name = 'DownloadEntity'", null)
                .use { it.moveToFirst(); it.getString(0) }
            // In table_info, index 1 is the column name; the names minus the removed one are
            // backquoted and comma-joined, so the copy names the same columns on both sides.
            val columns = db.rawQuery("PRAGMA table_info(DownloadEntity)", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
            }.filter { it != "nameSuffixSymbol" }.joinToString(",") { "`$it`" }
            db.execSQL("ALTER TABLE DownloadEntity RENAME TO v8")
            // The replace relies on Room's CREATE text containing the column exactly as backquoted
            // name, TEXT NOT NULL, a comma and a space.
            db.execSQL(create.replace("`nameSuffixSymbol` TEXT NOT NULL, ", ""))
            db.execSQL("INSERT INTO DownloadEntity ($columns) SELECT $columns FROM v8")
            db.execSQL("DROP TABLE v8")
            // Sets user_version to 7, so the next open treats the file as version 7 and runs the 7
            // -> 8 step.
            db.version = 7
        }

        val db = open(name)
        val read = db.downloadDao().getDownloadEntityById("old")!!
        assertEquals("Old game", read.displayName)
        assertEquals(ApkStatus.INSTALLED, read.status)
        // The migrated row gets an empty string in the added NOT NULL column.
        assertEquals("", read.nameSuffixSymbol)
        db.close()
    }
}
