package com.ixrito.app.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixrito.app.adapters.GoodsDetail2Adapter
import com.ixrito.app.adapters.GoodsShopCarAdapter
import com.ixrito.app.data.Good
import com.ixrito.app.data.Group
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.listener.QQShareCallback
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.ClickProxy
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.OrderDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.ActivityGoodsDetails2Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetails2Activity : BaseActivity<GoodsDetailViewModel>(), GoodsDetail2ClickListener {
    private val goodsDetailAdapter = GoodsDetail2Adapter()
    private val goodsShopCarAdapter = GoodsShopCarAdapter()
    private lateinit var binding: ActivityGoodsDetails2Binding

    // 预览模式
    private var isPreviewMode = false

    // 点击发布后置为 true
    private var isPublish = false

    private var mGood: Good? = null

    private var mGroup: Group? = null

    private var groupId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetails2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        isPreviewMode = intent.getBooleanExtra("preview", false)

        // From API 33 the typed getSerializableExtra overload is used; older versions cast with
        // as?, so a missing or wrong-typed extra gives null rather than an exception.
        mGood = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("good", Good::class.java)
        } else {
            intent.getSerializableExtra("good") as? Good
        }

        mGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("group", Group::class.java)
        } else {
            intent.getSerializableExtra("group") as? Group
        }

        goodsDetailAdapter.setGoodsDetailClickListener(this@GoodsDetails2Activity)

        // Both branches load goods; preview mode fills the page from local data, hides sharing and
        // shows the publish button instead.
        if (!isPreviewMode) {
            goodsDetailViewModel.getGoods()
            initData()
        } else {
            initPreviewData()

            goodsDetailViewModel.getGoods()

            binding.share.visibility = View.GONE
            binding.submit.visibility = View.VISIBLE
        }
        goodsDetailAdapter.setContext(this)
        binding.rcGoodsDetail.adapter = goodsDetailAdapter
        binding.rcGoodsDetail.smoothScrollToPosition(0)
        binding.rvShopCar.adapter = goodsShopCarAdapter
        // Caps the cart list at three fifths of the screen height, e.g. 2400 px tall gives a 1440
        // px limit, so the list never covers the whole page.
        binding.rvShopCar.setMaxHeight(resources.displayMetrics.heightPixels * 3 / 5)
        binding.goodsDetailBack.setOnClickListener { finishDetails() }
        binding.share.setOnClickListener { share() }
        // isPublish is set before submit() runs, so anything submit() triggers can already see
        // that publish was pressed.
        binding.submit.setOnClickListener { isPublish = true; submit() }
        binding.addGood.setOnClickListener { editGoods() }
        binding.goodsDetailProcess.setOnClickListener { onOpenStatus(getGoodStatus()) }
        binding.goodsDetailNotify.setOnClickListener {
            if (isPreviewMode) {
                "预览中，暂不可以发送收款通知".showToast()
                return@setOnClickListener
            }
            showOrderNotify()
        }
        binding.goodsDetailDissolve.setOnClickListener {
            if (isPreviewMode) {
                "预览中，暂不可以散团".showToast()
                return@setOnClickListener
            }
            dissolve()
        }
        binding.goodsDetailPayment.setOnClickListener { onLineupRankClick() }

        // An empty cart does nothing; otherwise each tap toggles the cart list.
        binding.shopCar.setOnClickListener {
            val shopCars = goodsDetailViewModel.getShoppingCars()
            if (shopCars.isEmpty()) {
                return@setOnClickListener
            }

            showShoppingCar(!(binding.rvShopCar.isVisible))
        }
        binding.bg.setOnClickListener { showShoppingCar(false) }
        // Empty ids are sent when the good or the stored user id is missing, and the cart views
        // are hidden straight away without waiting for the delete to finish.
        binding.clearShoppingCar.setOnClickListener {
            goodsDetailViewModel.delAllShoppingCar(
                mGood?.goodId ?: "",
                SharedPreferencesUtil.getMyId() ?: ""
            )

            binding.rvShopCar.isVisible = false
            binding.clearShoppingCar.isVisible = false
            binding.bg.isVisible = false
        }

        // ClickProxy(500L) drops repeat taps within 500 ms, so one queue request is not sent
        // twice.
        binding.lineUp.setOnClickListener(ClickProxy(500L) {
            getProcessDialog().show()
            // The button stays disabled until this request is handled; on the empty-data path
            // below it is enabled again here, otherwise it would stay locked.
            binding.lineUp.isEnabled = false
            val lineupParams = goodsDetailViewModel.genLineupData()
            // 两项排队信息都为空时不提交
            if (lineupParams[0].isEmpty() && lineupParams[1].isEmpty()) {
                getProcessDialog().hide()
                binding.lineUp.isEnabled = true
                return@ClickProxy
            }
            LogUtil.e("onCreate: $lineupParams")
            sublimeLineup(lineupParams[0], lineupParams[1], null)
        })
    }

    private fun showOrderNotify() {
        val currentStatus = getGoodStatus()

        // No payment notice can be sent while the good is in the pre-post or ready state.
        if (currentStatus == GoodStatus.PRE_POST.status || currentStatus == GoodStatus.READY.status) {
            "准备开谷阶段，不能发起收款通知".showToast()
            return
        }

        // In the open state the user must confirm first, because sending the notice changes the
        // good to closed; every other state opens the order dialog directly.
        if (currentStatus == GoodStatus.OPEN.status) {
            DoubleBtnWithContentDialog(this)
                .setContent("发起收款通知后，谷子状态将会变为已截团，是否继续？")
                .setBtn1Text("取消")
                .setBtn2Text("继续")
                .setBtn1ClickListener {
                    it.dismiss()
                }
                .setBtn2ClickListener {
                    showOrder()
                    it.dismiss()
                }
                .setTitle("温馨提示")
                .show()
            return
        }

        showOrder()
    }

    private fun showOrder() {
        // The dialog needs a non-null good, so nothing happens until one has been loaded from the
        // intent.
        if (mGood == null) {
            return
        }
        OrderDialog(
            this,
            mGood!!
        ) { payType, reason, payPercent, payNum ->
            getProcessDialog().show()
            goodsDetailViewModel.payNotice(
                payType,
                reason,
                payPercent,
                payNum,
                PayNoticeListener(this)
            )
        }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Countdowns in the adapter are cleared here so none keep running after the screen is
        // gone.
        goodsDetailAdapter.clearCountDown()
        goodsDetailViewModel.checkIfRushFinished()
    }

    private fun share() {
        // Sharing needs both the good and its group; if either is missing it silently does
        // nothing.
        val good = mGood ?: return
        val group = mGroup ?: return
        val img = good.files?.pic0
        // A null or empty first picture cannot form an image URL, so the user gets a toast
        // instead.
        if (img.isNullOrEmpty()) {
            "图片地址错误".showToast()
            return
        }
        val goodId = good.goodId
        val goodTitle = good.title
        val groupId = good.groupId

        val summary = goodTitle
        // Example: goodId "a1" with groupId "g2" gives
        // "/pages/new_good_detail/new_good_detail?good_id=a1&group_id=g2"; the group id comes from
        // the good itself, not from the group field.
        val path =
            "/pages/new_good_detail/new_good_detail?good_id=" + goodId + "&group_id=" + groupId
        val imgUrl = "${group.oss_domain}/${img}"
        // 优先使用本地缓存的图片路径
        val qqQzImg = ImageManage.get(this).getImagePathFromUrl(imgUrl) ?: imgUrl
        LayoutUtils.shareDialog(this, object : QQShareCallback {
            override fun qqShare() {
                TencentEngine.shareToQQ(
                    this@GoodsDetails2Activity,
                    summary,
                    qqQzImg,
                    path
                )
            }

            override fun qqZoneShare() {
                TencentEngine.shareToQQZone(
                    this@GoodsDetails2Activity,
                    summary,
                    qqQzImg,
                    path
                )
            }
        })
    }
}
