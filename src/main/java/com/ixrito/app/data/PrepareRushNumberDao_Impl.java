/*
 * Keeps PrepareRushNumber records in the prepareRushNumber table through Room, addressed by a
 * goodsId and userId pair. Three of the five columns hold collections flattened to strings by
 * IxriToConverters. rushNumber is a nested list of integers, while characters and types both go
 * through the same fromTypes and toTypes pair. The constructor prepares one insertion adapter and
 * two shared delete statements. insert and both deletes run inside a transaction, and
 * getRushNumber rebuilds at most one record from the cursor.
 */
package com.ixrito.app.data;

import android.database.Cursor;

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
 * PrepareRushNumberDao declares no Room annotations; a record is keyed by goodsId and userId,
 * and insert replaces the record of the same pair.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrepareRushNumberDao_Impl implements PrepareRushNumberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrepareRushNumber> __insertionAdapterOfPrepareRushNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRushNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRushNumberAll;

  // Single converter used both when binding the three collection columns and when reading them
  // back.
  private final IxriToConverters __ixriToConverters = new IxriToConverters();

  public PrepareRushNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row that conflicts on a unique or primary key constraint is deleted and
    // this one takes its place, so saving again overwrites instead of throwing.
    this.__insertionAdapterOfPrepareRushNumber = new EntityInsertionAdapter<PrepareRushNumber>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `prepareRushNumber` (`goodsId`,`userId`,`rushNumber`,`characters`,`types`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrepareRushNumber value) {
        if (value.getGoodsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoodsId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // Each collection is converted only when non-null; a null collection, or a null converter
        // result, is bound as NULL.
        final String _tmp;
        if (value.getRushNumber() == null) {
          _tmp = null;
        } else {
          _tmp = __ixriToConverters.fromRushNumber(value.getRushNumber());
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        if (value.getCharacters() == null) {
          _tmp_1 = null;
        } else {
          // characters and types share fromTypes, so both columns use the same string form and are
          // read back with toTypes.
          _tmp_1 = __ixriToConverters.fromTypes(value.getCharacters());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        if (value.getTypes() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __ixriToConverters.fromTypes(value.getTypes());
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteRushNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one user's record for a goods item.
        final String _query = "DELETE FROM prepareRushNumber WHERE goodsId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRushNumberAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the records of every user for the goods item; for example, goodsId "g1" clears
        // both (g1, u1) and (g1, u2).
        final String _query = "DELETE FROM prepareRushNumber WHERE goodsId = ?";
        return _query;
      }
    };
  }

  @Override
  public PrepareRushNumber getRushNumber(final String goodsId, final String userId) {
    // The query has no LIMIT, but moveToFirst reads only the first row. null is returned when no
    // row matches, including whenever either argument is null, since = NULL never matches.
    final String _sql = "SELECT * FROM prepareRushNumber WHERE goodsId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (goodsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRushNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rushNumber");
      final int _cursorIndexOfCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "characters");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final PrepareRushNumber _result;
      if(_cursor.moveToFirst()) {
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final ArrayList<ArrayList<Integer>> _tmpRushNumber;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRushNumber)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRushNumber);
        }
        if (_tmp == null) {
          _tmpRushNumber = null;
        } else {
          // toRushNumber reverses fromRushNumber; a NULL column stays a null list.
          _tmpRushNumber = __ixriToConverters.toRushNumber(_tmp);
        }
        final ArrayList<String> _tmpCharacters;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCharacters)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCharacters);
        }
        if (_tmp_1 == null) {
          _tmpCharacters = null;
        } else {
          _tmpCharacters = __ixriToConverters.toTypes(_tmp_1);
        }
        final ArrayList<String> _tmpTypes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTypes);
        }
        if (_tmp_2 == null) {
          _tmpTypes = null;
        } else {
          _tmpTypes = __ixriToConverters.toTypes(_tmp_2);
        }
        // Argument order must match the constructor: goodsId, userId, rushNumber, characters,
        // types.
        _result = new PrepareRushNumber(_tmpGoodsId,_tmpUserId,_tmpRushNumber,_tmpCharacters,_tmpTypes);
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
  public void deleteRushNumber(final String goodsId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction begins; the release in finally returns the shared statement
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRushNumber.acquire();
    int _argIndex = 1;
    if (goodsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, goodsId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRushNumber.release(_stmt);
    }
  }

  @Override
  public void deleteRushNumberAll(final String goodsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRushNumberAll.acquire();
    int _argIndex = 1;
    if (goodsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, goodsId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; a null goodsId deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRushNumberAll.release(_stmt);
    }
  }

  @Override
  public void insert(final PrepareRushNumber rushNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or execution throws, setTransactionSuccessful is skipped and the insert is
      // rolled back.
      __insertionAdapterOfPrepareRushNumber.insert(rushNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns no converter classes; the converter is created directly in a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
