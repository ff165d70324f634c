/*
 * Implements UserDao on a RoomDatabase. insert writes a User through an insertion adapter that
 * binds its fourteen fields into an INSERT OR REPLACE statement. getUserInfo runs a one-parameter
 * SELECT and builds a User back from the cursor's columns. Both directions use the same column
 * order and the same mappings: the list and map fields pass through IxriToConverters as text,
 * Booleans are stored as integers 1 and 0, and nulls are stored as SQL NULL. Neither method may be
 * called inside a suspending transaction, and each read closes its cursor and releases its
 * statement before returning.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every query, transaction and the insertion adapter run against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert. Its bind order must match the column
  // list in createQuery.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Converter used for the rgb and interests columns, which SQLite stores as text.
  private final IxriToConverters __ixriToConverters = new IxriToConverters();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders, one for each User field in constructor order. OR REPLACE is what
        // lets a row whose userId already exists be overwritten.
        return "INSERT OR REPLACE INTO `users` (`userId`,`nickname`,`username`,`phoneNumber`,`ossBaseUrl`,`rgb`,`appUserId`,`appUserNum`,`interests`,`personalizedRecommendation`,`identityVerified`,`qqNickname`,`qqCode`,`passwordSetted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholders are 1-based. Each nullable field binds NULL rather than being skipped, so a
        // replaced row loses any value that the new User leaves null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getOssBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOssBaseUrl());
        }
        // The converter is called only on a non-null list, and a null result from it is also
        // stored as NULL.
        final String _tmp;
        if (value.getRgb() == null) {
          _tmp = null;
        } else {
          _tmp = __ixriToConverters.fromRGB(value.getRgb());
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getAppUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppUserId());
        }
        // The Int is widened to long because SQLite statements bind integers only as long.
        if (value.getAppUserNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAppUserNum());
        }
        final String _tmp_1;
        if (value.getInterests() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __ixriToConverters.fromInterests(value.getInterests());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // The Boolean is stored as 1 or 0, and NULL is kept for an absent value, so true, false
        // and null all survive a round trip through the table.
        final Integer _tmp_2;
        if (value.getPersonalizedRecommendation() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getPersonalizedRecommendation() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getIdentityVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getIdentityVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getQqNickname() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQqNickname());
        }
        if (value.getQqCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQqCode());
        }
        final Integer _tmp_4;
        if (value.getPasswordSetted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getPasswordSetted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
      }
    };
  }

  @Override
  public User getUserInfo(final String id) {
    final String _sql = "SELECT * FROM users WHERE userId = ?";
    // Takes a statement with one argument slot from Room's pool. The release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and userId = NULL is never true in SQL, so the method then finds no
    // row and returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and there is no cancellation signal. The cursor is closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter. A missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfOssBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossBaseUrl");
      final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "rgb");
      final int _cursorIndexOfAppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "appUserId");
      final int _cursorIndexOfAppUserNum = CursorUtil.getColumnIndexOrThrow(_cursor, "appUserNum");
      final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
      final int _cursorIndexOfPersonalizedRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "personalizedRecommendation");
      final int _cursorIndexOfIdentityVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "identityVerified");
      final int _cursorIndexOfQqNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "qqNickname");
      final int _cursorIndexOfQqCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qqCode");
      final int _cursorIndexOfPasswordSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordSetted");
      final User _result;
      // userId is the primary key, so at most one row matches. With no match, moveToFirst is false
      // and the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpOssBaseUrl;
        if (_cursor.isNull(_cursorIndexOfOssBaseUrl)) {
          _tmpOssBaseUrl = null;
        } else {
          _tmpOssBaseUrl = _cursor.getString(_cursorIndexOfOssBaseUrl);
        }
        // rgb is read as text and decoded by the converter only when the column is not NULL.
        final List<Integer> _tmpRgb;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRgb)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRgb);
        }
        if (_tmp == null) {
          _tmpRgb = null;
        } else {
          _tmpRgb = __ixriToConverters.toRGB(_tmp);
        }
        final String _tmpAppUserId;
        if (_cursor.isNull(_cursorIndexOfAppUserId)) {
          _tmpAppUserId = null;
        } else {
          _tmpAppUserId = _cursor.getString(_cursorIndexOfAppUserId);
        }
        final Integer _tmpAppUserNum;
        if (_cursor.isNull(_cursorIndexOfAppUserNum)) {
          _tmpAppUserNum = null;
        } else {
          _tmpAppUserNum = _cursor.getInt(_cursorIndexOfAppUserNum);
        }
        // interests follows the same path as rgb: the text is decoded into the map only when the
        // column is not NULL.
        final HashMap<String, ArrayList<Interest>> _tmpInterests;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInterests)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInterests);
        }
        if (_tmp_1 == null) {
          _tmpInterests = null;
        } else {
          _tmpInterests = __ixriToConverters.toInterests(_tmp_1);
        }
        // Any nonzero integer reads as true. A stored 1 gives true, 0 gives false, and NULL gives
        // null.
        final Boolean _tmpPersonalizedRecommendation;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPersonalizedRecommendation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPersonalizedRecommendation);
        }
        if (_tmp_2 == null) {
          _tmpPersonalizedRecommendation = null;
        } else {
          _tmpPersonalizedRecommendation = _tmp_2 != 0;
        }
        final Boolean _tmpIdentityVerified;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIdentityVerified)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIdentityVerified);
        }
        if (_tmp_3 == null) {
          _tmpIdentityVerified = null;
        } else {
          _tmpIdentityVerified = _tmp_3 != 0;
        }
        final String _tmpQqNickname;
        if (_cursor.isNull(_cursorIndexOfQqNickname)) {
          _tmpQqNickname = null;
        } else {
          _tmpQqNickname = _cursor.getString(_cursorIndexOfQqNickname);
        }
        final String _tmpQqCode;
        if (_cursor.isNull(_cursorIndexOfQqCode)) {
          _tmpQqCode = null;
        } else {
          _tmpQqCode = _cursor.getString(_cursorIndexOfQqCode);
        }
        final Boolean _tmpPasswordSetted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPasswordSetted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPasswordSetted);
        }
        if (_tmp_4 == null) {
          _tmpPasswordSetted = null;
        } else {
          _tmpPasswordSetted = _tmp_4 != 0;
        }
        // Arguments follow the User constructor order, which is the same order the adapter binds.
        _result = new User(_tmpUserId,_tmpNickname,_tmpUsername,_tmpPhoneNumber,_tmpOssBaseUrl,_tmpRgb,_tmpAppUserId,_tmpAppUserNum,_tmpInterests,_tmpPersonalizedRecommendation,_tmpIdentityVerified,_tmpQqNickname,_tmpQqCode,_tmpPasswordSetted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final User user) {
    // The insert runs in its own transaction. setTransactionSuccessful marks it for commit, and
    // endTransaction in the finally block commits, or rolls back if insert threw first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because this class creates its own IxriToConverters instance instead of taking one from
  // the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
