/*
 * Implements AddresseeDao over the `address` table with hand-bound SQLite statements. Each read
 * acquires a RoomSQLiteQuery, binds the id, runs it through DBUtil.query and maps each row column
 * by column into an Addressee. It closes the cursor and releases the query in finally. Writes go
 * through an insertion adapter, an update adapter or one of two shared delete statements. Each
 * write runs in its own transaction, which is marked successful only if the statement returns
 * normally. Every public method first asserts that it is not inside a suspending transaction.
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
public final class AddresseeDao_Impl implements AddresseeDao {
  private final RoomDatabase __db;

  // Built once per DAO and shared by insert and insertAll, which differ only in passing one entity
  // or a list.
  private final EntityInsertionAdapter<Addressee> __insertionAdapterOfAddressee;

  private final EntityDeletionOrUpdateAdapter<Addressee> __updateAdapterOfAddressee;

  // Each shared statement is compiled once and lent out by acquire. Callers must release it
  // afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAddress;

  public AddresseeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressee = new EntityInsertionAdapter<Addressee>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE means that when a row with the same addresseeId exists, the new values
        // are dropped without error and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `address` (`addresseeId`,`receiver`,`phone`,`location`,`address`,`is_default`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Addressee value) {
        // Placeholders 1 to 6 follow the column list. Each nullable text field binds SQL NULL
        // explicitly, because bindString does not take null.
        stmt.bindLong(1, value.getAddresseeId());
        if (value.getReceiver() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReceiver());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 in the NOT NULL is_default column.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfAddressee = new EntityDeletionOrUpdateAdapter<Addressee>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on its current key, and setting addresseeId to that same value keeps
        // the row where it is. An entity whose id is not in the table changes nothing.
        return "UPDATE OR ABORT `address` SET `addresseeId` = ?,`receiver` = ?,`phone` = ?,`location` = ?,`address` = ?,`is_default` = ? WHERE `addresseeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Addressee value) {
        stmt.bindLong(1, value.getAddresseeId());
        if (value.getReceiver() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReceiver());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Placeholder 7 is the WHERE key, taken from the same getter as placeholder 1.
        stmt.bindLong(7, value.getAddresseeId());
      }
    };
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address WHERE addresseeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address";
        return _query;
      }
    };
  }

  @Override
  public Addressee getAddress(final String addressId) {
    // addresseeId has INTEGER affinity, so SQLite converts a numeric string such as "12" to 12
    // before comparing, and the row still matches. A null id binds NULL, which equals nothing, so
    // the result is null.
    final String _sql = "SELECT * FROM address WHERE addresseeId = ?";
    // The count 1 is the number of placeholders. The query object may come from a shared pool,
    // which is why it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addressId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addressId);
    }
    // Throws if a suspending transaction is open and this thread is not the one running it,
    // because a blocking query here would not take part in it.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfAddresseeId = CursorUtil.getColumnIndexOrThrow(_cursor, "addresseeId");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final Addressee _result;
      // Only the first row is read. addresseeId is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        final int _tmpAddresseeId;
        _tmpAddresseeId = _cursor.getInt(_cursorIndexOfAddresseeId);
        final String _tmpReceiver;
        if (_cursor.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // A stored 0 reads as false, and any other value reads as true.
        _tmpIsDefault = _tmp != 0;
        _result = new Addressee(_tmpAddresseeId,_tmpReceiver,_tmpPhone,_tmpLocation,_tmpAddress,_tmpIsDefault);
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
  public Addressee getDefaultAddress() {
    // is_default is not unique in the schema. With several flagged rows, the first one the cursor
    // returns is used; with none, the result is null.
    final String _sql = "SELECT * FROM address Where is_default = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddresseeId = CursorUtil.getColumnIndexOrThrow(_cursor, "addresseeId");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final Addressee _result;
      if(_cursor.moveToFirst()) {
        final int _tmpAddresseeId;
        _tmpAddresseeId = _cursor.getInt(_cursorIndexOfAddresseeId);
        final String _tmpReceiver;
        if (_cursor.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        _result = new Addressee(_tmpAddresseeId,_tmpReceiver,_tmpPhone,_tmpLocation,_tmpAddress,_tmpIsDefault);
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
  public List<Addressee> getAllAddress() {
    final String _sql = "SELECT * FROM address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddresseeId = CursorUtil.getColumnIndexOrThrow(_cursor, "addresseeId");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      // The list is sized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<Addressee> _result = new ArrayList<Addressee>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final Addressee _item;
        final int _tmpAddresseeId;
        _tmpAddresseeId = _cursor.getInt(_cursorIndexOfAddresseeId);
        final String _tmpReceiver;
        if (_cursor.isNull(_cursorIndexOfReceiver)) {
          _tmpReceiver = null;
        } else {
          _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        _item = new Addressee(_tmpAddresseeId,_tmpReceiver,_tmpPhone,_tmpLocation,_tmpAddress,_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Addressee address) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. If the statement throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddressee.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Addressee> address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element, all inside this transaction. One failure
      // rolls back every row of the call, and an element whose id is absent changes nothing.
      __updateAdapterOfAddressee.handleMultiple(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Addressee> address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted one by one in a single transaction. Rows whose id already exists are
      // ignored and the rest are kept, so the call succeeds even when some ids are taken.
      __insertionAdapterOfAddressee.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAddress(final String addressId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released only
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
    int _argIndex = 1;
    if (addressId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addressId);
    }
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  @Override
  public void deleteAllAddress() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAddress.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, and the returned row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAddress.release(_stmt);
    }
  }

  // Empty because no type converters are needed: every column maps to a string, an integer or a
  // boolean. AppDatabase_Impl collects this list for each DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
