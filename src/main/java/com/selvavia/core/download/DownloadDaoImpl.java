/*
 * Stores and loads DownloadEntity objects in the DownloadEntity SQLite table through Room,
 * implementing each operation of DownloadDao. Writes go through helpers built once in the
 * constructor: one insertion adapter, three id-keyed delete or update adapters, and three pooled
 * single-purpose statements. All of these bind the same 43-column order and share the converter
 * instances held in fields. Reads run a select, look up column indexes by name and rebuild each
 * row through the same converters, returning a plain list, one entity, LiveData, an Rx Single or a
 * Flow. Methods that take a Continuation do their work on Room's transaction executor, while the
 * rest block the calling thread, and every write is wrapped in begin and end transaction so a
 * thrown exception rolls it back.
 */
package com.selvavia.core.download;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvavia.shell.data.GameSpaceTag;
import com.selvavia.shell.data.Tag;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no per-call state apart from the pooled statements inside its adapters, so one instance
 * can serve every caller of the DAO. The unchecked warning suppression covers the generic adapter
 * and callable types used throughout.
 */
@SuppressWarnings("unchecked")
public final class DownloadDaoImpl implements DownloadDao {
  /**
   * The single database used by every query, transaction and invalidation subscription in this
   * class. The adapters and shared statements were handed the same instance in the constructor, so
   * they all run against one connection pool and one invalidation tracker.
   */
  private final RoomDatabase database;

  /**
   * Writes all 43 columns with INSERT OR REPLACE. insertDownloadEntity, insertDownloadEntities and
   * insertGameDownload all use it, so inserting an entity whose id already has a row replaces that
   * row instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<DownloadEntity> insertAdapter;

  /**
   * Deletes by id alone, so every other field of the passed entity is ignored. An entity carrying
   * only the right id is enough to remove the stored row, and an id with no row removes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> deleteAdapter;

  /**
   * Full-row UPDATE OR REPLACE matched on id, used by updateDownloadEntity and updateGameDownload.
   * An entity whose id has no row changes nothing, and no row is inserted for it.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> updateAdapter;

  /**
   * Same SET list and binding as updateAdapter but with OR ABORT. Only updateDownloadEntities uses
   * it, so there a uniqueness conflict throws rather than deleting the other row, and the
   * surrounding transaction then rolls back the whole batch.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadEntity> updateOrAbortAdapter;

  /**
   * Pooled compiled DELETE by id. acquire() hands out the cached statement when it is free and
   * compiles another when it is in use, and each caller must release() it in a finally block so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Pooled statement that rewrites only ignoredUpdateTime for one id. updateIgnoreUpdateTime binds
   * the time first and the id second, following the SET-then-WHERE order of its text.
   */
  private final SharedSQLiteStatement updateIgnoreUpdateTimeStatement;

  /**
   * Pooled statement that rewrites only lastDownloadTime for one id. It follows the same acquire,
   * bind, execute, release cycle as the other shared statements.
   */
  private final SharedSQLiteStatement updateLastDownloadTimeStatement;

  /**
   * One instance is shared by every binder and reader. Both status and lastStatus pass through it:
   * fromGameStatus turns the ApkStatus into the int stored in the column, and toGameStatus turns
   * that int back on read. The status filters in getAllDownloadedEntity and
   * getAllDownloadingEntity compare against those ints.
   */
  private final ApkStatusConverter apkStatusConverter = new ApkStatusConverter();

  /**
   * Serialises tagList into a single text column with toString and parses it back with fromString.
   * When toString returns null the column is written as SQL NULL, and that null is handed back to
   * fromString on read.
   */
  private final TagConverter tagConverter = new TagConverter();

  /**
   * Turns the meta map into one text column with fromStringMap and rebuilds a HashMap with
   * fromString on read. The same instance serves inserts, both update adapters and every reader.
   */
  private final MapConverter mapConverter = new MapConverter();

  /**
   * Serialises samplingSpeedList, a list of strings, into one text column and parses it back. Any
   * null it produces is stored as SQL NULL.
   */
  private final SpeedConverter speedConverter = new SpeedConverter();

  /**
   * Converts the gameSpaceTags list to a single string column and back. The readers pass null into
   * fromString when the column is NULL.
   */
  private final GameSpaceTagConverter gameSpaceTagConverter = new GameSpaceTagConverter();

