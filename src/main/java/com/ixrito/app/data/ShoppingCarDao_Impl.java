/*
 * Maps ShoppingCar objects to rows of the shoppingCar table and back for a RoomDatabase. The
 * constructor builds three entity adapters (insert, delete by id, update by id) and two reusable
 * DELETE statements filtered on goodsId. Every write method asserts it is not in a suspending
 * transaction, runs inside its own transaction and marks it successful only after the statement
 * has run. getShoppingCar reads every row matching a goodsId and userId pair and rebuilds each
 * field by column name. Values in each bind method are bound by position, so their order must
 * match the placeholder order of the query.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingCarDao_Impl implements ShoppingCarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingCar> __insertionAdapterOfShoppingCar;

  private final EntityDeletionOrUpdateAdapter<ShoppingCar> __deletionAdapterOfShoppingCar;

  private final EntityDeletionOrUpdateAdapter<ShoppingCar> __updateAdapterOfShoppingCar;

  // Shared statements compile their SQL once and are handed out by acquire and taken back by
  // release, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteShoppingCar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShoppingCar;

  public ShoppingCarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingCar = new EntityInsertionAdapter<ShoppingCar>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL: a cart line built with id 0 is inserted with
        // NULL in place of its id, while id 7 is bound as 7 and, under OR REPLACE, replaces any
        // row it clashes with.
        return "INSERT OR REPLACE INTO `shoppingCar` (`id`,`goodsId`,`userId`,`subGoodsId`,`subGoodsTitle`,`character`,`characterId`,`type`,`number`,`set`,`otherType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCar value) {
        // The id is a primitive number, so it is always bound; goodsId through type are strings
        // and become NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getGoodsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoodsId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getSubGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubGoodsId());
        }
        if (value.getSubGoodsTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubGoodsTitle());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCharacter());
        }
        if (value.getCharacterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCharacterId());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // number, set and otherType are bound as integers into placeholders 9 to 11 with no null
        // case.
        stmt.bindLong(9, value.getNumber());
        stmt.bindLong(10, value.getSet());
        stmt.bindLong(11, value.getOtherType());
      }
    };
    this.__deletionAdapterOfShoppingCar = new EntityDeletionOrUpdateAdapter<ShoppingCar>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shoppingCar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCar value) {
        // Only the id is bound, so the other fields of the passed entity have no effect on which
        // row is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShoppingCar = new EntityDeletionOrUpdateAdapter<ShoppingCar>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten on the row whose id matches; because
        // placeholders 1 and 12 both get the same id, the row keeps its id. If no row has that id
        // nothing changes, and OR REPLACE removes another row that would clash on a unique
        // constraint.
        return "UPDATE OR REPLACE `shoppingCar` SET `id` = ?,`goodsId` = ?,`userId` = ?,`subGoodsId` = ?,`subGoodsTitle` = ?,`character` = ?,`characterId` = ?,`type` = ?,`number` = ?,`set` = ?,`otherType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCar value) {
        stmt.bindLong(1, value.getId());
        if (value.getGoodsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoodsId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getSubGoodsId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubGoodsId());
        }
        if (value.getSubGoodsTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubGoodsTitle());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCharacter());
        }
        if (value.getCharacterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCharacterId());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        stmt.bindLong(9, value.getNumber());
        stmt.bindLong(10, value.getSet());
        stmt.bindLong(11, value.getOtherType());
        // The WHERE placeholder comes last, after all eleven SET values.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteShoppingCar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every line with this goodsId and subGoodsId for all users, because userId is not
        // part of the condition.
        final String _query = "DELETE FROM shoppingCar WHERE goodsId = ? and subGoodsId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShoppingCar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every line of one user for a goodsId, whatever its subGoodsId.
        final String _query = "DELETE FROM shoppingCar WHERE goodsId = ?  and userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShoppingCar shoppingCar) {
    // The assertion runs before the transaction begins, so a call from inside a suspending
    // transaction fails before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingCar.insert(shoppingCar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ShoppingCar shoppingCar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the DELETE; a ShoppingCar whose id matches no row deletes
      // nothing.
      __deletionAdapterOfShoppingCar.handle(shoppingCar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ShoppingCar shoppingCar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShoppingCar.handle(shoppingCar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteShoppingCar(final String goodsId, final String subGoodsId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding; a null argument is bound as NULL, which
    // matches no row because goodsId = NULL is never true in SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShoppingCar.acquire();
    int _argIndex = 1;
    if (goodsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, goodsId);
    }
    _argIndex = 2;
    if (subGoodsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subGoodsId);
    }
    // Binding happens outside the transaction and only the execute runs inside it; a throw skips
    // setTransactionSuccessful, so the delete is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction in the same finally block, so the statement returns for
      // reuse even when the delete fails.
      __preparedStmtOfDeleteShoppingCar.release(_stmt);
    }
  }

  @Override
  public void deleteAllShoppingCar(final String goodsId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute, release order as deleteShoppingCar, here with
    // goodsId at 1 and userId at 2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShoppingCar.acquire();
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
      __preparedStmtOfDeleteAllShoppingCar.release(_stmt);
    }
  }

  @Override
  public List<ShoppingCar> getShoppingCar(final String goodsId, final String userId) {
    final String _sql = "SELECT * FROM shoppingCar WHERE goodsId = ? and userId = ?";
    // The query comes from Room's pool sized for two arguments and must be released after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null goodsId or userId makes the equality false for every row, so the result is then an
    // empty list rather than null.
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
      // Column indexes are looked up by name once, before the loop, so a missing column throws
      // here instead of partway through reading.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSubGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "subGoodsId");
      final int _cursorIndexOfSubGoodsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subGoodsTitle");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "characterId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfOtherType = CursorUtil.getColumnIndexOrThrow(_cursor, "otherType");
      // The list is sized from the cursor's row count; with no match the loop does not run and an
      // empty list is returned.
      final List<ShoppingCar> _result = new ArrayList<ShoppingCar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingCar _item;
        final int _tmpId;
        // id, number, set and otherType are read with getInt and have no null check, unlike the
        // string columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpSubGoodsId;
        if (_cursor.isNull(_cursorIndexOfSubGoodsId)) {
          _tmpSubGoodsId = null;
        } else {
          _tmpSubGoodsId = _cursor.getString(_cursorIndexOfSubGoodsId);
        }
        final String _tmpSubGoodsTitle;
        if (_cursor.isNull(_cursorIndexOfSubGoodsTitle)) {
          _tmpSubGoodsTitle = null;
        } else {
          _tmpSubGoodsTitle = _cursor.getString(_cursorIndexOfSubGoodsTitle);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpCharacterId;
        if (_cursor.isNull(_cursorIndexOfCharacterId)) {
          _tmpCharacterId = null;
        } else {
          _tmpCharacterId = _cursor.getString(_cursorIndexOfCharacterId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpSet;
        _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        final int _tmpOtherType;
        _tmpOtherType = _cursor.getInt(_cursorIndexOfOtherType);
        // Arguments follow the constructor's order, which matches the column order of the insert
        // query.
        _item = new ShoppingCar(_tmpId,_tmpGoodsId,_tmpUserId,_tmpSubGoodsId,_tmpSubGoodsTitle,_tmpCharacter,_tmpCharacterId,_tmpType,_tmpNumber,_tmpSet,_tmpOtherType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even if building a ShoppingCar throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this DAO uses no type converters; every column maps directly to a string or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
