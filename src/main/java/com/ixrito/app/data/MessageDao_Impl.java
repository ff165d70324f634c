/*
 * Stores MessageOwner rows in message_table through Room; each row has an integer id plus a string
 * _id, avatar URL, count, group name and latest value. The constructor prepares an insert adapter,
 * an update adapter and two shared delete statements. The public write methods bind into these
 * inside a transaction. The two queries bind a pooled RoomSQLiteQuery and rebuild MessageOwner
 * objects from the cursor. No type converters are involved: count travels as an integer column and
 * latest as a real column.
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

/**
 * MessageDao declares no Room annotations; its lookups and deletes take the message's `_id`,
 * updates match the row id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageOwner> __insertionAdapterOfMessageOwner;

  private final EntityDeletionOrUpdateAdapter<MessageOwner> __updateAdapterOfMessageOwner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessage;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageOwner = new EntityInsertionAdapter<MessageOwner>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 in the id column: an id of 0 is written as NULL,
        // while an id of 5 is written as 5. If id is an INTEGER PRIMARY KEY, SQLite then assigns
        // the next rowid. INSERT OR ABORT throws on any constraint conflict.
        return "INSERT OR ABORT INTO `message_table` (`id`,`avatarUrl`,`count`,`_id`,`groupname`,`latest`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageOwner value) {
        // Unlike the other fields, the id is bound with no null check; on read it is taken back as
        // an int.
        stmt.bindLong(1, value.getId());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatarUrl());
        }
        if (value.getCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCount());
        }
        if (value.get_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.get_id());
        }
        if (value.getGroupname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupname());
        }
        if (value.getLatest() == null) {
          stmt.bindNull(6);
        } else {
          // latest is bound as a double but read back with getFloat, so only float precision
          // survives a round trip.
          stmt.bindDouble(6, value.getLatest());
        }
      }
    };
    this.__updateAdapterOfMessageOwner = new EntityDeletionOrUpdateAdapter<MessageOwner>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites the whole row matched by id, and a constraint conflict throws
        // instead of replacing another row.
        return "UPDATE OR ABORT `message_table` SET `id` = ?,`avatarUrl` = ?,`count` = ?,`_id` = ?,`groupname` = ?,`latest` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageOwner value) {
        stmt.bindLong(1, value.getId());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatarUrl());
        }
        if (value.getCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCount());
        }
        if (value.get_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.get_id());
        }
        if (value.getGroupname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupname());
        }
        if (value.getLatest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLatest());
        }
        // The WHERE placeholder receives the same id as column 1, so the matched row keeps its id.
        stmt.bindLong(7, value.getId());
      }
    };
    // Both delete statements are prepared once and shared; each use must acquire one and later
    // release it.
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_table WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_table";
        return _query;
      }
    };
  }

  @Override
  public List<MessageOwner> getAllMessage() {
    final String _sql = "SELECT * FROM message_table";
    // Takes zero bind arguments and returns every row. With no ORDER BY, the order is whatever
    // SQLite yields.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // "id" and "_id" are different columns, hence the _1 suffix; swapping the two indices would
      // mix the integer row id with the string _id.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final List<MessageOwner> _result = new ArrayList<MessageOwner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageOwner _item;
        final int _tmpId;
        // id is read with getInt and no isNull check, matching the int the constructor takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final Float _tmpLatest;
        if (_cursor.isNull(_cursorIndexOfLatest)) {
          _tmpLatest = null;
        } else {
          // A NULL latest stays null rather than becoming 0.
          _tmpLatest = _cursor.getFloat(_cursorIndexOfLatest);
        }
        _item = new MessageOwner(_tmpId,_tmpAvatarUrl,_tmpCount,_tmp_id,_tmpGroupname,_tmpLatest);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageOwner getMessage(final String id) {
    // Looks up by the string _id, not the integer id. LIMIT 1 with moveToFirst returns only the
    // first match, and null comes back when nothing matches or when id is null.
    final String _sql = "SELECT * FROM message_table WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final MessageOwner _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final Float _tmpLatest;
        if (_cursor.isNull(_cursorIndexOfLatest)) {
          _tmpLatest = null;
        } else {
          _tmpLatest = _cursor.getFloat(_cursorIndexOfLatest);
        }
        _result = new MessageOwner(_tmpId,_tmpAvatarUrl,_tmpCount,_tmp_id,_tmpGroupname,_tmpLatest);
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
  public void insert(final MessageOwner message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict throws from the adapter. setTransactionSuccessful is then never
      // reached, so the transaction rolls back.
      __insertionAdapterOfMessageOwner.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MessageOwner> message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages share one transaction, so a single conflicting element undoes the whole
      // batch.
      __insertionAdapterOfMessageOwner.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<MessageOwner> message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element inside this single transaction. Elements
      // whose id matches no row are passed over without an error.
      __updateAdapterOfMessageOwner.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Removes every row with this _id; a null id binds NULL and removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  @Override
  public void deleteAllMessage() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessage.acquire();
    __db.beginTransaction();
    try {
      // Empties message_table completely; the statement takes no bind arguments.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMessage.release(_stmt);
    }
  }

  // This class uses no converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
