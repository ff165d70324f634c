/*
 * Stores Good objects as rows of the goods table and rebuilds them from those rows, working
 * through a Room database handle. Writes go through one INSERT OR REPLACE statement that fills 54
 * bind positions from one Good. Lists and nested objects are first turned into strings by a single
 * IxriToConverters instance. Reads run SELECT queries and decode each row back into a Good with
 * the matching toX converters. Every write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached, so an exception midway leaves the table as it was. The
 * INSERT column order, the bind indexes, the column names looked up on read and the Good
 * constructor's parameter order must all stay in step.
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
 * Implements GoodDao for the goods table. Per-call state lives only in locals; the fields hold the
 * database, two reusable statement holders and one converter instance, all fixed at construction.
 * Each method reaches the database through __db, so all of them see the same tables and take part
 * in the same transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodDao_Impl implements GoodDao {
  // Database that every method opens transactions and queries on; both statement holders below are
  // bound to it in the constructor.
  private final RoomDatabase __db;

  // Supplies the INSERT text and copies one Good into the statement's bind positions; insert(...)
  // runs this for a single Good or for each element of a list.
  private final EntityInsertionAdapter<Good> __insertionAdapterOfGood;

  // Holder for the argument-free DELETE. deleteAll acquires it and hands it back around each call,
  // so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both the bind step and all three readers. A property written
  // through fromX is therefore read back through the toX of the same object, and a format change
  // must keep each fromX/toX pair consistent.
  private final IxriToConverters __ixriToConverters = new IxriToConverters();

  // Builds the two statement holders once per DAO. They store the database and supply their SQL
  // text when a statement is first needed; nothing is executed during construction.
  public GoodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery fixes the column order and bind follows that same order
    // position by position. Editing one without the other shifts values into the wrong columns.
    this.__insertionAdapterOfGood = new EntityInsertionAdapter<Good>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the meaning of each ? by position: the first ? is id, the eighth
        // is official and the last is estimatedDiscount. Backquotes let a keyword such as set
        // serve as a column name. With OR REPLACE, a row that collides on a primary-key or unique
        // column is deleted and the new one is written, so storing a Good again overwrites it
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `goods` (`id`,`goodsNum`,`title`,`title0`,`workname`,`worknameCn`,`groupId`,`official`,`updatedAt`,`types`,`files`,`characters`,`description`,`status`,`notificationSetted`,`set`,`setFirst`,`authorized`,`cancelLimit`,`cancelLimitEnds`,`maProtection`,`maProtectionTime`,`maProtectionExpire`,`qinmaE1`,`qinmaE2`,`fenshiE1`,`fenshiE2`,`groupname`,`tags`,`goodsStageStarts`,`goodsStageStarts0`,`originPrices`,`finalPrices`,`itemForbids`,`points`,`extras`,`aomaForce`,`shiliangForce`,`timestamp`,`version`,`buyingLimitAll`,`buyingLimitT`,`buyingLimitC`,`adjustPriceModes`,`averagePrices`,`allowTaozouT`,`lineup`,`pays`,`totalCost`,`paidNum`,`unpaidNum`,`paidPercent`,`unpaidPercent`,`estimatedDiscount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Good into positions 1 to 54; SQLite positions start at 1. Every nullable
      // property is checked first and bound as NULL when absent, because the typed bind calls need
      // a value. Every position is bound on every call, so no value from a previous Good can stay
      // in the reused statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, Good value) {
        // id takes position 1. A null id is still bound, as NULL, so the later positions never
        // shift.
        if (value.getGoodId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoodId());
        }
        // Plain strings such as goodsNum, title and title0 are bound unchanged; an empty string is
        // stored as an empty string, not as NULL.
        if (value.getGoodsNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoodsNum());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTitle0() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle0());
        }
        if (value.getWorkname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkname());
        }
        if (value.getWorknameCn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorknameCn());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupId());
        }
        // official is a primitive boolean, so there is no NULL branch: true is stored as 1 and
        // false as 0.
        final int _tmp;
        _tmp = value.getOfficial() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // updatedAt is a Float bound through bindDouble. Widening float to double is exact, so the
        // later getFloat gives back the same value; for example 1.5f is stored as 1.5 and read
        // back as 1.5f.
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getUpdatedAt());
        }
        final String _tmp_1;
        // Structured values are turned into text before binding. The null check that follows looks
        // at the converter's result, not at the list, so fromTypes alone decides what a null or
        // empty list becomes in the column.
        _tmp_1 = __ixriToConverters.fromTypes(value.getTypes());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        // files holds a single Files object rather than a list; fromFiles and toFiles must stay
        // inverse to each other for the value to survive a save and reload.
        _tmp_2 = __ixriToConverters.fromFiles(value.getFiles());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        // characters reuses fromTypes, the converter used for types, so both ArrayList<String>
        // columns share one text format and are both decoded by toTypes on read.
        _tmp_3 = __ixriToConverters.fromTypes(value.getCharacters());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // description and status are free strings bound as given. A null leaves NULL in the
        // column, which the readers return as null.
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // Integer properties go through bindLong, which widens them; for example a
        // notificationSetted of 3 is bound as 3L and read back with getInt as 3.
        if (value.getNotificationSetted() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getNotificationSetted());
        }
        // set is a nullable Integer, not a Boolean: any integer value is stored, not just 0 and 1.
        if (value.getSet() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getSet());
        }
        // Nullable Booleans keep three states in one column: null is stored as NULL, true as 1 and
        // false as 0. This lets a read tell an unset flag from a false one.
        final Integer _tmp_4;
        if (value.getSetFirst() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getSetFirst() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // authorized, like official, is a primitive boolean and can never be NULL in the row this
        // method writes.
        final int _tmp_5;
        _tmp_5 = value.getAuthorized() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        final Integer _tmp_6;
        // cancelLimit uses the same three-state encoding as setFirst; only the bind position
        // differs (19).
        if (value.getCancelLimit() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getCancelLimit() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_6);
        }
        // cancelLimitEnds is a Long bound as is, so values outside the int range keep their full
        // width in the column.
        if (value.getCancelLimitEnds() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCancelLimitEnds());
        }
        // maProtection is a three-state flag at position 21. Its neighbours maProtectionTime
        // (Integer) and maProtectionExpire (Long) follow at 22 and 23.
        final Integer _tmp_7;
        if (value.getMaProtection() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getMaProtection() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        if (value.getMaProtectionTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getMaProtectionTime());
        }
        if (value.getMaProtectionExpire() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMaProtectionExpire());
        }
        // qinmaE1, qinmaE2, fenshiE1 and fenshiE2 are nullable Integers at positions 24 to 27.
        // Each is bound on its own, so one null does not affect the others.
        if (value.getQinmaE1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getQinmaE1());
        }
        if (value.getQinmaE2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getQinmaE2());
        }
        if (value.getFenshiE1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getFenshiE1());
        }
        if (value.getFenshiE2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getFenshiE2());
        }
        // groupname is a plain string at position 28. The groupId used by getGoodsOfGroup is a
        // separate column at position 7.
        if (value.getGroupname() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getGroupname());
        }
        final String _tmp_8;
        // tags is a single Tags object; fromTags turns it into text, and toTags is the only
        // decoder the readers apply to that column.
        _tmp_8 = __ixriToConverters.fromTags(value.getTags());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        // The two stage-start values are Longs at positions 30 and 31; each null is kept as NULL
        // on its own.
        if (value.getGoodsStageStarts() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getGoodsStageStarts());
        }
        if (value.getGoodsStageStarts0() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getGoodsStageStarts0());
        }
        final String _tmp_9;
        // originPrices and finalPrices are both ArrayList<ArrayList<Float>> and both pass through
        // fromOriginPrices. A change to that converter therefore alters the stored text of both
        // columns.
        _tmp_9 = __ixriToConverters.fromOriginPrices(value.getOriginPrices());
        if (_tmp_9 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __ixriToConverters.fromOriginPrices(value.getFinalPrices());
        if (_tmp_10 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_10);
        }
        final String _tmp_11;
        // itemForbids and points share fromRushNumber, since both are
        // ArrayList<ArrayList<Integer>>; the readers decode both with toRushNumber.
        _tmp_11 = __ixriToConverters.fromRushNumber(value.getItemForbids());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __ixriToConverters.fromRushNumber(value.getPoints());
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_12);
        }
        final String _tmp_13;
        // extras is a list of Tokuten objects; fromExtras flattens the whole list into the single
        // text value for position 36.
        _tmp_13 = __ixriToConverters.fromExtras(value.getExtras());
        if (_tmp_13 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_13);
        }
        final Integer _tmp_14;
        // aomaForce and shiliangForce use the same three-state Boolean encoding at positions 37
        // and 38.
        if (value.getAomaForce() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getAomaForce() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getShiliangForce() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getShiliangForce() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_15);
        }
        // timestamp is a Long at position 39 and is bound without any conversion.
        if (value.getTimestamp() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getTimestamp());
        }
        // version is stored as text rather than as a number, so it keeps its exact string form,
        // for example leading zeros.
        if (value.getVersion() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVersion());
        }
        // buyingLimitAll is a nullable Integer; the two per-kind limits that follow are lists
        // handled by a converter.
        if (value.getBuyingLimitAll() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getBuyingLimitAll());
        }
        final String _tmp_16;
        // Four ArrayList<Integer> properties (buyingLimitT, buyingLimitC, adjustPriceModes and
        // allowTaozouT) all pass through fromAdjustPriceModes. That converter therefore sets the
        // text format of four columns at once.
        _tmp_16 = __ixriToConverters.fromAdjustPriceModes(value.getBuyingLimitT());
        if (_tmp_16 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __ixriToConverters.fromAdjustPriceModes(value.getBuyingLimitC());
        if (_tmp_17 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = __ixriToConverters.fromAdjustPriceModes(value.getAdjustPriceModes());
        if (_tmp_18 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_18);
        }
        final String _tmp_19;
        // averagePrices is a flat ArrayList<Float> with its own converter, separate from the
        // nested price lists above.
        _tmp_19 = __ixriToConverters.fromAveragePrices(value.getAveragePrices());
        if (_tmp_19 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_19);
        }
        final String _tmp_20;
        _tmp_20 = __ixriToConverters.fromAdjustPriceModes(value.getAllowTaozouT());
        if (_tmp_20 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_20);
        }
        final String _tmp_21;
        // lineup is a list three levels deep whose innermost elements are LineupRes; fromLineup
        // has to encode the whole nesting into a single string.
        _tmp_21 = __ixriToConverters.fromLineup(value.getLineup());
        if (_tmp_21 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_21);
        }
        final String _tmp_22;
        // pays is a single Pays object, encoded by fromPays into position 48.
        _tmp_22 = __ixriToConverters.fromPays(value.getPays());
        if (_tmp_22 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_22);
        }
        // The last six values are Floats bound through bindDouble, the same lossless widening used
        // for updatedAt.
        if (value.getTotalCost() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindDouble(49, value.getTotalCost());
        }
        if (value.getPaidNum() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindDouble(50, value.getPaidNum());
        }
        if (value.getUnpaidNum() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindDouble(51, value.getUnpaidNum());
        }
        if (value.getPaidPercent() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindDouble(52, value.getPaidPercent());
        }
        if (value.getUnpaidPercent() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindDouble(53, value.getUnpaidPercent());
        }
        // Position 54 is the last placeholder. Adding a column means extending the INSERT text,
        // this bind sequence, the column lookups in all three readers and the constructor calls,
        // all together.
        if (value.getEstimatedDiscount() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindDouble(54, value.getEstimatedDiscount());
        }
      }
    };
    // The DELETE has no WHERE clause and no arguments, so one compiled form serves every call and
    // empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM goods";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. Each element is bound and executed in list order,
  // and the commit mark is set only after the last one. An exception on any element therefore also
  // undoes the rows already written. An empty list opens and commits a transaction that changes
  // nothing.
  @Override
  public void insertAll(final List<Good> goods) {
    // Room guard that throws when this blocking method is reached from within a coroutine-based
    // suspending transaction context, where such direct calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the first insert makes the batch atomic. If the caller is
    // already in a transaction, this one nests inside it and the outer transaction decides whether
    // anything commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGood.insert(goods);
      // Reached only if insert returned normally; if it threw, this line is skipped and
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. It commits when the transaction was marked successful and rolls back
      // otherwise, so no transaction is left open.
      __db.endTransaction();
    }
  }

  // Same commit-or-roll-back pattern as insertAll, for one entity. Because of REPLACE, an existing
  // row with the same key is overwritten rather than rejected.
  @Override
  public void insert(final Good good) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter gets its statement, fills it through bind, executes it once and then releases
      // the statement for the next call.
      __insertionAdapterOfGood.insert(good);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default body declared on GoodDao inside a transaction opened here. Every statement
  // that body issues through this DAO therefore commits or rolls back as one unit.
  @Override
  public void deleteAndCreate(final List<Good> goods) {
    __db.beginTransaction();
    try {
      // Passing this instance lets that body call back into the methods of this class. Any write
      // method it calls opens a transaction nested in this one, so a failure in any of them fails
      // the whole operation.
      GoodDao.DefaultImpls.deleteAndCreate(GoodDao_Impl.this, goods);
      // Marked only after the body returns without throwing; an exception skips this and the
      // finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the goods table inside its own transaction. The number of deleted rows is not
  // reported, and an already empty table is not an error.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block, so it is returned to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; this method ignores that count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is never handed to another caller while
      // this transaction still uses it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row of goods into a new list, one Good per row. There is no ORDER BY, so the order
  // is whatever SQLite returns. An empty table gives an empty list, never null.
  @Override
  public List<Good> getGoods() {
    final String _sql = "SELECT * FROM goods";
    // Takes a query object from Room's pool with room for zero arguments. It must be released
    // exactly once, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without first copying it into memory, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is resolved by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws here, before any row is read, rather
      // than leaving a half-built list.
      final int _cursorIndexOfGoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitle0 = CursorUtil.getColumnIndexOrThrow(_cursor, "title0");
      final int _cursorIndexOfWorkname = CursorUtil.getColumnIndexOrThrow(_cursor, "workname");
      final int _cursorIndexOfWorknameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "worknameCn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "official");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "characters");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNotificationSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSetted");
      // The set column is looked up by its bare name; the cursor reports names without the
      // backquotes that the INSERT needs.
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfSetFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "setFirst");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfCancelLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelLimit");
      final int _cursorIndexOfCancelLimitEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelLimitEnds");
      final int _cursorIndexOfMaProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtection");
      final int _cursorIndexOfMaProtectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtectionTime");
      final int _cursorIndexOfMaProtectionExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtectionExpire");
      final int _cursorIndexOfQinmaE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "qinmaE1");
      final int _cursorIndexOfQinmaE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "qinmaE2");
      final int _cursorIndexOfFenshiE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fenshiE1");
      final int _cursorIndexOfFenshiE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fenshiE2");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoodsStageStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsStageStarts");
      final int _cursorIndexOfGoodsStageStarts0 = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsStageStarts0");
      final int _cursorIndexOfOriginPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "originPrices");
      final int _cursorIndexOfFinalPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPrices");
      final int _cursorIndexOfItemForbids = CursorUtil.getColumnIndexOrThrow(_cursor, "itemForbids");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfAomaForce = CursorUtil.getColumnIndexOrThrow(_cursor, "aomaForce");
      final int _cursorIndexOfShiliangForce = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliangForce");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfBuyingLimitAll = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitAll");
      final int _cursorIndexOfBuyingLimitT = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitT");
      final int _cursorIndexOfBuyingLimitC = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitC");
      final int _cursorIndexOfAdjustPriceModes = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustPriceModes");
      final int _cursorIndexOfAveragePrices = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePrices");
      final int _cursorIndexOfAllowTaozouT = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTaozouT");
      final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
      final int _cursorIndexOfPays = CursorUtil.getColumnIndexOrThrow(_cursor, "pays");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfPaidNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paidNum");
      final int _cursorIndexOfUnpaidNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidNum");
      final int _cursorIndexOfPaidPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "paidPercent");
      final int _cursorIndexOfUnpaidPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidPercent");
      final int _cursorIndexOfEstimatedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDiscount");
      // Capacity is taken from the row count, so filling the list never forces it to grow.
      final List<Good> _result = new ArrayList<Good>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row. With zero rows the body never runs.
      while (_cursor.moveToNext()) {
        final Good _item;
        final String _tmpGoodId;
        // Nullable columns are tested with isNull before reading so that a NULL cell becomes a
        // Java null. This matters most for the numeric wrappers, whose getters return primitives
        // that cannot express NULL.
        if (_cursor.isNull(_cursorIndexOfGoodId)) {
          _tmpGoodId = null;
        } else {
          _tmpGoodId = _cursor.getString(_cursorIndexOfGoodId);
        }
        final String _tmpGoodsNum;
        if (_cursor.isNull(_cursorIndexOfGoodsNum)) {
          _tmpGoodsNum = null;
        } else {
          _tmpGoodsNum = _cursor.getString(_cursorIndexOfGoodsNum);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitle0;
        if (_cursor.isNull(_cursorIndexOfTitle0)) {
          _tmpTitle0 = null;
        } else {
          _tmpTitle0 = _cursor.getString(_cursorIndexOfTitle0);
        }
        final String _tmpWorkname;
        if (_cursor.isNull(_cursorIndexOfWorkname)) {
          _tmpWorkname = null;
        } else {
          _tmpWorkname = _cursor.getString(_cursorIndexOfWorkname);
        }
        final String _tmpWorknameCn;
        if (_cursor.isNull(_cursorIndexOfWorknameCn)) {
          _tmpWorknameCn = null;
        } else {
          _tmpWorknameCn = _cursor.getString(_cursorIndexOfWorknameCn);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        // official is read without a NULL check and becomes true for any nonzero integer: a stored
        // 1 or 2 reads as true and 0 as false.
        final boolean _tmpOfficial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfficial);
        _tmpOfficial = _tmp != 0;
        // getFloat narrows the stored double back to float. For values written by bind this gives
        // back exactly the original Float.
        final Float _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getFloat(_cursorIndexOfUpdatedAt);
        }
        final ArrayList<String> _tmpTypes;
        final String _tmp_1;
        // The raw text is extracted first, as null when the cell is NULL, and then passed to the
        // converter.
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTypes);
        }
        // toTypes is called even when the text is null, so the converter decides whether a missing
        // column becomes null or an empty list.
        _tmpTypes = __ixriToConverters.toTypes(_tmp_1);
        final Files _tmpFiles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
        }
        // files is decoded with toFiles into a single Files object, the inverse of fromFiles in
        // bind.
        _tmpFiles = __ixriToConverters.toFiles(_tmp_2);
        final ArrayList<String> _tmpCharacters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCharacters)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCharacters);
        }
        // characters is decoded with toTypes, the same converter as types, matching the shared
        // encoder used when writing.
        _tmpCharacters = __ixriToConverters.toTypes(_tmp_3);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // getInt returns a primitive, so without the isNull test a NULL notificationSetted would
        // come back as a number instead of null.
        final Integer _tmpNotificationSetted;
        if (_cursor.isNull(_cursorIndexOfNotificationSetted)) {
          _tmpNotificationSetted = null;
        } else {
          _tmpNotificationSetted = _cursor.getInt(_cursorIndexOfNotificationSetted);
        }
        final Integer _tmpSet;
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _tmpSet = null;
        } else {
          _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        }
        // Decoding happens in two steps: the cell becomes a nullable Integer, and that Integer
        // becomes a nullable Boolean. NULL maps to null, 0 to false and any other value to true,
        // so the three states written by bind all come back.
        final Boolean _tmpSetFirst;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSetFirst)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSetFirst);
        }
        if (_tmp_4 == null) {
          _tmpSetFirst = null;
        } else {
          _tmpSetFirst = _tmp_4 != 0;
        }
        // authorized follows the same no-null rule as official and is true for any nonzero stored
        // value.
        final boolean _tmpAuthorized;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAuthorized);
        _tmpAuthorized = _tmp_5 != 0;
        // cancelLimit is decoded with the same two-step tri-state conversion as setFirst.
        final Boolean _tmpCancelLimit;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCancelLimit)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCancelLimit);
        }
        if (_tmp_6 == null) {
          _tmpCancelLimit = null;
        } else {
          _tmpCancelLimit = _tmp_6 != 0;
        }
        // Long columns are read with getLong, so values written with bindLong beyond the int range
        // come back intact.
        final Long _tmpCancelLimitEnds;
        if (_cursor.isNull(_cursorIndexOfCancelLimitEnds)) {
          _tmpCancelLimitEnds = null;
        } else {
          _tmpCancelLimitEnds = _cursor.getLong(_cursorIndexOfCancelLimitEnds);
        }
        final Boolean _tmpMaProtection;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfMaProtection)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfMaProtection);
        }
        if (_tmp_7 == null) {
          _tmpMaProtection = null;
        } else {
          _tmpMaProtection = _tmp_7 != 0;
        }
        // maProtectionTime is read with getInt because the property is an Integer. Values stored
        // by bind came from an Integer, so they fit.
        final Integer _tmpMaProtectionTime;
        if (_cursor.isNull(_cursorIndexOfMaProtectionTime)) {
          _tmpMaProtectionTime = null;
        } else {
          _tmpMaProtectionTime = _cursor.getInt(_cursorIndexOfMaProtectionTime);
        }
        final Long _tmpMaProtectionExpire;
        if (_cursor.isNull(_cursorIndexOfMaProtectionExpire)) {
          _tmpMaProtectionExpire = null;
        } else {
          _tmpMaProtectionExpire = _cursor.getLong(_cursorIndexOfMaProtectionExpire);
        }
        // The four Integer counters from bind positions 24 to 27 are read back one by one, each
        // able to be null independently.
        final Integer _tmpQinmaE1;
        if (_cursor.isNull(_cursorIndexOfQinmaE1)) {
          _tmpQinmaE1 = null;
        } else {
          _tmpQinmaE1 = _cursor.getInt(_cursorIndexOfQinmaE1);
        }
        final Integer _tmpQinmaE2;
        if (_cursor.isNull(_cursorIndexOfQinmaE2)) {
          _tmpQinmaE2 = null;
        } else {
          _tmpQinmaE2 = _cursor.getInt(_cursorIndexOfQinmaE2);
        }
        final Integer _tmpFenshiE1;
        if (_cursor.isNull(_cursorIndexOfFenshiE1)) {
          _tmpFenshiE1 = null;
        } else {
          _tmpFenshiE1 = _cursor.getInt(_cursorIndexOfFenshiE1);
        }
        final Integer _tmpFenshiE2;
        if (_cursor.isNull(_cursorIndexOfFenshiE2)) {
          _tmpFenshiE2 = null;
        } else {
          _tmpFenshiE2 = _cursor.getInt(_cursorIndexOfFenshiE2);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final Tags _tmpTags;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTags);
        }
        // toTags rebuilds the single Tags object; as with the other converters, it also receives
        // null for a NULL column.
        _tmpTags = __ixriToConverters.toTags(_tmp_8);
        final Long _tmpGoodsStageStarts;
        if (_cursor.isNull(_cursorIndexOfGoodsStageStarts)) {
          _tmpGoodsStageStarts = null;
        } else {
          _tmpGoodsStageStarts = _cursor.getLong(_cursorIndexOfGoodsStageStarts);
        }
        final Long _tmpGoodsStageStarts0;
        if (_cursor.isNull(_cursorIndexOfGoodsStageStarts0)) {
          _tmpGoodsStageStarts0 = null;
        } else {
          _tmpGoodsStageStarts0 = _cursor.getLong(_cursorIndexOfGoodsStageStarts0);
        }
        final ArrayList<ArrayList<Float>> _tmpOriginPrices;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOriginPrices)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfOriginPrices);
        }
        // originPrices and finalPrices are both decoded with toOriginPrices, mirroring their
        // shared encoder.
        _tmpOriginPrices = __ixriToConverters.toOriginPrices(_tmp_9);
        final ArrayList<ArrayList<Float>> _tmpFinalPrices;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFinalPrices)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFinalPrices);
        }
        _tmpFinalPrices = __ixriToConverters.toOriginPrices(_tmp_10);
        final ArrayList<ArrayList<Integer>> _tmpItemForbids;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfItemForbids)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfItemForbids);
        }
        // itemForbids and points both go through toRushNumber into nested Integer lists.
        _tmpItemForbids = __ixriToConverters.toRushNumber(_tmp_11);
        final ArrayList<ArrayList<Integer>> _tmpPoints;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPoints);
        }
        _tmpPoints = __ixriToConverters.toRushNumber(_tmp_12);
        final ArrayList<Tokuten> _tmpExtras;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfExtras);
        }
        // extras becomes a list of Tokuten objects again through toExtras.
        _tmpExtras = __ixriToConverters.toExtras(_tmp_13);
        // aomaForce and shiliangForce reuse the two-step tri-state decoding, so a stored 0 becomes
        // false rather than null.
        final Boolean _tmpAomaForce;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAomaForce)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAomaForce);
        }
        if (_tmp_14 == null) {
          _tmpAomaForce = null;
        } else {
          _tmpAomaForce = _tmp_14 != 0;
        }
        final Boolean _tmpShiliangForce;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfShiliangForce)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfShiliangForce);
        }
        if (_tmp_15 == null) {
          _tmpShiliangForce = null;
        } else {
          _tmpShiliangForce = _tmp_15 != 0;
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // buyingLimitAll stays a nullable Integer; only the two per-kind limits below need a
        // converter.
        final Integer _tmpBuyingLimitAll;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitAll)) {
          _tmpBuyingLimitAll = null;
        } else {
          _tmpBuyingLimitAll = _cursor.getInt(_cursorIndexOfBuyingLimitAll);
        }
        final ArrayList<Integer> _tmpBuyingLimitT;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitT)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfBuyingLimitT);
        }
        // buyingLimitT, buyingLimitC, adjustPriceModes and allowTaozouT are all decoded by
        // toAdjustPriceModes into ArrayList<Integer>.
        _tmpBuyingLimitT = __ixriToConverters.toAdjustPriceModes(_tmp_16);
        final ArrayList<Integer> _tmpBuyingLimitC;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitC)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBuyingLimitC);
        }
        _tmpBuyingLimitC = __ixriToConverters.toAdjustPriceModes(_tmp_17);
        final ArrayList<Integer> _tmpAdjustPriceModes;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfAdjustPriceModes)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfAdjustPriceModes);
        }
        _tmpAdjustPriceModes = __ixriToConverters.toAdjustPriceModes(_tmp_18);
        final ArrayList<Float> _tmpAveragePrices;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfAveragePrices)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfAveragePrices);
        }
        // averagePrices has its own decoder, producing a flat ArrayList<Float>.
        _tmpAveragePrices = __ixriToConverters.toAveragePrices(_tmp_19);
        final ArrayList<Integer> _tmpAllowTaozouT;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfAllowTaozouT)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfAllowTaozouT);
        }
        _tmpAllowTaozouT = __ixriToConverters.toAdjustPriceModes(_tmp_20);
        final ArrayList<ArrayList<ArrayList<LineupRes>>> _tmpLineup;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfLineup)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfLineup);
        }
        // toLineup rebuilds the three-level list of LineupRes from one text value.
        _tmpLineup = __ixriToConverters.toLineup(_tmp_21);
        final Pays _tmpPays;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfPays)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfPays);
        }
        // pays becomes a single Pays object through toPays.
        _tmpPays = __ixriToConverters.toPays(_tmp_22);
        // The trailing Float columns are narrowed back from double with getFloat, exactly as
        // updatedAt is.
        final Float _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getFloat(_cursorIndexOfTotalCost);
        }
        final Float _tmpPaidNum;
        if (_cursor.isNull(_cursorIndexOfPaidNum)) {
          _tmpPaidNum = null;
        } else {
          _tmpPaidNum = _cursor.getFloat(_cursorIndexOfPaidNum);
        }
        final Float _tmpUnpaidNum;
        if (_cursor.isNull(_cursorIndexOfUnpaidNum)) {
          _tmpUnpaidNum = null;
        } else {
          _tmpUnpaidNum = _cursor.getFloat(_cursorIndexOfUnpaidNum);
        }
        final Float _tmpPaidPercent;
        if (_cursor.isNull(_cursorIndexOfPaidPercent)) {
          _tmpPaidPercent = null;
        } else {
          _tmpPaidPercent = _cursor.getFloat(_cursorIndexOfPaidPercent);
        }
        final Float _tmpUnpaidPercent;
        if (_cursor.isNull(_cursorIndexOfUnpaidPercent)) {
          _tmpUnpaidPercent = null;
        } else {
          _tmpUnpaidPercent = _cursor.getFloat(_cursorIndexOfUnpaidPercent);
        }
        final Float _tmpEstimatedDiscount;
        if (_cursor.isNull(_cursorIndexOfEstimatedDiscount)) {
          _tmpEstimatedDiscount = null;
        } else {
          _tmpEstimatedDiscount = _cursor.getFloat(_cursorIndexOfEstimatedDiscount);
        }
        // These _1 locals only give a second name to the references decoded above. They change no
        // value and exist only to feed the constructor call below.
        final ArrayList<Integer> _tmpAdjustPriceModes_1 = _tmpAdjustPriceModes;
        final ArrayList<Float> _tmpAveragePrices_1 = _tmpAveragePrices;
        final ArrayList<Integer> _tmpAllowTaozouT_1 = _tmpAllowTaozouT;
        final ArrayList<ArrayList<ArrayList<LineupRes>>> _tmpLineup_1 = _tmpLineup;
        final Pays _tmpPays_1 = _tmpPays;
        final Float _tmpTotalCost_1 = _tmpTotalCost;
        final Float _tmpPaidNum_1 = _tmpPaidNum;
        final Float _tmpUnpaidNum_1 = _tmpUnpaidNum;
        final Float _tmpPaidPercent_1 = _tmpPaidPercent;
        final Float _tmpUnpaidPercent_1 = _tmpUnpaidPercent;
        final Float _tmpEstimatedDiscount_1 = _tmpEstimatedDiscount;
        final ArrayList<Integer> _tmpBuyingLimitT_1 = _tmpBuyingLimitT;
        final ArrayList<Integer> _tmpBuyingLimitC_1 = _tmpBuyingLimitC;
        final String _tmpVersion_1 = _tmpVersion;
        final Integer _tmpBuyingLimitAll_1 = _tmpBuyingLimitAll;
        final Long _tmpTimestamp_1 = _tmpTimestamp;
        final Boolean _tmpAomaForce_1 = _tmpAomaForce;
        final Boolean _tmpShiliangForce_1 = _tmpShiliangForce;
        final ArrayList<Tokuten> _tmpExtras_1 = _tmpExtras;
        final ArrayList<ArrayList<Integer>> _tmpPoints_1 = _tmpPoints;
        final ArrayList<ArrayList<Integer>> _tmpItemForbids_1 = _tmpItemForbids;
        final ArrayList<ArrayList<Float>> _tmpFinalPrices_1 = _tmpFinalPrices;
        final ArrayList<ArrayList<Float>> _tmpOriginPrices_1 = _tmpOriginPrices;
        final Long _tmpGoodsStageStarts0_1 = _tmpGoodsStageStarts0;
        final Long _tmpGoodsStageStarts_1 = _tmpGoodsStageStarts;
        final Tags _tmpTags_1 = _tmpTags;
        final String _tmpGroupname_1 = _tmpGroupname;
        final Integer _tmpFenshiE2_1 = _tmpFenshiE2;
        final Integer _tmpFenshiE1_1 = _tmpFenshiE1;
        final Integer _tmpQinmaE2_1 = _tmpQinmaE2;
        final Integer _tmpQinmaE1_1 = _tmpQinmaE1;
        final Long _tmpMaProtectionExpire_1 = _tmpMaProtectionExpire;
        final Integer _tmpMaProtectionTime_1 = _tmpMaProtectionTime;
        final Boolean _tmpMaProtection_1 = _tmpMaProtection;
        final Long _tmpCancelLimitEnds_1 = _tmpCancelLimitEnds;
        final Boolean _tmpCancelLimit_1 = _tmpCancelLimit;
        final boolean _tmpAuthorized_1 = _tmpAuthorized;
        final Boolean _tmpSetFirst_1 = _tmpSetFirst;
        final Integer _tmpSet_1 = _tmpSet;
        final Integer _tmpNotificationSetted_1 = _tmpNotificationSetted;
        final String _tmpStatus_1 = _tmpStatus;
        final String _tmpDescription_1 = _tmpDescription;
        final ArrayList<String> _tmpCharacters_1 = _tmpCharacters;
        final Files _tmpFiles_1 = _tmpFiles;
        final ArrayList<String> _tmpTypes_1 = _tmpTypes;
        final Float _tmpUpdatedAt_1 = _tmpUpdatedAt;
        final boolean _tmpOfficial_1 = _tmpOfficial;
        final String _tmpGroupId_1 = _tmpGroupId;
        final String _tmpWorknameCn_1 = _tmpWorknameCn;
        final String _tmpWorkname_1 = _tmpWorkname;
        final String _tmpTitle0_1 = _tmpTitle0;
        final String _tmpTitle_1 = _tmpTitle;
        final String _tmpGoodsNum_1 = _tmpGoodsNum;
        final String _tmpGoodId_1 = _tmpGoodId;
        // Arguments follow the INSERT column order, which must match the parameter order of Good's
        // constructor. Swapping two arguments of the same type, such as title and title0, would
        // still compile but would exchange the two fields.
        _item = new Good(_tmpGoodId_1,_tmpGoodsNum_1,_tmpTitle_1,_tmpTitle0_1,_tmpWorkname_1,_tmpWorknameCn_1,_tmpGroupId_1,_tmpOfficial_1,_tmpUpdatedAt_1,_tmpTypes_1,_tmpFiles_1,_tmpCharacters_1,_tmpDescription_1,_tmpStatus_1,_tmpNotificationSetted_1,_tmpSet_1,_tmpSetFirst_1,_tmpAuthorized_1,_tmpCancelLimit_1,_tmpCancelLimitEnds_1,_tmpMaProtection_1,_tmpMaProtectionTime_1,_tmpMaProtectionExpire_1,_tmpQinmaE1_1,_tmpQinmaE2_1,_tmpFenshiE1_1,_tmpFenshiE2_1,_tmpGroupname_1,_tmpTags_1,_tmpGoodsStageStarts_1,_tmpGoodsStageStarts0_1,_tmpOriginPrices_1,_tmpFinalPrices_1,_tmpItemForbids_1,_tmpPoints_1,_tmpExtras_1,_tmpAomaForce_1,_tmpShiliangForce_1,_tmpTimestamp_1,_tmpVersion_1,_tmpBuyingLimitAll_1,_tmpBuyingLimitT_1,_tmpBuyingLimitC_1,_tmpAdjustPriceModes_1,_tmpAveragePrices_1,_tmpAllowTaozouT_1,_tmpLineup_1,_tmpPays_1,_tmpTotalCost_1,_tmpPaidNum_1,_tmpUnpaidNum_1,_tmpPaidPercent_1,_tmpUnpaidPercent_1,_tmpEstimatedDiscount_1);
        // Each row yields a separate Good, so duplicate rows in the table would give duplicate
        // entries here.
        _result.add(_item);
      }
      // Returned only after every row has been decoded; a converter exception on any row drops the
      // whole list and still runs the finally block.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal
      // path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the goods whose groupId equals the argument, decoded exactly as in getGoods. A null
  // argument binds SQL NULL, and groupId = NULL is never true in SQL, so that call returns an
  // empty list even when rows have a NULL groupId.
  @Override
  public List<Good> getGoodsOfGroup(final String groupId) {
    final String _sql = "SELECT * FROM goods  WHERE groupId = ?";
    // The second argument reserves one bind slot, matching the single ? in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Query arguments start at position 1, as with the INSERT bind positions.
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    // The same non-copying, non-cancellable query call as in getGoods, now with the groupId bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The WHERE clause does not change which columns come back, so the same 54 names are
      // resolved here.
      final int _cursorIndexOfGoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitle0 = CursorUtil.getColumnIndexOrThrow(_cursor, "title0");
      final int _cursorIndexOfWorkname = CursorUtil.getColumnIndexOrThrow(_cursor, "workname");
      final int _cursorIndexOfWorknameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "worknameCn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "official");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "characters");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNotificationSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSetted");
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfSetFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "setFirst");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfCancelLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelLimit");
      final int _cursorIndexOfCancelLimitEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelLimitEnds");
      final int _cursorIndexOfMaProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtection");
      final int _cursorIndexOfMaProtectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtectionTime");
      final int _cursorIndexOfMaProtectionExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtectionExpire");
      final int _cursorIndexOfQinmaE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "qinmaE1");
      final int _cursorIndexOfQinmaE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "qinmaE2");
      final int _cursorIndexOfFenshiE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fenshiE1");
      final int _cursorIndexOfFenshiE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fenshiE2");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoodsStageStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsStageStarts");
      final int _cursorIndexOfGoodsStageStarts0 = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsStageStarts0");
      final int _cursorIndexOfOriginPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "originPrices");
      final int _cursorIndexOfFinalPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPrices");
      final int _cursorIndexOfItemForbids = CursorUtil.getColumnIndexOrThrow(_cursor, "itemForbids");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfAomaForce = CursorUtil.getColumnIndexOrThrow(_cursor, "aomaForce");
      final int _cursorIndexOfShiliangForce = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliangForce");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfBuyingLimitAll = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitAll");
      final int _cursorIndexOfBuyingLimitT = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitT");
      final int _cursorIndexOfBuyingLimitC = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitC");
      final int _cursorIndexOfAdjustPriceModes = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustPriceModes");
      final int _cursorIndexOfAveragePrices = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePrices");
      final int _cursorIndexOfAllowTaozouT = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTaozouT");
      final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
      final int _cursorIndexOfPays = CursorUtil.getColumnIndexOrThrow(_cursor, "pays");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfPaidNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paidNum");
      final int _cursorIndexOfUnpaidNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidNum");
      final int _cursorIndexOfPaidPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "paidPercent");
      final int _cursorIndexOfUnpaidPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidPercent");
      final int _cursorIndexOfEstimatedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDiscount");
      // Sized from the matching rows only; when no row matches, the list is empty rather than
      // null.
      final List<Good> _result = new ArrayList<Good>(_cursor.getCount());
      // Each matching row is decoded on its own; a row's groupId equals the argument, so
      // _tmpGroupId repeats the argument for every element.
      while (_cursor.moveToNext()) {
        final Good _item;
        final String _tmpGoodId;
        if (_cursor.isNull(_cursorIndexOfGoodId)) {
          _tmpGoodId = null;
        } else {
          _tmpGoodId = _cursor.getString(_cursorIndexOfGoodId);
        }
        final String _tmpGoodsNum;
        if (_cursor.isNull(_cursorIndexOfGoodsNum)) {
          _tmpGoodsNum = null;
        } else {
          _tmpGoodsNum = _cursor.getString(_cursorIndexOfGoodsNum);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitle0;
        if (_cursor.isNull(_cursorIndexOfTitle0)) {
          _tmpTitle0 = null;
        } else {
          _tmpTitle0 = _cursor.getString(_cursorIndexOfTitle0);
        }
        final String _tmpWorkname;
        if (_cursor.isNull(_cursorIndexOfWorkname)) {
          _tmpWorkname = null;
        } else {
          _tmpWorkname = _cursor.getString(_cursorIndexOfWorkname);
        }
        final String _tmpWorknameCn;
        if (_cursor.isNull(_cursorIndexOfWorknameCn)) {
          _tmpWorknameCn = null;
        } else {
          _tmpWorknameCn = _cursor.getString(_cursorIndexOfWorknameCn);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final boolean _tmpOfficial;
        final int _tmp;
        // For example, a row that bind wrote with official false holds 0 and reads back false
        // here.
        _tmp = _cursor.getInt(_cursorIndexOfOfficial);
        _tmpOfficial = _tmp != 0;
        final Float _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          // A NULL updatedAt stays null, while any stored number is narrowed to float.
          _tmpUpdatedAt = _cursor.getFloat(_cursorIndexOfUpdatedAt);
        }
        final ArrayList<String> _tmpTypes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTypes);
        }
        // The list converters receive null for NULL cells here too, so the empty or null result
        // has the same meaning as in getGoods.
        _tmpTypes = __ixriToConverters.toTypes(_tmp_1);
        final Files _tmpFiles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = __ixriToConverters.toFiles(_tmp_2);
        final ArrayList<String> _tmpCharacters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCharacters)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCharacters);
        }
        _tmpCharacters = __ixriToConverters.toTypes(_tmp_3);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpNotificationSetted;
        if (_cursor.isNull(_cursorIndexOfNotificationSetted)) {
          _tmpNotificationSetted = null;
        } else {
          _tmpNotificationSetted = _cursor.getInt(_cursorIndexOfNotificationSetted);
        }
        final Integer _tmpSet;
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _tmpSet = null;
        } else {
          _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        }
        final Boolean _tmpSetFirst;
        final Integer _tmp_4;
        // For example, a stored setFirst of 0 gives a non-null Integer 0, which then becomes
        // Boolean.FALSE rather than null.
        if (_cursor.isNull(_cursorIndexOfSetFirst)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSetFirst);
        }
        if (_tmp_4 == null) {
          _tmpSetFirst = null;
        } else {
          _tmpSetFirst = _tmp_4 != 0;
        }
        final boolean _tmpAuthorized;
        final int _tmp_5;
        // authorized has no null branch here either; the rule is nonzero means true.
        _tmp_5 = _cursor.getInt(_cursorIndexOfAuthorized);
        _tmpAuthorized = _tmp_5 != 0;
        final Boolean _tmpCancelLimit;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCancelLimit)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCancelLimit);
        }
        if (_tmp_6 == null) {
          _tmpCancelLimit = null;
        } else {
          _tmpCancelLimit = _tmp_6 != 0;
        }
        final Long _tmpCancelLimitEnds;
        if (_cursor.isNull(_cursorIndexOfCancelLimitEnds)) {
          _tmpCancelLimitEnds = null;
        } else {
          // cancelLimitEnds is read as a full long, matching the width written by bind.
          _tmpCancelLimitEnds = _cursor.getLong(_cursorIndexOfCancelLimitEnds);
        }
        final Boolean _tmpMaProtection;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfMaProtection)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfMaProtection);
        }
        if (_tmp_7 == null) {
          _tmpMaProtection = null;
        } else {
          _tmpMaProtection = _tmp_7 != 0;
        }
        final Integer _tmpMaProtectionTime;
        if (_cursor.isNull(_cursorIndexOfMaProtectionTime)) {
          _tmpMaProtectionTime = null;
        } else {
          _tmpMaProtectionTime = _cursor.getInt(_cursorIndexOfMaProtectionTime);
        }
        final Long _tmpMaProtectionExpire;
        if (_cursor.isNull(_cursorIndexOfMaProtectionExpire)) {
          _tmpMaProtectionExpire = null;
        } else {
          _tmpMaProtectionExpire = _cursor.getLong(_cursorIndexOfMaProtectionExpire);
        }
        final Integer _tmpQinmaE1;
        if (_cursor.isNull(_cursorIndexOfQinmaE1)) {
          _tmpQinmaE1 = null;
        } else {
          _tmpQinmaE1 = _cursor.getInt(_cursorIndexOfQinmaE1);
        }
        final Integer _tmpQinmaE2;
        if (_cursor.isNull(_cursorIndexOfQinmaE2)) {
          _tmpQinmaE2 = null;
        } else {
          _tmpQinmaE2 = _cursor.getInt(_cursorIndexOfQinmaE2);
        }
        final Integer _tmpFenshiE1;
        if (_cursor.isNull(_cursorIndexOfFenshiE1)) {
          _tmpFenshiE1 = null;
        } else {
          _tmpFenshiE1 = _cursor.getInt(_cursorIndexOfFenshiE1);
        }
        final Integer _tmpFenshiE2;
        if (_cursor.isNull(_cursorIndexOfFenshiE2)) {
          _tmpFenshiE2 = null;
        } else {
          _tmpFenshiE2 = _cursor.getInt(_cursorIndexOfFenshiE2);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final Tags _tmpTags;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTags);
        }
        // Tags are rebuilt per row, so every Good in the list gets its own decoded Tags value.
        _tmpTags = __ixriToConverters.toTags(_tmp_8);
        final Long _tmpGoodsStageStarts;
        if (_cursor.isNull(_cursorIndexOfGoodsStageStarts)) {
          _tmpGoodsStageStarts = null;
        } else {
          _tmpGoodsStageStarts = _cursor.getLong(_cursorIndexOfGoodsStageStarts);
        }
        final Long _tmpGoodsStageStarts0;
        if (_cursor.isNull(_cursorIndexOfGoodsStageStarts0)) {
          _tmpGoodsStageStarts0 = null;
        } else {
          _tmpGoodsStageStarts0 = _cursor.getLong(_cursorIndexOfGoodsStageStarts0);
        }
        final ArrayList<ArrayList<Float>> _tmpOriginPrices;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOriginPrices)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfOriginPrices);
        }
        // Both price lists of each row go through toOriginPrices, in the same order as the
        // columns.
        _tmpOriginPrices = __ixriToConverters.toOriginPrices(_tmp_9);
        final ArrayList<ArrayList<Float>> _tmpFinalPrices;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFinalPrices)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFinalPrices);
        }
        _tmpFinalPrices = __ixriToConverters.toOriginPrices(_tmp_10);
        final ArrayList<ArrayList<Integer>> _tmpItemForbids;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfItemForbids)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfItemForbids);
        }
        _tmpItemForbids = __ixriToConverters.toRushNumber(_tmp_11);
        final ArrayList<ArrayList<Integer>> _tmpPoints;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPoints);
        }
        _tmpPoints = __ixriToConverters.toRushNumber(_tmp_12);
        final ArrayList<Tokuten> _tmpExtras;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfExtras);
        }
        _tmpExtras = __ixriToConverters.toExtras(_tmp_13);
        final Boolean _tmpAomaForce;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAomaForce)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAomaForce);
        }
        if (_tmp_14 == null) {
          _tmpAomaForce = null;
        } else {
          _tmpAomaForce = _tmp_14 != 0;
        }
        final Boolean _tmpShiliangForce;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfShiliangForce)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfShiliangForce);
        }
        if (_tmp_15 == null) {
          _tmpShiliangForce = null;
        } else {
          _tmpShiliangForce = _tmp_15 != 0;
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpBuyingLimitAll;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitAll)) {
          _tmpBuyingLimitAll = null;
        } else {
          _tmpBuyingLimitAll = _cursor.getInt(_cursorIndexOfBuyingLimitAll);
        }
        final ArrayList<Integer> _tmpBuyingLimitT;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitT)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfBuyingLimitT);
        }
        // The four integer-list columns each call toAdjustPriceModes once per row.
        _tmpBuyingLimitT = __ixriToConverters.toAdjustPriceModes(_tmp_16);
        final ArrayList<Integer> _tmpBuyingLimitC;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitC)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBuyingLimitC);
        }
        _tmpBuyingLimitC = __ixriToConverters.toAdjustPriceModes(_tmp_17);
        final ArrayList<Integer> _tmpAdjustPriceModes;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfAdjustPriceModes)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfAdjustPriceModes);
        }
        _tmpAdjustPriceModes = __ixriToConverters.toAdjustPriceModes(_tmp_18);
        final ArrayList<Float> _tmpAveragePrices;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfAveragePrices)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfAveragePrices);
        }
        _tmpAveragePrices = __ixriToConverters.toAveragePrices(_tmp_19);
        final ArrayList<Integer> _tmpAllowTaozouT;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfAllowTaozouT)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfAllowTaozouT);
        }
        _tmpAllowTaozouT = __ixriToConverters.toAdjustPriceModes(_tmp_20);
        final ArrayList<ArrayList<ArrayList<LineupRes>>> _tmpLineup;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfLineup)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfLineup);
        }
        // lineup, the most deeply nested value, is decoded by one converter call per row.
        _tmpLineup = __ixriToConverters.toLineup(_tmp_21);
        final Pays _tmpPays;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfPays)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfPays);
        }
        _tmpPays = __ixriToConverters.toPays(_tmp_22);
        final Float _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getFloat(_cursorIndexOfTotalCost);
        }
        final Float _tmpPaidNum;
        if (_cursor.isNull(_cursorIndexOfPaidNum)) {
          _tmpPaidNum = null;
        } else {
          _tmpPaidNum = _cursor.getFloat(_cursorIndexOfPaidNum);
        }
        final Float _tmpUnpaidNum;
        if (_cursor.isNull(_cursorIndexOfUnpaidNum)) {
          _tmpUnpaidNum = null;
        } else {
          _tmpUnpaidNum = _cursor.getFloat(_cursorIndexOfUnpaidNum);
        }
        final Float _tmpPaidPercent;
        if (_cursor.isNull(_cursorIndexOfPaidPercent)) {
          _tmpPaidPercent = null;
        } else {
          _tmpPaidPercent = _cursor.getFloat(_cursorIndexOfPaidPercent);
        }
        final Float _tmpUnpaidPercent;
        if (_cursor.isNull(_cursorIndexOfUnpaidPercent)) {
          _tmpUnpaidPercent = null;
        } else {
          _tmpUnpaidPercent = _cursor.getFloat(_cursorIndexOfUnpaidPercent);
        }
        final Float _tmpEstimatedDiscount;
        if (_cursor.isNull(_cursorIndexOfEstimatedDiscount)) {
          _tmpEstimatedDiscount = null;
        } else {
          _tmpEstimatedDiscount = _cursor.getFloat(_cursorIndexOfEstimatedDiscount);
        }
        // These aliases do nothing beyond the plain locals; they only feed the constructor call
        // below.
        final ArrayList<Integer> _tmpAdjustPriceModes_1 = _tmpAdjustPriceModes;
        final ArrayList<Float> _tmpAveragePrices_1 = _tmpAveragePrices;
        final ArrayList<Integer> _tmpAllowTaozouT_1 = _tmpAllowTaozouT;
        final ArrayList<ArrayList<ArrayList<LineupRes>>> _tmpLineup_1 = _tmpLineup;
        final Pays _tmpPays_1 = _tmpPays;
        final Float _tmpTotalCost_1 = _tmpTotalCost;
        final Float _tmpPaidNum_1 = _tmpPaidNum;
        final Float _tmpUnpaidNum_1 = _tmpUnpaidNum;
        final Float _tmpPaidPercent_1 = _tmpPaidPercent;
        final Float _tmpUnpaidPercent_1 = _tmpUnpaidPercent;
        final Float _tmpEstimatedDiscount_1 = _tmpEstimatedDiscount;
        final ArrayList<Integer> _tmpBuyingLimitT_1 = _tmpBuyingLimitT;
        final ArrayList<Integer> _tmpBuyingLimitC_1 = _tmpBuyingLimitC;
        final String _tmpVersion_1 = _tmpVersion;
        final Integer _tmpBuyingLimitAll_1 = _tmpBuyingLimitAll;
        final Long _tmpTimestamp_1 = _tmpTimestamp;
        final Boolean _tmpAomaForce_1 = _tmpAomaForce;
        final Boolean _tmpShiliangForce_1 = _tmpShiliangForce;
        final ArrayList<Tokuten> _tmpExtras_1 = _tmpExtras;
        final ArrayList<ArrayList<Integer>> _tmpPoints_1 = _tmpPoints;
        final ArrayList<ArrayList<Integer>> _tmpItemForbids_1 = _tmpItemForbids;
        final ArrayList<ArrayList<Float>> _tmpFinalPrices_1 = _tmpFinalPrices;
        final ArrayList<ArrayList<Float>> _tmpOriginPrices_1 = _tmpOriginPrices;
        final Long _tmpGoodsStageStarts0_1 = _tmpGoodsStageStarts0;
        final Long _tmpGoodsStageStarts_1 = _tmpGoodsStageStarts;
        final Tags _tmpTags_1 = _tmpTags;
        final String _tmpGroupname_1 = _tmpGroupname;
        final Integer _tmpFenshiE2_1 = _tmpFenshiE2;
        final Integer _tmpFenshiE1_1 = _tmpFenshiE1;
        final Integer _tmpQinmaE2_1 = _tmpQinmaE2;
        final Integer _tmpQinmaE1_1 = _tmpQinmaE1;
        final Long _tmpMaProtectionExpire_1 = _tmpMaProtectionExpire;
        final Integer _tmpMaProtectionTime_1 = _tmpMaProtectionTime;
        final Boolean _tmpMaProtection_1 = _tmpMaProtection;
        final Long _tmpCancelLimitEnds_1 = _tmpCancelLimitEnds;
        final Boolean _tmpCancelLimit_1 = _tmpCancelLimit;
        final boolean _tmpAuthorized_1 = _tmpAuthorized;
        final Boolean _tmpSetFirst_1 = _tmpSetFirst;
        final Integer _tmpSet_1 = _tmpSet;
        final Integer _tmpNotificationSetted_1 = _tmpNotificationSetted;
        final String _tmpStatus_1 = _tmpStatus;
        final String _tmpDescription_1 = _tmpDescription;
        final ArrayList<String> _tmpCharacters_1 = _tmpCharacters;
        final Files _tmpFiles_1 = _tmpFiles;
        final ArrayList<String> _tmpTypes_1 = _tmpTypes;
        final Float _tmpUpdatedAt_1 = _tmpUpdatedAt;
        final boolean _tmpOfficial_1 = _tmpOfficial;
        final String _tmpGroupId_1 = _tmpGroupId;
        final String _tmpWorknameCn_1 = _tmpWorknameCn;
        final String _tmpWorkname_1 = _tmpWorkname;
        final String _tmpTitle0_1 = _tmpTitle0;
        final String _tmpTitle_1 = _tmpTitle;
        final String _tmpGoodsNum_1 = _tmpGoodsNum;
        final String _tmpGoodId_1 = _tmpGoodId;
        // The constructor argument order is identical to the one in getGoods; a change to Good's
        // parameters has to be made in every reader.
        _item = new Good(_tmpGoodId_1,_tmpGoodsNum_1,_tmpTitle_1,_tmpTitle0_1,_tmpWorkname_1,_tmpWorknameCn_1,_tmpGroupId_1,_tmpOfficial_1,_tmpUpdatedAt_1,_tmpTypes_1,_tmpFiles_1,_tmpCharacters_1,_tmpDescription_1,_tmpStatus_1,_tmpNotificationSetted_1,_tmpSet_1,_tmpSetFirst_1,_tmpAuthorized_1,_tmpCancelLimit_1,_tmpCancelLimitEnds_1,_tmpMaProtection_1,_tmpMaProtectionTime_1,_tmpMaProtectionExpire_1,_tmpQinmaE1_1,_tmpQinmaE2_1,_tmpFenshiE1_1,_tmpFenshiE2_1,_tmpGroupname_1,_tmpTags_1,_tmpGoodsStageStarts_1,_tmpGoodsStageStarts0_1,_tmpOriginPrices_1,_tmpFinalPrices_1,_tmpItemForbids_1,_tmpPoints_1,_tmpExtras_1,_tmpAomaForce_1,_tmpShiliangForce_1,_tmpTimestamp_1,_tmpVersion_1,_tmpBuyingLimitAll_1,_tmpBuyingLimitT_1,_tmpBuyingLimitC_1,_tmpAdjustPriceModes_1,_tmpAveragePrices_1,_tmpAllowTaozouT_1,_tmpLineup_1,_tmpPays_1,_tmpTotalCost_1,_tmpPaidNum_1,_tmpUnpaidNum_1,_tmpPaidPercent_1,_tmpUnpaidPercent_1,_tmpEstimatedDiscount_1);
        _result.add(_item);
      }
      // Only the rows for the requested group are returned; rows of other groups are never
      // decoded.
      return _result;
    } finally {
      // Resources are freed in the same order as in getGoods: the cursor first, then the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up goods by id and returns the first matching row as a Good, or null when none matches.
  // A null goodId binds NULL, which never equals any id, so that call returns null. If several
  // rows share the id, only the first one the cursor yields is used.
  @Override
  public Good getGood(final String goodId) {
    final String _sql = "SELECT * FROM goods  WHERE id = ?";
    // One argument slot for the id in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (goodId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction started here, so it sees the committed state of the
    // table at that moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved before moveToFirst, so a missing column throws even when no row
      // matches.
      final int _cursorIndexOfGoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsNum");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitle0 = CursorUtil.getColumnIndexOrThrow(_cursor, "title0");
      final int _cursorIndexOfWorkname = CursorUtil.getColumnIndexOrThrow(_cursor, "workname");
      final int _cursorIndexOfWorknameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "worknameCn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "official");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfCharacters = CursorUtil.getColumnIndexOrThrow(_cursor, "characters");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNotificationSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSetted");
      final int _cursorIndexOfSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
      final int _cursorIndexOfSetFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "setFirst");
      final int _cursorIndexOfAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized");
      final int _cursorIndexOfCancelLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelLimit");
      final int _cursorIndexOfCancelLimitEnds = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelLimitEnds");
      final int _cursorIndexOfMaProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtection");
      final int _cursorIndexOfMaProtectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtectionTime");
      final int _cursorIndexOfMaProtectionExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "maProtectionExpire");
      final int _cursorIndexOfQinmaE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "qinmaE1");
      final int _cursorIndexOfQinmaE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "qinmaE2");
      final int _cursorIndexOfFenshiE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fenshiE1");
      final int _cursorIndexOfFenshiE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fenshiE2");
      final int _cursorIndexOfGroupname = CursorUtil.getColumnIndexOrThrow(_cursor, "groupname");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoodsStageStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsStageStarts");
      final int _cursorIndexOfGoodsStageStarts0 = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsStageStarts0");
      final int _cursorIndexOfOriginPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "originPrices");
      final int _cursorIndexOfFinalPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "finalPrices");
      final int _cursorIndexOfItemForbids = CursorUtil.getColumnIndexOrThrow(_cursor, "itemForbids");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfAomaForce = CursorUtil.getColumnIndexOrThrow(_cursor, "aomaForce");
      final int _cursorIndexOfShiliangForce = CursorUtil.getColumnIndexOrThrow(_cursor, "shiliangForce");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfBuyingLimitAll = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitAll");
      final int _cursorIndexOfBuyingLimitT = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitT");
      final int _cursorIndexOfBuyingLimitC = CursorUtil.getColumnIndexOrThrow(_cursor, "buyingLimitC");
      final int _cursorIndexOfAdjustPriceModes = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustPriceModes");
      final int _cursorIndexOfAveragePrices = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePrices");
      final int _cursorIndexOfAllowTaozouT = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTaozouT");
      final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
      final int _cursorIndexOfPays = CursorUtil.getColumnIndexOrThrow(_cursor, "pays");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfPaidNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paidNum");
      final int _cursorIndexOfUnpaidNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidNum");
      final int _cursorIndexOfPaidPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "paidPercent");
      final int _cursorIndexOfUnpaidPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidPercent");
      final int _cursorIndexOfEstimatedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDiscount");
      // Declared final and assigned on exactly one branch below: either a decoded Good or null.
      final Good _result;
      // moveToFirst is false for an empty result, which sends control to the null branch. When it
      // is true, only that first row is decoded and any later rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpGoodId;
        if (_cursor.isNull(_cursorIndexOfGoodId)) {
          _tmpGoodId = null;
        } else {
          _tmpGoodId = _cursor.getString(_cursorIndexOfGoodId);
        }
        final String _tmpGoodsNum;
        if (_cursor.isNull(_cursorIndexOfGoodsNum)) {
          _tmpGoodsNum = null;
        } else {
          _tmpGoodsNum = _cursor.getString(_cursorIndexOfGoodsNum);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitle0;
        if (_cursor.isNull(_cursorIndexOfTitle0)) {
          _tmpTitle0 = null;
        } else {
          _tmpTitle0 = _cursor.getString(_cursorIndexOfTitle0);
        }
        final String _tmpWorkname;
        if (_cursor.isNull(_cursorIndexOfWorkname)) {
          _tmpWorkname = null;
        } else {
          _tmpWorkname = _cursor.getString(_cursorIndexOfWorkname);
        }
        final String _tmpWorknameCn;
        if (_cursor.isNull(_cursorIndexOfWorknameCn)) {
          _tmpWorknameCn = null;
        } else {
          _tmpWorknameCn = _cursor.getString(_cursorIndexOfWorknameCn);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final boolean _tmpOfficial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfficial);
        // The same nonzero-is-true rule applies: a stored official of 1 yields true.
        _tmpOfficial = _tmp != 0;
        final Float _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getFloat(_cursorIndexOfUpdatedAt);
        }
        final ArrayList<String> _tmpTypes;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpTypes = __ixriToConverters.toTypes(_tmp_1);
        final Files _tmpFiles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = __ixriToConverters.toFiles(_tmp_2);
        final ArrayList<String> _tmpCharacters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCharacters)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCharacters);
        }
        _tmpCharacters = __ixriToConverters.toTypes(_tmp_3);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpNotificationSetted;
        if (_cursor.isNull(_cursorIndexOfNotificationSetted)) {
          _tmpNotificationSetted = null;
        } else {
          _tmpNotificationSetted = _cursor.getInt(_cursorIndexOfNotificationSetted);
        }
        final Integer _tmpSet;
        if (_cursor.isNull(_cursorIndexOfSet)) {
          _tmpSet = null;
        } else {
          _tmpSet = _cursor.getInt(_cursorIndexOfSet);
        }
        final Boolean _tmpSetFirst;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSetFirst)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSetFirst);
        }
        if (_tmp_4 == null) {
          _tmpSetFirst = null;
        } else {
          // setFirst comes back as null, false or true, exactly as bind stored it.
          _tmpSetFirst = _tmp_4 != 0;
        }
        final boolean _tmpAuthorized;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAuthorized);
        _tmpAuthorized = _tmp_5 != 0;
        final Boolean _tmpCancelLimit;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCancelLimit)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfCancelLimit);
        }
        if (_tmp_6 == null) {
          _tmpCancelLimit = null;
        } else {
          _tmpCancelLimit = _tmp_6 != 0;
        }
        final Long _tmpCancelLimitEnds;
        if (_cursor.isNull(_cursorIndexOfCancelLimitEnds)) {
          _tmpCancelLimitEnds = null;
        } else {
          _tmpCancelLimitEnds = _cursor.getLong(_cursorIndexOfCancelLimitEnds);
        }
        final Boolean _tmpMaProtection;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfMaProtection)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfMaProtection);
        }
        if (_tmp_7 == null) {
          _tmpMaProtection = null;
        } else {
          _tmpMaProtection = _tmp_7 != 0;
        }
        final Integer _tmpMaProtectionTime;
        if (_cursor.isNull(_cursorIndexOfMaProtectionTime)) {
          _tmpMaProtectionTime = null;
        } else {
          _tmpMaProtectionTime = _cursor.getInt(_cursorIndexOfMaProtectionTime);
        }
        final Long _tmpMaProtectionExpire;
        if (_cursor.isNull(_cursorIndexOfMaProtectionExpire)) {
          _tmpMaProtectionExpire = null;
        } else {
          _tmpMaProtectionExpire = _cursor.getLong(_cursorIndexOfMaProtectionExpire);
        }
        final Integer _tmpQinmaE1;
        if (_cursor.isNull(_cursorIndexOfQinmaE1)) {
          _tmpQinmaE1 = null;
        } else {
          _tmpQinmaE1 = _cursor.getInt(_cursorIndexOfQinmaE1);
        }
        final Integer _tmpQinmaE2;
        if (_cursor.isNull(_cursorIndexOfQinmaE2)) {
          _tmpQinmaE2 = null;
        } else {
          _tmpQinmaE2 = _cursor.getInt(_cursorIndexOfQinmaE2);
        }
        final Integer _tmpFenshiE1;
        if (_cursor.isNull(_cursorIndexOfFenshiE1)) {
          _tmpFenshiE1 = null;
        } else {
          _tmpFenshiE1 = _cursor.getInt(_cursorIndexOfFenshiE1);
        }
        final Integer _tmpFenshiE2;
        if (_cursor.isNull(_cursorIndexOfFenshiE2)) {
          _tmpFenshiE2 = null;
        } else {
          _tmpFenshiE2 = _cursor.getInt(_cursorIndexOfFenshiE2);
        }
        final String _tmpGroupname;
        if (_cursor.isNull(_cursorIndexOfGroupname)) {
          _tmpGroupname = null;
        } else {
          _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        }
        final Tags _tmpTags;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTags);
        }
        // tags of the single row are decoded by the same toTags used in the list readers.
        _tmpTags = __ixriToConverters.toTags(_tmp_8);
        final Long _tmpGoodsStageStarts;
        if (_cursor.isNull(_cursorIndexOfGoodsStageStarts)) {
          _tmpGoodsStageStarts = null;
        } else {
          _tmpGoodsStageStarts = _cursor.getLong(_cursorIndexOfGoodsStageStarts);
        }
        final Long _tmpGoodsStageStarts0;
        if (_cursor.isNull(_cursorIndexOfGoodsStageStarts0)) {
          _tmpGoodsStageStarts0 = null;
        } else {
          _tmpGoodsStageStarts0 = _cursor.getLong(_cursorIndexOfGoodsStageStarts0);
        }
        final ArrayList<ArrayList<Float>> _tmpOriginPrices;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOriginPrices)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfOriginPrices);
        }
        _tmpOriginPrices = __ixriToConverters.toOriginPrices(_tmp_9);
        final ArrayList<ArrayList<Float>> _tmpFinalPrices;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFinalPrices)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfFinalPrices);
        }
        _tmpFinalPrices = __ixriToConverters.toOriginPrices(_tmp_10);
        final ArrayList<ArrayList<Integer>> _tmpItemForbids;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfItemForbids)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfItemForbids);
        }
        _tmpItemForbids = __ixriToConverters.toRushNumber(_tmp_11);
        final ArrayList<ArrayList<Integer>> _tmpPoints;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPoints);
        }
        _tmpPoints = __ixriToConverters.toRushNumber(_tmp_12);
        final ArrayList<Tokuten> _tmpExtras;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfExtras);
        }
        _tmpExtras = __ixriToConverters.toExtras(_tmp_13);
        final Boolean _tmpAomaForce;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAomaForce)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAomaForce);
        }
        if (_tmp_14 == null) {
          _tmpAomaForce = null;
        } else {
          _tmpAomaForce = _tmp_14 != 0;
        }
        final Boolean _tmpShiliangForce;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfShiliangForce)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfShiliangForce);
        }
        if (_tmp_15 == null) {
          _tmpShiliangForce = null;
        } else {
          _tmpShiliangForce = _tmp_15 != 0;
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpBuyingLimitAll;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitAll)) {
          _tmpBuyingLimitAll = null;
        } else {
          _tmpBuyingLimitAll = _cursor.getInt(_cursorIndexOfBuyingLimitAll);
        }
        final ArrayList<Integer> _tmpBuyingLimitT;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitT)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfBuyingLimitT);
        }
        _tmpBuyingLimitT = __ixriToConverters.toAdjustPriceModes(_tmp_16);
        final ArrayList<Integer> _tmpBuyingLimitC;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBuyingLimitC)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBuyingLimitC);
        }
        _tmpBuyingLimitC = __ixriToConverters.toAdjustPriceModes(_tmp_17);
        final ArrayList<Integer> _tmpAdjustPriceModes;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfAdjustPriceModes)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfAdjustPriceModes);
        }
        _tmpAdjustPriceModes = __ixriToConverters.toAdjustPriceModes(_tmp_18);
        final ArrayList<Float> _tmpAveragePrices;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfAveragePrices)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfAveragePrices);
        }
        _tmpAveragePrices = __ixriToConverters.toAveragePrices(_tmp_19);
        final ArrayList<Integer> _tmpAllowTaozouT;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfAllowTaozouT)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfAllowTaozouT);
        }
        _tmpAllowTaozouT = __ixriToConverters.toAdjustPriceModes(_tmp_20);
        final ArrayList<ArrayList<ArrayList<LineupRes>>> _tmpLineup;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfLineup)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfLineup);
        }
        _tmpLineup = __ixriToConverters.toLineup(_tmp_21);
        final Pays _tmpPays;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfPays)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfPays);
        }
        _tmpPays = __ixriToConverters.toPays(_tmp_22);
        final Float _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getFloat(_cursorIndexOfTotalCost);
        }
        final Float _tmpPaidNum;
        if (_cursor.isNull(_cursorIndexOfPaidNum)) {
          _tmpPaidNum = null;
        } else {
          _tmpPaidNum = _cursor.getFloat(_cursorIndexOfPaidNum);
        }
        final Float _tmpUnpaidNum;
        if (_cursor.isNull(_cursorIndexOfUnpaidNum)) {
          _tmpUnpaidNum = null;
        } else {
          _tmpUnpaidNum = _cursor.getFloat(_cursorIndexOfUnpaidNum);
        }
        final Float _tmpPaidPercent;
        if (_cursor.isNull(_cursorIndexOfPaidPercent)) {
          _tmpPaidPercent = null;
        } else {
          _tmpPaidPercent = _cursor.getFloat(_cursorIndexOfPaidPercent);
        }
        final Float _tmpUnpaidPercent;
        if (_cursor.isNull(_cursorIndexOfUnpaidPercent)) {
          _tmpUnpaidPercent = null;
        } else {
          _tmpUnpaidPercent = _cursor.getFloat(_cursorIndexOfUnpaidPercent);
        }
        final Float _tmpEstimatedDiscount;
        if (_cursor.isNull(_cursorIndexOfEstimatedDiscount)) {
          _tmpEstimatedDiscount = null;
        } else {
          _tmpEstimatedDiscount = _cursor.getFloat(_cursorIndexOfEstimatedDiscount);
        }
        // Unlike the list readers, the decoded values go straight into the constructor without
        // alias locals; the argument order is the same.
        _result = new Good(_tmpGoodId,_tmpGoodsNum,_tmpTitle,_tmpTitle0,_tmpWorkname,_tmpWorknameCn,_tmpGroupId,_tmpOfficial,_tmpUpdatedAt,_tmpTypes,_tmpFiles,_tmpCharacters,_tmpDescription,_tmpStatus,_tmpNotificationSetted,_tmpSet,_tmpSetFirst,_tmpAuthorized,_tmpCancelLimit,_tmpCancelLimitEnds,_tmpMaProtection,_tmpMaProtectionTime,_tmpMaProtectionExpire,_tmpQinmaE1,_tmpQinmaE2,_tmpFenshiE1,_tmpFenshiE2,_tmpGroupname,_tmpTags,_tmpGoodsStageStarts,_tmpGoodsStageStarts0,_tmpOriginPrices,_tmpFinalPrices,_tmpItemForbids,_tmpPoints,_tmpExtras,_tmpAomaForce,_tmpShiliangForce,_tmpTimestamp,_tmpVersion,_tmpBuyingLimitAll,_tmpBuyingLimitT,_tmpBuyingLimitC,_tmpAdjustPriceModes,_tmpAveragePrices,_tmpAllowTaozouT,_tmpLineup,_tmpPays,_tmpTotalCost,_tmpPaidNum,_tmpUnpaidNum,_tmpPaidPercent,_tmpUnpaidPercent,_tmpEstimatedDiscount);
      } else {
        // No matching row gives null, so callers have to handle a missing Good.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a Good, null or an exception comes out of the try block.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO creates its own IxriToConverters instance in a field
  // initializer, so no converter object has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
