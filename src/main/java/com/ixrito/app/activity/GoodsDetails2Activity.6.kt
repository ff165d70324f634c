package com.ixrito.app.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.Good
import com.ixrito.app.data.Group
import com.ixrito.app.data.RoleTypeData
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.listener.GoodsDetail2ClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetails2Activity : BaseActivity<ActivityGoodsDetailsBinding>(), GoodsDetail2ClickListener {
    private lateinit var mRoleTypeLauncher: ActivityResultLauncher<Intent>

    private var mGroup: Group? = null
    private var mGood: Good? = null

    private var isPublish: Boolean = false

    /**
     * Rebuilds the price and forbid grids for one good from the role/type editor result, then
     * publishes the whole good. Position 0 is the main good and position n is extras[n - 1].
     */
    private fun updateRoleType(position: Int, data: ArrayList<RoleTypeData>) {
        val good = mGood ?: return

        // Picture URLs are stored without their query part, so "a.jpg?x=1" becomes "a.jpg". A null
        // or empty picture becomes "" rather than staying null.
        good.files?.apply {
            pic0 = pic0.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
            pic1 = pic1.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
            pic2 = pic2.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
            pic3 = pic3.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
        }

        // Extras only carry pic0, so that is the only picture normalised for them.
        good.extras.apply {
            this?.forEach {
                it.files?.apply {
                    pic0 = pic0.let { rawPic ->
                        if (rawPic.isNullOrEmpty()) {
                            ""
                        } else {
                            rawPic.substringBefore("?")
                        }
                    }
                }
            }
        }


        // Character ids are collected across all types, without duplicates, and keep the order
        // they first appear in. This order gives the row order of both grids.
        val allCharIds = data.flatMap { roleTypeData ->
            roleTypeData.chars ?: listOf()
        }.mapNotNull { role ->
            role.cid
        }.distinct().toMutableList()

        // Entries without a type are dropped, so the column count can be smaller than data.size.
        val allTypes = data.mapNotNull { roleTypeData ->
            roleTypeData.type
        }

        // Grids indexed as [character][type]
        val allPrices = ArrayList<ArrayList<Float>>()
        val allForbids = ArrayList<ArrayList<Int>>()

        // Every character and type pair starts at price 0 with forbid -1. A pair that no type
        // lists keeps -1, which tells it apart from a listed pair.
        for (i in allCharIds.indices) {
            val prices = ArrayList<Float>()
            val forbids = ArrayList<Int>()
            for (j in allTypes.indices) {
                prices.add(0f)
                forbids.add(-1)
            }
            allPrices.add(prices)
            allForbids.add(forbids)
        }

        // Within one entry, chars, originPrices and forbids are parallel lists. The index of a
        // character in chars picks its price and forbid value.
        data.forEachIndexed { roleIndex, roleTypeData ->
            val typeIdx = allTypes.indexOf(roleTypeData.type ?: "")
            val roles = roleTypeData.chars ?: arrayListOf()
            val forbids = roleTypeData.forbids ?: arrayListOf()
            val prices = roleTypeData.originPrices ?: arrayListOf()

            roles.forEachIndexed { typeIdx2, role ->
                val roleIndex2 = allCharIds.indexOf(role.cid ?: "")
                // When the parallel list is shorter than chars, the price falls back to 0 and the
                // forbid to 0. The forbid fallback is 0, not the -1 used for pairs that are never
                // listed.
                allPrices[roleIndex2][typeIdx] = if (prices.size > typeIdx2) prices[typeIdx2] else 0f
                allForbids[roleIndex2][typeIdx] = if (forbids.size > typeIdx2) forbids[typeIdx2] else 0
            }
        }

        // These three lists have one value per data entry, in data order, and are not keyed by
        // type.
        val taozou = data.map { it.taozou }
        val adjustModes = data.map { if (it.isAdjustPrice) 1 else 0 }
        val averagePrices = data.map { it.averagePrices ?: 0f }


        // The main good and an extra receive the same set of fields.
        if (position == 0) {
            good.types = if (allTypes.isNotEmpty()) { allTypes as ArrayList<String> } else { ArrayList() }
            good.characters = if (allCharIds.isNotEmpty()) { allCharIds as ArrayList<String> } else { ArrayList() }
            good.originPrices = allPrices
            good.itemForbids = allForbids
            good.allowTaozouT = if (taozou.isNotEmpty()) { taozou as ArrayList<Int> } else { ArrayList() }
            good.adjustPriceModes = if (adjustModes.isNotEmpty()) { adjustModes as ArrayList<Int> } else { ArrayList() }
            good.averagePrices = if (averagePrices.isNotEmpty()) { averagePrices as ArrayList<Float> } else { ArrayList() }
        } else {
            val extras = good.extras ?: ArrayList()
            val idx = position - 1
            // When the position has no matching extra, nothing is written, but the good is still
            // published below.
            if (extras.size > idx) {
                extras[idx].types = if (allTypes.isNotEmpty()) { allTypes as ArrayList<String> } else { ArrayList() }
                extras[idx].characters = if (allCharIds.isNotEmpty()) { allCharIds as ArrayList<String> } else { ArrayList() }
                extras[idx].originPrices = allPrices
                extras[idx].itemForbids = allForbids
                extras[idx].allowTaozouT = if (taozou.isNotEmpty()) { taozou as ArrayList<Int> } else { ArrayList() }
                extras[idx].adjustPriceModes = if (adjustModes.isNotEmpty()) { adjustModes as ArrayList<Int> } else { ArrayList() }
                extras[idx].averagePrices = if (averagePrices.isNotEmpty()) { averagePrices as ArrayList<Float> } else { ArrayList() }
            }
        }

        publish(good)
    }


    /**
     * Does nothing when there is no good or when the position has no matching extra.
     */
    override fun openRoleTypeSet(goodPos: Int) {
        val good = mGood ?: return

        // Position 0 is the main good, wrapped as a Tokuten; others are its extras
        val tokuten = if (goodPos == 0) {
            // Only pic1 of the main good is passed on, wrapped as the Tokuten's single picture.
            Tokuten(
                good.goodId,
                SingleFiles(good.files?.pic1),
                good.title0,
                officialStr =  if (good.official) "官方" else "同人",
                goodStageStarts =  good.goodsStageStarts,
                status = good.status,
                set = good.set,
                cancelLimit = good.cancelLimit,
                cancelLimitEnds =  good.cancelLimitEnds,
                maProtection = good.maProtection,
                maProtectionTime = good.maProtectionTime,
                maProtectionExpire = good.maProtectionExpire,
                qinmaE1 =  good.qinmaE1,
                qinmaE2 =  good.qinmaE2,
                fenshiE1 =  good.fenshiE1,
                fenshiE2 =  good.fenshiE2,
                notificationSetted = good.notificationSetted,
                types = good.types,
                characters = good.characters,
                originPrices = good.originPrices,
                itemForbids = good.itemForbids,
                aomaForce = good.aomaForce,
                shiliangForce = good.shiliangForce,
                allowTaozouT = good.allowTaozouT,
                timestamp = good.timestamp,
                buyingLimitAll = good.buyingLimitAll,
                buyingLimitT = good.buyingLimitT,
                buyingLimitC = good.buyingLimitC,
                adjustPriceModes = good.adjustPriceModes,
                averagePrices = good.averagePrices
            )
        } else {
            val extras = good.extras ?: ArrayList()
            if (extras.size > goodPos - 1) extras[goodPos - 1] else null
        }

        if (tokuten == null) {
            return
        }

        // Falls back to an empty map when there is no group, so the extra is always present.
        val customChars: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> =
            mGroup?.let {
                it.customWorks
            } ?: HashMap()

        val intent = Intent(this, GoodsRoleTypeSetActivity::class.java)
        intent.putExtra("data", tokuten)
        intent.putExtra("status", tokuten.status)
        intent.putExtra("workname", mGood?.workname)
        intent.putExtra("custom_char", customChars)
        // The position goes with the intent so the result can be routed back to the same good or
        // extra.
        intent.putExtra("pos", goodPos)
        mRoleTypeLauncher.launch(intent)
    }

    override fun updateGoods(position: Int,tokuten: Tokuten,imgPath: String) {
        // The publish flag is cleared before the early return, so it is reset even when there is
        // no good.
        isPublish = false
        val good = mGood ?: return
        if (position == 0) {
            // The edited Tokuten's pic0 goes back into the good's pic1. This mirrors how
            // openRoleTypeSet builds the Tokuten from pic1.
            good.files?.pic1 = tokuten.files?.pic0

            good.originPrices = tokuten.originPrices
            good.set = tokuten.set
            good.title0 = tokuten.title
            // Both stage-start fields receive the edited value.
            good.goodsStageStarts0 = tokuten.goodsStageStarts
            good.goodsStageStarts = tokuten.goodsStageStarts

            good.cancelLimit = tokuten.cancelLimit
            good.cancelLimitEnds = tokuten.cancelLimitEnds
            good.maProtection = tokuten.maProtection
            good.maProtectionTime = tokuten.maProtectionTime
            good.maProtectionExpire = tokuten.maProtectionExpire

            good.aomaForce = tokuten.aomaForce
            good.shiliangForce = tokuten.shiliangForce
            good.qinmaE1 = tokuten.qinmaE1
            good.qinmaE2 = tokuten.qinmaE2
            good.fenshiE1 = tokuten.fenshiE1
            good.fenshiE2 = tokuten.fenshiE2
        } else {
            // An extra is replaced as a whole. For the main good, only the fields listed above are
            // copied back.
            good.extras?.set(position - 1, tokuten)
        }
        good.files?.apply {
            pic0 = pic0.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
            pic1 = pic1.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
            pic2 = pic2.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
            pic3 = pic3.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    it.substringBefore("?")
                }
            }
        }

        good.extras.apply {
            this?.forEach {
                // Each extra's goodsStageStarts0 is synced from its goodsStageStarts, matching
                // what is done for the main good.
                it.goodsStageStarts0 = it.goodsStageStarts
                it.files?.apply {
                    pic0 = pic0.let { rawPic ->
                        if (rawPic.isNullOrEmpty()) {
                            ""
                        } else {
                            rawPic.substringBefore("?")
                        }
                    }
                }
            }
        }

        // A non-empty image path means a picture still has to be uploaded, so preUploadPic runs
        // instead of publishing directly.
        if (imgPath.length > 0) {
            preUploadPic(good)
        } else {
            publish(good)
        }
    }
}
