/*
 * Stores and reads `CommonFile` rows in `common_file_table` through Room. Both insert methods run
 * one shared insertion adapter inside a transaction. `getFile` binds the id, runs a one-row query
 * and maps the cursor columns back into a `CommonFile`, or returns null. Every call first asserts
 * that the database is not inside a suspending transaction.
 */
package com.ixrito.app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonFileDao_Impl implements CommonFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommonFile> __insertionAdapterOfCommonFile;

  public CommonFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonFile = new EntityInsertionAdapter<CommonFile>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` makes an insert that collides with an existing row's key constraint replace
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `common_file_table` (`fileId`,`version`,`filePath`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonFile value) {
        // Placeholder indexes are 1-based and follow the column list above: 1 is `fileId`, 2 is
        // `version`, 3 is `filePath`; null strings are bound as SQL NULL.
        if (value.getFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileId());
        }
        stmt.bindLong(2, value.getVersion());
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
      }
    };
  }

  @Override
  public void insert(final CommonFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommonFile.insert(file);
      // If the insert throws, this line is skipped, so the `endTransaction` in `finally` rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CommonFile> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure partway through leaves none
      // of it stored.
      __insertionAdapterOfCommonFile.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CommonFile getFile(final String fileId) {
    final String _sql = "SELECT * FROM common_file_table WHERE fileId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `fileId = NULL` matches no row in SQL, so the method then returns
    // null.
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final CommonFile _result;
      // An empty result yields null rather than an exception; with `LIMIT 1` at most the first
      // match is read.
      if(_cursor.moveToFirst()) {
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result = new CommonFile(_tmpFileId,_tmpVersion,_tmpFilePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when column lookup or mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // `CommonFile` columns are plain strings and numbers, so no type converters are required.
    return Collections.emptyList();
  }
}
