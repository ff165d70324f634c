package com.ixrito.app.activity

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrito.app.adapters.GoodsDetail2Adapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.FixedGoodsDetails
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodsHeadData
import com.ixrito.app.data.Group
import com.ixrito.app.data.MyGoodsData
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.FullImageViewDialog
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.databinding.ActivityGoodsDetails2Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetails2Activity : BaseBindingActivity<ActivityGoodsDetails2Binding>(), GoodsDetail2ClickListener {

    private lateinit var binding: ActivityGoodsDetails2Binding
    private var mGood: Good? = null
    private var mGroup: Group? = null
    private val goodsDetailAdapter = GoodsDetail2Adapter(GoodStatus.OPEN.status)
    private lateinit var mEditLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(): ActivityGoodsDetails2Binding {
        binding = ActivityGoodsDetails2Binding.inflate(layoutInflater)
        // This runs before onCreate finishes, so binding must be assigned before the shopping-car
        // views are hidden.
        showShoppingCar(false)
        return binding
    }

    override fun init() {
        mGroup = intent.getSerializableExtra("group") as Group?
        mGood = intent.getSerializableExtra("good") as Good?
        fixedGoodsData()
        initAdapter()
        registerForActivityResult()
    }

    override fun initListener() {

        binding.showDetailsClose.setOnSingleClickListener {
            binding.showDetailsParent.visibility = View.GONE
            binding.showDetailsMask.visibility = View.GONE
        }

        binding.showDetailsMask.setOnSingleClickListener {
            binding.showDetailsParent.visibility = View.GONE
            binding.showDetailsMask.visibility = View.GONE
        }

        binding.goodsDetailClose.setOnSingleClickListener {
            finish()
        }

    }

    private fun initAdapter() {

        goodsDetailAdapter.setOnGoodDetailClickListener(this)
        binding.goodDetailRv.apply {
            layoutManager = LinearLayoutManager(this@GoodsDetails2Activity)
            adapter = goodsDetailAdapter
        }

        //空白处隐藏详情界面
        binding.goodDetailRv.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.showDetailsParent.visibility = View.GONE
                binding.showDetailsMask.visibility = View.GONE
            }

            false
        }
    }

    private fun fixedGoodsData() {
        val group = mGroup
        val good = mGood
        // Both extras must be present; without either one, the list stays as it was and getMyGoods
        // is never called.
        if (group == null || good == null) return
        // Old rows are dropped first because this also runs again after an edit returns, and the
        // new rows would otherwise be added on top.
        goodsDetailAdapter.dataSet.clear()
        goodsDetailAdapter.notifyDataSetChanged()

        binding.goodsDetailTitle.text = good.title

        val data = ArrayList<FixedGoodsDetails>()

        val headData = GoodsHeadData()
        val avatar = group.files?.get("avatar")
        if (avatar != null) {
            // Relative avatar paths are prefixed with the group's oss_domain. An empty string or a
            // value that already starts with "http" is kept as it is.
            headData.avatar = if (!avatar.startsWith("http") && avatar.isNotEmpty()) "${group.oss_domain}/$avatar"
            else avatar
        }

        // The head picture falls back from pic0 to pic1 and then to an empty string, which is also
        // the result when files is null.
        val pic = if (!good.files?.pic0.isNullOrEmpty()) good.files?.pic0 else if (!good.files?.pic1.isNullOrEmpty()) good.files?.pic1 else ""

        headData.groupname = group.groupname
        headData.tags = group.tags
        headData.role = group.role ?: ""
        headData.title = good.title
        headData.diffTime = getGoodsDetailViewModel().getDiffTime()
        headData.pic = pic
        headData.desc = good.description ?: ""
        headData.workname = good.workname

        data.add(
            FixedGoodsDetails(
                1,
                headData
            )
        )

        data.add(
            FixedGoodsDetails(
                5, "抢谷", ""
            )
        )

        // The good itself becomes the first tokuten row, at index 0, with its extras following in
        // order. Each row is given its index so the adapter can tell the main entry from the
        // extras.
        val mainGoodsTokutenData = Tokuten(
            good.goodId,
            SingleFiles(good.files?.pic1),
            good.title0,
            set = good.set,
            character = good.characters,
            price = if (good.official) "官方" else "同人",
            types = good.types,
            originPrices = good.originPrices,
            estimatedDeliveryTime = good.goodsStageStarts,
            obolus = good.cancelLimit,
            obolusEnd = good.cancelLimitEnds,
            emaSave = good.maProtection,
            emaSaveTime = good.maProtectionTime,
            emaSaveTimeEnd = good.maProtectionExpire,
            minimumIntimacyDegree = good.qinmaE1,
            maximumIntimacyDegree = good.qinmaE2,
            lowerlimitNumberOfFans = good.fenshiE1,
            upperlimitNumberOfFans = good.fenshiE2,
            confidence = good.aomaForce,
            publishTime = good.timestamp,
            averagePrices = good.averagePrices,
            allowTaozouT = good.allowTaozouT,
            status = good.status,
            notificationSetted = good.notificationSetted,
            adjustPriceModes = good.adjustPriceModes,
            estimatedDiscount = good.estimatedDiscount
        )
        val tokutenData = arrayListOf(mainGoodsTokutenData)

        good.extras?.forEach {
            tokutenData.add(it)
        }

        tokutenData.forEachIndexed { index, it ->
            data.add(
                    FixedGoodsDetails(
                            6,
                            it, index
                    )
            )
        }

        // Type 7 is the closing row, always the last entry after all the tokuten rows.
        data.add(
            FixedGoodsDetails(
                7
            )
        )

        goodsDetailAdapter.setDataSet(data)
        goodsDetailAdapter.setRole(group.role ?: "")
        goodsDetailAdapter.setStatus(getGoodStatus())
        goodsDetailAdapter.setGroupType(good.tags?.groupType ?: CommonConstants.GROUP_TYPES[0])
        // The whole new list is reported as changed from position 0 onward, so the rows removed
        // earlier by notifyDataSetChanged are refreshed in one pass.
        goodsDetailAdapter.notifyItemRangeChanged(0, data.size)

        getMyGoods()

    }

    private fun getMyGoods() {
        getGoodsDetailViewModel().getMyGood(object :
            NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                val fixedData = ArrayList<FixedGoodsDetails>()
                val goodsData = data as MyGoodsData

                val goodsItemData = goodsData.data ?: ArrayList()

                var total = ""
                // The total price is shown only once the good is ordering, received or closed; in
                // every other status the header row carries an empty total.
                if (getGoodStatus() == GoodStatus.ORDERING.status || getGoodStatus() == GoodStatus.REVEIVED.status ||
                        getGoodStatus() == GoodStatus.CLOSED.status) {
                    goodsData.totalPrices?.let {
                        total = it
                    }
                }

                goodsItemData.forEachIndexed { index, myGoodsItemData ->
                    myGoodsItemData.workname = mGood?.workname
                    // The header row is added only before the first item, so an empty result
                    // produces no header and leaves just the show-more row.
                    if (index == 0) {
                        fixedData.add(
                            FixedGoodsDetails(
                                2,
                                "我的排谷", total
                            )
                        )
                    }

                    // When the image map has no entry for this item, the URL still gets built and
                    // ends in "/null".
                    myGoodsItemData.imageUrl = "${goodsData.ossDomain}/${goodsData.images?.get(myGoodsItemData.id)?.imageUrl}"
                    myGoodsItemData.index = index
                    fixedData.add(
                        FixedGoodsDetails(
                            3,
                            myGoodsItemData, goodsItemData.size
                        )
                    )
                }

                // The show-more row is always appended, even when there are no items; it only
                // flags whether more than three items exist, so with four items showMore is true.
                val showMore = (goodsData.data?.size ?: 0) > 3

                fixedData.add(
                    FixedGoodsDetails(
                        4,
                        showMore, goodsData
                    )
                )

                // The network callback may arrive off the main thread, and the adapter's data set
                // and its notify calls must only be touched on the UI thread.
                runOnUiThread {

                    goodsDetailAdapter.dataSet.filter {
                        it.type == 3 || it.type == 2 || it.type == 4
                    }.also {

                        // The removed rows are the "我的排谷" header, item rows and the show-more row,
                        // which sit directly after the head row, so the removed range is taken to
                        // start at position 1 and to be as long as the filtered list.
                        goodsDetailAdapter.dataSet.removeAll(it.toSet())
                        goodsDetailAdapter.notifyItemRangeRemoved(1, it.size)

                    }

                    // The fresh block is inserted at position 1, just after the head row, so it
                    // always lands before the "抢谷" row and the tokuten rows, whatever was removed
                    // before.
                    goodsDetailAdapter.dataSet.addAll(1, fixedData)
                    goodsDetailAdapter.notifyItemRangeInserted(1, fixedData.size)
                }

            }

            override fun onFail(data: Any?) {
                data?.let {
                    runOnUiThread {
                        showToast(it as String)
                    }
                }
            }
        })
    }

    private fun getGoodStatus(): String {
        return mGood?.status ?: ""
    }

    fun showShoppingCar(isShow: Boolean) {
        binding.rvShopCar.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.clearShoppingCar.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.bg.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun applyGoodsStatus(status: String?) {
        if (status == null) return

        val goodsStatus = GoodStatus.getValueByKey(status)

        if (goodsStatus != null) {

            // Every action starts out visible, and each status case then hides only what does not
            // apply to it. Statuses that GoodStatus does not recognise leave the flags unchanged.
            binding.shouldShowEdit = true
            binding.shouldShowProcess = true
            binding.shouldShowNotify = true
            binding.shouldShowDissolve = true

            when (goodsStatus.value) {
                GoodStatus.PRE_POST.value -> {
                    binding.shouldShowProcess = false
                    binding.shouldShowNotify = false
                }

                GoodStatus.READY.value -> {
                    binding.shouldShowProcess = false
                    binding.shouldShowNotify = false
                }

                GoodStatus.OPEN.value -> {
                    binding.goodsDetailProcess.text = "谷子截排"
                }

                GoodStatus.PAYING.value -> {
                    binding.shouldShowEdit = false
                    binding.goodsDetailProcess.text = "通知下单"
                }

                GoodStatus.ORDERING.value -> {
                    binding.shouldShowDissolve = false
                    binding.shouldShowEdit = false
                    binding.goodsDetailProcess.text = "通知到货"
                }

                GoodStatus.REVEIVED.value -> {
                    binding.shouldShowEdit = false
                    binding.shouldShowDissolve = false
                    binding.shouldShowNotify = false
                    binding.shouldShowProcess = false
                }

                else -> {
                    binding.shouldShowDissolve = false
                    binding.shouldShowProcess = false
                }

            }

        }

    }

    private fun editGoods() {

        val group = mGroup ?: return

        val intent = Intent(this, GoodsPublish2Activity::class.java)
        intent.putExtra("group", group)
        intent.putExtra("good", mGood)

        mEditLauncher.launch(intent)
    }

    private fun registerForActivityResult() {

        mEditLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // A cancelled or empty result carries no data, and it leaves the screen as it was.
            if (it?.data == null) return@registerForActivityResult

            val resultGood = it.data?.getSerializableExtra("good") as Good?

            if (resultGood != null) {

                applyGoodsStatus(resultGood.status)

                // The returned content is copied into the existing mGood object rather than
                // replacing it, so it keeps the same instance; it relies on mGood having been set
                // in init.
                mGood!!.setContent(resultGood)

                fixedGoodsData()

                // Rows are inserted one after another, and position 0 gets an extra insert notice
                // after the rebuild.
                goodsDetailAdapter.notifyItemInserted(0)
            }

        }


    }

    override fun onShowBigImage(fileName: String, path: String) {
        val dialog = FullImageViewDialog(this)

        dialog.showImage(path)

        // Saving the full image first asks for write permission, and the save only goes ahead
        // through BigImageWriteAction.
        dialog.download {
            PermissionUtils.writePermission(
                    this@GoodsDetails2Activity,
                    BigImageWriteAction(
                            imageUrl = path,
                            context = this@GoodsDetails2Activity, imageName = fileName
                    )
            )
        }
    }

}
