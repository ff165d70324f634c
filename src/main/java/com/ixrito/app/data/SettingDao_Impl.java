/*
 * Stores and reads Setting rows in the settings table of a RoomDatabase, turning each Setting's
 * list into one text column through IxriToConverters and back. Writes go through one insertion
 * adapter built in the constructor, and each write call wraps it in its own transaction.
 * getSetting runs a pooled query by key and maps at most one row back into a Setting, so the text
 * written by fromListSettings is what toListSettings later parses.
 */
package com.ixrito.app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.data.converter.IxriToConverters;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDao_Impl implements SettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;

  // This DAO owns the converter and uses it both when binding the list column on insert and when
  // rebuilding the list on read, which is why getRequiredConverters can return an empty list.
  private final IxriToConverters __ixriToConverters = new IxriToConverters();

  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter takes its SQL from createQuery and calls bind once per entity, filling
    // placeholders 1 to 3 in the column order of that query.
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing row on a unique constraint
        // delete that row first instead of failing, so a clashing insert overwrites rather than
        // throws.
        return "INSERT OR REPLACE INTO `settings` (`key`,`listSettings`,`version`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // The list is turned into one string before binding; if the converter yields null, the
        // column is stored as SQL NULL instead of a string.
        final String _tmp = __ixriToConverters.fromListSettings(value.getListSettings());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
      }
    };
  }

  @Override
  public void insert(final Setting setting) {
    // Begin, mark successful and end must run in this order: if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Setting> settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All settings go into one transaction, so a failure on, say, the third of five rolls back
      // the first two as well.
      __insertionAdapterOfSetting.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Setting getSetting(final String key) {
    final String _sql = "SELECT * FROM settings WHERE key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and since key = NULL is never true in SQL, the query then finds
    // no row and the method returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfListSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "listSettings");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final Setting _result;
      // Only the first matching row is read; with no row the result is null, so callers must
      // handle null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final List<String> _tmpListSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfListSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfListSettings);
        }
        // When the column is NULL the converter still receives null, so its return value decides
        // what list a missing value becomes.
        _tmpListSettings = __ixriToConverters.toListSettings(_tmp);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result = new Setting(_tmpKey,_tmpListSettings,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
