/*
 * Exercises the Room database through the app's repositories and DBUtils: each test writes
 * entities and reads them back. The checks cover fields stored as JSON (tags, nested lists, maps,
 * Files) and queries filtered by role, group, goods, user or work. The shared AppDatabase instance
 * is emptied before each test. The migration test builds a version-1 SQLite file by hand and drops
 * the cached instance so the next access reopens that file, then checks the old rows survive.
 */
package com.ixrito

import com.ixrito.app.data.AddresseeRepository
import com.ixrito.app.data.Addressee
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.CommonFile
import com.ixrito.app.data.CommonFileRepository
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.CustomCharacterRepository
import com.ixrito.app.data.Files
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodRepository
import com.ixrito.app.data.Group
import com.ixrito.app.data.GroupRepository
import com.ixrito.app.data.Interest
import com.ixrito.app.data.MessageOwner
import com.ixrito.app.data.MessageRepository
import com.ixrito.app.data.PrepareRushNumber
import com.ixrito.app.data.PrepareRushNumberRepository
import com.ixrito.app.data.Setting
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.ShoppingCar
import com.ixrito.app.data.ShoppingCarRepository
import com.ixrito.app.data.Tags
import com.ixrito.app.data.User
import com.ixrito.app.data.UserRepository
import com.ixrito.app.data.WorkFile
import com.ixrito.app.data.WorkFileRepository
import com.ixrito.app.utilities.DBUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's database under Robolectric: what the repositories the view models use write, they read back. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * A getter rather than a stored value, so every access goes through getInstance and picks up
     * the database reopened by the migration test.
     */
    private val db get() = AppDatabase.getInstance()

    @Before
    fun setUp() {
        // The database outlives one test's application (a static instance): start each test empty.
        db.clearAllTables()
    }

    // The groups list (mine / followed) and a group's goods, with the fields stored as JSON.
    @Test
    fun groupsAndTheirGoods() {
        val groups = GroupRepository(db.groupDao())
        val tags = Tags("genshin", "原神", "北京市", null, null)
        // The role decides which list a group lands in: "leader" goes to getGroupsIn and "follows"
        // goes to getGroupsFollow.
        groups.updateGroups(listOf(Group("g1", "我的团", role = "leader", tags = tags), Group("g2", "关注的团", role = "follows")))
        assertEquals(listOf("g1"), groups.getGroupsIn().map { it.groupId })
        assertEquals(listOf("g2"), groups.getGroupsFollow().map { it.groupId })
        assertEquals(tags, groups.getGroup("g1").tags)
        // updateGroups replaces the stored set, so after writing only g2, g1 is gone from the
        // groups the user is in.
        groups.updateGroups(listOf(Group("g2", "关注的团", role = "follows")))
        assertEquals(emptyList<Group>(), groups.getGroupsIn())

        val goods = GoodRepository(db.goodDao())
        // Nested lists and the Files object go through JSON and must read back equal; good b
        // belongs to g9, so the g2 query returns only a.
        goods.insertAll(listOf(Good("a", title = "吧唧", groupId = "g2", types = arrayListOf("吧唧", "色纸"), files = Files("p0"),
            originPrices = arrayListOf(arrayListOf(10f, 12f))), Good("b", title = "立牌", groupId = "g9")))
        val a = goods.getGoodsOfGroup("g2").single()
        assertEquals(listOf("吧唧", "色纸"), a.types)
        assertEquals("p0", a.files?.pic0)
        assertEquals(listOf(listOf(10f, 12f)), a.originPrices)
        assertEquals("立牌", goods.getGood("b").title)
    }

    // The profile, the works and cities files, and the settings the version check stores, as the app reads them.
    @Test
    fun profileWorksCitiesAndSettings() {
        // The id is saved before the profile, and getMyInfo below returns that user's profile,
        // including its map of interest lists.
        SharedPreferencesUtil.saveMyId("u1")
        UserRepository(db.userDao()).updateMyInfo(User("u1", nickname = "小明", rgb = listOf(1, 2, 3),
            interests = hashMapOf("works" to arrayListOf(Interest("genshin", "原神"))), identityVerified = true))
        val me = DBUtils.getMyInfo()!!
        assertEquals("小明", me.nickname)
        assertEquals(listOf(1, 2, 3), me.rgb)
        assertEquals("原神", me.interests!!["works"]!![0].worknameCn)
        assertEquals(true, me.identityVerified)

        // The work file is looked up by work id, and the work id by its Chinese name.
        db.workFileDao().insert(WorkFile("genshin", "原神", 2, "/files/genshin2.json"))
        assertEquals("/files/genshin2.json", WorkFileRepository(db.workFileDao()).getWorkFile("genshin"))
        assertEquals("genshin", db.workFileDao().getWorkId("原神"))
        db.commonFileDao().insert(CommonFile("hmt", 3, "/files/hmt3.json"))
        assertEquals(3, CommonFileRepository(db.commonFileDao()).getFile("hmt")!!.version)
        // Settings are lists stored under a key; for a work with no entry of its own, getBasicType
        // returns the default_type list.
        db.settingDao().insertAll(listOf(Setting("hot_cities", listOf("北京市", "上海市"), "1"), Setting("default_type", listOf("吧唧"), "1")))
        assertEquals(listOf("北京市", "上海市"), DBUtils.getHotCities())
        assertEquals(listOf("吧唧"), DBUtils.getBasicType("unknown"))
    }

    // Addresses (the default one, edits, deletes) and the message owners.
    @Test
    fun addressesAndMessages() {
        val addresses = AddresseeRepository(db.addresseeDao())
        // Only the second address is flagged default, so getDefaultAddress returns it.
        addresses.insertAll(mutableListOf(Addressee(1, "张三", "13800000000", "北京市", "一号"), Addressee(2, "李四", isDefault = true)))
        assertEquals("李四", addresses.getDefaultAddress()!!.receiver)
        // updateAll rewrites both rows and moves the default flag to address 1.
        addresses.updateAll(mutableListOf(Addressee(1, "张三", isDefault = true), Addressee(2, "李四")))
        assertEquals(1, addresses.getDefaultAddress()!!.addresseeId)
        // deleteAddress takes the id as a string.
        addresses.deleteAddress("2")
        assertEquals(listOf(1), addresses.getAllAddress().map { it.addresseeId })

        val messages = MessageRepository(db.messageDao())
        // Owners are stored and looked up by _id, with the unread count kept per owner.
        messages.insertAll(listOf(MessageOwner(_id = "g1", count = 2, groupname = "我的团"), MessageOwner(_id = "g2", count = 1)))
        assertEquals(2, messages.getMessage("g1")!!.count)
        messages.deleteMessage("g1")
        assertNull(messages.getMessage("g1"))
        assertEquals(listOf("g2"), messages.getAllMessage().map { it._id })
    }

    // The cart merges the same item, the rush numbers and custom characters are kept per goods and group.
    @Test
    fun cartRushNumbersAndCustomCharacters() {
        val cart = ShoppingCarRepository(db.shoppingCarDao())
        fun item(n: Int, type: String = "现货") = ShoppingCar(0, "goods1", "u1", "s1", "规格1", "胡桃", "c1", type, n, 0, 0)
        // Same goods, user, spec and type merge into one row, so 2 then 3 give a single row of 5.
        cart.insertOrUpdate(item(2))
        cart.insertOrUpdate(item(3))
        // A different type keeps its own row of 1 beside the merged one.
        cart.insertOrUpdate(item(1, "预订"))
        assertEquals(listOf(5, 1), cart.getShoppingCar("goods1", "u1").map { it.number })
        // Deleting by goods and spec removes both rows, whatever their type.
        cart.deleteShoppingCar("goods1", "s1")
        assertEquals(emptyList<ShoppingCar>(), cart.getShoppingCar("goods1", "u1"))

        val rush = PrepareRushNumberRepository(db.prepareRushNumberDao())
        // The per-user rush numbers are a nested list, stored as JSON and read back as
        // listOf(listOf(1, 0), listOf(0, 2)).
        rush.insertRushNumber(PrepareRushNumber("goods1", "u1", arrayListOf(arrayListOf(1, 0), arrayListOf(0, 2)), arrayListOf("胡桃"), arrayListOf("吧唧")))
        rush.insertRushNumber(PrepareRushNumber("goods1", "u2"))
        assertEquals(listOf(listOf(1, 0), listOf(0, 2)), rush.getRushNumber("goods1", "u1")!!.rushNumber)
        // Clears the goods' rush numbers for every user, so the u2 row is gone too.
        rush.deleteRushNumberAll("goods1")
        assertNull(rush.getRushNumber("goods1", "u2"))

        val chars = CustomCharacterRepository(db.customCharacterDao())
        chars.insertAll(listOf(CustomCharacter("c1", "genshin", "胡桃", listOf("hu", "tao"), groupId = "g1"), CustomCharacter("c2", "genshin", "钟离", groupId = "g2")))
        assertEquals(listOf("hu", "tao"), chars.getCustomCharacters("genshin").first { it.id == "c1" }.quanpin)
        // loadCustomChar filters by work and by group, returning only the g2 character.
        assertEquals(listOf("钟离"), DBUtils.loadCustomChar("genshin", "g2").map { it.name })
        // Deleting by work removes characters of every group under it.
        chars.deleteCustomCharacters("genshin")
        assertEquals(emptyList<CustomCharacter>(), chars.getCustomCharacters("genshin"))
    }

    // A version-1 database (before MIGRATION_1_2) opens through the app's migrations, passes Room's
    // schema check, and keeps its rows.
    @Test
    fun version1DatabaseMigratesToCurrent() {
        // Closes and clears the private static sInstance by reflection, so the next db access
        // opens the file written below instead of reusing the open database.
        AppDatabase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.let {
            (it.get(null) as AppDatabase?)?.close()
            it.set(null, null)
        }
        // The file the app's database opens; the WAL and shared-memory side files are deleted too,
        // so only the new file's contents are read.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("ixrito-db")
        file.parentFile!!.mkdirs()
        listOf(file, java.io.File(file.path + "-wal"), java.io.File(file.path + "-shm")).forEach { it.delete() }
        // The version-1 schema, written by hand: tables, columns and keys must match what the
        // migrations expect, or opening fails in a migration or in Room's schema check.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            listOf(
                "CREATE TABLE goods (id TEXT NOT NULL, goodsNum TEXT, title TEXT NOT NULL, title0 TEXT, workname TEXT, worknameCn TEXT, groupId TEXT, official INTEGER NOT NULL, updatedAt REAL, types TEXT, files TEXT, characters TEXT, description TEXT, status TEXT, notificationSetted INTEGER, `set` INTEGER, setFirst INTEGER, authorized INTEGER NOT NULL, cancelLimit INTEGER, cancelLimitEnds INTEGER, maProtection INTEGER, maProtectionTime INTEGER, maProtectionExpire INTEGER, qinmaE1 INTEGER, qinmaE2 INTEGER, fenshiE1 INTEGER, fenshiE2 INTEGER, groupname TEXT, tags TEXT, goodsStageStarts INTEGER, originPrices TEXT, finalPrices TEXT, itemForbids TEXT, extras TEXT, timestamp INTEGER, PRIMARY KEY(id))",
                "CREATE TABLE workFiles (fileId TEXT NOT NULL, workNameCn TEXT, version INTEGER NOT NULL, location TEXT, PRIMARY KEY(fileId))",
                "CREATE TABLE prepareRushNumber (goodsId TEXT NOT NULL, userId TEXT NOT NULL, rushNumber TEXT, characters TEXT, types TEXT, PRIMARY KEY(goodsId, userId))",
                "CREATE TABLE address (addresseeId INTEGER NOT NULL, receiver TEXT, phone TEXT, location TEXT, address TEXT, is_default INTEGER NOT NULL, PRIMARY KEY(addresseeId))",
                "CREATE TABLE groups (id TEXT NOT NULL, groupname TEXT NOT NULL, oss_domain TEXT, role TEXT, message INTEGER, authorized INTEGER NOT NULL, mom INTEGER NOT NULL, memberNums INTEGER, tags TEXT, createdAt REAL, leaderInfo TEXT, qqGroupNumber TEXT, publicNotice TEXT, addressee TEXT, rankNums TEXT, ranks TEXT, memberInfos TEXT, files TEXT, joinGroupStatus TEXT, dayeVerify INTEGER, openLineup INTEGER, openPrices INTEGER, PRIMARY KEY(id))",
                "CREATE TABLE common_file_table (fileId TEXT NOT NULL, version INTEGER NOT NULL, filePath TEXT, PRIMARY KEY(fileId))",
                "CREATE TABLE settings (`key` TEXT NOT NULL, listSettings TEXT, version TEXT, PRIMARY KEY(`key`))",
                "CREATE TABLE users (userId TEXT NOT NULL, nickname TEXT, username TEXT, phoneNumber TEXT, ossBaseUrl TEXT, rgb TEXT, appUserId TEXT, appUserNum INTEGER, identityVerified INTEGER, qqNickname TEXT, qqCode TEXT, passwordSetted INTEGER, PRIMARY KEY(userId))",
                "CREATE TABLE message_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, avatarUrl TEXT, count INTEGER, _id TEXT, groupname TEXT, latest REAL)",
                "INSERT INTO groups (id, groupname, role, authorized, mom, openLineup) VALUES ('g1', '老团', 'leader', 1, 0, 1)",
                "INSERT INTO goods (id, title, groupId, official, authorized, types) VALUES ('a', '吧唧', 'g1', 0, 0, '[\"吧唧\"]')",
                "INSERT INTO users (userId, nickname) VALUES ('u1', '小明')",
            ).forEach { v1.execSQL(it) }
            // Setting user_version to 1 makes Room treat the file as version 1 and run the
            // migrations from there.
            v1.version = 1
        }

        // The first db access after the reset opens the file and migrates it.
        val group = GroupRepository(db.groupDao()).getGroup("g1")
        assertEquals("老团", group.groupname)
        // openLineup stored as INTEGER 1 reads back as true; shiliang is not a column of the
        // version-1 groups table, so it reads null on the migrated row.
        assertEquals(true, group.openLineup)
        assertNull(group.shiliang)
        // The JSON text stored in goods.types is parsed back into a list.
        assertEquals(listOf("吧唧"), GoodRepository(db.goodDao()).getGood("a").types)
        assertEquals("小明", db.userDao().getUserInfo("u1")!!.nickname)
        // The version-1 file had no custom-character table, so this insert and query pass only if
        // the migrations created it.
        CustomCharacterRepository(db.customCharacterDao()).insert(CustomCharacter("c1", "genshin", "胡桃", groupId = "g1"))
        assertEquals(1, db.customCharacterDao().getGroupCustomCharacters("genshin", "g1").size)
    }
}
