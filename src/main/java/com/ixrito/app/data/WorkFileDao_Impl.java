/*
 * Implements WorkFileDao on a RoomDatabase. insert binds a WorkFile's five fields into an INSERT
 * OR REPLACE statement. The read methods run parameterized SELECTs and map the rows back into
 * WorkFile objects or single strings. Every method first checks that it is not inside a suspending
 * transaction, and every read closes its cursor and releases its pooled statement in a finally
 * block. fileId is the primary key, so lookups by fileId return at most one row, while getWorkId
 * may match several rows and takes one of them.
 */
package com.ixrito.app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkFileDao_Impl implements WorkFileDao {
  // Database that every query and the insert use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkFile> __insertionAdapterOfWorkFile;

  public WorkFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkFile = new EntityInsertionAdapter<WorkFile>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders in WorkFile constructor order. Inserting a WorkFile whose fileId
        // already exists replaces the whole old row, including its location and cid.
        return "INSERT OR REPLACE INTO `workFiles` (`fileId`,`workNameCn`,`version`,`location`,`cid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkFile value) {
        if (value.getFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileId());
        }
        if (value.getWorkNameCn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkNameCn());
        }
        // version is a non-null Int, so it is bound directly with no NULL branch.
        stmt.bindLong(3, value.getVersion());
        // A null location is stored as NULL and overwrites any earlier location for that fileId.
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getCid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCid());
        }
      }
    };
  }

  @Override
  public List<WorkFile> getWorkFiles() {
    final String _sql = "SELECT * FROM workFiles";
    // The query has no parameters, so the pooled statement has zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfWorkNameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "workNameCn");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<WorkFile> _result = new ArrayList<WorkFile>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once.
      while(_cursor.moveToNext()) {
        final WorkFile _item;
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpWorkNameCn;
        if (_cursor.isNull(_cursorIndexOfWorkNameCn)) {
          _tmpWorkNameCn = null;
        } else {
          _tmpWorkNameCn = _cursor.getString(_cursorIndexOfWorkNameCn);
        }
        final int _tmpVersion;
        // Read without a NULL check because version maps to a non-null Int.
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        _item = new WorkFile(_tmpFileId,_tmpWorkNameCn,_tmpVersion,_tmpLocation,_tmpCid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getWorkId(final String cn) {
    // LIMIT 1 because several rows may share a workNameCn. The query has no ORDER BY, so it does
    // not fix which matching fileId comes back.
    final String _sql = "SELECT fileId FROM workFiles WHERE workNameCn = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the result is null.
    if (cn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Only one column is selected, so it is read at index 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public String getWorkName(final String key) {
    final String _sql = "SELECT workNameCn FROM workFiles WHERE fileId = ?";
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
      final String _result;
      // Null here means either that no row has this key or that the row's workNameCn is NULL.
      // Callers cannot tell which.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public String getWorkFile(final String key) {
    final String _sql = "SELECT location FROM workFiles WHERE fileId = ?";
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
      final String _result;
      // As in getWorkName, null covers both a missing fileId and a row whose location is still
      // NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public WorkFile getFile(final String fileId) {
    final String _sql = "SELECT * FROM workFiles WHERE fileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfWorkNameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "workNameCn");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final WorkFile _result;
      // fileId is the primary key, so only the first row can exist. No row gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpWorkNameCn;
        if (_cursor.isNull(_cursorIndexOfWorkNameCn)) {
          _tmpWorkNameCn = null;
        } else {
          _tmpWorkNameCn = _cursor.getString(_cursorIndexOfWorkNameCn);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        _result = new WorkFile(_tmpFileId,_tmpWorkNameCn,_tmpVersion,_tmpLocation,_tmpCid);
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
  public void insert(final WorkFile workFile) {
    // A single-row insert wrapped in a transaction that is committed only if the insert returns
    // without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkFile.insert(workFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No converters are needed because every column here is text or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
