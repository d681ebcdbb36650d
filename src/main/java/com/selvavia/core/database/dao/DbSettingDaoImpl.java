/*
 * Implements the DbSettingDao contract over a RoomDatabase, keeping string key/value pairs in the
 * DbSetting table. The constructor builds two statement adapters, one for insert-or-replace and
 * one for update by key, and the write methods reuse them. Each read acquires a one-off
 * RoomSQLiteQuery, runs it through DBUtil, and maps each row into a DbSetting. Every method first
 * asserts it is not inside a suspending transaction. Writes wrap the adapter call in begin,
 * setTransactionSuccessful and end, so a thrown exception leaves the write rolled back.
 */
package com.selvavia.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DbSettingDaoImpl implements DbSettingDao {
  /**
   * Shared database handle: both adapters and every query in this class go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbSetting> __insertionAdapterOfDbSetting;

  private final EntityDeletionOrUpdateAdapter<DbSetting> __updateAdapterOfDbSetting;

  public DbSettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSetting = new EntityInsertionAdapter<DbSetting>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflict on a unique column replace the existing row instead of
        // aborting the insert.
        return "INSERT OR REPLACE INTO `DbSetting` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbSetting value) {
        // Placeholder 1 is key and 2 is value, matching the column list; a null field is bound as
        // SQL NULL rather than skipped.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getValue());
        }
      }
    };
    this.__updateAdapterOfDbSetting = new EntityDeletionOrUpdateAdapter<DbSetting>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice, as the new key and in the WHERE clause, so the matched row keeps
        // its key and takes the new value; if no row has that key, nothing changes.
        return "UPDATE OR REPLACE `DbSetting` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbSetting value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getValue());
        }
        // Placeholder 3 repeats the key for the WHERE clause; a null key binds NULL, and `key` =
        // NULL matches no row in SQL, so such an update changes nothing.
        if (value.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getKey());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns are plain strings.
    return Collections.emptyList();
  }

  @Override
  public List<DbSetting> getAllSetting() {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns; an empty table
    // gives an empty list, not null.
    final String _sql = "select * from DbSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and the lookup throws if either
      // column is missing from the result.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<DbSetting> _result = new ArrayList<DbSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DbSetting _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new DbSetting(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbSetting getValue(String key) {
    // Only the first matching row is read, and null is returned when none matches; a null key
    // binds NULL, which `=` never matches, so the result is then null.
    final String _sql = "select * from DbSetting where `key` =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final DbSetting _result;
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new DbSetting(_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSetting(DbSetting setting) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSetting(DbSetting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE built above for this single entity.
      __updateAdapterOfDbSetting.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
