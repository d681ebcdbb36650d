/*
 * Opens the SQLite database behind AppDatabase. createOpenHelper hands a RoomOpenHelper delegate,
 * at schema version 8, to the helper factory from the DatabaseConfiguration, and that delegate
 * creates, drops, validates and opens the four tables. DownloadEntity's column array drives both
 * its CREATE TABLE and its validation. The other three tables are created from CREATE_TABLE
 * constants on their entity classes but validated against the arrays here, so a change to one of
 * those entities has to be mirrored in its array or opening fails. Each DAO is created lazily,
 * once per database instance, and kept in a volatile field.
 */
package com.selvavia.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selvavia.core.database.dao.DbSetting;
import com.selvavia.core.database.dao.DbSettingDao;
import com.selvavia.core.database.dao.DbSettingDaoImpl;
import com.selvavia.core.download.DownloadDao;
import com.selvavia.core.download.DownloadDaoImpl;
import com.selvavia.core.download.GameExtInfo;
import com.selvavia.core.download.GameExtInfoDao;
import com.selvavia.core.download.GameExtInfoDaoImpl;
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDao;
import com.selvavia.shell.gamedetail.dao.GameCommentDraftDaoImpl;
import com.selvavia.shell.gamedetail.data.GameCommentDraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDatabase at version 8: its four tables, schema check and DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Columns of `DownloadEntity` in entity order, with their SQLite type; every one is NOT NULL
   * and `id` is the primary key.
   */
  private static final String[][] DOWNLOAD_ENTITY_COLUMNS = {
      {"id", "TEXT"}, {"desc", "TEXT"}, {"url", "TEXT"}, {"etag", "TEXT"}, {"dirPath", "TEXT"},
      {"fileName", "TEXT"}, {"displayName", "TEXT"}, {"nameSuffix", "TEXT"},
      {"nameSuffixSymbol", "TEXT"}, {"nameTag", "TEXT"}, {"packageName", "TEXT"},
      {"downloadedBytes", "INTEGER"}, {"totalBytes", "INTEGER"}, {"progress", "REAL"},
      {"status", "INTEGER"}, {"type", "TEXT"}, {"lastModifiedTime", "INTEGER"},
      {"lastPlayedTime", "INTEGER"}, {"speed", "REAL"}, {"version", "TEXT"}, {"icon", "TEXT"},
      {"originalIcon", "TEXT"}, {"pageName", "TEXT"}, {"update", "INTEGER"},
      {"isVaGame", "INTEGER"}, {"tagList", "TEXT"}, {"meta", "TEXT"},
      {"actualDownloadTime", "INTEGER"}, {"lastSamplingTime", "INTEGER"},
      {"lastStatus", "INTEGER"}, {"lastSamplingBytes", "INTEGER"},
      {"samplingSpeedList", "TEXT"}, {"gameSpaceTags", "TEXT"}, {"isCloudPlay", "INTEGER"},
      {"ignoredUpdateTime", "INTEGER"}, {"hasDownloadSeen", "INTEGER"},
      {"hasUpdatableSeen", "INTEGER"}, {"isImportedFromLocal", "INTEGER"}, {"isCopy", "INTEGER"},
      {"lastDownloadTime", "INTEGER"}, {"updateNotificationTime", "INTEGER"},
      {"isDeleted", "INTEGER"}, {"hotNum", "INTEGER"}};

  /**
   * Expected GameExtInfo columns for validation: each is NOT NULL and id, the first, is the
   * primary key.
   */
  private static final String[][] GAME_EXT_INFO_COLUMNS = {
      {"id", "TEXT"}, {"bitGameList", "TEXT"}, {"jiaguGameList", "TEXT"},
      {"protectGameList", "TEXT"}};

  /**
   * Expected DbSetting columns; key is the primary key.
   */
  private static final String[][] DB_SETTING_COLUMNS = {{"key", "TEXT"}, {"value", "TEXT"}};

  /**
   * Expected GameCommentDraft columns; id is the primary key.
   */
  private static final String[][] GAME_COMMENT_DRAFT_COLUMNS = {
      {"id", "TEXT"}, {"star", "INTEGER"}, {"draft", "TEXT"}};

  /**
   * createAllTables writes this into room_master_table, and RoomOpenHelper compares the stored
   * value with it on later opens, so the two must stay identical.
   */
  private static final String IDENTITY_HASH = "3f1c6e1a8b0d4b4e9a6f2c7d5e8b1a90";

  /**
   * The DAO fields are volatile so that a DAO assigned inside the synchronized block is fully
   * visible to other threads that read it on the unlocked fast path.
   */
  private volatile DownloadDao _downloadDao;

  private volatile GameExtInfoDao _gameExtInfoDao;

  private volatile DbSettingDao _dbSettingDao;

  private volatile GameCommentDraftDao _gameCommentDraftDao;

  /** CREATE TABLE for a table whose columns are all NOT NULL, the first being the key. */
  static String createTableSql(String table, String[][] columns) {
    // Example: DB_SETTING_COLUMNS yields CREATE TABLE IF NOT EXISTS `DbSetting` (`key` TEXT NOT
    // NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`)). Each column adds a trailing ", ", which
    // the PRIMARY KEY clause then closes.
    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table).append("` (");
    for (String[] column : columns) {
      // The backticks let names that are SQL keywords, such as key, desc and update, be used as
      // column names.
      sql.append('`').append(column[0]).append("` ").append(column[1]).append(" NOT NULL, ");
    }
    // The first column always becomes the key, and an empty array throws
    // ArrayIndexOutOfBoundsException here.
    return sql.append("PRIMARY KEY(`").append(columns[0][0]).append("`))").toString();
  }

  /**
   * Builds the expected TableInfo from the array and compares it with what TableInfo.read finds in
   * the file. Every column is NOT NULL with no default, and the table has no foreign keys or
   * indices.
   */
  private static RoomOpenHelper.ValidationResult validateTable(SupportSQLiteDatabase _db,
      String table, String[][] columns) {
    final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (int i = 0; i < columns.length; i++) {
      // Primary-key position 1 marks the first column as the sole key, and 0 marks every other
      // column as not part of it.
      _columns.put(columns[i][0], new TableInfo.Column(columns[i][0], columns[i][1], true,
          i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    final TableInfo _info = new TableInfo(table, _columns,
        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(_db, table);
    // Columns are held in a map, so their order in the array does not matter for this check. Their
    // names, types, nullability and key positions do.
    if (!_info.equals(_existing)) {
      // An invalid result makes RoomOpenHelper fail the open. The message shows the table together
      // with the expected and found layouts.
      return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n"
          + " Expected:\n" + _info + "\n"
          + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 8 is the schema version kept with the database file. Opening a file with a different version
    // goes through the configuration's migrations, or through dropAllTables and then
    // createAllTables when destructive migration applies.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(createTableSql("DownloadEntity", DOWNLOAD_ENTITY_COLUMNS));
        db.execSQL(GameExtInfo.CREATE_TABLE);
        db.execSQL(DbSetting.CREATE_TABLE);
        db.execSQL(GameCommentDraft.CREATE_TABLE);
        // The master table records IDENTITY_HASH, so a later open can tell whether the file was
        // created for this same schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GameExtInfo`");
        db.execSQL("DROP TABLE IF EXISTS `DbSetting`");
        db.execSQL("DROP TABLE IF EXISTS `GameCommentDraft`");
        // The callback list is read once into a local variable and may be null when none were
        // registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised, so the tracker and any
        // callbacks see this same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Validation stops at the first mismatching table, and the result describes only that
        // table.
        RoomOpenHelper.ValidationResult _result = validateTable(db, "DownloadEntity", DOWNLOAD_ENTITY_COLUMNS);
        if (_result.isValid) {
          _result = validateTable(db, "GameExtInfo", GAME_EXT_INFO_COLUMNS);
        }
        if (_result.isValid) {
          _result = validateTable(db, "DbSetting", DB_SETTING_COLUMNS);
        }
        if (_result.isValid) {
          _result = validateTable(db, "GameCommentDraft", GAME_COMMENT_DRAFT_COLUMNS);
        }
        return _result;
      }
    }, IDENTITY_HASH);
    // The helper is named after config.name, and the callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover exactly these four tables; there are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity", "GameExtInfo", "DbSetting", "GameCommentDraft");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadEntity`");
      _db.execSQL("DELETE FROM `GameExtInfo`");
      _db.execSQL("DELETE FROM `DbSetting`");
      _db.execSQL("DELETE FROM `GameCommentDraft`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run even when a DELETE has thrown. The checkpoint writes WAL pages back to the
      // main file, and VACUUM is skipped while an outer transaction is still open, because SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO lists the type converter classes its queries need, and Room checks that they are
    // supplied.
    _typeConvertersMap.put(DownloadDao.class, DownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameExtInfoDao.class, GameExtInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DbSettingDao.class, DbSettingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameCommentDraftDao.class, GameCommentDraftDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so only migrations given in the
    // configuration can move between versions.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public DownloadDao downloadDao() {
    // The fast path has no lock. The synchronized re-check below makes sure that two threads
    // racing here still share one DownloadDaoImpl.
    if (_downloadDao != null) {
      return _downloadDao;
    }
    synchronized (this) {
      if (_downloadDao == null) {
        _downloadDao = new DownloadDaoImpl(this);
      }
      return _downloadDao;
    }
  }

  @Override
  public GameExtInfoDao gameExtInfoDao() {
    if (_gameExtInfoDao != null) {
      return _gameExtInfoDao;
    }
    synchronized (this) {
      if (_gameExtInfoDao == null) {
        _gameExtInfoDao = new GameExtInfoDaoImpl(this);
      }
      return _gameExtInfoDao;
    }
  }

  @Override
  public DbSettingDao databaseSettingDao() {
    if (_dbSettingDao != null) {
      return _dbSettingDao;
    }
    synchronized (this) {
      if (_dbSettingDao == null) {
        _dbSettingDao = new DbSettingDaoImpl(this);
      }
      return _dbSettingDao;
    }
  }

  @Override
  public GameCommentDraftDao gameCommentDraftDao() {
    if (_gameCommentDraftDao != null) {
      return _gameCommentDraftDao;
    }
    synchronized (this) {
      if (_gameCommentDraftDao == null) {
        _gameCommentDraftDao = new GameCommentDraftDaoImpl(this);
      }
      return _gameCommentDraftDao;
    }
  }
}
