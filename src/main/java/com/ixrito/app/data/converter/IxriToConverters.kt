/*
 * Converts the structured field types that the Room database stores into JSON text columns and
 * back, using Gson. Each type has a matched pair: a from method writes the value with toJson, and
 * a to method parses the stored text with fromJson against the same TypeToken, so text written by
 * one can be read by the other. No state is shared between calls, because every method builds its
 * own Gson instance. Once the class is registered with Room, Room calls these methods when it
 * writes or reads such a field, so both methods of each pair must stay in step.
 */
package com.ixrito.app.data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Addressee
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.Files
import com.ixrito.app.data.GroupMember
import com.ixrito.app.data.Interest
import com.ixrito.app.data.LineupCount
import com.ixrito.app.data.LineupRes
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.data.Moms
import com.ixrito.app.data.Pays
import com.ixrito.app.data.Player
import com.ixrito.app.data.PublicNotice
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.Tags
import com.ixrito.app.data.Tokuten

/**
 * Has no fields and no constructor arguments, so Room can create it on its own. Adding a new
 * stored type means adding both a from and a to method with identical TypeToken arguments.
 */
class IxriToConverters {
    @TypeConverter
    fun fromPlayer(value: Player): String? {
        // A fresh Gson with default settings is built per call, so null fields of Player are left
        // out of the written JSON.
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full compile-time type. For a plain class
        // like Player it equals the runtime class, and the same pattern keeps the generic element
        // types in the methods below.
        val type = object : TypeToken<Player>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toPlayer(value: String): Player? {
        val gson = Gson()
        // Parsing must use the same type as writing. Text that is not valid JSON for Player makes
        // fromJson throw JsonSyntaxException, which then comes out of the Room read.
        val type = object : TypeToken<Player>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun toInterests(value: String): HashMap<String, ArrayList<Interest>>? {
        val gson = Gson()
        // Without the token, erasure would leave only HashMap, and Gson would fill the lists with
        // generic maps instead of Interest objects. With it, {"a":[...]} reads back as key a
        // mapped to a list of Interest instances.
        val type = object : TypeToken<HashMap<String, ArrayList<Interest>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromInterests(value: HashMap<String, ArrayList<Interest>>): String? {
        val gson = Gson()
        // Each String key becomes a property name of the top-level JSON object.
        val type = object : TypeToken<HashMap<String, ArrayList<Interest>>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun fromCustomWorks(value: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>>): String? {
        val gson = Gson()
        // There are two map levels around a list, so {"k1":{"k2":[...]}} holds CustomCharacter
        // lists reached by an outer key and then an inner key.
        val type = object : TypeToken<HashMap<String, HashMap<String, ArrayList<CustomCharacter>>>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toCustomWorks(value: String): HashMap<String, HashMap<String, ArrayList<CustomCharacter>>>? {
        val gson = Gson()
        val type = object : TypeToken<HashMap<String, HashMap<String, ArrayList<CustomCharacter>>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromLineup(value: ArrayList<ArrayList<ArrayList<LineupRes>>>): String? {
        val gson = Gson()
        // Three nested lists become three nested JSON arrays. For example, [[[a],[b,c]]] with
        // LineupRes values a, b and c is one outer array holding one middle array, which holds two
        // inner arrays.
        val type = object : TypeToken<ArrayList<ArrayList<ArrayList<LineupRes>>>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toLineup(value: String): ArrayList<ArrayList<ArrayList<LineupRes>>>? {
        val gson = Gson()
        // Empty inner lists come back as empty arrays, so the nesting depth and the position of
        // each list are kept.
        val type = object : TypeToken<ArrayList<ArrayList<ArrayList<LineupRes>>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromPays(value: Pays): String? {
        val gson = Gson()
        val type = object : TypeToken<Pays>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toPays(value: String): Pays? {
        val gson = Gson()
        val type = object : TypeToken<Pays>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromFiles(value: Files): String? {
        val gson = Gson()
        val type = object : TypeToken<Files>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toFiles(value: String): Files? {
        val gson = Gson()
        val type = object : TypeToken<Files>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromExtras(value: ArrayList<Tokuten>): String? {
        val gson = Gson()
        // The element type Tokuten must be named in the token, or each element would come back as
        // a generic map.
        val type = object : TypeToken<ArrayList<Tokuten>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toExtras(value: String): ArrayList<Tokuten>? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Tokuten>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromStringMap(value: Map<String, String>): String? {
        val gson = Gson()
        // Declared as the Map interface, so when reading, Gson chooses its own Map implementation
        // rather than HashMap.
        val type = object : TypeToken<Map<String, String>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toStringMap(value: String): Map<String, String>? {
        val gson = Gson()
        val type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromGroupMemberMap(value: Map<String, GroupMember>): String? {
        val gson = Gson()
        val type = object : TypeToken<Map<String, GroupMember>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toGroupMemberMap(value: String): Map<String, GroupMember>? {
        val gson = Gson()
        val type = object : TypeToken<Map<String, GroupMember>>() {}.type
        // Same pattern as the string map, but the values are parsed into GroupMember objects.
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromShiliangRanks(value: HashMap<String, HashMap<String, ArrayList<Player>>>): String? {
        val gson = Gson()
        // Here Gson writes the Player elements itself from the full nested type, and the Player
        // pair above is not involved.
        val type = object : TypeToken<HashMap<String, HashMap<String, ArrayList<Player>>>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toShiliangRanks(value: String): HashMap<String, HashMap<String, ArrayList<Player>>>? {
        val gson = Gson()
        val type = object : TypeToken<HashMap<String, HashMap<String, ArrayList<Player>>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromTags(value: Tags): String? {
        val gson = Gson()
        val type = object : TypeToken<Tags>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toTags(value: String): Tags? {
        val gson = Gson()
        val type = object : TypeToken<Tags>() {}.type
        return gson.fromJson(value, type)
    }
    
    @TypeConverter
    fun fromPublicNotice(value: PublicNotice): String? {
        val gson = Gson()
        val type = object : TypeToken<PublicNotice>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toPublicNotice(value: String): PublicNotice? {
        val gson = Gson()
        val type = object : TypeToken<PublicNotice>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromAddressee(value: Addressee): String? {
        val gson = Gson()
        val type = object : TypeToken<Addressee>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toAddressee(value: String): Addressee? {
        val gson = Gson()
        val type = object : TypeToken<Addressee>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromRankNums(value: RankNums): String? {
        val gson = Gson()
        val type = object : TypeToken<RankNums>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toRankNums(value: String): RankNums? {
        val gson = Gson()
        // Symmetric with fromRankNums; both name RankNums in their tokens.
        val type = object : TypeToken<RankNums>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromRanks(value: Map<String, Moms>): String? {
        val gson = Gson()
        // The values are Moms objects under String keys, and they are written as properties of one
        // JSON object.
        val type = object : TypeToken<Map<String, Moms>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toRanks(value: String): Map<String, Moms>? {
        val gson = Gson()
        val type = object : TypeToken<Map<String, Moms>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromAdminInfos(value: ArrayList<MembersInfo>): String? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<MembersInfo>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toAdminInfos(value: String): ArrayList<MembersInfo>? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<MembersInfo>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromTypes(value: ArrayList<String>): String? {
        val gson = Gson()
        // ArrayList<String> here and List<String> further down are separate declared types, and
        // each has its own pair.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toTypes(value: String): ArrayList<String>? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromOriginPrices(value: ArrayList<ArrayList<Float>>): String? {
        val gson = Gson()
        // Floats are written in decimal form, so [[1.5,2.0]] is stored as that text. Under Gson's
        // default settings, NaN or infinite values make toJson throw.
        val type = object : TypeToken<ArrayList<ArrayList<Float>>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toOriginPrices(value: String): ArrayList<ArrayList<Float>>? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<ArrayList<Float>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListSettings(value: List<String>): String? {
        val gson = Gson()
        // On reading, Gson fills the List interface with a list implementation of its own
        // choosing.
        val type = object : TypeToken<List<String>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toListSettings(value: String): List<String>? {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromListLineupCount(value: ArrayList<ArrayList<LineupCount>>): String? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<ArrayList<LineupCount>>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toListLineupCount(value: String): ArrayList<ArrayList<LineupCount>>? {
        val gson = Gson()
        // Two levels of lists are kept, so the outer index and the inner index of each LineupCount
        // survive the round trip.
        val type = object : TypeToken<ArrayList<ArrayList<LineupCount>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromRushNumber(value: ArrayList<ArrayList<Int>>): String? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<ArrayList<Int>>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toRushNumber(value: String): ArrayList<ArrayList<Int>>? {
        val gson = Gson()
        // The token names Int, so a stored number such as 2.5 fails to parse instead of being
        // rounded.
        val type = object : TypeToken<ArrayList<ArrayList<Int>>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromAdjustPriceModes(value: ArrayList<Int>): String? {
        val gson = Gson()
        // This is a flat list of Int, written as a single JSON array such as [0,1,1].
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toAdjustPriceModes(value: String): ArrayList<Int>? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromAveragePrices(value: ArrayList<Float>): String? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Float>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toAveragePrices(value: String): ArrayList<Float>? {
        val gson = Gson()
        // Reads back what fromAveragePrices wrote. Decimal text such as 3.25 becomes a Float, so
        // any precision beyond Float is lost.
        val type = object : TypeToken<ArrayList<Float>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromRGB(value: List<Int>): String? {
        val gson = Gson()
        // For example, listOf(255, 128, 0) is stored as [255,128,0]. Neither method checks how
        // many numbers there are or their range.
        val type = object : TypeToken<List<Int>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toRGB(value: String): List<Int>? {
        val gson = Gson()
        // The text is parsed as a List<Int> in the same order it was written.
        val type = object : TypeToken<List<Int>>() {}.type
        return gson.fromJson(value, type)
    }
}
