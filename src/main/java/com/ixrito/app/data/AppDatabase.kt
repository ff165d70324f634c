/*
 * Defines the app's Room database: one abstract DAO accessor per data area, plus a single lazily
 * built instance shared across the process. Callers reach it through getInstance() or the instance
 * property. The first call builds the "ixrito-db" file under a lock, and later calls return the
 * cached object. Upgrades run three hand-written migrations. They add columns to goods, users and
 * workFiles, rebuild groups, and create shoppingCar and customCharacter_table. The last one adds
 * groupId to customCharacter_table and empties that table.
 */
package com.ixrito.app.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixrito.app.application.MainApplication

/**
 * Room generates the concrete subclass, so each abstract accessor below returns a generated DAO
 * bound to this database.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun goodDao(): GoodDao
    abstract fun workFileDao(): WorkFileDao
    abstract fun prepareRushNumberDao(): PrepareRushNumberDao
    abstract fun addresseeDao(): AddresseeDao
    abstract fun groupDao(): GroupDao
    abstract fun commonFileDao(): CommonFileDao
    abstract fun settingDao(): SettingDao
    abstract fun userDao(): UserDao
    abstract fun messageDao(): MessageDao
    abstract fun shoppingCarDao(): ShoppingCarDao
    abstract fun customCharacterDao(): CustomCharacterDao

    companion object {
        @Volatile private var sInstance: AppDatabase? = null
        /** The same database as getInstance(), for callers that read it as a property. */
        @get:JvmName("instance") val instance: AppDatabase get() = getInstance()
        /**
         * Adds one nullable column, so every existing goods row reads NULL for aomaForce after the
         * upgrade.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE goods ADD COLUMN aomaForce INTEGER")
            }
        }
        /**
         * None of the added columns has a default, so existing goods, users and workFiles rows
         * hold NULL in each new column.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE goods ADD COLUMN version TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN buyingLimitAll INTEGER");
                database.execSQL("ALTER TABLE goods ADD COLUMN buyingLimitT TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN buyingLimitC TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN adjustPriceModes TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN averagePrices TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN allowTaozouT TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN points TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN shiliangForce INTEGER");
                database.execSQL("ALTER TABLE goods ADD COLUMN pays TEXT");
                database.execSQL("ALTER TABLE goods ADD COLUMN goodsStageStarts0 INTEGER");
                database.execSQL("ALTER TABLE goods ADD COLUMN totalCost REAL");
                database.execSQL("ALTER TABLE goods ADD COLUMN paidNum REAL");
                database.execSQL("ALTER TABLE goods ADD COLUMN unpaidNum REAL");
                database.execSQL("ALTER TABLE goods ADD COLUMN paidPercent REAL");
                database.execSQL("ALTER TABLE goods ADD COLUMN unpaidPercent REAL");
                database.execSQL("ALTER TABLE goods ADD COLUMN estimatedDiscount REAL");
                database.execSQL("ALTER TABLE goods ADD COLUMN lineup TEXT");
                database.execSQL("ALTER TABLE users ADD COLUMN interests TEXT");
                database.execSQL("ALTER TABLE users ADD COLUMN personalizedRecommendation INTEGER");
                database.execSQL("ALTER TABLE workFiles ADD COLUMN cid TEXT");

                // Rebuilds groups by copy, drop and rename, because a plain column add cannot
                // produce this full table definition in one step.
                database.execSQL("CREATE TABLE groups2 (id TEXT PRIMARY KEY NOT NULL, groupname TEXT NOT NULL, oss_domain TEXT, role TEXT, message INTEGER, authorized INTEGER NOT NULL, mom INTEGER NOT NULL, memberNums INTEGER, tags TEXT, createdAt REAL, leaderInfo TEXT, qqGroupNumber TEXT, publicNotice TEXT, addressee TEXT, rankNums TEXT, ranks TEXT, memberInfos TEXT, files TEXT, customWorks TEXT, joinGroupStatus TEXT, dayeVerify INTEGER, openLineup INTEGER, openPrices INTEGER, aojianTogether INTEGER, sendAdminCancelRankNotice INTEGER, sendAdminCancelLineupNotice INTEGER, openRanks INTEGER, shiliang INTEGER, shiliangRanks TEXT, version TEXT)")
                // Only columns present in the old table are copied. For every migrated row,
                // customWorks, aojianTogether, sendAdminCancelRankNotice,
                // sendAdminCancelLineupNotice, openRanks, shiliang, shiliangRanks and version
                // start as NULL.
                database.execSQL("INSERT INTO groups2 (id, groupname, oss_domain, role, message, authorized, mom, memberNums, tags, createdAt, leaderInfo, qqGroupNumber, publicNotice, addressee, rankNums, ranks, memberInfos, files, joinGroupStatus, dayeVerify, openLineup, openPrices) SELECT id, groupname, oss_domain, role, message, authorized, mom, memberNums, tags, createdAt, leaderInfo, qqGroupNumber, publicNotice, addressee, rankNums, ranks, memberInfos, files, joinGroupStatus, dayeVerify, openLineup, openPrices FROM groups")
                // The drop must follow the copy, or the rows would be lost before reaching
                // groups2.
                database.execSQL("DROP TABLE groups")
                // Renaming puts the table back under the name groups, which the rest of the schema
                // uses.
                database.execSQL("ALTER TABLE groups2 RENAME TO groups")

                // set is quoted because it is an SQL keyword. IF NOT EXISTS leaves an already
                // present table untouched instead of failing the migration.
                database.execSQL("CREATE TABLE IF NOT EXISTS shoppingCar (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, goodsId TEXT NOT NULL, userId TEXT NOT NULL, subGoodsId TEXT NOT NULL, subGoodsTitle TEXT NOT NULL, character TEXT NOT NULL, characterId TEXT NOT NULL, type TEXT NOT NULL, number INTEGER NOT NULL, 'set' INTEGER NOT NULL, otherType INTEGER NOT NULL)")

                database.execSQL("CREATE TABLE IF NOT EXISTS customCharacter_table (id TEXT PRIMARY KEY NOT NULL, workname TEXT NOT NULL, name TEXT NOT NULL, quanpin TEXT, type TEXT)")
            }
        }
        /**
         * Adds groupId and then deletes every stored custom character, so the table is empty after
         * upgrading to version 4.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE customCharacter_table ADD COLUMN groupId TEXT");
                database.execSQL("DELETE FROM customCharacter_table");
            }
        }

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second read
         * inside synchronized stops two threads from both building. The first call reads
         * MainApplication.appContext, so it must be set by then.
         */
        fun getInstance(): AppDatabase {
            return sInstance ?: synchronized(this) {
                sInstance ?: buildDatabase(MainApplication.appContext).also { sInstance = it }
            }
        }

        /**
         * allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing. Room
         * chains the registered steps from the stored version, so a file at version 2 upgraded to
         * 4 runs MIGRATION_2_3 then MIGRATION_3_4.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "ixrito-db")
                .addCallback(object : RoomDatabase.Callback() {
                })
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_3_4)
                .build()
        }
    }
}
