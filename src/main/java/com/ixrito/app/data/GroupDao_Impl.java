/*
 * Stores `Group` objects in the SQLite table `groups` through Room, and rebuilds them from its
 * rows. Writes go through two insertion adapters that bind a `Group` onto 30 placeholders in
 * column order, and through two reusable delete statements. Every write runs inside a transaction
 * on the shared `RoomDatabase`. Reads run `SELECT *`, look up each column's index by name, and
 * turn each row back into a `Group`. Structured fields pass through one `IxriToConverters`
 * instance on both the write side and the read side. Each read closes its cursor and releases its
 * query in a `finally` block.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements `GroupDao` against a single `RoomDatabase` passed in at construction. Each adapter
 * and statement object here belongs to that database, so an instance must not be shared with a
 * different database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // The database every method runs on. All transactions open and close on this object, and every
  // adapter, statement and query executes against it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses `INSERT OR ABORT`. `insertAll` uses it, so a row that breaks a
  // table constraint throws instead of overwriting an existing row.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Insert adapter whose SQL uses `INSERT OR REPLACE`. `insert` uses it, so a conflicting row
  // already in the table is removed and the new one is written in its place.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup_1;

  // Reusable compiled statement that deletes rows by `id`. It is acquired and released once per
  // `deleteGroup` call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  // Reusable compiled statement that empties the whole table, used by `deleteAll`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance shared by both insert adapters and all three readers. Because of that,
  // text written by a `from...` method here is always read back by the `to...` method of the same
  // object.
  private final IxriToConverters __ixriToConverters = new IxriToConverters();

  // Builds the adapters and shared statements but runs no SQL. Room prepares each statement only
  // when it is first acquired, so this constructor costs little and cannot fail on bad SQL.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for batch inserts that must not overwrite rows. Its `bind` writes values in the
    // exact order of the column list in `createQuery`.
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // Thirty columns and thirty `?` placeholders. Bind index N fills the Nth column named
        // here: for example, index 2 is `groupname` and index 30 is `version`. Adding, removing or
        // reordering a column means renumbering every `bind` call after it, in both adapters.
        return "INSERT OR ABORT INTO `groups` (`id`,`groupname`,`oss_domain`,`role`,`message`,`authorized`,`mom`,`memberNums`,`tags`,`createdAt`,`leaderInfo`,`qqGroupNumber`,`publicNotice`,`addressee`,`rankNums`,`ranks`,`memberInfos`,`files`,`customWorks`,`joinGroupStatus`,`dayeVerify`,`openLineup`,`openPrices`,`aojianTogether`,`sendAdminCancelRankNotice`,`sendAdminCancelLineupNotice`,`openRanks`,`shiliang`,`shiliangRanks`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // A null id is bound as NULL rather than rejected. Whether the row is then accepted
        // depends on the table's own constraints.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGroupname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupname());
        }
        if (value.getOss_domain() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOss_domain());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          // `message` is an `Integer` that is unboxed and widened to a long for `bindLong`. The
          // readers narrow it back with `getInt`.
          stmt.bindLong(5, value.getMessage());
        }
        // `authorized` is a primitive boolean, so it is always stored as 1 or 0 and never as NULL.
        // The readers depend on this and decode it without a null check.
        final int _tmp;
        _tmp = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        // `mom` follows the same non-null 1/0 rule as `authorized`.
        _tmp_1 = value.getMom() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getMemberNums() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMemberNums());
        }
        final String _tmp_2;
        // Structured fields are stored as single TEXT values produced by `IxriToConverters`.
        // The readers must use the matching `to...` method to rebuild them.
        _tmp_2 = __ixriToConverters.fromTags(value.getTags());
        // The converter's text output can itself be null. In that case the column is stored as
        // NULL, and on read the converter's `to...` method receives null.
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          // The `Float` timestamp is widened to a double for `bindDouble`. Readers narrow it back
          // with `getFloat`. Widening is exact, so a stored 1.5f comes back as 1.5f.
          stmt.bindDouble(10, value.getCreatedAt());
        }
        final String _tmp_3;
        // The leader's `Player` object is flattened to text with `fromPlayer`. It is rebuilt with
        // `toPlayer` in the readers.
        _tmp_3 = __ixriToConverters.fromPlayer(value.getLeaderInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getQqGroupNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQqGroupNumber());
        }
        final String _tmp_4;
        _tmp_4 = __ixriToConverters.fromPublicNotice(value.getPublicNotice());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __ixriToConverters.fromAddressee(value.getAddressee());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __ixriToConverters.fromRankNums(value.getRankNums());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __ixriToConverters.fromRanks(value.getRanks());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final String _tmp_8;
        // `memberInfos` is a map from key to `GroupMember`, and `files` is a map from string to
        // string. Each whole map is stored as one text value in its own column.
        _tmp_8 = __ixriToConverters.fromGroupMemberMap(value.getMemberInfos());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __ixriToConverters.fromStringMap(value.getFiles());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __ixriToConverters.fromCustomWorks(value.getCustomWorks());
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_10);
        }
        if (value.getJoinGroupStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getJoinGroupStatus());
        }
        // Nullable `Boolean` flags keep three states: null becomes NULL, true becomes 1 and false
        // becomes 0. This lets readers tell an unset flag from an explicit false, unlike
        // `authorized` and `mom`.
        final Integer _tmp_11;
        if (value.getDayeVerify() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getDayeVerify() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getOpenLineup() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getOpenLineup() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getOpenPrices() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getOpenPrices() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.getAojianTogether() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getAojianTogether() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getSendAdminCancelRankNotice() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getSendAdminCancelRankNotice() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getSendAdminCancelLineupNotice() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getSendAdminCancelLineupNotice() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.getOpenRanks() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getOpenRanks() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_17);
        }
        // `shiliang` is an `Integer` column: NULL when unset, otherwise the unboxed value as a
        // long.
        if (value.getShiliang() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getShiliang());
        }
        final String _tmp_18;
        // `shiliangRanks` is a nested map that ends in lists of `Player`. It is flattened into one
        // text value like the other structured fields.
        _tmp_18 = __ixriToConverters.fromShiliangRanks(value.getShiliangRanks());
        if (_tmp_18 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_18);
        }
        // `version` is the last placeholder, so index 30 must stay equal to the column count in
        // `createQuery`.
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
      }
    };
    // Adapter for single inserts that may replace an existing row. Its bindings are identical to
    // the first adapter's; only the conflict clause differs.
    this.__insertionAdapterOfGroup_1 = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // With `OR REPLACE`, a row that conflicts on a unique constraint is deleted first. All 30
        // columns then come from the passed `Group`, so any field left null on that object becomes
        // NULL in the table and is not merged with the old row.
        return "INSERT OR REPLACE INTO `groups` (`id`,`groupname`,`oss_domain`,`role`,`message`,`authorized`,`mom`,`memberNums`,`tags`,`createdAt`,`leaderInfo`,`qqGroupNumber`,`publicNotice`,`addressee`,`rankNums`,`ranks`,`memberInfos`,`files`,`customWorks`,`joinGroupStatus`,`dayeVerify`,`openLineup`,`openPrices`,`aojianTogether`,`sendAdminCancelRankNotice`,`sendAdminCancelLineupNotice`,`openRanks`,`shiliang`,`shiliangRanks`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Same index-to-column mapping as the first adapter's `bind`. A change to one binding must
        // be made in both adapters, or the two insert paths will store different data.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGroupname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupname());
        }
        if (value.getOss_domain() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOss_domain());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMessage());
        }
        // Non-null 1/0 encoding, as in the first adapter.
        final int _tmp;
        _tmp = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMom() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getMemberNums() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMemberNums());
        }
        final String _tmp_2;
        // Same converter calls as the first adapter, so both insert paths store structured fields
        // as identical text.
        _tmp_2 = __ixriToConverters.fromTags(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getCreatedAt());
        }
        final String _tmp_3;
        _tmp_3 = __ixriToConverters.fromPlayer(value.getLeaderInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getQqGroupNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQqGroupNumber());
        }
        final String _tmp_4;
        _tmp_4 = __ixriToConverters.fromPublicNotice(value.getPublicNotice());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __ixriToConverters.fromAddressee(value.getAddressee());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __ixriToConverters.fromRankNums(value.getRankNums());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __ixriToConverters.fromRanks(value.getRanks());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __ixriToConverters.fromGroupMemberMap(value.getMemberInfos());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __ixriToConverters.fromStringMap(value.getFiles());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __ixriToConverters.fromCustomWorks(value.getCustomWorks());
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_10);
        }
        if (value.getJoinGroupStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getJoinGroupStatus());
        }
        final Integer _tmp_11;
        // Three-state Boolean encoding, matching the first adapter and the readers' decoding.
        if (value.getDayeVerify() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getDayeVerify() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getOpenLineup() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getOpenLineup() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getOpenPrices() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getOpenPrices() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.getAojianTogether() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getAojianTogether() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getSendAdminCancelRankNotice() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getSendAdminCancelRankNotice() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getSendAdminCancelLineupNotice() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getSendAdminCancelLineupNotice() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.getOpenRanks() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getOpenRanks() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_17);
        }
        if (value.getShiliang() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getShiliang());
        }
        final String _tmp_18;
        _tmp_18 = __ixriToConverters.fromShiliangRanks(value.getShiliangRanks());
        if (_tmp_18 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_18);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
      }
    };
    // Deletes rows whose `id` equals the single bound argument. One compiled statement is shared
    // and rebound on each `deleteGroup` call.
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groups   WHERE id = ?";
        return _query;
      }
    };
    // Deletes every row with no arguments. `deleteAll` reuses this compiled statement through
    // acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groups";
        return _query;
      }
    };
  }

  // Inserts a list of groups through the `OR ABORT` adapter, all in one transaction.
  @Override
  public void insertAll(final List<Group> groups) {
    // Throws if a coroutine-based suspending transaction is in progress, because this blocking
    // call would not take part in it.
    __db.assertNotSuspendingTransaction();
    // The whole batch is one transaction. If the third of three groups breaks a constraint, the
    // exception skips `setTransactionSuccessful`, and `endTransaction` rolls back the first two as
    // well.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its shared statement once per list element, in list order.
      // An empty list runs no inserts but still commits an empty transaction.
      __insertionAdapterOfGroup.insert(groups);
      // Only this call makes `endTransaction` commit. Without it, every insert above would be
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exceptions alike, so the transaction is always closed and the
      // database is not left locked.
      __db.endTransaction();
    }
  }

  // Inserts or replaces a single group through the `OR REPLACE` adapter, inside its own
  // transaction.
  @Override
  public void insert(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is replaced, not rejected, so a constraint failure on the key does not
      // throw here.
      __insertionAdapterOfGroup_1.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default `deleteAndCreate` body inside one transaction. Any exception from
  // that body rolls back all of its work together.
  @Override
  public void deleteAndCreate(final List<Group> groups) {
    // If the default body calls methods of this class, their own begin/end pairs nest inside this
    // transaction. On Android, an inner transaction that ends without success makes the outer one
    // fail as well.
    __db.beginTransaction();
    try {
      // Passes `this` so the default body works against this implementation and its open
      // transaction.
      GroupDao.DefaultImpls.deleteAndCreate(this, groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows whose `id` matches `groupId`, inside a transaction.
  @Override
  public void deleteGroup(final String groupId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be returned with `release` below so the next
    // caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    // A null `groupId` binds NULL. In SQL `id = NULL` is never true, so nothing is deleted and no
    // error is raised.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method discards. A missing id deletes
      // nothing and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement only after the transaction has ended, on both the success path and
      // the failure path.
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  // Removes every row of `groups` in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // An empty table is not an error; the delete simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the shared statement even if the delete threw, so later `deleteAll` calls can
      // acquire it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every group whose `role` is not `'follows'`, each rebuilt into a `Group`.
  @Override
  public List<Group> getGroupsIn() {
    // In SQL, `NULL != 'follows'` is not true, so a row with a NULL `role` is returned neither
    // here nor by `getGroupsFollow`.
    final String _sql = "SELECT * FROM groups  WHERE role != 'follows'";
    // Takes a pooled query object sized for zero arguments. It is returned to the pool in the
    // `finally` block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, with no cancellation signal and without asking for
    // a copied cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. The `SELECT *` column order
      // therefore does not matter, but a missing column throws here before any row is read.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfOssDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_domain");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfMom = CursorUtil.getColumnIndexOrThrow(_cursor, "mom");
      final int _cursorIndexOfMemberNums = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNums");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLeaderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderInfo");
      final int _cursorIndexOfQqGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "qqGroupNumber");
      final int _cursorIndexOfPublicNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "publicNotice");
      final int _cursorIndexOfAddressee = CursorUtil.getColumnIndexOrThrow(_cursor, "addressee");
      final int _cursorIndexOfRankNums = CursorUtil.getColumnIndexOrThrow(_cursor, "rankNums");
      final int _cursorIndexOfRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "ranks");
      final int _cursorIndexOfMemberInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "memberInfos");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfCustomWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "customWorks");
      final int _cursorIndexOfJoinGroupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinGroupStatus");
      final int _cursorIndexOfDayeVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "dayeVerify");
      final int _cursorIndexOfOpenLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "openLineup");
      final int _cursorIndexOfOpenPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "openPrices");
      final int _cursorIndexOfAojianTogether = CursorUtil.getColumnIndexOrThrow(_cursor, "aojianTogether");
      final int _cursorIndexOfSendAdminCancelRankNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAdminCancelRankNotice");
      final int _cursorIndexOfSendAdminCancelLineupNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAdminCancelLineupNotice");
      final int _cursorIndexOfOpenRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "openRanks");
      final int _cursorIndexOfShiliang = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliang");
      final int _cursorIndexOfShiliangRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliangRanks");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Pre-sized from the row count. A query that matches no rows yields an empty list, never
      // null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      // Rebuilds one `Group` per row, in the order the cursor returns the rows.
      while(_cursor.moveToNext()) {
        final Group _item;
        final String _tmpGroupId;
        // `isNull` is checked first because `getString` on a NULL column cannot be told apart from
        // a real value otherwise. The same pattern repeats for every nullable column.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final String _tmpOss_domain;
        if (_cursor.isNull(_cursorIndexOfOssDomain)) {
          _tmpOss_domain = null;
        } else {
          _tmpOss_domain = _cursor.getString(_cursorIndexOfOssDomain);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final Integer _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          // Read with `getInt`, so a value stored beyond the `int` range by another writer would
          // not survive. Values written by this class's adapters always fit, since they come from
          // an `Integer`.
          _tmpMessage = _cursor.getInt(_cursorIndexOfMessage);
        }
        final boolean _tmpAuthorized;
        final int _tmp;
        // No null check here: the column is trusted to hold the 1 or 0 the adapters always write.
        // Any non-zero value decodes as true.
        _tmp = _cursor.getInt(_cursorIndexOfAuthorized);
        _tmpAuthorized = _tmp != 0;
        final boolean _tmpMom;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMom);
        _tmpMom = _tmp_1 != 0;
        final Integer _tmpMemberNums;
        if (_cursor.isNull(_cursorIndexOfMemberNums)) {
          _tmpMemberNums = null;
        } else {
          _tmpMemberNums = _cursor.getInt(_cursorIndexOfMemberNums);
        }
        final Tags _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        // The converter receives null when the column is NULL, so what a missing tags value
        // becomes is up to `toTags`.
        _tmpTags = __ixriToConverters.toTags(_tmp_2);
        final Float _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          // Narrows the stored double back to `Float`, reversing the widening done by
          // `bindDouble`.
          _tmpCreatedAt = _cursor.getFloat(_cursorIndexOfCreatedAt);
        }
        final Player _tmpLeaderInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLeaderInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLeaderInfo);
        }
        // Rebuilds the leader from its stored text. It must accept exactly what `fromPlayer`
        // produced.
        _tmpLeaderInfo = __ixriToConverters.toPlayer(_tmp_3);
        final String _tmpQqGroupNumber;
        if (_cursor.isNull(_cursorIndexOfQqGroupNumber)) {
          _tmpQqGroupNumber = null;
        } else {
          _tmpQqGroupNumber = _cursor.getString(_cursorIndexOfQqGroupNumber);
        }
        final PublicNotice _tmpPublicNotice;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPublicNotice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPublicNotice);
        }
        _tmpPublicNotice = __ixriToConverters.toPublicNotice(_tmp_4);
        final Addressee _tmpAddressee;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAddressee)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAddressee);
        }
        _tmpAddressee = __ixriToConverters.toAddressee(_tmp_5);
        final RankNums _tmpRankNums;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRankNums)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRankNums);
        }
        _tmpRankNums = __ixriToConverters.toRankNums(_tmp_6);
        final Map<String, Moms> _tmpRanks;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRanks)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRanks);
        }
        // Rebuilds the ranks map from its text. The same converter instance that wrote it reads it
        // back.
        _tmpRanks = __ixriToConverters.toRanks(_tmp_7);
        final Map<String, GroupMember> _tmpMemberInfos;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMemberInfos)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfMemberInfos);
        }
        _tmpMemberInfos = __ixriToConverters.toGroupMemberMap(_tmp_8);
        final Map<String, String> _tmpFiles;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = __ixriToConverters.toStringMap(_tmp_9);
        final HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> _tmpCustomWorks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomWorks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomWorks);
        }
        // `customWorks` is a two-level map that ends in lists of `CustomCharacter`, restored from
        // one text value.
        _tmpCustomWorks = __ixriToConverters.toCustomWorks(_tmp_10);
        final String _tmpJoinGroupStatus;
        if (_cursor.isNull(_cursorIndexOfJoinGroupStatus)) {
          _tmpJoinGroupStatus = null;
        } else {
          _tmpJoinGroupStatus = _cursor.getString(_cursorIndexOfJoinGroupStatus);
        }
        final Boolean _tmpDayeVerify;
        final Integer _tmp_11;
        // Three-state decode: NULL stays null, 0 gives false, and any other integer gives true.
        // For example, a stored 2 reads as true and is written back as 1 on the next insert.
        if (_cursor.isNull(_cursorIndexOfDayeVerify)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfDayeVerify);
        }
        if (_tmp_11 == null) {
          _tmpDayeVerify = null;
        } else {
          _tmpDayeVerify = _tmp_11 != 0;
        }
        final Boolean _tmpOpenLineup;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfOpenLineup)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfOpenLineup);
        }
        if (_tmp_12 == null) {
          _tmpOpenLineup = null;
        } else {
          _tmpOpenLineup = _tmp_12 != 0;
        }
        final Boolean _tmpOpenPrices;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfOpenPrices)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfOpenPrices);
        }
        if (_tmp_13 == null) {
          _tmpOpenPrices = null;
        } else {
          _tmpOpenPrices = _tmp_13 != 0;
        }
        final Boolean _tmpAojianTogether;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAojianTogether)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAojianTogether);
        }
        if (_tmp_14 == null) {
          _tmpAojianTogether = null;
        } else {
          _tmpAojianTogether = _tmp_14 != 0;
        }
        final Boolean _tmpSendAdminCancelRankNotice;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSendAdminCancelRankNotice)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfSendAdminCancelRankNotice);
        }
        if (_tmp_15 == null) {
          _tmpSendAdminCancelRankNotice = null;
        } else {
          _tmpSendAdminCancelRankNotice = _tmp_15 != 0;
        }
        final Boolean _tmpSendAdminCancelLineupNotice;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfSendAdminCancelLineupNotice)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfSendAdminCancelLineupNotice);
        }
        if (_tmp_16 == null) {
          _tmpSendAdminCancelLineupNotice = null;
        } else {
          _tmpSendAdminCancelLineupNotice = _tmp_16 != 0;
        }
        final Boolean _tmpOpenRanks;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOpenRanks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfOpenRanks);
        }
        if (_tmp_17 == null) {
          _tmpOpenRanks = null;
        } else {
          _tmpOpenRanks = _tmp_17 != 0;
        }
        final Integer _tmpShiliang;
        if (_cursor.isNull(_cursorIndexOfShiliang)) {
          _tmpShiliang = null;
        } else {
          // Read with `getInt`, matching the `Integer` that the adapters bind.
          _tmpShiliang = _cursor.getInt(_cursorIndexOfShiliang);
        }
        final HashMap<String, HashMap<String, ArrayList<Player>>> _tmpShiliangRanks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfShiliangRanks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfShiliangRanks);
        }
        // Restores the nested `shiliangRanks` map from the text written by `fromShiliangRanks`.
        _tmpShiliangRanks = __ixriToConverters.toShiliangRanks(_tmp_18);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // Arguments are positional. Their order must match `Group`'s constructor exactly, or
        // values of the same type, such as two strings, would land silently in the wrong field.
        _item = new Group(_tmpGroupId,_tmpGroupname,_tmpOss_domain,_tmpRole,_tmpMessage,_tmpAuthorized,_tmpMom,_tmpMemberNums,_tmpTags,_tmpCreatedAt,_tmpLeaderInfo,_tmpQqGroupNumber,_tmpPublicNotice,_tmpAddressee,_tmpRankNums,_tmpRanks,_tmpMemberInfos,_tmpFiles,_tmpCustomWorks,_tmpJoinGroupStatus,_tmpDayeVerify,_tmpOpenLineup,_tmpOpenPrices,_tmpAojianTogether,_tmpSendAdminCancelRankNotice,_tmpSendAdminCancelLineupNotice,_tmpOpenRanks,_tmpShiliang,_tmpShiliangRanks,_tmpVersion);
        _result.add(_item);
      }
      // The list is returned before the `finally` block runs, so the caller never sees an open
      // cursor.
      return _result;
    } finally {
      // Closing the cursor frees its window and database resources. This is done even when a
      // converter or a column lookup throws.
      _cursor.close();
      // Returns the pooled query object. It must not be used after this call.
      _statement.release();
    }
  }

  // Returns every group whose `role` is exactly `'follows'`. Its rows use the same mapping as
  // `getGroupsIn`.
  @Override
  public List<Group> getGroupsFollow() {
    // Together with `getGroupsIn`, this covers every row except those with a NULL `role`.
    final String _sql = "SELECT * FROM groups  WHERE role = 'follows'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same query path as `getGroupsIn`: a blocking call on the caller's thread with a cursor that
    // is not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once per query, as in `getGroupsIn`.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfOssDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_domain");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfMom = CursorUtil.getColumnIndexOrThrow(_cursor, "mom");
      final int _cursorIndexOfMemberNums = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNums");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLeaderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderInfo");
      final int _cursorIndexOfQqGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "qqGroupNumber");
      final int _cursorIndexOfPublicNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "publicNotice");
      final int _cursorIndexOfAddressee = CursorUtil.getColumnIndexOrThrow(_cursor, "addressee");
      final int _cursorIndexOfRankNums = CursorUtil.getColumnIndexOrThrow(_cursor, "rankNums");
      final int _cursorIndexOfRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "ranks");
      final int _cursorIndexOfMemberInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "memberInfos");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfCustomWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "customWorks");
      final int _cursorIndexOfJoinGroupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinGroupStatus");
      final int _cursorIndexOfDayeVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "dayeVerify");
      final int _cursorIndexOfOpenLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "openLineup");
      final int _cursorIndexOfOpenPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "openPrices");
      final int _cursorIndexOfAojianTogether = CursorUtil.getColumnIndexOrThrow(_cursor, "aojianTogether");
      final int _cursorIndexOfSendAdminCancelRankNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAdminCancelRankNotice");
      final int _cursorIndexOfSendAdminCancelLineupNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAdminCancelLineupNotice");
      final int _cursorIndexOfOpenRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "openRanks");
      final int _cursorIndexOfShiliang = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliang");
      final int _cursorIndexOfShiliangRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliangRanks");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // No matching rows gives an empty list, not null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final String _tmpOss_domain;
        if (_cursor.isNull(_cursorIndexOfOssDomain)) {
          _tmpOss_domain = null;
        } else {
          _tmpOss_domain = _cursor.getString(_cursorIndexOfOssDomain);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final Integer _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getInt(_cursorIndexOfMessage);
        }
        final boolean _tmpAuthorized;
        final int _tmp;
        // Same non-null 1/0 decode as in `getGroupsIn`.
        _tmp = _cursor.getInt(_cursorIndexOfAuthorized);
        _tmpAuthorized = _tmp != 0;
        final boolean _tmpMom;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMom);
        _tmpMom = _tmp_1 != 0;
        final Integer _tmpMemberNums;
        if (_cursor.isNull(_cursorIndexOfMemberNums)) {
          _tmpMemberNums = null;
        } else {
          _tmpMemberNums = _cursor.getInt(_cursorIndexOfMemberNums);
        }
        final Tags _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __ixriToConverters.toTags(_tmp_2);
        final Float _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getFloat(_cursorIndexOfCreatedAt);
        }
        final Player _tmpLeaderInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLeaderInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLeaderInfo);
        }
        _tmpLeaderInfo = __ixriToConverters.toPlayer(_tmp_3);
        final String _tmpQqGroupNumber;
        if (_cursor.isNull(_cursorIndexOfQqGroupNumber)) {
          _tmpQqGroupNumber = null;
        } else {
          _tmpQqGroupNumber = _cursor.getString(_cursorIndexOfQqGroupNumber);
        }
        final PublicNotice _tmpPublicNotice;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPublicNotice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPublicNotice);
        }
        _tmpPublicNotice = __ixriToConverters.toPublicNotice(_tmp_4);
        final Addressee _tmpAddressee;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAddressee)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAddressee);
        }
        _tmpAddressee = __ixriToConverters.toAddressee(_tmp_5);
        final RankNums _tmpRankNums;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRankNums)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRankNums);
        }
        _tmpRankNums = __ixriToConverters.toRankNums(_tmp_6);
        final Map<String, Moms> _tmpRanks;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRanks)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRanks);
        }
        _tmpRanks = __ixriToConverters.toRanks(_tmp_7);
        final Map<String, GroupMember> _tmpMemberInfos;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMemberInfos)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfMemberInfos);
        }
        _tmpMemberInfos = __ixriToConverters.toGroupMemberMap(_tmp_8);
        final Map<String, String> _tmpFiles;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = __ixriToConverters.toStringMap(_tmp_9);
        final HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> _tmpCustomWorks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomWorks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomWorks);
        }
        _tmpCustomWorks = __ixriToConverters.toCustomWorks(_tmp_10);
        final String _tmpJoinGroupStatus;
        if (_cursor.isNull(_cursorIndexOfJoinGroupStatus)) {
          _tmpJoinGroupStatus = null;
        } else {
          _tmpJoinGroupStatus = _cursor.getString(_cursorIndexOfJoinGroupStatus);
        }
        final Boolean _tmpDayeVerify;
        final Integer _tmp_11;
        // Three-state decode: NULL becomes null, 0 becomes false, and anything else becomes true.
        if (_cursor.isNull(_cursorIndexOfDayeVerify)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfDayeVerify);
        }
        if (_tmp_11 == null) {
          _tmpDayeVerify = null;
        } else {
          _tmpDayeVerify = _tmp_11 != 0;
        }
        final Boolean _tmpOpenLineup;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfOpenLineup)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfOpenLineup);
        }
        if (_tmp_12 == null) {
          _tmpOpenLineup = null;
        } else {
          _tmpOpenLineup = _tmp_12 != 0;
        }
        final Boolean _tmpOpenPrices;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfOpenPrices)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfOpenPrices);
        }
        if (_tmp_13 == null) {
          _tmpOpenPrices = null;
        } else {
          _tmpOpenPrices = _tmp_13 != 0;
        }
        final Boolean _tmpAojianTogether;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAojianTogether)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAojianTogether);
        }
        if (_tmp_14 == null) {
          _tmpAojianTogether = null;
        } else {
          _tmpAojianTogether = _tmp_14 != 0;
        }
        final Boolean _tmpSendAdminCancelRankNotice;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSendAdminCancelRankNotice)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfSendAdminCancelRankNotice);
        }
        if (_tmp_15 == null) {
          _tmpSendAdminCancelRankNotice = null;
        } else {
          _tmpSendAdminCancelRankNotice = _tmp_15 != 0;
        }
        final Boolean _tmpSendAdminCancelLineupNotice;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfSendAdminCancelLineupNotice)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfSendAdminCancelLineupNotice);
        }
        if (_tmp_16 == null) {
          _tmpSendAdminCancelLineupNotice = null;
        } else {
          _tmpSendAdminCancelLineupNotice = _tmp_16 != 0;
        }
        final Boolean _tmpOpenRanks;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOpenRanks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfOpenRanks);
        }
        if (_tmp_17 == null) {
          _tmpOpenRanks = null;
        } else {
          _tmpOpenRanks = _tmp_17 != 0;
        }
        final Integer _tmpShiliang;
        if (_cursor.isNull(_cursorIndexOfShiliang)) {
          _tmpShiliang = null;
        } else {
          _tmpShiliang = _cursor.getInt(_cursorIndexOfShiliang);
        }
        final HashMap<String, HashMap<String, ArrayList<Player>>> _tmpShiliangRanks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfShiliangRanks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfShiliangRanks);
        }
        _tmpShiliangRanks = __ixriToConverters.toShiliangRanks(_tmp_18);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // Same positional constructor order as in `getGroupsIn`. Both must change together if
        // `Group` gains or reorders a field.
        _item = new Group(_tmpGroupId,_tmpGroupname,_tmpOss_domain,_tmpRole,_tmpMessage,_tmpAuthorized,_tmpMom,_tmpMemberNums,_tmpTags,_tmpCreatedAt,_tmpLeaderInfo,_tmpQqGroupNumber,_tmpPublicNotice,_tmpAddressee,_tmpRankNums,_tmpRanks,_tmpMemberInfos,_tmpFiles,_tmpCustomWorks,_tmpJoinGroupStatus,_tmpDayeVerify,_tmpOpenLineup,_tmpOpenPrices,_tmpAojianTogether,_tmpSendAdminCancelRankNotice,_tmpSendAdminCancelLineupNotice,_tmpOpenRanks,_tmpShiliang,_tmpShiliangRanks,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one group by `id` and returns null when no row matches.
  @Override
  public Group getGroup(final String groupId) {
    final String _sql = "SELECT * FROM groups  WHERE id = ?";
    // Pooled query sized for one argument, the id bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `groupId` binds NULL. `id = NULL` never matches, so the method returns null without
    // error.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfOssDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_domain");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfMom = CursorUtil.getColumnIndexOrThrow(_cursor, "mom");
      final int _cursorIndexOfMemberNums = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNums");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLeaderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderInfo");
      final int _cursorIndexOfQqGroupNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "qqGroupNumber");
      final int _cursorIndexOfPublicNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "publicNotice");
      final int _cursorIndexOfAddressee = CursorUtil.getColumnIndexOrThrow(_cursor, "addressee");
      final int _cursorIndexOfRankNums = CursorUtil.getColumnIndexOrThrow(_cursor, "rankNums");
      final int _cursorIndexOfRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "ranks");
      final int _cursorIndexOfMemberInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "memberInfos");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfCustomWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "customWorks");
      final int _cursorIndexOfJoinGroupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "joinGroupStatus");
      final int _cursorIndexOfDayeVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "dayeVerify");
      final int _cursorIndexOfOpenLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "openLineup");
      final int _cursorIndexOfOpenPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "openPrices");
      final int _cursorIndexOfAojianTogether = CursorUtil.getColumnIndexOrThrow(_cursor, "aojianTogether");
      final int _cursorIndexOfSendAdminCancelRankNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAdminCancelRankNotice");
      final int _cursorIndexOfSendAdminCancelLineupNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAdminCancelLineupNotice");
      final int _cursorIndexOfOpenRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "openRanks");
      final int _cursorIndexOfShiliang = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliang");
      final int _cursorIndexOfShiliangRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliangRanks");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final Group _result;
      // Only the first row is mapped. If several rows share the id, the rest are ignored. An empty
      // cursor leads to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final String _tmpOss_domain;
        if (_cursor.isNull(_cursorIndexOfOssDomain)) {
          _tmpOss_domain = null;
        } else {
          _tmpOss_domain = _cursor.getString(_cursorIndexOfOssDomain);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final Integer _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getInt(_cursorIndexOfMessage);
        }
        final boolean _tmpAuthorized;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuthorized);
        _tmpAuthorized = _tmp != 0;
        final boolean _tmpMom;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMom);
        _tmpMom = _tmp_1 != 0;
        final Integer _tmpMemberNums;
        if (_cursor.isNull(_cursorIndexOfMemberNums)) {
          _tmpMemberNums = null;
        } else {
          _tmpMemberNums = _cursor.getInt(_cursorIndexOfMemberNums);
        }
        final Tags _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        // The converter gets null for a NULL tags column, exactly as in the list readers.
        _tmpTags = __ixriToConverters.toTags(_tmp_2);
        final Float _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getFloat(_cursorIndexOfCreatedAt);
        }
        final Player _tmpLeaderInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLeaderInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLeaderInfo);
        }
        _tmpLeaderInfo = __ixriToConverters.toPlayer(_tmp_3);
        final String _tmpQqGroupNumber;
        if (_cursor.isNull(_cursorIndexOfQqGroupNumber)) {
          _tmpQqGroupNumber = null;
        } else {
          _tmpQqGroupNumber = _cursor.getString(_cursorIndexOfQqGroupNumber);
        }
        final PublicNotice _tmpPublicNotice;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPublicNotice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPublicNotice);
        }
        _tmpPublicNotice = __ixriToConverters.toPublicNotice(_tmp_4);
        final Addressee _tmpAddressee;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAddressee)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAddressee);
        }
        _tmpAddressee = __ixriToConverters.toAddressee(_tmp_5);
        final RankNums _tmpRankNums;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRankNums)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRankNums);
        }
        _tmpRankNums = __ixriToConverters.toRankNums(_tmp_6);
        final Map<String, Moms> _tmpRanks;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRanks)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRanks);
        }
        _tmpRanks = __ixriToConverters.toRanks(_tmp_7);
        final Map<String, GroupMember> _tmpMemberInfos;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMemberInfos)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfMemberInfos);
        }
        _tmpMemberInfos = __ixriToConverters.toGroupMemberMap(_tmp_8);
        final Map<String, String> _tmpFiles;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = __ixriToConverters.toStringMap(_tmp_9);
        final HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> _tmpCustomWorks;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCustomWorks)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCustomWorks);
        }
        _tmpCustomWorks = __ixriToConverters.toCustomWorks(_tmp_10);
        final String _tmpJoinGroupStatus;
        if (_cursor.isNull(_cursorIndexOfJoinGroupStatus)) {
          _tmpJoinGroupStatus = null;
        } else {
          _tmpJoinGroupStatus = _cursor.getString(_cursorIndexOfJoinGroupStatus);
        }
        final Boolean _tmpDayeVerify;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDayeVerify)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfDayeVerify);
        }
        if (_tmp_11 == null) {
          _tmpDayeVerify = null;
        } else {
          _tmpDayeVerify = _tmp_11 != 0;
        }
        final Boolean _tmpOpenLineup;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfOpenLineup)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfOpenLineup);
        }
        if (_tmp_12 == null) {
          _tmpOpenLineup = null;
        } else {
          _tmpOpenLineup = _tmp_12 != 0;
        }
        final Boolean _tmpOpenPrices;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfOpenPrices)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfOpenPrices);
        }
        if (_tmp_13 == null) {
          _tmpOpenPrices = null;
        } else {
          _tmpOpenPrices = _tmp_13 != 0;
        }
        final Boolean _tmpAojianTogether;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAojianTogether)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAojianTogether);
        }
        if (_tmp_14 == null) {
          _tmpAojianTogether = null;
        } else {
          _tmpAojianTogether = _tmp_14 != 0;
        }
        final Boolean _tmpSendAdminCancelRankNotice;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSendAdminCancelRankNotice)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfSendAdminCancelRankNotice);
        }
        if (_tmp_15 == null) {
          _tmpSendAdminCancelRankNotice = null;
        } else {
          _tmpSendAdminCancelRankNotice = _tmp_15 != 0;
        }
        final Boolean _tmpSendAdminCancelLineupNotice;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfSendAdminCancelLineupNotice)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfSendAdminCancelLineupNotice);
        }
        if (_tmp_16 == null) {
          _tmpSendAdminCancelLineupNotice = null;
        } else {
          _tmpSendAdminCancelLineupNotice = _tmp_16 != 0;
        }
        final Boolean _tmpOpenRanks;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOpenRanks)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfOpenRanks);
        }
        if (_tmp_17 == null) {
          _tmpOpenRanks = null;
        } else {
          _tmpOpenRanks = _tmp_17 != 0;
        }
        final Integer _tmpShiliang;
        if (_cursor.isNull(_cursorIndexOfShiliang)) {
          _tmpShiliang = null;
        } else {
          _tmpShiliang = _cursor.getInt(_cursorIndexOfShiliang);
        }
        final HashMap<String, HashMap<String, ArrayList<Player>>> _tmpShiliangRanks;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfShiliangRanks)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfShiliangRanks);
        }
        _tmpShiliangRanks = __ixriToConverters.toShiliangRanks(_tmp_18);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // Uses the same constructor argument order as the two list readers.
        _result = new Group(_tmpGroupId,_tmpGroupname,_tmpOss_domain,_tmpRole,_tmpMessage,_tmpAuthorized,_tmpMom,_tmpMemberNums,_tmpTags,_tmpCreatedAt,_tmpLeaderInfo,_tmpQqGroupNumber,_tmpPublicNotice,_tmpAddressee,_tmpRankNums,_tmpRanks,_tmpMemberInfos,_tmpFiles,_tmpCustomWorks,_tmpJoinGroupStatus,_tmpDayeVerify,_tmpOpenLineup,_tmpOpenPrices,_tmpAojianTogether,_tmpSendAdminCancelRankNotice,_tmpSendAdminCancelLineupNotice,_tmpOpenRanks,_tmpShiliang,_tmpShiliangRanks,_tmpVersion);
      } else {
        // No matching row gives null rather than an exception, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs before the result reaches the caller, even when the result is null.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this class builds its own `IxriToConverters` instance instead of asking the
  // database for one.
  public static List<Class<?>> getRequiredConverters() {
    // Returns an immutable empty list, so callers cannot add converters to it.
    return Collections.emptyList();
  }
}
