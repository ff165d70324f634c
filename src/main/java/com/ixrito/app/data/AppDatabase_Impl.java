/*
 * Defines the concrete database behind AppDatabase. It tells Room how to create, drop, open and
 * check eleven app tables plus room_master_table, and it hands out one lazily built instance of
 * each DAO. createOpenHelper wires a RoomOpenHelper whose delegate runs createAllTables on a fresh
 * file, dropAllTables when data has to be destroyed, and onValidateSchema after migrations, and
 * each of these steps forwards to the registered RoomDatabase callbacks. The table names in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * must stay in step, because a table missing from one list is then not created, not checked, not
 * tracked or not cleared. The DAO accessors all lock on the database object and cache their DAO in
 * a volatile field, so once a DAO is built every caller gets that same object.
 */
package com.ixrito.app.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The schema is version 4, the last of AppDatabase's migrations: createAllTables makes what
 * MIGRATION_1_2..MIGRATION_3_4 leave behind, and onValidateSchema checks both against the columns
 * the DAO implementations read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once, inside the synchronized block of its
  // accessor. Because the field is volatile, the accessor's first null check can run without the
  // lock and still see a fully built instance that another thread published.
  private volatile GoodDao _goodDao;

  // Set only by workFileDao(). Every call after the first reads it without taking the lock.
  private volatile WorkFileDao _workFileDao;

  // Set only by prepareRushNumberDao(), under the database monitor.
  private volatile PrepareRushNumberDao _prepareRushNumberDao;

  private volatile AddresseeDao _addresseeDao;

  private volatile GroupDao _groupDao;

  // Set only by commonFileDao(). It starts null, like every other DAO field here.
  private volatile CommonFileDao _commonFileDao;

  private volatile SettingDao _settingDao;

  private volatile UserDao _userDao;

  private volatile MessageDao _messageDao;

  // Set only by shoppingCarDao(). After that it is read without locking on every call.
  private volatile ShoppingCarDao _shoppingCarDao;

  private volatile CustomCharacterDao _customCharacterDao;

  // Builds the open helper that Room uses for connections. The RoomOpenHelper callback decides on
  // each open whether to create, migrate or only validate the file. The helper itself comes from
  // the factory in config, so the same delegate serves whatever SQLite backend that factory
  // supplies.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 4 with the version stored in the file. A lower stored
    // version sends the open through migrations and then onValidateSchema. Raising this number
    // without a matching migration path or a destructive fallback makes the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs on a database that has no schema yet. IF NOT EXISTS makes each statement do nothing
      // when its table already exists. No table declares foreign keys, so the order of the
      // statements does not matter.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The goods columns, their types and their NOT NULL flags must mirror _columnsGoods in
        // onValidateSchema exactly. That means 54 columns, id as the only primary key, and only
        // id, title, official and authorized as NOT NULL. A column added here and not there makes
        // validation report goods as mismatched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`id` TEXT NOT NULL, `goodsNum` TEXT, `title` TEXT NOT NULL, `title0` TEXT, `workname` TEXT, `worknameCn` TEXT, `groupId` TEXT, `official` INTEGER NOT NULL, `updatedAt` REAL, `types` TEXT, `files` TEXT, `characters` TEXT, `description` TEXT, `status` TEXT, `notificationSetted` INTEGER, `set` INTEGER, `setFirst` INTEGER, `authorized` INTEGER NOT NULL, `cancelLimit` INTEGER, `cancelLimitEnds` INTEGER, `maProtection` INTEGER, `maProtectionTime` INTEGER, `maProtectionExpire` INTEGER, `qinmaE1` INTEGER, `qinmaE2` INTEGER, `fenshiE1` INTEGER, `fenshiE2` INTEGER, `groupname` TEXT, `tags` TEXT, `goodsStageStarts` INTEGER, `goodsStageStarts0` INTEGER, `originPrices` TEXT, `finalPrices` TEXT, `itemForbids` TEXT, `points` TEXT, `extras` TEXT, `aomaForce` INTEGER, `shiliangForce` INTEGER, `timestamp` INTEGER, `version` TEXT, `buyingLimitAll` INTEGER, `buyingLimitT` TEXT, `buyingLimitC` TEXT, `adjustPriceModes` TEXT, `averagePrices` TEXT, `allowTaozouT` TEXT, `lineup` TEXT, `pays` TEXT, `totalCost` REAL, `paidNum` REAL, `unpaidNum` REAL, `paidPercent` REAL, `unpaidPercent` REAL, `estimatedDiscount` REAL, PRIMARY KEY(`id`))");
        // workFiles is keyed on fileId. Its version column is INTEGER NOT NULL, while the column
        // of the same name in goods is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workFiles` (`fileId` TEXT NOT NULL, `workNameCn` TEXT, `version` INTEGER NOT NULL, `location` TEXT, `cid` TEXT, PRIMARY KEY(`fileId`))");
        // The composite key allows one row per pair of goodsId and userId. Writing the same pair
        // twice conflicts unless the statement that writes it picks a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prepareRushNumber` (`goodsId` TEXT NOT NULL, `userId` TEXT NOT NULL, `rushNumber` TEXT, `characters` TEXT, `types` TEXT, PRIMARY KEY(`goodsId`, `userId`))");
        // addresseeId is declared without AUTOINCREMENT, unlike the id keys of message_table and
        // shoppingCar. is_default is the only other NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`addresseeId` INTEGER NOT NULL, `receiver` TEXT, `phone` TEXT, `location` TEXT, `address` TEXT, `is_default` INTEGER NOT NULL, PRIMARY KEY(`addresseeId`))");
        // groups has 30 columns. Besides id, only groupname, authorized and mom are NOT NULL,
        // which matches the true flags in _columnsGroups.
        db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` TEXT NOT NULL, `groupname` TEXT NOT NULL, `oss_domain` TEXT, `role` TEXT, `message` INTEGER, `authorized` INTEGER NOT NULL, `mom` INTEGER NOT NULL, `memberNums` INTEGER, `tags` TEXT, `createdAt` REAL, `leaderInfo` TEXT, `qqGroupNumber` TEXT, `publicNotice` TEXT, `addressee` TEXT, `rankNums` TEXT, `ranks` TEXT, `memberInfos` TEXT, `files` TEXT, `customWorks` TEXT, `joinGroupStatus` TEXT, `dayeVerify` INTEGER, `openLineup` INTEGER, `openPrices` INTEGER, `aojianTogether` INTEGER, `sendAdminCancelRankNotice` INTEGER, `sendAdminCancelLineupNotice` INTEGER, `openRanks` INTEGER, `shiliang` INTEGER, `shiliangRanks` TEXT, `version` TEXT, PRIMARY KEY(`id`))");
        // Three columns: fileId and version are required, and filePath may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_file_table` (`fileId` TEXT NOT NULL, `version` INTEGER NOT NULL, `filePath` TEXT, PRIMARY KEY(`fileId`))");
        // Every identifier here is back-quoted. That lets SQL keywords such as key, and set in
        // other tables, serve as column names without a syntax error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `listSettings` TEXT, `version` TEXT, PRIMARY KEY(`key`))");
        // users is keyed on userId, and every other column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `nickname` TEXT, `username` TEXT, `phoneNumber` TEXT, `ossBaseUrl` TEXT, `rgb` TEXT, `appUserId` TEXT, `appUserNum` INTEGER, `interests` TEXT, `personalizedRecommendation` INTEGER, `identityVerified` INTEGER, `qqNickname` TEXT, `qqCode` TEXT, `passwordSetted` INTEGER, PRIMARY KEY(`userId`))");
        // AUTOINCREMENT makes SQLite take ids from its sqlite_sequence table, so ids of deleted
        // rows are not handed out again. The `_id` column is a separate nullable TEXT column and
        // is not the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatarUrl` TEXT, `count` INTEGER, `_id` TEXT, `groupname` TEXT, `latest` REAL)");
        // Apart from the AUTOINCREMENT id, every column is NOT NULL, so an insert must supply all
        // ten other values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingCar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT NOT NULL, `userId` TEXT NOT NULL, `subGoodsId` TEXT NOT NULL, `subGoodsTitle` TEXT NOT NULL, `character` TEXT NOT NULL, `characterId` TEXT NOT NULL, `type` TEXT NOT NULL, `number` INTEGER NOT NULL, `set` INTEGER NOT NULL, `otherType` INTEGER NOT NULL)");
        // id, workname and name are required. quanpin, type and groupId may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customCharacter_table` (`id` TEXT NOT NULL, `workname` TEXT NOT NULL, `name` TEXT NOT NULL, `quanpin` TEXT, `type` TEXT, `groupId` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity that RoomOpenHelper reads back on later
        // opens. It is created here but left out of every other table list in this class, so
        // dropAllTables, the tracker and clearAllTables never touch it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same identity literal that is passed as the first hash argument to
        // RoomOpenHelper below. The two must change together; otherwise the next open finds a
        // stored identity that differs from the expected one and throws.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c799b0f76fbfaaf6addc4c65c1c7c79')");
      }

      // Removes the eleven app tables and then notifies each callback through
      // onDestructiveMigration. RoomOpenHelper calls this when it falls back to destroying data,
      // and afterwards it rebuilds the schema through createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `goods`");
        db.execSQL("DROP TABLE IF EXISTS `workFiles`");
        db.execSQL("DROP TABLE IF EXISTS `prepareRushNumber`");
        db.execSQL("DROP TABLE IF EXISTS `address`");
        db.execSQL("DROP TABLE IF EXISTS `groups`");
        db.execSQL("DROP TABLE IF EXISTS `common_file_table`");
        db.execSQL("DROP TABLE IF EXISTS `settings`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `message_table`");
        db.execSQL("DROP TABLE IF EXISTS `shoppingCar`");
        db.execSQL("DROP TABLE IF EXISTS `customCharacter_table`");
        // mCallbacks is read into a local once. It is null when no callbacks were registered,
        // which is why each of the three callback loops in this delegate checks for null first.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a newly created file and passes the event to the registered
      // callbacks. This body writes no rows itself, so any initial data would have to come from
      // such a callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Called when an open succeeds, after any creation, migration or validation has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker and the callbacks run, so both already see the
        // opened database.
        mDatabase = db;
        // Hooks the InvalidationTracker from createInvalidationTracker to this connection, so that
        // writes to the listed tables can reach observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration step, this removes the FTS content-sync triggers that Room keeps.
      // None of the tables made in createAllTables is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: the schema has no FTS tables or views, so nothing has to be rebuilt after
      // migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the live file against the expected layout one table at a time. For each table it
      // builds a TableInfo from fixed column descriptions, reads the real table with
      // TableInfo.read, and returns an invalid result at the first mismatch, which RoomOpenHelper
      // turns into an exception that stops the open. The result is valid only when all eleven
      // tables match; room_master_table is not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column takes the name, the declared type, a NOT NULL flag, the column's position in
        // the primary key (0 when it is not part of the key), a default value, and where the
        // description came from. The 54 is a capacity hint equal to the column count, not a limit.
        final HashMap<String, TableInfo.Column> _columnsGoods = new HashMap<String, TableInfo.Column>(54);
        // For example, id is expected as TEXT, NOT NULL and key position 1. That is how `id` TEXT
        // NOT NULL together with PRIMARY KEY(`id`) reads back from the file.
        _columnsGoods.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("goodsNum", new TableInfo.Column("goodsNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("title0", new TableInfo.Column("title0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("workname", new TableInfo.Column("workname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("worknameCn", new TableInfo.Column("worknameCn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // official is true here because the CREATE statement marks it NOT NULL. Flipping this flag
        // on only one side is enough to fail validation.
        _columnsGoods.put("official", new TableInfo.Column("official", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("updatedAt", new TableInfo.Column("updatedAt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("types", new TableInfo.Column("types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("characters", new TableInfo.Column("characters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("notificationSetted", new TableInfo.Column("notificationSetted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // set is nullable in goods, while the shoppingCar column of the same name is NOT NULL.
        // Each table is checked on its own, so entries must not be copied from one block to
        // another.
        _columnsGoods.put("set", new TableInfo.Column("set", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("setFirst", new TableInfo.Column("setFirst", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // authorized is one of only four NOT NULL columns in goods, together with id, title and
        // official.
        _columnsGoods.put("authorized", new TableInfo.Column("authorized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("cancelLimit", new TableInfo.Column("cancelLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("cancelLimitEnds", new TableInfo.Column("cancelLimitEnds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("maProtection", new TableInfo.Column("maProtection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("maProtectionTime", new TableInfo.Column("maProtectionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("maProtectionExpire", new TableInfo.Column("maProtectionExpire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("qinmaE1", new TableInfo.Column("qinmaE1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("qinmaE2", new TableInfo.Column("qinmaE2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("fenshiE1", new TableInfo.Column("fenshiE1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("fenshiE2", new TableInfo.Column("fenshiE2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("goodsStageStarts", new TableInfo.Column("goodsStageStarts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("goodsStageStarts0", new TableInfo.Column("goodsStageStarts0", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("originPrices", new TableInfo.Column("originPrices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("finalPrices", new TableInfo.Column("finalPrices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("itemForbids", new TableInfo.Column("itemForbids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("aomaForce", new TableInfo.Column("aomaForce", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("shiliangForce", new TableInfo.Column("shiliangForce", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // version is TEXT in goods, groups and settings, but INTEGER NOT NULL in workFiles and
        // common_file_table.
        _columnsGoods.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("buyingLimitAll", new TableInfo.Column("buyingLimitAll", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("buyingLimitT", new TableInfo.Column("buyingLimitT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("buyingLimitC", new TableInfo.Column("buyingLimitC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("adjustPriceModes", new TableInfo.Column("adjustPriceModes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("averagePrices", new TableInfo.Column("averagePrices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("allowTaozouT", new TableInfo.Column("allowTaozouT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("lineup", new TableInfo.Column("lineup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("pays", new TableInfo.Column("pays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("totalCost", new TableInfo.Column("totalCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("paidNum", new TableInfo.Column("paidNum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("unpaidNum", new TableInfo.Column("unpaidNum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("paidPercent", new TableInfo.Column("paidPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("unpaidPercent", new TableInfo.Column("unpaidPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("estimatedDiscount", new TableInfo.Column("estimatedDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected. A foreign key present on goods in the file would make the
        // comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoods = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected either, so an index present on goods in the file also fails the
        // check unless it is declared here.
        final HashSet<TableInfo.Index> _indicesGoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoods = new TableInfo("goods", _columnsGoods, _foreignKeysGoods, _indicesGoods);
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indices. For a
        // table that does not exist it returns no columns, which cannot equal the expected map.
        final TableInfo _existingGoods = TableInfo.read(db, "goods");
        if (!_infoGoods.equals(_existingGoods)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // difference can be read straight from the Expected and Found parts.
          return new RoomOpenHelper.ValidationResult(false, "goods(com.ixrito.app.data.Good).\n"
                  + " Expected:\n" + _infoGoods + "\n"
                  + " Found:\n" + _existingGoods);
        }
        // workFiles expects five columns, with fileId at key position 1 and version NOT NULL, as
        // in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWorkFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkFiles.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFiles.put("workNameCn", new TableInfo.Column("workNameCn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFiles.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFiles.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkFiles.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkFiles = new TableInfo("workFiles", _columnsWorkFiles, _foreignKeysWorkFiles, _indicesWorkFiles);
        // Any difference in this table stops the check here, so the tables after it are not looked
        // at during this open.
        final TableInfo _existingWorkFiles = TableInfo.read(db, "workFiles");
        if (!_infoWorkFiles.equals(_existingWorkFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "workFiles(com.ixrito.app.data.WorkFile).\n"
                  + " Expected:\n" + _infoWorkFiles + "\n"
                  + " Found:\n" + _existingWorkFiles);
        }
        // prepareRushNumber is the only table with a two-column key. Both key columns are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPrepareRushNumber = new HashMap<String, TableInfo.Column>(5);
        _columnsPrepareRushNumber.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // userId at key position 2, after goodsId at position 1, reflects the order in PRIMARY
        // KEY(`goodsId`, `userId`). Swapping the order in either place fails the check.
        _columnsPrepareRushNumber.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepareRushNumber.put("rushNumber", new TableInfo.Column("rushNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepareRushNumber.put("characters", new TableInfo.Column("characters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrepareRushNumber.put("types", new TableInfo.Column("types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrepareRushNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrepareRushNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrepareRushNumber = new TableInfo("prepareRushNumber", _columnsPrepareRushNumber, _foreignKeysPrepareRushNumber, _indicesPrepareRushNumber);
        final TableInfo _existingPrepareRushNumber = TableInfo.read(db, "prepareRushNumber");
        if (!_infoPrepareRushNumber.equals(_existingPrepareRushNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "prepareRushNumber(com.ixrito.app.data.PrepareRushNumber).\n"
                  + " Expected:\n" + _infoPrepareRushNumber + "\n"
                  + " Found:\n" + _existingPrepareRushNumber);
        }
        // address expects six columns, with addresseeId as an INTEGER key at position 1.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(6);
        _columnsAddress.put("addresseeId", new TableInfo.Column("addresseeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_default is INTEGER and NOT NULL, which matches the only required non-key column in
        // the address CREATE statement.
        _columnsAddress.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(db, "address");
        if (!_infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "address(com.ixrito.app.data.Addressee).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // Thirty entries, the same count as the groups CREATE statement. Removing a column from
        // one side alone changes the count and fails the match.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(30);
        _columnsGroups.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("groupname", new TableInfo.Column("groupname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("oss_domain", new TableInfo.Column("oss_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("message", new TableInfo.Column("message", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("authorized", new TableInfo.Column("authorized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mom is NOT NULL, like authorized, and unlike the other INTEGER flags in groups, which
        // are nullable.
        _columnsGroups.put("mom", new TableInfo.Column("mom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("memberNums", new TableInfo.Column("memberNums", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("createdAt", new TableInfo.Column("createdAt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("leaderInfo", new TableInfo.Column("leaderInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("qqGroupNumber", new TableInfo.Column("qqGroupNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("publicNotice", new TableInfo.Column("publicNotice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("rankNums", new TableInfo.Column("rankNums", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("ranks", new TableInfo.Column("ranks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("memberInfos", new TableInfo.Column("memberInfos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("customWorks", new TableInfo.Column("customWorks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("joinGroupStatus", new TableInfo.Column("joinGroupStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("dayeVerify", new TableInfo.Column("dayeVerify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("openLineup", new TableInfo.Column("openLineup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("openPrices", new TableInfo.Column("openPrices", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("aojianTogether", new TableInfo.Column("aojianTogether", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("sendAdminCancelRankNotice", new TableInfo.Column("sendAdminCancelRankNotice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("sendAdminCancelLineupNotice", new TableInfo.Column("sendAdminCancelLineupNotice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("openRanks", new TableInfo.Column("openRanks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("shiliang", new TableInfo.Column("shiliang", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("shiliangRanks", new TableInfo.Column("shiliangRanks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(db, "groups");
        if (!_infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "groups(com.ixrito.app.data.Group).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // common_file_table expects three columns. fileId and version are required.
        final HashMap<String, TableInfo.Column> _columnsCommonFileTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCommonFileTable.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFileTable.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonFileTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonFileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonFileTable = new TableInfo("common_file_table", _columnsCommonFileTable, _foreignKeysCommonFileTable, _indicesCommonFileTable);
        final TableInfo _existingCommonFileTable = TableInfo.read(db, "common_file_table");
        if (!_infoCommonFileTable.equals(_existingCommonFileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "common_file_table(com.ixrito.app.data.CommonFile).\n"
                  + " Expected:\n" + _infoCommonFileTable + "\n"
                  + " Found:\n" + _existingCommonFileTable);
        }
        // settings is keyed on the text column key. listSettings and version may be null.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsSettings.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("listSettings", new TableInfo.Column("listSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.ixrito.app.data.Setting).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // users expects fourteen columns. Only userId, the key, is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(14);
        _columnsUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("ossBaseUrl", new TableInfo.Column("ossBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("rgb", new TableInfo.Column("rgb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("appUserId", new TableInfo.Column("appUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("appUserNum", new TableInfo.Column("appUserNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("personalizedRecommendation", new TableInfo.Column("personalizedRecommendation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("identityVerified", new TableInfo.Column("identityVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("qqNickname", new TableInfo.Column("qqNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("qqCode", new TableInfo.Column("qqCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("passwordSetted", new TableInfo.Column("passwordSetted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.ixrito.app.data.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // message_table expects six columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsMessageTable = new HashMap<String, TableInfo.Column>(6);
        // AUTOINCREMENT does not appear in the column description, so id is expected simply as an
        // INTEGER NOT NULL column at key position 1.
        _columnsMessageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `_id` is a nullable TEXT column at key position 0, which means it is not part of the
        // key.
        _columnsMessageTable.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("latest", new TableInfo.Column("latest", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTable = new TableInfo("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
        final TableInfo _existingMessageTable = TableInfo.read(db, "message_table");
        if (!_infoMessageTable.equals(_existingMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_table(com.ixrito.app.data.MessageOwner).\n"
                  + " Expected:\n" + _infoMessageTable + "\n"
                  + " Found:\n" + _existingMessageTable);
        }
        // shoppingCar expects eleven columns, and every one of them is marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsShoppingCar = new HashMap<String, TableInfo.Column>(11);
        _columnsShoppingCar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("subGoodsId", new TableInfo.Column("subGoodsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("subGoodsTitle", new TableInfo.Column("subGoodsTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("character", new TableInfo.Column("character", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("characterId", new TableInfo.Column("characterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This set is NOT NULL, unlike the nullable goods column with the same name.
        _columnsShoppingCar.put("set", new TableInfo.Column("set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCar.put("otherType", new TableInfo.Column("otherType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCar = new TableInfo("shoppingCar", _columnsShoppingCar, _foreignKeysShoppingCar, _indicesShoppingCar);
        final TableInfo _existingShoppingCar = TableInfo.read(db, "shoppingCar");
        if (!_infoShoppingCar.equals(_existingShoppingCar)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppingCar(com.ixrito.app.data.ShoppingCar).\n"
                  + " Expected:\n" + _infoShoppingCar + "\n"
                  + " Found:\n" + _existingShoppingCar);
        }
        // customCharacter_table expects six columns. id, workname and name are required.
        final HashMap<String, TableInfo.Column> _columnsCustomCharacter = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomCharacter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCharacter.put("workname", new TableInfo.Column("workname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCharacter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCharacter.put("quanpin", new TableInfo.Column("quanpin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCharacter.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCharacter.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomCharacter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomCharacter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomCharacter = new TableInfo("customCharacter_table", _columnsCustomCharacter, _foreignKeysCustomCharacter, _indicesCustomCharacter);
        final TableInfo _existingCustomCharacter = TableInfo.read(db, "customCharacter_table");
        if (!_infoCustomCharacter.equals(_existingCustomCharacter)) {
          return new RoomOpenHelper.ValidationResult(false, "customCharacter_table(com.ixrito.app.data.CustomCharacter).\n"
                  + " Expected:\n" + _infoCustomCharacter + "\n"
                  + " Found:\n" + _existingCustomCharacter);
        }
        // Reached only when all eleven tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c799b0f76fbfaaf6addc4c65c1c7c79", "75397e20d5d892686a0cb1828f73f006");
    // The builder takes the context and the file name from config. Under SupportSQLiteOpenHelper's
    // rules, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in config decides which SQLite implementation is used. The callback built above
    // drives creation, migration and validation through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches. The shadow-table map and the view map are
  // empty because the schema has no FTS tables or views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The eleven names match the tables created in createAllTables. The tracker knows only these
    // names, so observing any other table is not supported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "goods","workFiles","prepareRushNumber","address","groups","common_file_table","settings","users","message_table","shoppingCar","customCharacter_table");
  }

  // Empties every app table in one transaction and then gives file space back. It refuses to run
  // on the main thread unless main-thread queries are allowed. room_master_table keeps its row, so
  // the cleared file still opens with the same identity.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file, so this call can itself trigger creation or
    // migration through the delegate above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods rather than straight through _db, so
      // the invalidation tracker learns of these deletes when the transaction ends.
      super.beginTransaction();
      // The deletes follow the order used in createAllTables. With no foreign keys, any order
      // works.
      _db.execSQL("DELETE FROM `goods`");
      _db.execSQL("DELETE FROM `workFiles`");
      _db.execSQL("DELETE FROM `prepareRushNumber`");
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `common_file_table`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `message_table`");
      _db.execSQL("DELETE FROM `shoppingCar`");
      _db.execSQL("DELETE FROM `customCharacter_table`");
      // Marked successful only after all eleven deletes. If one throws, this line is skipped and
      // endTransaction rolls back the whole batch.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a delete failed, before the
      // checkpoint and VACUUM run.
      super.endTransaction();
      // A full WAL checkpoint copies pending pages into the main file. The returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If clearAllTables was called inside an outer transaction, the database is still in a
      // transaction here. VACUUM cannot run inside one, so it is skipped in that case and the
      // freed space stays allocated.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room checks
  // these against the converters given to the database builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GoodDao.class, GoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkFileDao.class, WorkFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrepareRushNumberDao.class, PrepareRushNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddresseeDao.class, AddresseeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonFileDao.class, CommonFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingDao.class, SettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingCarDao.class, ShoppingCarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomCharacterDao.class, CustomCharacterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because the schema declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every version change has to be covered by migrations supplied to the
  // builder or by a destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read serves every call after the first. The second
  // null check inside synchronized(this) stops two threads that both saw null from building two
  // GoodDao_Impl instances.
  @Override
  public GoodDao goodDao() {
    if (_goodDao != null) {
      return _goodDao;
    } else {
      // Locks on the database object itself, the same monitor that every other DAO accessor here
      // uses, so first-time creation of different DAOs happens one at a time.
      synchronized(this) {
        if(_goodDao == null) {
          // Each DAO is built with this database instance and kept for the life of this object.
          _goodDao = new GoodDao_Impl(this);
        }
        return _goodDao;
      }
    }
  }

  // Same double-checked pattern as goodDao; it caches WorkFileDao_Impl in _workFileDao.
  @Override
  public WorkFileDao workFileDao() {
    if (_workFileDao != null) {
      return _workFileDao;
    } else {
      synchronized(this) {
        if(_workFileDao == null) {
          _workFileDao = new WorkFileDao_Impl(this);
        }
        return _workFileDao;
      }
    }
  }

  // Same lazy, locked creation; the first caller builds PrepareRushNumberDao_Impl and later
  // callers reuse it.
  @Override
  public PrepareRushNumberDao prepareRushNumberDao() {
    if (_prepareRushNumberDao != null) {
      return _prepareRushNumberDao;
    } else {
      synchronized(this) {
        if(_prepareRushNumberDao == null) {
          _prepareRushNumberDao = new PrepareRushNumberDao_Impl(this);
        }
        return _prepareRushNumberDao;
      }
    }
  }

  // Returns the single AddresseeDao_Impl, building it under the database monitor on the first
  // call.
  @Override
  public AddresseeDao addresseeDao() {
    if (_addresseeDao != null) {
      return _addresseeDao;
    } else {
      synchronized(this) {
        if(_addresseeDao == null) {
          _addresseeDao = new AddresseeDao_Impl(this);
        }
        return _addresseeDao;
      }
    }
  }

  // Same pattern for GroupDao. A second thread waiting on the lock finds the field already set and
  // returns it.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Same pattern for CommonFileDao, cached in _commonFileDao.
  @Override
  public CommonFileDao commonFileDao() {
    if (_commonFileDao != null) {
      return _commonFileDao;
    } else {
      synchronized(this) {
        if(_commonFileDao == null) {
          _commonFileDao = new CommonFileDao_Impl(this);
        }
        return _commonFileDao;
      }
    }
  }

  // Same pattern for SettingDao. The volatile read outside the lock covers every call after the
  // first.
  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  // Same pattern for UserDao, built once with this database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern for MessageDao, cached in _messageDao.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Same pattern for ShoppingCarDao. The inner null check prevents duplicate construction when two
  // threads race.
  @Override
  public ShoppingCarDao shoppingCarDao() {
    if (_shoppingCarDao != null) {
      return _shoppingCarDao;
    } else {
      synchronized(this) {
        if(_shoppingCarDao == null) {
          _shoppingCarDao = new ShoppingCarDao_Impl(this);
        }
        return _shoppingCarDao;
      }
    }
  }

  // Same pattern for CustomCharacterDao, the last of the eleven accessors, all of which share this
  // database as their lock.
  @Override
  public CustomCharacterDao customCharacterDao() {
    if (_customCharacterDao != null) {
      return _customCharacterDao;
    } else {
      synchronized(this) {
        if(_customCharacterDao == null) {
          _customCharacterDao = new CustomCharacterDao_Impl(this);
        }
        return _customCharacterDao;
      }
    }
  }
}
