/*
 * Room data-access object for GameExtInfo rows, each holding an id and three nullable text
 * columns. Writes run inside a database transaction, using prebuilt adapters or a shared delete
 * statement. A write commits only if its statement finishes without throwing. Reads acquire a
 * pooled query and map each column by name into a new GameExtInfo. They release the cursor and the
 * query in finally, and null fields are bound as SQL NULL and read back as null.
 */
package com.selvavia.core.download;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameExtInfoDaoImpl implements GameExtInfoDao {
  private final RoomDatabase __db;

  // Writes all four columns; an insert that would break a uniqueness constraint replaces the
  // conflicting row rather than raising an error.
  private final EntityInsertionAdapter<GameExtInfo> __insertionAdapterOfGameExtInfo;

  // Deletes by the entity's id only; its other fields do not matter.
  private final EntityDeletionOrUpdateAdapter<GameExtInfo> __deletionAdapterOfGameExtInfo;

  // Rewrites every column of the row whose id matches the entity's.
  private final EntityDeletionOrUpdateAdapter<GameExtInfo> __updateAdapterOfGameExtInfo;

  // One compiled statement reused across deleteById calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public GameExtInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameExtInfo = new EntityInsertionAdapter<GameExtInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameExtInfo` (`id`,`bitGameList`,`jiaguGameList`,`protectGameList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameExtInfo value) {
        // Positions 1 to 4 follow the column order in createQuery; each null getter becomes SQL
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBitGameList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBitGameList());
        }
        if (value.getJiaguGameList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJiaguGameList());
        }
        if (value.getProtectGameList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtectGameList());
        }
      }
    };
    this.__deletionAdapterOfGameExtInfo = new EntityDeletionOrUpdateAdapter<GameExtInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameExtInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameExtInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGameExtInfo = new EntityDeletionOrUpdateAdapter<GameExtInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any other row that the update would collide with on a unique
        // constraint.
        return "UPDATE OR REPLACE `GameExtInfo` SET `id` = ?,`bitGameList` = ?,`jiaguGameList` = ?,`protectGameList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameExtInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBitGameList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBitGameList());
        }
        if (value.getJiaguGameList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJiaguGameList());
        }
        if (value.getProtectGameList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtectGameList());
        }
        // The id is bound twice: at 1 as the new value and at 5 as the WHERE key. For an entity
        // with id g1 both are g1, so this adapter never changes a row's id.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GameExtInfo WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertGameExtInfo(final GameExtInfo gameExtInfo) {
    // Room's guard against this blocking call being made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameExtInfo.insert(gameExtInfo);
      // Marks the work for commit; if insert throws, this is skipped and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameExtInfo(final GameExtInfo gameExtInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameExtInfo.handle(gameExtInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGameExtInfo(final GameExtInfo gameExtInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameExtInfo.handle(gameExtInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Borrowed from the shared statement and returned in finally, after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, and id = NULL matches no row in SQL, so nothing is deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is not used; deleting an absent id succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<GameExtInfo> getAllGameExtInfo() {
    final String _sql = "select * from GameExtInfo";
    // Pooled query with zero bind arguments; it must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor stays open until finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once before the loop, and each throws if its column is
      // missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBitGameList = CursorUtil.getColumnIndexOrThrow(_cursor, "bitGameList");
      final int _cursorIndexOfJiaguGameList = CursorUtil.getColumnIndexOrThrow(_cursor, "jiaguGameList");
      final int _cursorIndexOfProtectGameList = CursorUtil.getColumnIndexOrThrow(_cursor, "protectGameList");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<GameExtInfo> _result = new ArrayList<GameExtInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameExtInfo _item;
        final String _tmpId;
        // Each column is checked for NULL first, so a null text field maps to a null string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBitGameList;
        if (_cursor.isNull(_cursorIndexOfBitGameList)) {
          _tmpBitGameList = null;
        } else {
          _tmpBitGameList = _cursor.getString(_cursorIndexOfBitGameList);
        }
        final String _tmpJiaguGameList;
        if (_cursor.isNull(_cursorIndexOfJiaguGameList)) {
          _tmpJiaguGameList = null;
        } else {
          _tmpJiaguGameList = _cursor.getString(_cursorIndexOfJiaguGameList);
        }
        final String _tmpProtectGameList;
        if (_cursor.isNull(_cursorIndexOfProtectGameList)) {
          _tmpProtectGameList = null;
        } else {
          _tmpProtectGameList = _cursor.getString(_cursorIndexOfProtectGameList);
        }
        _item = new GameExtInfo(_tmpId,_tmpBitGameList,_tmpJiaguGameList,_tmpProtectGameList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameExtInfo getGameExtInfoById(final String id) {
    final String _sql = "select * from GameExtInfo where id = ?";
    // One bind argument for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, which matches nothing, so the method then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBitGameList = CursorUtil.getColumnIndexOrThrow(_cursor, "bitGameList");
      final int _cursorIndexOfJiaguGameList = CursorUtil.getColumnIndexOrThrow(_cursor, "jiaguGameList");
      final int _cursorIndexOfProtectGameList = CursorUtil.getColumnIndexOrThrow(_cursor, "protectGameList");
      final GameExtInfo _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBitGameList;
        if (_cursor.isNull(_cursorIndexOfBitGameList)) {
          _tmpBitGameList = null;
        } else {
          _tmpBitGameList = _cursor.getString(_cursorIndexOfBitGameList);
        }
        final String _tmpJiaguGameList;
        if (_cursor.isNull(_cursorIndexOfJiaguGameList)) {
          _tmpJiaguGameList = null;
        } else {
          _tmpJiaguGameList = _cursor.getString(_cursorIndexOfJiaguGameList);
        }
        final String _tmpProtectGameList;
        if (_cursor.isNull(_cursorIndexOfProtectGameList)) {
          _tmpProtectGameList = null;
        } else {
          _tmpProtectGameList = _cursor.getString(_cursorIndexOfProtectGameList);
        }
        _result = new GameExtInfo(_tmpId,_tmpBitGameList,_tmpJiaguGameList,_tmpProtectGameList);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a String.
    return Collections.emptyList();
  }
}
