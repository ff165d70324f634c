/*
 * Reads and writes CustomCharacter rows through Room's RoomDatabase: the constructor builds an
 * insert adapter, an update adapter, a delete adapter and one shared delete-by-workname statement,
 * all tied to the one database it is given. The two queries bind their arguments into a pooled
 * RoomSQLiteQuery, then map each cursor row to a CustomCharacter, turning the stored quanpin text
 * into a list with the same IxriToConverters instance that serialises it on write. Every DAO
 * method except getRequiredConverters first calls assertNotSuspendingTransaction. Each write runs
 * in a transaction that is marked successful only after its statement returns, so a thrown
 * exception ends the transaction without committing.
 */
package com.ixrito.app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.data.converter.IxriToConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The table is `customCharacter_table`, the entity's name, which MIGRATION_2_3 creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomCharacterDao_Impl implements CustomCharacterDao {
  // The single database that all adapters, queries and transactions here use; nothing else is
  // opened.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE: if the new row conflicts with an existing row on a unique or
  // primary-key constraint, SQLite deletes the old row and writes the new one instead of failing.
  private final EntityInsertionAdapter<CustomCharacter> __insertionAdapterOfCustomCharacter;

  // Matches rows by id. The bind code writes the id twice: as the SET value and as the WHERE
  // argument.
  private final EntityDeletionOrUpdateAdapter<CustomCharacter> __updateAdapterOfCustomCharacter;

  private final EntityDeletionOrUpdateAdapter<CustomCharacter> __deletionAdapterOfCustomCharacter;

  // A single statement reused across calls. deleteCustomCharacters acquires it before each use and
  // releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomCharacters;

  // Converts between the List<String> quanpin field and the text stored in its column, in both
  // directions.
  private final IxriToConverters __ixriToConverters = new IxriToConverters();

  public CustomCharacterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomCharacter = new EntityInsertionAdapter<CustomCharacter>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below. Reordering one without
        // the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `customCharacter_table` (`id`,`workname`,`name`,`quanpin`,`type`,`groupId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomCharacter value) {
        // Null fields are bound as SQL NULL, because SQLite's bindString rejects a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWorkname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkname());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // A null list is stored as NULL without calling the converter. If the converter itself
        // returns null, NULL is also bound.
        if (value.getQuanpin() == null) {
          _tmp = null;
        } else {
          _tmp = __ixriToConverters.fromListSettings(value.getQuanpin());
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupId());
        }
      }
    };
    this.__updateAdapterOfCustomCharacter = new EntityDeletionOrUpdateAdapter<CustomCharacter>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an update that hits a unique constraint removes the conflicting row
        // instead of aborting the statement.
        return "UPDATE OR REPLACE `customCharacter_table` SET `id` = ?,`workname` = ?,`name` = ?,`quanpin` = ?,`type` = ?,`groupId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomCharacter value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWorkname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkname());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        if (value.getQuanpin() == null) {
          _tmp = null;
        } else {
          _tmp = __ixriToConverters.fromListSettings(value.getQuanpin());
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupId());
        }
        // Parameter 7 is the WHERE id. A null id binds NULL, and `id = NULL` is never true in SQL,
        // so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__deletionAdapterOfCustomCharacter = new EntityDeletionOrUpdateAdapter<CustomCharacter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `customCharacter_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomCharacter value) {
        // A null id binds NULL, and `id = NULL` is never true, so the delete removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteCustomCharacters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one workname. A null workname binds NULL and removes nothing,
        // since `= NULL` never matches.
        final String _query = "DELETE FROM customCharacter_table where workname = ?";
        return _query;
      }
    };
  }

  @Override
  public List<CustomCharacter> getCustomCharacters(final String workname) {
    // A null workname matches no row, so the result is an empty list, not null.
    final String _sql = "SELECT * FROM customCharacter_table where workname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workname);
    }
    // Room check that this blocking call is not made inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first. null: no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so the column order of SELECT * does
      // not matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkname = CursorUtil.getColumnIndexOrThrow(_cursor, "workname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuanpin = CursorUtil.getColumnIndexOrThrow(_cursor, "quanpin");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      // The list is pre-sized to the row count, so adding rows does not resize it.
      final List<CustomCharacter> _result = new ArrayList<CustomCharacter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomCharacter _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpWorkname;
        if (_cursor.isNull(_cursorIndexOfWorkname)) {
          _tmpWorkname = null;
        } else {
          _tmpWorkname = _cursor.getString(_cursorIndexOfWorkname);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpQuanpin;
        final String _tmp;
        // A NULL quanpin column becomes a null list. The converter only sees non-null text.
        if (_cursor.isNull(_cursorIndexOfQuanpin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuanpin);
        }
        if (_tmp == null) {
          _tmpQuanpin = null;
        } else {
          _tmpQuanpin = __ixriToConverters.toListSettings(_tmp);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        // The constructor takes its arguments in the order id, workname, name, quanpin, type,
        // groupId.
        _item = new CustomCharacter(_tmpId,_tmpWorkname,_tmpName,_tmpQuanpin,_tmpType,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to Room's shared pool even if mapping
      // throws. After release, _statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomCharacter> getGroupCustomCharacters(final String workname, final String groupId) {
    // Both values must match. A null for either one binds NULL and matches no row.
    final String _sql = "SELECT * FROM customCharacter_table WHERE workname = ? AND groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workname);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkname = CursorUtil.getColumnIndexOrThrow(_cursor, "workname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuanpin = CursorUtil.getColumnIndexOrThrow(_cursor, "quanpin");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final List<CustomCharacter> _result = new ArrayList<CustomCharacter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomCharacter _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpWorkname;
        if (_cursor.isNull(_cursorIndexOfWorkname)) {
          _tmpWorkname = null;
        } else {
          _tmpWorkname = _cursor.getString(_cursorIndexOfWorkname);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpQuanpin;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuanpin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuanpin);
        }
        if (_tmp == null) {
          _tmpQuanpin = null;
        } else {
          _tmpQuanpin = __ixriToConverters.toListSettings(_tmp);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item = new CustomCharacter(_tmpId,_tmpWorkname,_tmpName,_tmpQuanpin,_tmpType,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final CustomCharacter customCharacter) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after the insert returns. If the insert throws,
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomCharacter.insert(customCharacter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CustomCharacter> customCharacters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either all rows are stored or none are.
      __insertionAdapterOfCustomCharacter.insert(customCharacters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomCharacter customCharacter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows is ignored, so updating a character whose id has no row is
      // silently a no-op.
      __updateAdapterOfCustomCharacter.handle(customCharacter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CustomCharacter customCharacter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomCharacter.handle(customCharacter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomCharacters(final String workname) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomCharacters.acquire();
    int _argIndex = 1;
    if (workname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workname);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next call
      // can reuse it.
      __preparedStmtOfDeleteCustomCharacters.release(_stmt);
    }
  }

  // Declares no converter types for Room to supply; this class creates its IxriToConverters
  // itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