  /**
   * Builds every adapter and shared statement up front. Each one calls createQuery only when its
   * statement is first acquired, so the constructor itself does not touch the database.
   */
  public DownloadDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    // Anonymous insertion adapter. Its createQuery text and its bind method must list the columns
    // in the same order, because bind addresses the placeholders by position.
    this.insertAdapter = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 43 used in bind(). Adding,
        // removing or reordering a column needs the same change in the placeholder count, in this
        // bind method, in both update adapters and in every reader's constructor call.
        return "INSERT OR REPLACE INTO `DownloadEntity` (`id`,`desc`,`url`,`etag`,`dirPath`,`fileName`,`displayName`,`nameSuffix`,`nameSuffixSymbol`,`nameTag`,`packageName`,`downloadedBytes`,`totalBytes`,`progress`,`status`,`type`,`lastModifiedTime`,`lastPlayedTime`,`speed`,`version`,`icon`,`originalIcon`,`pageName`,`update`,`isVaGame`,`tagList`,`meta`,`actualDownloadTime`,`lastSamplingTime`,`lastStatus`,`lastSamplingBytes`,`samplingSpeedList`,`gameSpaceTags`,`isCloudPlay`,`ignoredUpdateTime`,`hasDownloadSeen`,`hasUpdatableSeen`,`isImportedFromLocal`,`isCopy`,`lastDownloadTime`,`updateNotificationTime`,`isDeleted`,`hotNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 43 placeholders in the column order of createQuery. Nullable object fields bind
      // NULL when absent, while primitive fields are bound directly, so their columns always
      // receive a value from this path.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadEntity value) {
        // A null id is bound as SQL NULL rather than rejected here. Whether the insert then
        // succeeds depends on the table's constraints on id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // From desc (index 2) through packageName (index 11), each text column follows the same
        // pattern: SQL NULL for a null getter result, the string otherwise.
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEtag());
        }
        if (value.getDirPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDirPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        if (value.getNameSuffix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNameSuffix());
        }
        if (value.getNameSuffixSymbol() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNameSuffixSymbol());
        }
        if (value.getNameTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNameTag());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPackageName());
        }
        // Byte counts are longs bound as INTEGER at indexes 12 and 13. Nothing here compares
        // downloadedBytes with totalBytes, so any pair of values is stored as given.
        stmt.bindLong(12, value.getDownloadedBytes());
        stmt.bindLong(13, value.getTotalBytes());
        // progress is a float widened to double for binding. The readers narrow it back with
        // getFloat, which returns the same float that was written.
        stmt.bindDouble(14, value.getProgress());
        // status is stored as the converter's int. Because the two filtered reads compare this
        // column with the literals 3 and 1, any change to the converter's encoding changes which
        // rows those reads return.
        stmt.bindLong(15, apkStatusConverter.fromGameStatus(value.getStatus()));
        // type is stored as the enum constant's name, for example "VA". A null type is written as
        // SQL NULL, and any constant without a case in __GameType_enumToString throws
        // IllegalArgumentException and aborts the write.
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, __GameType_enumToString(value.getType()));
        }
        // lastModifiedTime and lastPlayedTime are longs stored unchanged at indexes 17 and 18. No
        // unit conversion happens in this class.
        stmt.bindLong(17, value.getLastModifiedTime());
        stmt.bindLong(18, value.getLastPlayedTime());
        // speed is another float widened to double. It reads back exactly through getFloat, just
        // like progress.
        stmt.bindDouble(19, value.getSpeed());
        // version, icon, originalIcon and pageName (indexes 20 to 23) use the same null-or-string
        // binding as the earlier text columns.
        if (value.getVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVersion());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIcon());
        }
        if (value.getOriginalIcon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalIcon());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPageName());
        }
        // Each boolean is stored as 1 or 0. The readers treat any nonzero integer as true, so a
        // value written outside this class as 2 would still read as true.
        final int _tmp = value.getUpdate() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1 = value.isVaGame() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        // The tag list goes through tagConverter first. When the converter returns null, index 26
        // gets SQL NULL instead of a string.
        final String _tmp_2 = tagConverter.toString(value.getTagList());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        // meta goes through mapConverter.fromStringMap. A null result is stored as SQL NULL at
        // index 27.
        final String _tmp_3 = mapConverter.fromStringMap(value.getMeta());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        // actualDownloadTime and lastSamplingTime are longs stored unchanged at indexes 28 and 29.
        stmt.bindLong(28, value.getActualDownloadTime());
        stmt.bindLong(29, value.getLastSamplingTime());
        // lastStatus uses the same int encoding as status, so both columns hold values from one
        // converter.
        stmt.bindLong(30, apkStatusConverter.fromGameStatus(value.getLastStatus()));
        stmt.bindLong(31, value.getLastSamplingBytes());
        // samplingSpeedList becomes a single string at index 32, or SQL NULL when the converter
        // returns null.
        final String _tmp_4 = speedConverter.toString(value.getSamplingSpeedList());
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_4);
        }
        // gameSpaceTags becomes a single string at index 33, again with SQL NULL for a null
        // converter result.
        final String _tmp_5 = gameSpaceTagConverter.toString(value.getGameSpaceTags());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        // isCloudPlay is bound as 1 or 0 at index 34, like the other flags.
        final int _tmp_6 = value.isCloudPlay() ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        // ignoredUpdateTime is also rewritten on its own by updateIgnoreUpdateTime, so a full-row
        // write with an older entity would put back the older value.
        stmt.bindLong(35, value.getIgnoredUpdateTime());
        // hasDownloadSeen and hasUpdatableSeen are also set in bulk by the two ...ToSeen methods;
        // a full-row write stores whatever the entity currently holds.
        final int _tmp_7 = value.getHasDownloadSeen() ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        final int _tmp_8 = value.getHasUpdatableSeen() ? 1 : 0;
        stmt.bindLong(37, _tmp_8);
        final int _tmp_9 = value.isImportedFromLocal() ? 1 : 0;
        stmt.bindLong(38, _tmp_9);
        final int _tmp_10 = value.isCopy() ? 1 : 0;
        stmt.bindLong(39, _tmp_10);
        // lastDownloadTime can also be changed alone through updateLastDownloadTime. A full insert
        // or update writes the entity's value here as well.
        stmt.bindLong(40, value.getLastDownloadTime());
        stmt.bindLong(41, value.getUpdateNotificationTime());
        // isDeleted is an ordinary 0/1 column. The delete methods in this class remove rows
        // outright and do not touch this flag.
        final int _tmp_11 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(42, _tmp_11);
        // hotNum is an int widened to long for binding and read back with getInt.
        stmt.bindLong(43, value.getHotNum());
      }
    };
    // Delete adapter keyed on id. handle() and handleMultiple() return the number of rows removed,
    // which every caller in this class discards.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same backtick-quoted table and column names as the insert adapter.
        return "DELETE FROM `DownloadEntity` WHERE `id` = ?";
      }

      // Only index 1 is bound. If the entity's id is null, `id` = NULL is never true in SQL, so
      // nothing is deleted.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter that resolves unique-constraint conflicts by replacement. It serves both the
    // blocking and the suspending single-entity update.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, if the new values collide with another row's unique constraint, SQLite
        // deletes that other row and completes the update. The WHERE placeholder comes after the
        // 43 SET placeholders, so it is index 44.
        return "UPDATE OR REPLACE `DownloadEntity` SET `id` = ?,`desc` = ?,`url` = ?,`etag` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`nameSuffix` = ?,`nameSuffixSymbol` = ?,`nameTag` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`type` = ?,`lastModifiedTime` = ?,`lastPlayedTime` = ?,`speed` = ?,`version` = ?,`icon` = ?,`originalIcon` = ?,`pageName` = ?,`update` = ?,`isVaGame` = ?,`tagList` = ?,`meta` = ?,`actualDownloadTime` = ?,`lastSamplingTime` = ?,`lastStatus` = ?,`lastSamplingBytes` = ?,`samplingSpeedList` = ?,`gameSpaceTags` = ?,`isCloudPlay` = ?,`ignoredUpdateTime` = ?,`hasDownloadSeen` = ?,`hasUpdatableSeen` = ?,`isImportedFromLocal` = ?,`isCopy` = ?,`lastDownloadTime` = ?,`updateNotificationTime` = ?,`isDeleted` = ?,`hotNum` = ? WHERE `id` = ?";
      }

      // Binds indexes 1 to 43 exactly as the insert adapter does, then binds the id again at 44
      // for the WHERE clause. Because both come from getId(), the id column is rewritten to its
      // current value and the row is located by it.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEtag());
        }
        if (value.getDirPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDirPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        if (value.getNameSuffix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNameSuffix());
        }
        if (value.getNameSuffixSymbol() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNameSuffixSymbol());
        }
        if (value.getNameTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNameTag());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPackageName());
        }
        stmt.bindLong(12, value.getDownloadedBytes());
        stmt.bindLong(13, value.getTotalBytes());
        stmt.bindDouble(14, value.getProgress());
        stmt.bindLong(15, apkStatusConverter.fromGameStatus(value.getStatus()));
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, __GameType_enumToString(value.getType()));
        }
        stmt.bindLong(17, value.getLastModifiedTime());
        stmt.bindLong(18, value.getLastPlayedTime());
        stmt.bindDouble(19, value.getSpeed());
        if (value.getVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVersion());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIcon());
        }
        if (value.getOriginalIcon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalIcon());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPageName());
        }
        final int _tmp = value.getUpdate() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1 = value.isVaGame() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        final String _tmp_2 = tagConverter.toString(value.getTagList());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        final String _tmp_3 = mapConverter.fromStringMap(value.getMeta());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        stmt.bindLong(28, value.getActualDownloadTime());
        stmt.bindLong(29, value.getLastSamplingTime());
        stmt.bindLong(30, apkStatusConverter.fromGameStatus(value.getLastStatus()));
        stmt.bindLong(31, value.getLastSamplingBytes());
        final String _tmp_4 = speedConverter.toString(value.getSamplingSpeedList());
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_4);
        }
        final String _tmp_5 = gameSpaceTagConverter.toString(value.getGameSpaceTags());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        final int _tmp_6 = value.isCloudPlay() ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        stmt.bindLong(35, value.getIgnoredUpdateTime());
        final int _tmp_7 = value.getHasDownloadSeen() ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        final int _tmp_8 = value.getHasUpdatableSeen() ? 1 : 0;
        stmt.bindLong(37, _tmp_8);
        final int _tmp_9 = value.isImportedFromLocal() ? 1 : 0;
        stmt.bindLong(38, _tmp_9);
        final int _tmp_10 = value.isCopy() ? 1 : 0;
        stmt.bindLong(39, _tmp_10);
        stmt.bindLong(40, value.getLastDownloadTime());
        stmt.bindLong(41, value.getUpdateNotificationTime());
        final int _tmp_11 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(42, _tmp_11);
        stmt.bindLong(43, value.getHotNum());
        // Index 44 feeds the WHERE clause. If no row has this id, the statement changes zero rows
        // and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getId());
        }
      }
    };
    // Update adapter that aborts on conflict. Its binding matches updateAdapter field for field;
    // only the conflict clause in the SQL differs.
    this.updateOrAbortAdapter = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a unique-constraint collision makes the statement throw. Inside
        // updateDownloadEntities that exception skips setTransactionSuccessful, so endTransaction
        // rolls back every element already updated in the batch.
        return "UPDATE OR ABORT `DownloadEntity` SET `id` = ?,`desc` = ?,`url` = ?,`etag` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`nameSuffix` = ?,`nameSuffixSymbol` = ?,`nameTag` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`type` = ?,`lastModifiedTime` = ?,`lastPlayedTime` = ?,`speed` = ?,`version` = ?,`icon` = ?,`originalIcon` = ?,`pageName` = ?,`update` = ?,`isVaGame` = ?,`tagList` = ?,`meta` = ?,`actualDownloadTime` = ?,`lastSamplingTime` = ?,`lastStatus` = ?,`lastSamplingBytes` = ?,`samplingSpeedList` = ?,`gameSpaceTags` = ?,`isCloudPlay` = ?,`ignoredUpdateTime` = ?,`hasDownloadSeen` = ?,`hasUpdatableSeen` = ?,`isImportedFromLocal` = ?,`isCopy` = ?,`lastDownloadTime` = ?,`updateNotificationTime` = ?,`isDeleted` = ?,`hotNum` = ? WHERE `id` = ?";
      }

      // The bind order must stay in step with updateAdapter and the insert adapter, since all
      // three share the same column list.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEtag());
        }
        if (value.getDirPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDirPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        if (value.getNameSuffix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNameSuffix());
        }
        if (value.getNameSuffixSymbol() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNameSuffixSymbol());
        }
        if (value.getNameTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNameTag());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPackageName());
        }
        stmt.bindLong(12, value.getDownloadedBytes());
        stmt.bindLong(13, value.getTotalBytes());
        stmt.bindDouble(14, value.getProgress());
        stmt.bindLong(15, apkStatusConverter.fromGameStatus(value.getStatus()));
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, __GameType_enumToString(value.getType()));
        }
        stmt.bindLong(17, value.getLastModifiedTime());
        stmt.bindLong(18, value.getLastPlayedTime());
        stmt.bindDouble(19, value.getSpeed());
        if (value.getVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVersion());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIcon());
        }
        if (value.getOriginalIcon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOriginalIcon());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPageName());
        }
        final int _tmp = value.getUpdate() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1 = value.isVaGame() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        final String _tmp_2 = tagConverter.toString(value.getTagList());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        final String _tmp_3 = mapConverter.fromStringMap(value.getMeta());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        stmt.bindLong(28, value.getActualDownloadTime());
        stmt.bindLong(29, value.getLastSamplingTime());
        stmt.bindLong(30, apkStatusConverter.fromGameStatus(value.getLastStatus()));
        stmt.bindLong(31, value.getLastSamplingBytes());
        final String _tmp_4 = speedConverter.toString(value.getSamplingSpeedList());
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_4);
        }
        final String _tmp_5 = gameSpaceTagConverter.toString(value.getGameSpaceTags());
        if (_tmp_5 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_5);
        }
        final int _tmp_6 = value.isCloudPlay() ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        stmt.bindLong(35, value.getIgnoredUpdateTime());
        final int _tmp_7 = value.getHasDownloadSeen() ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        final int _tmp_8 = value.getHasUpdatableSeen() ? 1 : 0;
        stmt.bindLong(37, _tmp_8);
        final int _tmp_9 = value.isImportedFromLocal() ? 1 : 0;
        stmt.bindLong(38, _tmp_9);
        final int _tmp_10 = value.isCopy() ? 1 : 0;
        stmt.bindLong(39, _tmp_10);
        stmt.bindLong(40, value.getLastDownloadTime());
        stmt.bindLong(41, value.getUpdateNotificationTime());
        final int _tmp_11 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(42, _tmp_11);
        stmt.bindLong(43, value.getHotNum());
        // Same WHERE binding at index 44 as in updateAdapter; a missing id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getId());
        }
      }
    };
    // Deletes from a bare id string, without needing an entity. deleteById is its only user.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DownloadEntity WHERE id = ?";
        return _query;
      }
    };
    // Changes one column for one id and leaves every other column as stored.
    this.updateIgnoreUpdateTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new time and placeholder 2 is the id; updateIgnoreUpdateTime binds
        // them in that order.
        final String _query = "UPDATE DownloadEntity SET ignoredUpdateTime = ? WHERE id = ?";
        return _query;
      }
    };
    // Changes lastDownloadTime alone for one id, with the same two-placeholder layout as the
    // ignore-time statement.
    this.updateLastDownloadTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE DownloadEntity SET lastDownloadTime = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Maps each GameType constant to the text stored in the type column. null passes through so the
   * caller can bind SQL NULL, and an unhandled constant throws.
   */
  private String __GameType_enumToString(final GameType _value) {
    // Checked first because a switch on a null enum reference throws NullPointerException before
    // any case is tested.
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NORMAL: return "NORMAL";
      case VA: return "VA";
      // Reached only by a GameType constant with no case above. The exception propagates out of
      // bind() and aborts the insert or update in progress.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __GameType_enumToString; every reader calls it for the type column.
   */
  private GameType __GameType_stringToEnum(final String _value) {
    // The readers pass getString's result in without an isNull check, so a NULL type column
    // reaches this method as null and becomes a null GameType.
    if (_value == null) {
      return null;
    }
    // A string switch compares with equals, so matching is case-sensitive: a stored "normal"
    // matches no case and falls through to the exception.
    switch (_value) {
      case "NORMAL": return GameType.NORMAL;
      case "VA": return GameType.VA;
      // An unrecognised stored value throws from inside the row loop, so one bad row makes the
      // whole query fail rather than being skipped.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list because every converter used here is created by this class itself rather
   * than supplied through the database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspending delete by id. The Continuation parameter and Object return let a Kotlin caller
   * suspend until the callable has finished on Room's transaction executor.
   */
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    // The true argument makes CoroutinesRoom run the callable on the transaction executor, so it
    // is serialised with the other suspending writes in this class.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before binding, and the finally block below releases it, so it
        // goes back to the pool even when execution throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL; `id = NULL` matches no row, so the delete removes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Binding happens before the transaction starts; only executeUpdateDelete runs inside it.
        database.beginTransaction();
        try {
          // The affected-row count is dropped, so deleting an id that has no row completes
          // silently.
          _stmt.executeUpdateDelete();
          // Marks the transaction as successful. Without this call, endTransaction in the finally
          // block would roll the delete back.
          database.setTransactionSuccessful();
          // Unit stands in for the absent result of the suspend function. The finally block still
          // runs before the value reaches the continuation.
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction first and then returns the statement to the pool. Both steps run
          // whether the delete succeeded or threw.
          database.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of one entity by its id. It runs on the calling thread, so it belongs off the
   * main thread unless the database was built to allow main-thread queries.
   */
  @Override
  public void deleteDownloadEntity(final DownloadEntity download) {
    // Room rejects blocking DAO calls made while a suspending transaction is active on this
    // thread. This check throws in that case before any transaction begins.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Only the entity's id is used. The removed-row count is discarded.
      this.deleteAdapter.handle(download);
      this.database.setTransactionSuccessful();
    } finally {
      // If handle() threw, setTransactionSuccessful was skipped and this rolls the delete back
      // before the exception leaves the method.
      this.database.endTransaction();
    }
  }

  /**
   * Blocking read of every row. The query has no ORDER BY, so rows come back in whatever order
   * SQLite returns them. An empty table gives an empty list, never null.
   */
  @Override
  public List<DownloadEntity> getAllDownloadEntity() {
    final String _sql = "select * from DownloadEntity";
    // Takes a pooled query object with no arguments. It is returned to the pool in the finally
    // block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first, and the null signal means
    // the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any expected column; for example, a table
      // without hotNum fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
      final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
      final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
      final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
      final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
      final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
      final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
      final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
      final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
      final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
      final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
      final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
      final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
      final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
      final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
      final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
      // Presized to the cursor's row count, so appending rows never makes the list grow its
      // backing array.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      // One DownloadEntity is built per row. If any conversion throws, the loop stops and no list
      // is returned.
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        final String _tmpId;
        // Each text column is checked with isNull first so that SQL NULL becomes Java null; the
        // same pattern repeats for every nullable string column below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpNameSuffixSymbol;
        if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
          _tmpNameSuffixSymbol = null;
        } else {
          _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
        }
        final String _tmpNameTag;
        if (_cursor.isNull(_cursorIndexOfNameTag)) {
          _tmpNameTag = null;
        } else {
          _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        // Primitive columns are read without a null check. This relies on them holding values,
        // which the binders always write for these fields.
        final long _tmpDownloadedBytes;
        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final float _tmpProgress;
        // Reads the float written through bindDouble; the round trip gives back the same float
        // value.
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final ApkStatus _tmpStatus;
        final int _tmp;
        // The raw int is read first and then passed to toGameStatus, which decides which ApkStatus
        // the entity gets.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
        final GameType _tmpType;
        final String _tmp_1;
        // Read with getString and no isNull test; a NULL column yields null and
        // __GameType_stringToEnum passes it through.
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __GameType_stringToEnum(_tmp_1);
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        final long _tmpLastPlayedTime;
        _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpOriginalIcon;
        if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
          _tmpOriginalIcon = null;
        } else {
          _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final boolean _tmpUpdate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
        // Any nonzero stored value becomes true. Zero is the only value that reads as false.
        _tmpUpdate = _tmp_2 != 0;
        final boolean _tmpIsVaGame;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
        _tmpIsVaGame = _tmp_3 != 0;
        final ArrayList<Tag> _tmpTagList;
        final String _tmp_4;
        // A NULL tagList column is passed on as null, and tagConverter decides what list, if any,
        // the entity receives.
        if (_cursor.isNull(_cursorIndexOfTagList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
        }
        // Parses the stored tag string back into an ArrayList of Tag. A malformed stored string
        // fails here and takes the whole read down with it.
        _tmpTagList = tagConverter.fromString(_tmp_4);
        final HashMap<String, String> _tmpMeta;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
        }
        // Rebuilds the meta HashMap from its stored text; a NULL column reaches
        // mapConverter.fromString as null.
        _tmpMeta = mapConverter.fromString(_tmp_5);
        final long _tmpActualDownloadTime;
        _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
        final long _tmpLastSamplingTime;
        _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
        final ApkStatus _tmpLastStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
        // Uses the same converter as status, so both status fields decode the same int values to
        // the same ApkStatus.
        _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
        final long _tmpLastSamplingBytes;
        _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
        final ArrayList<String> _tmpSamplingSpeedList;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
        }
        // Parses the stored speed samples back into an ArrayList of strings.
        _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
        final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
        }
        // Parses the stored game-space tags back into an ArrayList of GameSpaceTag.
        _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
        final boolean _tmpIsCloudPlay;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
        // isCloudPlay follows the same nonzero-means-true rule as the other flags.
        _tmpIsCloudPlay = _tmp_9 != 0;
        final long _tmpIgnoredUpdateTime;
        _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
        final boolean _tmpHasDownloadSeen;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
        _tmpHasDownloadSeen = _tmp_10 != 0;
        final boolean _tmpHasUpdatableSeen;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
        _tmpHasUpdatableSeen = _tmp_11 != 0;
        final boolean _tmpIsImportedFromLocal;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
        _tmpIsImportedFromLocal = _tmp_12 != 0;
        final boolean _tmpIsCopy;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
        _tmpIsCopy = _tmp_13 != 0;
        final long _tmpLastDownloadTime;
        _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
        final long _tmpUpdateNotificationTime;
        _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
        final boolean _tmpIsDeleted;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // isDeleted is read like any other flag; this query does not filter on it, so rows flagged
        // deleted are returned too.
        _tmpIsDeleted = _tmp_14 != 0;
        final int _tmpHotNum;
        _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
        // Constructor arguments follow the table's column order. A new column needs a matching
        // argument in the constructor call of every reader in this class.
        _item = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
        _result.add(_item);
      }
      // The list is built in full before the cursor is released, so callers never hold anything
      // backed by the cursor.
      return _result;
    } finally {
      // Closes the cursor and returns the query object to the pool whether the loop finished or a
      // converter threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that runs the select while it has active observers, and runs it again
   * whenever Room's invalidation tracker reports a write to DownloadEntity.
   */
  @Override
  public LiveData<List<DownloadEntity>> getAllDownloadEntityLiveData() {
    final String _sql = "select * from DownloadEntity";
    // Created once and reused by every re-run of call(), so it is not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names the only table whose writes trigger a refresh. The false flag runs
    // each refresh as a plain read rather than inside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"DownloadEntity"}, false, new Callable<List<DownloadEntity>>() {
      @Override
      @Nullable
      public List<DownloadEntity> call() throws Exception {
        // Reads exactly as getAllDownloadEntity does, but on Room's query executor instead of the
        // caller's thread, so there is no assertNotSuspendingTransaction check here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up again on every refresh, since each refresh opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
          final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
          final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
          final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
          final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
          final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
          final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
          final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
          final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
          final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
          final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
          final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
          final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
          final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
          final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
          final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
          final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
          final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
          final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
          // Each refresh builds a fresh list, so observers receive a new object on every change.
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final String _tmpDirPath;
            if (_cursor.isNull(_cursorIndexOfDirPath)) {
              _tmpDirPath = null;
            } else {
              _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpNameSuffix;
            if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
              _tmpNameSuffix = null;
            } else {
              _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
            }
            final String _tmpNameSuffixSymbol;
            if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
              _tmpNameSuffixSymbol = null;
            } else {
              _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
            }
            final String _tmpNameTag;
            if (_cursor.isNull(_cursorIndexOfNameTag)) {
              _tmpNameTag = null;
            } else {
              _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            final long _tmpTotalBytes;
            _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final ApkStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
            final GameType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __GameType_stringToEnum(_tmp_1);
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
            final long _tmpLastPlayedTime;
            _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpOriginalIcon;
            if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
              _tmpOriginalIcon = null;
            } else {
              _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
            }
            final String _tmpPageName;
            if (_cursor.isNull(_cursorIndexOfPageName)) {
              _tmpPageName = null;
            } else {
              _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
            }
            final boolean _tmpUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
            _tmpUpdate = _tmp_2 != 0;
            final boolean _tmpIsVaGame;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
            _tmpIsVaGame = _tmp_3 != 0;
            final ArrayList<Tag> _tmpTagList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
            }
            _tmpTagList = tagConverter.fromString(_tmp_4);
            final HashMap<String, String> _tmpMeta;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = mapConverter.fromString(_tmp_5);
            final long _tmpActualDownloadTime;
            _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
            final long _tmpLastSamplingTime;
            _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
            final ApkStatus _tmpLastStatus;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
            _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
            final long _tmpLastSamplingBytes;
            _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
            final ArrayList<String> _tmpSamplingSpeedList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
            }
            _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
            final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
            }
            _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
            final boolean _tmpIsCloudPlay;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
            _tmpIsCloudPlay = _tmp_9 != 0;
            final long _tmpIgnoredUpdateTime;
            _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
            final boolean _tmpHasDownloadSeen;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
            _tmpHasDownloadSeen = _tmp_10 != 0;
            final boolean _tmpHasUpdatableSeen;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
            _tmpHasUpdatableSeen = _tmp_11 != 0;
            final boolean _tmpIsImportedFromLocal;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
            _tmpIsImportedFromLocal = _tmp_12 != 0;
            final boolean _tmpIsCopy;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
            _tmpIsCopy = _tmp_13 != 0;
            final long _tmpLastDownloadTime;
            _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
            final long _tmpUpdateNotificationTime;
            _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
            final boolean _tmpIsDeleted;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_14 != 0;
            final int _tmpHotNum;
            _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
            // Same constructor order as the blocking reader; keep them in step when the schema
            // changes.
            _item = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
            _result.add(_item);
          }
          // The list is handed to LiveData, which dispatches it to observers on the main thread.
          return _result;
        } finally {
          // Only the cursor is closed after each refresh; the statement stays live for the next
          // one.
          _cursor.close();
        }
      }

      // Returns the query object to the pool only when this callable is garbage-collected, which
      // happens after the LiveData and everything referencing it are gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Each subscription runs the select once on the thread doing the subscribing. Subscribing twice
   * reads twice, reusing the same query object.
   */
  @Override
  public Single<List<DownloadEntity>> getAllDownloadEntitySingle() {
    final String _sql = "select * from DownloadEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom turns a null result into an error. This callable returns a list in every case, so an
    // empty table yields an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        // Same read as getAllDownloadEntity, with no assertNotSuspendingTransaction check because
        // it does not run as a blocking call on the caller's behalf.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column lookup runs once per subscription; a missing column becomes an onError on the
          // Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
          final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
          final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
          final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
          final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
          final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
          final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
          final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
          final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
          final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
          final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
          final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
          final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
          final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
          final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
          final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
          final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
          final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
          final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
          // The list is presized to the row count, as in the blocking reader.
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final String _tmpDirPath;
            if (_cursor.isNull(_cursorIndexOfDirPath)) {
              _tmpDirPath = null;
            } else {
              _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpNameSuffix;
            if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
              _tmpNameSuffix = null;
            } else {
              _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
            }
            final String _tmpNameSuffixSymbol;
            if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
              _tmpNameSuffixSymbol = null;
            } else {
              _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
            }
            final String _tmpNameTag;
            if (_cursor.isNull(_cursorIndexOfNameTag)) {
              _tmpNameTag = null;
            } else {
              _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            final long _tmpTotalBytes;
            _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final ApkStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            // The status decoding here matches every other reader, so the same stored int maps to
            // the same ApkStatus in every API.
            _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
            final GameType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __GameType_stringToEnum(_tmp_1);
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
            final long _tmpLastPlayedTime;
            _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpOriginalIcon;
            if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
              _tmpOriginalIcon = null;
            } else {
              _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
            }
            final String _tmpPageName;
            if (_cursor.isNull(_cursorIndexOfPageName)) {
              _tmpPageName = null;
            } else {
              _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
            }
            final boolean _tmpUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
            _tmpUpdate = _tmp_2 != 0;
            final boolean _tmpIsVaGame;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
            _tmpIsVaGame = _tmp_3 != 0;
            final ArrayList<Tag> _tmpTagList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
            }
            _tmpTagList = tagConverter.fromString(_tmp_4);
            final HashMap<String, String> _tmpMeta;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = mapConverter.fromString(_tmp_5);
            final long _tmpActualDownloadTime;
            _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
            final long _tmpLastSamplingTime;
            _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
            final ApkStatus _tmpLastStatus;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
            _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
            final long _tmpLastSamplingBytes;
            _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
            final ArrayList<String> _tmpSamplingSpeedList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
            }
            _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
            final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
            }
            _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
            final boolean _tmpIsCloudPlay;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
            _tmpIsCloudPlay = _tmp_9 != 0;
            final long _tmpIgnoredUpdateTime;
            _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
            final boolean _tmpHasDownloadSeen;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
            _tmpHasDownloadSeen = _tmp_10 != 0;
            final boolean _tmpHasUpdatableSeen;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
            _tmpHasUpdatableSeen = _tmp_11 != 0;
            final boolean _tmpIsImportedFromLocal;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
            _tmpIsImportedFromLocal = _tmp_12 != 0;
            final boolean _tmpIsCopy;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
            _tmpIsCopy = _tmp_13 != 0;
            final long _tmpLastDownloadTime;
            _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
            final long _tmpUpdateNotificationTime;
            _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
            final boolean _tmpIsDeleted;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_14 != 0;
            final int _tmpHotNum;
            _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
            _item = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
            _result.add(_item);
          }
          // The returned list becomes the Single's success value.
          return _result;
        } finally {
          // Only the cursor is closed here, because later subscriptions still need the statement.
          _cursor.close();
        }
      }

      // The query object goes back to the pool once the Single and this callable become
      // unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the rows whose status column holds the integer 3, as written by
   * apkStatusConverter.fromGameStatus. Each row is mapped exactly as in getAllDownloadEntity.
   */
  @Override
  public List<DownloadEntity> getAllDownloadedEntity() {
    // The literal 3 is compared with the stored int. It must stay equal to what the converter
    // writes for the status this method is meant to select.
    final String _sql = "select * from DownloadEntity where status == 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same blocking-call guard as the other synchronous reads.
    this.database.assertNotSuspendingTransaction();
    // Uses the same uncopied, uncancellable cursor mode as the other blocking reads.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A missing column throws here even when no row would match the filter, since the lookup
      // runs before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
      final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
      final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
      final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
      final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
      final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
      final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
      final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
      final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
      final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
      final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
      final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
      final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
      final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
      final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
      final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
      // An empty result, meaning no row has status 3, gives an empty list.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpNameSuffixSymbol;
        if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
          _tmpNameSuffixSymbol = null;
        } else {
          _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
        }
        final String _tmpNameTag;
        if (_cursor.isNull(_cursorIndexOfNameTag)) {
          _tmpNameTag = null;
        } else {
          _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpDownloadedBytes;
        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final ApkStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // The column holds 3 for every returned row; the entity's status is whatever toGameStatus
        // maps 3 to.
        _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
        final GameType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __GameType_stringToEnum(_tmp_1);
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        final long _tmpLastPlayedTime;
        _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpOriginalIcon;
        if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
          _tmpOriginalIcon = null;
        } else {
          _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final boolean _tmpUpdate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
        _tmpUpdate = _tmp_2 != 0;
        final boolean _tmpIsVaGame;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
        _tmpIsVaGame = _tmp_3 != 0;
        final ArrayList<Tag> _tmpTagList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTagList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
        }
        _tmpTagList = tagConverter.fromString(_tmp_4);
        final HashMap<String, String> _tmpMeta;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
        }
        _tmpMeta = mapConverter.fromString(_tmp_5);
        final long _tmpActualDownloadTime;
        _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
        final long _tmpLastSamplingTime;
        _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
        final ApkStatus _tmpLastStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
        _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
        final long _tmpLastSamplingBytes;
        _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
        final ArrayList<String> _tmpSamplingSpeedList;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
        }
        _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
        final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
        }
        _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
        final boolean _tmpIsCloudPlay;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
        _tmpIsCloudPlay = _tmp_9 != 0;
        final long _tmpIgnoredUpdateTime;
        _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
        final boolean _tmpHasDownloadSeen;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
        _tmpHasDownloadSeen = _tmp_10 != 0;
        final boolean _tmpHasUpdatableSeen;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
        _tmpHasUpdatableSeen = _tmp_11 != 0;
        final boolean _tmpIsImportedFromLocal;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
        _tmpIsImportedFromLocal = _tmp_12 != 0;
        final boolean _tmpIsCopy;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
        _tmpIsCopy = _tmp_13 != 0;
        final long _tmpLastDownloadTime;
        _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
        final long _tmpUpdateNotificationTime;
        _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
        final boolean _tmpIsDeleted;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_14 != 0;
        final int _tmpHotNum;
        _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
        // Same constructor order as the other readers.
        _item = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are released even if a converter fails midway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the rows whose status column holds the integer 1. The mapping is identical to
   * the other list readers.
   */
  @Override
  public List<DownloadEntity> getAllDownloadingEntity() {
    // The literal 1 is tied to the converter's int encoding in the same way as the 3 in
    // getAllDownloadedEntity.
    final String _sql = "select * from DownloadEntity where status == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending Room transaction.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookup happens before the loop, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
      final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
      final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
      final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
      final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
      final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
      final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
      final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
      final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
      final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
      final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
      final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
      final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
      final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
      final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
      final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
      // An empty list, never null, when no row has status 1.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpNameSuffixSymbol;
        if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
          _tmpNameSuffixSymbol = null;
        } else {
          _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
        }
        final String _tmpNameTag;
        if (_cursor.isNull(_cursorIndexOfNameTag)) {
          _tmpNameTag = null;
        } else {
          _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpDownloadedBytes;
        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final ApkStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // Each returned row decodes status from the int 1 through the shared converter.
        _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
        final GameType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __GameType_stringToEnum(_tmp_1);
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        final long _tmpLastPlayedTime;
        _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpOriginalIcon;
        if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
          _tmpOriginalIcon = null;
        } else {
          _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final boolean _tmpUpdate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
        _tmpUpdate = _tmp_2 != 0;
        final boolean _tmpIsVaGame;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
        _tmpIsVaGame = _tmp_3 != 0;
        final ArrayList<Tag> _tmpTagList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTagList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
        }
        _tmpTagList = tagConverter.fromString(_tmp_4);
        final HashMap<String, String> _tmpMeta;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
        }
        _tmpMeta = mapConverter.fromString(_tmp_5);
        final long _tmpActualDownloadTime;
        _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
        final long _tmpLastSamplingTime;
        _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
        final ApkStatus _tmpLastStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
        _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
        final long _tmpLastSamplingBytes;
        _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
        final ArrayList<String> _tmpSamplingSpeedList;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
        }
        _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
        final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
        }
        _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
        final boolean _tmpIsCloudPlay;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
        _tmpIsCloudPlay = _tmp_9 != 0;
        final long _tmpIgnoredUpdateTime;
        _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
        final boolean _tmpHasDownloadSeen;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
        _tmpHasDownloadSeen = _tmp_10 != 0;
        final boolean _tmpHasUpdatableSeen;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
        _tmpHasUpdatableSeen = _tmp_11 != 0;
        final boolean _tmpIsImportedFromLocal;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
        _tmpIsImportedFromLocal = _tmp_12 != 0;
        final boolean _tmpIsCopy;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
        _tmpIsCopy = _tmp_13 != 0;
        final long _tmpLastDownloadTime;
        _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
        final long _tmpUpdateNotificationTime;
        _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
        final boolean _tmpIsDeleted;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_14 != 0;
        final int _tmpHotNum;
        _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
        // Same constructor argument order as every other reader.
        _item = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query object in every outcome.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one row by id. It returns null when no row matches, so callers must handle
   * a null result.
   */
  @Override
  public DownloadEntity getDownloadEntityById(final String id) {
    final String _sql = "select * from DownloadEntity where id = ?";
    // Acquires a pooled query with one argument slot, at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; `id = NULL` matches nothing, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Guards against being called from a suspending transaction, like the other blocking reads.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved even when the result turns out empty, so a missing column throws
      // before the empty check.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
      final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
      final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
      final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
      final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
      final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
      final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
      final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
      final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
      final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
      final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
      final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
      final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
      final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
      final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
      final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
      final DownloadEntity _result;
      // Only the first row is mapped. If the query returns no rows, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpNameSuffixSymbol;
        if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
          _tmpNameSuffixSymbol = null;
        } else {
          _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
        }
        final String _tmpNameTag;
        if (_cursor.isNull(_cursorIndexOfNameTag)) {
          _tmpNameTag = null;
        } else {
          _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final long _tmpDownloadedBytes;
        _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final ApkStatus _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // status decoding is shared with the list readers through the same converter.
        _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
        final GameType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __GameType_stringToEnum(_tmp_1);
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        final long _tmpLastPlayedTime;
        _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpOriginalIcon;
        if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
          _tmpOriginalIcon = null;
        } else {
          _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final boolean _tmpUpdate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
        _tmpUpdate = _tmp_2 != 0;
        final boolean _tmpIsVaGame;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
        _tmpIsVaGame = _tmp_3 != 0;
        final ArrayList<Tag> _tmpTagList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTagList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
        }
        _tmpTagList = tagConverter.fromString(_tmp_4);
        final HashMap<String, String> _tmpMeta;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
        }
        _tmpMeta = mapConverter.fromString(_tmp_5);
        final long _tmpActualDownloadTime;
        _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
        final long _tmpLastSamplingTime;
        _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
        final ApkStatus _tmpLastStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
        _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
        final long _tmpLastSamplingBytes;
        _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
        final ArrayList<String> _tmpSamplingSpeedList;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
        }
        _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
        final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
        }
        _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
        final boolean _tmpIsCloudPlay;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
        _tmpIsCloudPlay = _tmp_9 != 0;
        final long _tmpIgnoredUpdateTime;
        _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
        final boolean _tmpHasDownloadSeen;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
        _tmpHasDownloadSeen = _tmp_10 != 0;
        final boolean _tmpHasUpdatableSeen;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
        _tmpHasUpdatableSeen = _tmp_11 != 0;
        final boolean _tmpIsImportedFromLocal;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
        _tmpIsImportedFromLocal = _tmp_12 != 0;
        final boolean _tmpIsCopy;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
        _tmpIsCopy = _tmp_13 != 0;
        final long _tmpLastDownloadTime;
        _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
        final long _tmpUpdateNotificationTime;
        _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
        final boolean _tmpIsDeleted;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_14 != 0;
        final int _tmpHotNum;
        _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
        // Builds the single result with the same argument order as the list readers.
        _result = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
      } else {
        // Empty result: no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      // Releases both resources whether a row was found, none was found or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The Flow emits the current row for this id when collected and again after each write to the
   * DownloadEntity table. It emits null while no such row exists, for example after deleteById for
   * the same id.
   */
  @Override
  public Flow<DownloadEntity> getGameDownload(final String id) {
    final String _sql = "select * from DownloadEntity where id = ?";
    // The bound id is fixed for the life of the Flow; to follow another id, call this method
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id makes every emission null, since the WHERE clause matches nothing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Invalidation is per table, so a write to any row in DownloadEntity re-runs this query. The
    // Flow may emit an entity equal to the previous one even when this row did not change.
    return CoroutinesRoom.createFlow(database, false, new String[] {"DownloadEntity"}, new Callable<DownloadEntity>() {
      @Override
      @Nullable
      public DownloadEntity call() throws Exception {
        // Each emission opens a new cursor on the shared statement and maps at most one row.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column lookup runs on every emission; a missing column makes the Flow throw to its
          // collector.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
          final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
          final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
          final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
          final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
          final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
          final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
          final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
          final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
          final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
          final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
          final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
          final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
          final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
          final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
          final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
          final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
          final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
          final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
          final DownloadEntity _result;
          // Only the first row matters, as in getDownloadEntityById.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final String _tmpDirPath;
            if (_cursor.isNull(_cursorIndexOfDirPath)) {
              _tmpDirPath = null;
            } else {
              _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpNameSuffix;
            if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
              _tmpNameSuffix = null;
            } else {
              _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
            }
            final String _tmpNameSuffixSymbol;
            if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
              _tmpNameSuffixSymbol = null;
            } else {
              _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
            }
            final String _tmpNameTag;
            if (_cursor.isNull(_cursorIndexOfNameTag)) {
              _tmpNameTag = null;
            } else {
              _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            final long _tmpTotalBytes;
            _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final ApkStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
            final GameType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            // The type column decodes through the same enum switch, so an unknown stored value
            // ends the Flow with an exception.
            _tmpType = __GameType_stringToEnum(_tmp_1);
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
            final long _tmpLastPlayedTime;
            _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpOriginalIcon;
            if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
              _tmpOriginalIcon = null;
            } else {
              _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
            }
            final String _tmpPageName;
            if (_cursor.isNull(_cursorIndexOfPageName)) {
              _tmpPageName = null;
            } else {
              _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
            }
            final boolean _tmpUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
            _tmpUpdate = _tmp_2 != 0;
            final boolean _tmpIsVaGame;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
            _tmpIsVaGame = _tmp_3 != 0;
            final ArrayList<Tag> _tmpTagList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
            }
            _tmpTagList = tagConverter.fromString(_tmp_4);
            final HashMap<String, String> _tmpMeta;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = mapConverter.fromString(_tmp_5);
            final long _tmpActualDownloadTime;
            _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
            final long _tmpLastSamplingTime;
            _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
            final ApkStatus _tmpLastStatus;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
            _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
            final long _tmpLastSamplingBytes;
            _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
            final ArrayList<String> _tmpSamplingSpeedList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
            }
            _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
            final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
            }
            _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
            final boolean _tmpIsCloudPlay;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
            _tmpIsCloudPlay = _tmp_9 != 0;
            final long _tmpIgnoredUpdateTime;
            _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
            final boolean _tmpHasDownloadSeen;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
            _tmpHasDownloadSeen = _tmp_10 != 0;
            final boolean _tmpHasUpdatableSeen;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
            _tmpHasUpdatableSeen = _tmp_11 != 0;
            final boolean _tmpIsImportedFromLocal;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
            _tmpIsImportedFromLocal = _tmp_12 != 0;
            final boolean _tmpIsCopy;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
            _tmpIsCopy = _tmp_13 != 0;
            final long _tmpLastDownloadTime;
            _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
            final long _tmpUpdateNotificationTime;
            _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
            final boolean _tmpIsDeleted;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_14 != 0;
            final int _tmpHotNum;
            _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
            // Same field order as the other readers.
            _result = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
          } else {
            // A null emission means no row with this id exists at the moment of this query.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, while the statement is kept for the next
          // one.
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage-collected, after
      // collection has ended and nothing references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The Flow emits the full table as a list on collection and after every write to DownloadEntity;
   * an empty table gives an empty list.
   */
  @Override
  public Flow<List<DownloadEntity>> getGameDownloadList() {
    final String _sql = "select * from DownloadEntity";
    // Shared by every re-run for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each re-query is a plain read, not a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"DownloadEntity"}, new Callable<List<DownloadEntity>>() {
      @Override
      @NonNull
      public List<DownloadEntity> call() throws Exception {
        // Every emission rereads every row, so the cost grows with table size on each write to the
        // table.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
          final int _cursorIndexOfNameSuffixSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffixSymbol");
          final int _cursorIndexOfNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTag");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
          final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
          final int _cursorIndexOfLastPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedTime");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOriginalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon");
          final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final int _cursorIndexOfIsVaGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaGame");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfActualDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDownloadTime");
          final int _cursorIndexOfLastSamplingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingTime");
          final int _cursorIndexOfLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStatus");
          final int _cursorIndexOfLastSamplingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSamplingBytes");
          final int _cursorIndexOfSamplingSpeedList = CursorUtil.getColumnIndexOrThrow(_cursor, "samplingSpeedList");
          final int _cursorIndexOfGameSpaceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSpaceTags");
          final int _cursorIndexOfIsCloudPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudPlay");
          final int _cursorIndexOfIgnoredUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoredUpdateTime");
          final int _cursorIndexOfHasDownloadSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloadSeen");
          final int _cursorIndexOfHasUpdatableSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdatableSeen");
          final int _cursorIndexOfIsImportedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isImportedFromLocal");
          final int _cursorIndexOfIsCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "isCopy");
          final int _cursorIndexOfLastDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDownloadTime");
          final int _cursorIndexOfUpdateNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateNotificationTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfHotNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hotNum");
          // A new list for each emission, presized to the row count.
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final String _tmpDirPath;
            if (_cursor.isNull(_cursorIndexOfDirPath)) {
              _tmpDirPath = null;
            } else {
              _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpNameSuffix;
            if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
              _tmpNameSuffix = null;
            } else {
              _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
            }
            final String _tmpNameSuffixSymbol;
            if (_cursor.isNull(_cursorIndexOfNameSuffixSymbol)) {
              _tmpNameSuffixSymbol = null;
            } else {
              _tmpNameSuffixSymbol = _cursor.getString(_cursorIndexOfNameSuffixSymbol);
            }
            final String _tmpNameTag;
            if (_cursor.isNull(_cursorIndexOfNameTag)) {
              _tmpNameTag = null;
            } else {
              _tmpNameTag = _cursor.getString(_cursorIndexOfNameTag);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            final long _tmpTotalBytes;
            _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final ApkStatus _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = apkStatusConverter.toGameStatus(_tmp);
            final GameType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __GameType_stringToEnum(_tmp_1);
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
            final long _tmpLastPlayedTime;
            _tmpLastPlayedTime = _cursor.getLong(_cursorIndexOfLastPlayedTime);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpOriginalIcon;
            if (_cursor.isNull(_cursorIndexOfOriginalIcon)) {
              _tmpOriginalIcon = null;
            } else {
              _tmpOriginalIcon = _cursor.getString(_cursorIndexOfOriginalIcon);
            }
            final String _tmpPageName;
            if (_cursor.isNull(_cursorIndexOfPageName)) {
              _tmpPageName = null;
            } else {
              _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
            }
            final boolean _tmpUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUpdate);
            _tmpUpdate = _tmp_2 != 0;
            final boolean _tmpIsVaGame;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVaGame);
            _tmpIsVaGame = _tmp_3 != 0;
            final ArrayList<Tag> _tmpTagList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTagList);
            }
            _tmpTagList = tagConverter.fromString(_tmp_4);
            final HashMap<String, String> _tmpMeta;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMeta);
            }
            _tmpMeta = mapConverter.fromString(_tmp_5);
            final long _tmpActualDownloadTime;
            _tmpActualDownloadTime = _cursor.getLong(_cursorIndexOfActualDownloadTime);
            final long _tmpLastSamplingTime;
            _tmpLastSamplingTime = _cursor.getLong(_cursorIndexOfLastSamplingTime);
            final ApkStatus _tmpLastStatus;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastStatus);
            _tmpLastStatus = apkStatusConverter.toGameStatus(_tmp_6);
            final long _tmpLastSamplingBytes;
            _tmpLastSamplingBytes = _cursor.getLong(_cursorIndexOfLastSamplingBytes);
            final ArrayList<String> _tmpSamplingSpeedList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSamplingSpeedList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSamplingSpeedList);
            }
            _tmpSamplingSpeedList = speedConverter.fromString(_tmp_7);
            final ArrayList<GameSpaceTag> _tmpGameSpaceTags;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfGameSpaceTags)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfGameSpaceTags);
            }
            _tmpGameSpaceTags = gameSpaceTagConverter.fromString(_tmp_8);
            final boolean _tmpIsCloudPlay;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCloudPlay);
            _tmpIsCloudPlay = _tmp_9 != 0;
            final long _tmpIgnoredUpdateTime;
            _tmpIgnoredUpdateTime = _cursor.getLong(_cursorIndexOfIgnoredUpdateTime);
            final boolean _tmpHasDownloadSeen;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasDownloadSeen);
            _tmpHasDownloadSeen = _tmp_10 != 0;
            final boolean _tmpHasUpdatableSeen;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasUpdatableSeen);
            _tmpHasUpdatableSeen = _tmp_11 != 0;
            final boolean _tmpIsImportedFromLocal;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsImportedFromLocal);
            _tmpIsImportedFromLocal = _tmp_12 != 0;
            final boolean _tmpIsCopy;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsCopy);
            _tmpIsCopy = _tmp_13 != 0;
            final long _tmpLastDownloadTime;
            _tmpLastDownloadTime = _cursor.getLong(_cursorIndexOfLastDownloadTime);
            final long _tmpUpdateNotificationTime;
            _tmpUpdateNotificationTime = _cursor.getLong(_cursorIndexOfUpdateNotificationTime);
            final boolean _tmpIsDeleted;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_14 != 0;
            final int _tmpHotNum;
            _tmpHotNum = _cursor.getInt(_cursorIndexOfHotNum);
            // Same constructor order as the other readers.
            _item = new DownloadEntity(_tmpId,_tmpDesc,_tmpUrl,_tmpEtag,_tmpDirPath,_tmpFileName,_tmpDisplayName,_tmpNameSuffix,_tmpNameSuffixSymbol,_tmpNameTag,_tmpPackageName,_tmpDownloadedBytes,_tmpTotalBytes,_tmpProgress,_tmpStatus,_tmpType,_tmpLastModifiedTime,_tmpLastPlayedTime,_tmpSpeed,_tmpVersion,_tmpIcon,_tmpOriginalIcon,_tmpPageName,_tmpUpdate,_tmpIsVaGame,_tmpTagList,_tmpMeta,_tmpActualDownloadTime,_tmpLastSamplingTime,_tmpLastStatus,_tmpLastSamplingBytes,_tmpSamplingSpeedList,_tmpGameSpaceTags,_tmpIsCloudPlay,_tmpIgnoredUpdateTime,_tmpHasDownloadSeen,_tmpHasUpdatableSeen,_tmpIsImportedFromLocal,_tmpIsCopy,_tmpLastDownloadTime,_tmpUpdateNotificationTime,_tmpIsDeleted,_tmpHotNum);
            _result.add(_item);
          }
          // The completed list is emitted to the collector.
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays for later emissions.
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the callable is unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending insert of a whole list in one transaction. An exception from any element rolls back
   * every element, so either the whole list is stored or none of it is.
   */
  @Override
  public Object insertDownloadEntities(final List<DownloadEntity> entityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction around the loop lets SQLite commit once for the list instead of once per
        // row.
        database.beginTransaction();
        try {
          // Runs one INSERT OR REPLACE per element with the same compiled statement. Duplicate ids
          // in the list resolve to the last one: for [A with id x, B with id x], the stored row
          // for x is B.
          insertAdapter.insert(entityList);
          // Reached only if every element inserted without throwing.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Rolls back everything from this call if setTransactionSuccessful was not reached.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking insert-or-replace of one entity on the calling thread.
   */
  @Override
  public void insertDownloadEntity(final DownloadEntity download) {
    // Fails fast if called from inside a suspending Room transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // An existing row with the same id is replaced by this entity's values.
      this.insertAdapter.insert(download);
      this.database.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran; otherwise rolls back.
      this.database.endTransaction();
    }
  }

  /**
   * Suspending update of a list with the OR ABORT adapter, so a uniqueness conflict on any element
   * rolls back the whole list.
   */
  @Override
  public Object updateDownloadEntities(final List<DownloadEntity> entityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction spans every element, so a failure partway leaves no element updated.
        database.beginTransaction();
        try {
          // Runs the update once per element and sums the changed rows; the sum is discarded.
          // Elements whose id has no row add zero and are not inserted.
          updateOrAbortAdapter.handleMultiple(entityList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Rolls back if handleMultiple threw, for example on an abort.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking full-row update of one entity, resolving conflicts by replacement.
   */
  @Override
  public void updateDownloadEntity(final DownloadEntity download) {
    // Same guard as the other blocking methods.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // An entity whose id has no stored row changes nothing; no insert follows.
      this.updateAdapter.handle(download);
      this.database.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether handle() finished.
      this.database.endTransaction();
    }
  }

  /**
   * Suspending delete of one entity by its id. It has the same effect as deleteDownloadEntity, but
   * runs on the transaction executor.
   */
  @Override
  public Object deleteGameDownload(final DownloadEntity game,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Only the id is consulted. A missing row is a silent no-op.
          deleteAdapter.handle(game);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on both the success path and the exception path.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending delete of a list of entities in one transaction.
   */
  @Override
  public Object deleteDownloadEntities(final List<DownloadEntity> entityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Deletes each element by id and sums the removed rows, which are discarded. Duplicate
          // or missing ids add nothing and cause no error.
          deleteAdapter.handleMultiple(entityList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If any delete threw, the rows removed earlier in this call come back on rollback.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending insert-or-replace of one entity on the transaction executor.
   */
  @Override
  public Object insertGameDownload(final DownloadEntity game,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Replaces any stored row with the same id.
          insertAdapter.insert(game);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Rolls back if the insert threw before setTransactionSuccessful.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending full-row update of one entity using the OR REPLACE adapter.
   */
  @Override
  public Object updateGameDownload(final DownloadEntity game,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Locates the row by id; no row means no change.
          updateAdapter.handle(game);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction whether or not handle() succeeded.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets only ignoredUpdateTime for one id and leaves every other column as stored, so it cannot
   * overwrite newer values in other columns the way a full-row update with an older entity could.
   */
  @Override
  public Object updateIgnoreUpdateTime(final String id, final long time,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Pooled statement; it is released in the finally block below.
        final SupportSQLiteStatement _stmt = updateIgnoreUpdateTimeStatement.acquire();
        int _argIndex = 1;
        // The time goes to index 1 and the id to index 2, matching SET before WHERE in the shared
        // query.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        // A null id binds NULL, which matches no row, so nothing is updated.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Only the execution runs inside the transaction; binding happened before it.
        database.beginTransaction();
        try {
          // Changes zero rows when the id is absent, without raising an error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Returns the statement to the pool after the transaction has ended, on success or
          // failure.
          updateIgnoreUpdateTimeStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets only lastDownloadTime for one id, leaving every other column as stored.
   */
  @Override
  public Object updateLastDownloadTime(final String id, final long lastDownloadTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired from the pool and returned in the finally block below.
        final SupportSQLiteStatement _stmt = updateLastDownloadTimeStatement.acquire();
        int _argIndex = 1;
        // The new time is bound at index 1 and the id at index 2.
        _stmt.bindLong(_argIndex, lastDownloadTime);
        _argIndex = 2;
        // A null id binds NULL, so the update matches nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
          // Zero rows change if the id has no row.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after endTransaction so the next caller can reuse the compiled statement.
          updateLastDownloadTimeStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every listed entity by id inside one transaction on the transaction executor, with the
   * same effect as deleteDownloadEntities.
   */
  @Override
  public Object susDeleteDownloadEntities(final List<DownloadEntity> entityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Removes rows per element by id; the summed count is dropped.
          deleteAdapter.handleMultiple(entityList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // A failure partway through restores the rows this call had already removed.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets hasDownloadSeen to the given value for every listed id in one statement, leaving all
   * other columns as stored.
   */
  @Override
  public Object updateDownloadedGamesToSeen(final List<String> ids, final boolean seen,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the IN list needs one placeholder per id. For ids
        // ["a","b"] it reads UPDATE DownloadEntity SET hasDownloadSeen = ? WHERE id IN (?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE DownloadEntity SET hasDownloadSeen = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        // ids must not be null, since size() is called on it directly. With an empty list the
        // clause becomes IN (), which SQLite accepts and which matches no row.
        final int _inputSize = ids.size();
        // Appends _inputSize placeholders separated by commas: two ids give "?,?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on every call and never pooled, since the text changes with the list
        // size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // The flag is stored as 1 or 0 at index 1, matching how the binders write booleans.
        final int _tmp = seen ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Ids start at index 2. With ids ["a","b"] they land at 2 and 3, so the last index is
        // ids.size() + 1, which must stay within SQLite's host-parameter limit.
        _argIndex = 2;
        for (String _item : ids) {
          // A null element is bound as NULL and matches no row; the other ids are still updated.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound outside the transaction; only the execution runs
        // inside it.
        database.beginTransaction();
        try {
          // Executes once for all ids. Duplicate ids in the list simply match the same row again.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Rolls back when the execution threw before success was marked.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets hasUpdatableSeen to the given value for every listed id; apart from the column it sets,
   * it works like updateDownloadedGamesToSeen.
   */
  @Override
  public Object updateUpdatableGamesToSeen(final List<String> ids, final boolean seen,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Built on each call so the placeholder count matches ids.size(); for a single id "a" the
        // text ends WHERE id IN (?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE DownloadEntity SET hasUpdatableSeen = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        // Calls size() on ids directly, so a null list throws here; an empty list produces IN (),
        // which updates no row.
        final int _inputSize = ids.size();
        // Writes one question mark per id, comma separated.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new compiled statement for each call, because its text depends on the list length.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // seen becomes 1 or 0 at index 1.
        final int _tmp = seen ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The ids follow from index 2; for three ids the indexes are 2, 3 and 4.
        _argIndex = 2;
        for (String _item : ids) {
          // A null id binds NULL and never matches, since id = NULL is not true in SQL.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the update itself runs inside the transaction.
        database.beginTransaction();
        try {
          // A single statement updates every matching row at once.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends here; it commits only if setTransactionSuccessful was reached.
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
