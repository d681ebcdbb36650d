/*
 * Stores, removes and looks up game comment drafts in a Room table with columns id, star and
 * draft. The constructor builds two statement adapters over the shared database that bind a
 * draft's fields to SQL parameters. The insert and delete methods run those adapters inside their
 * own transaction, while the lookup runs a pooled query and maps the first cursor row back to a
 * draft.
 */
package com.selvavia.shell.gamedetail.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvavia.shell.gamedetail.data.GameCommentDraft;

import java.util.Collections;
import java.util.List;

public final class GameCommentDraftDaoImpl implements GameCommentDraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameCommentDraft> __insertionAdapterOfGameCommentDraft;

  private final EntityDeletionOrUpdateAdapter<GameCommentDraft> __deletionAdapterOfGameCommentDraft;

  public GameCommentDraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, star and draft to the three placeholders in that order; a null id or draft becomes
    // SQL NULL, while star is a primitive and is bound as a long.
    this.__insertionAdapterOfGameCommentDraft = new EntityInsertionAdapter<GameCommentDraft>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row on a unique key overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `GameCommentDraft` (`id`,`star`,`draft`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GameCommentDraft value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getStar());
        if (value.getDraft() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDraft());
        }
      }
    };
    // Deletion matches on id alone, so the star and draft of the passed object are ignored; a
    // draft with no matching row deletes nothing.
    this.__deletionAdapterOfGameCommentDraft = new EntityDeletionOrUpdateAdapter<GameCommentDraft>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameCommentDraft` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GameCommentDraft value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertGameCommentDraft(final GameCommentDraft draft) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and the endTransaction call in
    // finally rolls back, leaving the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameCommentDraft.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameCommentDraft(final GameCommentDraft draft) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as the insert: a throw from the delete skips the success mark and the change is
    // rolled back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameCommentDraft.handle(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GameCommentDraft getGameCommentDraftById(final String gameId) {
    final String _sql = "select * from GameCommentDraft where id = ?";
    // acquire takes a pooled query object sized for one argument; the finally block releases it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, the query then finds no row
    // and the method returns null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, and a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final GameCommentDraft _result;
      // Only the first row is read; with no row, for example an id never inserted or already
      // deleted, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpStar;
        _tmpStar = _cursor.getInt(_cursorIndexOfStar);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        _result = new GameCommentDraft(_tmpId,_tmpStar,_tmpDraft);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs even when mapping throws,
      // so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because every column maps to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
