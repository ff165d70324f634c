package com.ixrito.app.activity

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.ixrito.app.adapters.GoodsDetail2Adapter
import com.ixrito.app.adapters.GoodsShopCarAdapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.FixedGoodsDetails
import com.ixrito.app.data.FixedShoppingCarData
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodsHeadData
import com.ixrito.app.data.Group
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.tools.getDp
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.view.LineupDialog
import com.ixrito.databinding.ActivityGoodsDetails2Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetails2Activity : AppCompatActivity(), GoodsDetail2ClickListener {
    private lateinit var binding: ActivityGoodsDetails2Binding
    private var mGood: Good? = null
    private var mGroup: Group? = null
    private val goodsDetailAdapter: GoodsDetail2Adapter = GoodsDetail2Adapter()
    private val goodsShopCarAdapter: GoodsShopCarAdapter = GoodsShopCarAdapter()
    private var groupId: String? = null
    private var joinGroupStatus: String? = null
    private var rankNums: RankNums? = null
    var lineupDialog: LineupDialog? = null
    private var isPreviewMode = false
    private var shoppingCartNum = 0
    private var workname: String? = null
    private var extraData: ArrayList<Tokuten>? = null

        /**
         * Builds the list from the current mGood and mGroup; if either is null, nothing past the
         * observer setup runs.
         */
        private fun initPreviewData() {
            // Take over the ids the server assigned to the previewed goods and its extras
            this.goodsDetailViewModel.mGoods.observe(this) {
                if (it == null) return@observe
                mGood?.goodId = it.goodId
                // Extras are matched to the server's extras by position only, so both lists must
                // stay in the same order; extras past the end of the server list keep their old
                // id.
                mGood?.extras?.forEachIndexed { index, tokuten ->
                    if ((it.extras?.size ?: 0) > index) {
                        tokuten.extraId = it.extras?.get(index)?.extraId
                    }
                }

            }
            val group = mGroup ?: return
            val good = mGood ?: return
            groupId = group.groupId

            binding.goodsDetailTitle.text = good.title
            goodsDetailAdapter.dataSet.clear()
            goodsDetailAdapter.notifyDataSetChanged()
            binding.isAdmin = true

            applyGoodsStatus(getGoodStatus())
            val data = ArrayList<FixedGoodsDetails>()

            val goodsHeadData = GoodsHeadData()
            group.files?.let { file ->
                file["avatar"]?.let {
                    // Only a relative, non-empty path gets the group's oss_domain as a prefix;
                    // full http links and empty strings are used as they are.
                    goodsHeadData.avatar = if (!it.startsWith("http") && it.isNotEmpty()) {
                        "${group.oss_domain}/$it"
                    } else {
                        it
                    }
                }
            }
            // Prefers pic0, then pic1, else an empty string; a null files object also ends in an
            // empty string.
            val picData = if (good.files?.pic0.isNullOrEmpty()) {
                if (good.files?.pic1.isNullOrEmpty()) "" else good.files?.pic1
            } else {
                good.files?.pic0
            }

            goodsHeadData.groupname = group.groupname
            goodsHeadData.tags = group.tags
            goodsHeadData.role = group.role ?: ""
            goodsHeadData.title = good.title
            goodsHeadData.diffTime = goodsDetailViewModel.diffTime
            goodsHeadData.pic = picData
            goodsHeadData.desc = good.description ?: ""
            goodsHeadData.workname = good.workname
            // Item types: 1 head, 5 section title, 6 stock item, 7 footer
            data.add(FixedGoodsDetails(1, goodsHeadData))
            data.add(FixedGoodsDetails(5, "抢谷", ""))

            // The positional arguments must follow the constructor order of Tokuten; named
            // arguments are used only after the first fifteen.
            val headStock = Tokuten(
                good.goodId,
                SingleFiles(good.files?.pic1),
                good.title0,
                null,
                if (good.official) "官方" else "同人",
                good.types,
                good.characters,
                null,
                good.notificationSetted,
                good.goodsStageStarts,
                null,
                good.status,
                good.set,
                null,
                false,
                cancelLimit = good.cancelLimit,
                cancelLimitEnds = good.cancelLimitEnds,
                maProtection = good.maProtection,
                maProtectionTime = good.maProtectionTime,
                maProtectionExpire = good.maProtectionExpire,
                qinmaE1 = good.qinmaE1,
                qinmaE2 = good.qinmaE2,
                fenshiE1 = good.fenshiE1,
                fenshiE2 = good.fenshiE2,
                originPrices = good.originPrices,
                aomaForce = good.aomaForce,
                shiliangForce = good.shiliangForce,
                timestamp = good.timestamp,
                allowTaozouT = good.allowTaozouT,
                buyingLimitAll = good.buyingLimitAll,
                buyingLimitT = good.buyingLimitT,
                buyingLimitC = good.buyingLimitC,
                adjustPriceModes = good.adjustPriceModes,
                averagePrices = good.averagePrices,
                estimatedDiscount = good.estimatedDiscount
            )
            // The goods itself is always row 0 of the stock list, so extras start at index 1, and
            // the index passed to each stock row counts the head too: two extras give indices 0, 1
            // and 2.
            val allStockTmpData = arrayListOf(headStock)
            good.extras?.forEach { item ->
                allStockTmpData.add(item)
            }
            allStockTmpData.forEachIndexed { index, ex ->
                data.add(FixedGoodsDetails(6, ex, index))
            }

            data.add(FixedGoodsDetails(7))

            goodsDetailAdapter.setDataSet(data)
            goodsDetailAdapter.setRole(group.role ?: "")
            goodsDetailAdapter.setStatus(getGoodStatus())
            // A group without tags falls back to the first entry of GROUP_TYPES.
            goodsDetailAdapter.setGroupType(group.tags?.groupType ?: CommonConstants.GROUP_TYPES[0])
            goodsDetailAdapter.notifyItemRangeChanged(0, data.size)
        }

        private fun initData() {
            this.goodsDetailViewModel.mGoods.observe(this) {
                if (it == null) return@observe
                mGood = it
                workname = it.workname
                extraData = it.extras
                // Goods still in the pre-post status are shown in preview mode: sharing is hidden
                // and the submit button is shown instead.
                if (getGoodStatus() == GoodStatus.PRE_POST.status) {
                    isPreviewMode = true
                    binding.share.visibility = View.GONE
                    binding.submit.visibility = View.VISIBLE
                }
                applyGoodsStatus(getGoodStatus())
                // Goods and group arrive from separate observers in any order, so the list is
                // built only once both are present, whichever comes second.
                if (mGroup != null) {
                    fixedGoodsData()
                }
            }
            this.goodsDetailViewModel.mGoodsOfGroup.observe(this) {
                if (it == null) return@observe
                mGroup = it
                // Only the admin and leader roles get the admin view; a null role counts as
                // neither.
                binding.isAdmin = it.role == "admin" || it.role == "leader"
                rankNums = it.rankNums
                joinGroupStatus = it.joinGroupStatus
                groupId = it.groupId
                if (mGood != null) {
                    fixedGoodsData()
                }

                SharedPreferencesUtil.saveGroupId(groupId)
            }
            this.goodsDetailViewModel.mShoppingCars.observe(this) {
                LogUtil.e("shoppingCars: $it")
                shoppingCartNum = it.size
                // The cart panel is closed only when the cart becomes empty; a non-empty cart
                // leaves it as it was.
                if (shoppingCartNum == 0) {
                    showShoppingCar(false)
                }

                val params = binding.goodAction.layoutParams as RelativeLayout.LayoutParams
                // The action bar is raised from 86 to 156 dp when there is a cart, leaving room
                // for the cart card shown below.
                params.bottomMargin = if (it.isEmpty()) 86f.getDp() else 156f.getDp()
                binding.shopCard.visibility = if (it.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Cart rows per sub goods: 1 title, then 4 for other type 2, 3 for other type 1, 2 otherwise
                val fixData = ArrayList<FixedShoppingCarData>()
                // Cart entries are grouped by subGoodsId so each sub goods gets a single title
                // row; groupBy keeps the order in which ids first appear.
                val mapData = it.groupBy {
                    it.subGoodsId
                }
                mapData.forEach {
                    it.value.forEachIndexed { index, shopCar ->
                        if (index == 0) {
                            fixData.add(FixedShoppingCarData(1, shopCar))
                        }
                        if (shopCar.otherType == 2) {
                            fixData.add(FixedShoppingCarData(4, shopCar))
                        } else if (shopCar.otherType == 1) {
                            fixData.add(FixedShoppingCarData(3, shopCar))
                        } else {
                            fixData.add(FixedShoppingCarData(2, shopCar))
                        }
                    }
                }
                goodsShopCarAdapter.setDataSet(fixData)
                goodsShopCarAdapter.notifyDataSetChanged()

                binding.shopNum.text = shoppingCartNum.toString()
                lineupDialog?.updateShoppingCar(it)

                // The total adds up item quantities, not entries: two entries with numbers 2 and 3
                // show 5 items, while shopNum shows 2.
                var total = 0
                it.forEach { car ->
                    total += car.number
                }
                binding.totalPrice.visibility = if (total == 0) View.GONE else View.VISIBLE
                binding.totalPrice.text = "共计：${total}件制品"
            }
        }

}
