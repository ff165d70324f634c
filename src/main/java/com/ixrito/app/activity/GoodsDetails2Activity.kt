/*
 * Displays a group's goods detail page in live or preview mode, and drives editing, publishing,
 * status changes, payment notices, dissolving, joining and lineup rushes. In live mode, three
 * GoodsDetailViewModel observers (goods, group and cart) feed fixedGoodsData and getMyGoods. These
 * build a typed FixedGoodsDetails list for GoodsDetail2Adapter; preview mode builds the same list
 * from the intent extras in initPreviewData. The adapter calls back through
 * GoodsDetail2ClickListener, and edits change mGood in place before passing it through
 * preUploadPic, uploadAllPic and publish, which then finishes or reloads depending on isPublish.
 * mGood, mGroup, isPreviewMode, goodPic and processDialog are state these paths read and write in
 * turn, and the five result launchers are registered in init, before the activity starts.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.adapters.GoodsDetail2Adapter
import com.ixrito.app.adapters.GoodsShopCarAdapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.FixedGoodsDetails
import com.ixrito.app.data.FixedShoppingCarData
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodPic
import com.ixrito.app.data.GoodsHeadData
import com.ixrito.app.data.GoodsRushResult
import com.ixrito.app.data.Group
import com.ixrito.app.data.MyGoodsData
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.Pic
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.RoleTypeData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.ShoppingCar
import com.ixrito.app.data.ShoppingCarLineup
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.QQShareCallback
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.tools.FullImageViewDialog
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.AliUtils
import com.ixrito.app.utilities.ClickProxy
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.GoodsDissolveDialog
import com.ixrito.app.view.JoinGroupDialog
import com.ixrito.app.view.KSDialog
import com.ixrito.app.view.LineupDialog
import com.ixrito.app.view.OrderDialog
import com.ixrito.app.view.SingleBtnDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityGoodsDetails2Binding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.Serializable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * A Hilt entry point whose generated base class supplies injection. Implementing
 * GoodsDetail2ClickListener lets rows of the goods list call back into this screen for big images,
 * joining, lineup rushes, role/type setup, time setup and item edits.
 */
@AndroidEntryPoint
class GoodsDetails2Activity : Hilt_GoodsDetails2Activity(), GoodsDetail2ClickListener {
    /**
     * Set by onLineupRushClick right before doLineupRushClick reads it. As a lateinit, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var lineUpId: String
    /**
     * Copied from the group emitted by mGoodsOfGroup. When it equals EventStatus.PENDING.key,
     * onJoinGroupClick only shows a toast instead of opening the join dialog.
     */
    private var joinGroupStatus: String? = null
    private var mGroup: Group? = null
    private var rankNums: RankNums? = null
    private var goodPic: GoodPic? = null
    private var workname: String? = null
    private val groupDetailViewModel: GroupDetailViewModel by viewModels()
    private var mGood: Good? = null
    /**
     * Turned on after a successful join request, so later taps on join only show the pending
     * toast. It lasts only as long as this activity instance.
     */
    private var isApplyFollow: Boolean = false
    /**
     * Empty until initPreviewData or the group observer fills it. It is passed to the join
     * request, saved to SharedPreferences and handed to GroupDetailViewModel before the group page
     * opens.
     */
    private var groupId: String = ""
    // 预览模式
    private var isPreviewMode: Boolean = false
    // 点击发布后置为 true
    private var isPublish: Boolean = false
    private var extraData: ArrayList<Tokuten>? = null
    private var lineupRushPosition: Int = -1
    /**
     * Created on the first lineup rush and reused afterwards. The cart observer pushes each new
     * cart list into it, so an open dialog sees the same cart as the page.
     */
    var lineupDialog: LineupDialog? = null

    /**
     * All five launchers are registered in init. Each callback ignores any result code other than
     * the one it expects, so a cancelled child screen changes nothing here.
     */
    private lateinit var mEditLauncher: ActivityResultLauncher<Intent>
    private lateinit var mLauncher: ActivityResultLauncher<Intent>
    private lateinit var mHybridLauncher: ActivityResultLauncher<Intent>
    private lateinit var mTimeLauncher: ActivityResultLauncher<Intent>
    private lateinit var mRoleTypeLauncher: ActivityResultLauncher<Intent>
    private val goodsDetailAdapter = GoodsDetail2Adapter()
    /**
     * Size of the last cart list emitted by mShoppingCars; it is passed to LineupDialog when the
     * dialog is shown.
     */
    private var shoppingCartNum = 0
    private lateinit var binding: ActivityGoodsDetails2Binding

    internal val goodsDetailViewModel: GoodsDetailViewModel by viewModels()
    /**
     * Cart row edits go straight to the view model. The visible cart is redrawn only from the
     * mShoppingCars observer in initData.
     */
    private val goodsShopCarAdapter = GoodsShopCarAdapter(object : GoodsShopCarAdapter.OnShoppingCarListener {
        override fun onChangeNum(shoppingCar: ShoppingCar) {
            goodsDetailViewModel.updateShoppingCar(shoppingCar)
        }

        override fun onDelShoppCarItem(shoppingCar: ShoppingCar) {
            goodsDetailViewModel.delShoppingCar(shoppingCar)
        }

    })

    /**
     * Runs during construction, which meets the Activity Result API rule that launchers be
     * registered before the activity reaches STARTED; registering later, for example in a click
     * handler, throws.
     */
    init {
        mEditLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null || result.resultCode != 303) return@registerForActivityResult
                // A 303 from the publish editor closes this detail screen as well.
                finish()
            }

        mHybridLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null || result.resultCode != 303) return@registerForActivityResult
                // A 303 from the lineup ranking screen triggers a reload, which reaches the mGoods
                // observer.
                goodsDetailViewModel.getGoods()
            }

        mTimeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null || result.resultCode != 303) return@registerForActivityResult
                // The time screen returns an edited Good under "data". It replaces mGood, and
                // initPreviewData rebuilds the list from it. API 33 and up use the typed
                // getSerializableExtra and older versions cast with as?, so a missing or mistyped
                // extra gives null.
                mGood = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getSerializableExtra(
                        "data", Good::class.java
                    )
                } else {
                    result.data?.getSerializableExtra(
                        "data"
                    ) as? Good
                }
                initPreviewData()
            }

        mLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null || result.resultCode != 101) return@registerForActivityResult
                result.data?.getStringExtra("status")?.let { onStatusChanged(it) }
            }

        mRoleTypeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode != 303) return@registerForActivityResult
                // A missing "pos" falls back to 0, which updateRoleType treats as the main good.
                val pos = result.data?.getIntExtra("pos", 0) ?: 0
                val data = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getSerializableExtra(
                        "data", ArrayList::class.java
                    ) as ArrayList<RoleTypeData>?
                } else {
                    result.data?.getSerializableExtra(
                        "data"
                    ) as? ArrayList<RoleTypeData>
                }
                // A missing list becomes empty, so updateRoleType writes empty types, characters
                // and grids and still publishes.
                updateRoleType(pos, data ?: arrayListOf())
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before showShoppingCar touches its views, so inflation comes
        // first; the cart panel starts hidden.
        binding = ActivityGoodsDetails2Binding.inflate(layoutInflater)
        showShoppingCar(false)
        setContentView(binding.root)

        isPreviewMode = intent.getBooleanExtra("preview", false)

        // Good and Group arrive as Serializable extras. When one is absent the field stays null,
        // and most actions then return early.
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

        goodsDetailAdapter.goodsDetailClickListener = this@GoodsDetails2Activity

        // Live mode fetches and then observes the view model. Preview mode draws from the intent
        // extras first and still fetches, so the observer set up in initPreviewData can copy
        // server-assigned ids onto the local copy.
        if (!isPreviewMode) {
            goodsDetailViewModel.getGoods()
            initData()
        } else {
            initPreviewData()

            goodsDetailViewModel.getGoods()

            binding.share.visibility = View.GONE
            binding.submit.visibility = View.VISIBLE
        }
        // Context and listener are set on the adapter before initAdapter attaches it to the
        // RecyclerView.
        goodsDetailAdapter.context = this
        initAdapter()
        binding.rcGoodsDetail.smoothScrollToPosition(0)
        binding.rvShopCar.adapter = goodsShopCarAdapter
        // The cart list is capped at three fifths of the screen height; for example, a 2400 px
        // tall screen gives 1440 px.
        binding.rvShopCar.setMaxHeight(resources.displayMetrics.heightPixels * 3 / 5)
        binding.goodsDetailBack.setOnClickListener { finishDetails() }
        binding.share.setOnClickListener { share() }
        binding.submit.setOnClickListener { isPublish = true; submit() }
        binding.addGood.setOnClickListener { editGoods() }
        // The combined status from getGoodStatus decides which action opens. Null becomes an empty
        // string, which onOpenStatus passes on to the status screen.
        binding.goodsDetailProcess.setOnClickListener { onOpenStatus(getGoodStatus() ?: "") }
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

        // The cart panel only opens when there are entries; otherwise the tap is ignored.
        binding.shopCar.setOnClickListener {
            val shopCars = goodsDetailViewModel.getShoppingCars()
            if (shopCars.isEmpty()) {
                return@setOnClickListener
            }

            showShoppingCar(!(binding.rvShopCar.isVisible))
        }
        binding.bg.setOnClickListener { showShoppingCar(false) }
        binding.clearShoppingCar.setOnClickListener {
            // Empties the cart for this good and the current user through the view model, then
            // hides the panel at once instead of waiting for the observer.
            goodsDetailViewModel.delAllShoppingCar(
                mGood?.goodId ?: "",
                SharedPreferencesUtil.getMyId() ?: ""
            )

            binding.rvShopCar.isVisible = false
            binding.clearShoppingCar.isVisible = false
            binding.bg.isVisible = false
        }

        binding.lineUp.setOnClickListener(ClickProxy(500L) {
            processDialog.show()
            // The button stays disabled from here until sublimeLineup reports back with a null
            // dialog and re-enables it.
            binding.lineUp.isEnabled = false
            // Two strings come back: index 0 is sent as the main lineup and index 1 as the extras'
            // lineups.
            val lineupParams = goodsDetailViewModel.genLineupData()
            // 两项排队信息都为空时不提交
            if (lineupParams[0].isEmpty() && lineupParams[1].isEmpty()) {
                processDialog.hide()
                binding.lineUp.isEnabled = true
                return@ClickProxy
            }
            LogUtil.e("onCreate: $lineupParams")
            // Passing null as the dialog tells sublimeLineup that the page button started the
            // request. It then re-enables the button and clears the matching cart entries.
            sublimeLineup(lineupParams[0], lineupParams[1], null)
        })
    }

    /**
     * Payment notices are refused while the goods are in PRE_POST or READY. In OPEN the user must
     * confirm first, since the dialog states the goods will change to a closed stage. Any other
     * status opens the order dialog directly.
     */
    private fun showOrderNotify() {
        val currentStatus = getGoodStatus()

        if (currentStatus == GoodStatus.PRE_POST.status || currentStatus == GoodStatus.READY.status) {
            "准备开谷阶段，不能发起收款通知".showToast()
            return
        }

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
        // OrderDialog takes a non-null Good, so nothing happens before the goods have loaded.
        if (mGood == null) {
            return
        }
        OrderDialog(
            this,
            mGood!!
        ) { payType, reason, payPercent, payNum ->
            processDialog.show()
            // The progress dialog shown here is not dismissed in this method; PayNoticeListener
            // receives this activity along with the request.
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
        // Clears the adapter's countdowns, then lets the view model check whether the rush has
        // finished.
        goodsDetailAdapter.clearCountDown()
        goodsDetailViewModel.checkIfRushFinished()
    }

    private fun share() {
        // Sharing needs the good, its group and a head picture. A missing good or group returns
        // silently; an empty pic0 shows a toast.
        val good = mGood ?: return
        val group = mGroup ?: return
        val img = good.files?.pic0
        if (img.isNullOrEmpty()) {
            "图片地址错误".showToast()
            return
        }
        val goodId = good.goodId
        val goodTitle = good.title
        val groupId = good.groupId

        val summary = goodTitle
        // The shared path carries good_id and group_id as query parameters. The image URL joins
        // the group's oss_domain and pic0, so "<domain>" and "a.jpg" give "<domain>/a.jpg".
        val path =
            "/pages/new_good_detail/new_good_detail?good_id=" + goodId + "&group_id=" + groupId
        val imgUrl = "${group.oss_domain}/${img}"
        // 优先使用本地缓存的图片路径
        val qqQzImg = ImageManage.get(this).getImagePathFromUrl(imgUrl) ?: imgUrl
        // Both QQ targets get the same summary, image and path; only the TencentEngine call
        // differs.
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

        /**
         * Draws the list straight from mGood and mGroup without waiting for the server. It also
         * attaches an mGoods observer that only copies ids onto mGood and leaves the drawn rows
         * untouched.
         */
        private fun initPreviewData() {
            // Take over the ids the server assigned to the previewed goods and its extras
            this.goodsDetailViewModel.mGoods.observe(this) {
                if (it == null) return@observe
                mGood?.goodId = it.goodId
                // Extras are matched by position. With two server extras and three local ones, the
                // first two get their extraId and the third keeps what it had.
                mGood?.extras?.forEachIndexed { index, tokuten ->
                    if ((it.extras?.size ?: 0) > index) {
                        tokuten.extraId = it.extras?.get(index)?.extraId
                    }
                }

            }
            // Without both group and good, only the observer is set up and the list stays as it
            // was.
            val group = mGroup ?: return
            val good = mGood ?: return
            groupId = group.groupId

            binding.goodsDetailTitle.text = good.title
            goodsDetailAdapter.dataSet.clear()
            goodsDetailAdapter.notifyDataSetChanged()
            // Preview forces the admin layout regardless of group.role.
            binding.isAdmin = true

            applyGoodsStatus(getGoodStatus())
            val data = ArrayList<FixedGoodsDetails>()

            val goodsHeadData = GoodsHeadData()
            group.files?.let { file ->
                file["avatar"]?.let {
                    // Relative avatar paths get the group's oss_domain prefix, so "av/1.png"
                    // becomes "<domain>/av/1.png". Values starting with http, and empty strings,
                    // are kept as they are.
                    goodsHeadData.avatar = if (!it.startsWith("http") && it.isNotEmpty()) {
                        "${group.oss_domain}/$it"
                    } else {
                        it
                    }
                }
            }
            // The head picture prefers pic0, falls back to pic1, and is empty when both are
            // missing.
            val picData = if (good.files?.pic0.isNullOrEmpty()) {
                if (good.files?.pic1.isNullOrEmpty()) "" else good.files?.pic1
            } else {
                good.files?.pic0
            }

            goodsHeadData.groupname = group.groupname
            goodsHeadData.tags = group.tags
            goodsHeadData.role = group.role ?: ""
            goodsHeadData.title = good.title
            // The view model's diffTime is handed to the head row; doLineupRushClick adds the same
            // offset to its timer.
            goodsHeadData.diffTime = goodsDetailViewModel.diffTime
            goodsHeadData.pic = picData
            goodsHeadData.desc = good.description ?: ""
            goodsHeadData.workname = good.workname
            // Item types: 1 head, 5 section title, 6 stock item, 7 footer
            data.add(FixedGoodsDetails(1, goodsHeadData))
            data.add(FixedGoodsDetails(5, "抢谷", ""))

            // The main good is reshaped into a Tokuten so it can sit at stock index 0 in front of
            // the extras and use the same row type. The leading positional arguments depend on
            // Tokuten's constructor order.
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
            val allStockTmpData = arrayListOf(headStock)
            good.extras?.forEach { item ->
                allStockTmpData.add(item)
            }
            // Each stock row carries its index: 0 for the main good and n for extras[n-1].
            // openRoleTypeSet and updateGoods use the same numbering.
            allStockTmpData.forEachIndexed { index, ex ->
                data.add(FixedGoodsDetails(6, ex, index))
            }

            data.add(FixedGoodsDetails(7))

            // The whole list is replaced and its range redrawn; the earlier clear and
            // notifyDataSetChanged had already emptied the view.
            goodsDetailAdapter.dataSet = data
            goodsDetailAdapter.role = group.role ?: ""
            goodsDetailAdapter.status = getGoodStatus()
            // The group type comes from the group's tags here but from the good's tags in
            // fixedGoodsData. Both fall back to the first CommonConstants.GROUP_TYPES entry.
            goodsDetailAdapter.groupType = group.tags?.groupType ?: CommonConstants.GROUP_TYPES[0]
            goodsDetailAdapter.notifyItemRangeChanged(0, data.size)
        }

        /**
         * Wires the three live-mode observers. The goods and group observers each rebuild only
         * when the other side is already present, so the list is first drawn by whichever arrives
         * second, then again after every later emission.
         */
        private fun initData() {
            this.goodsDetailViewModel.mGoods.observe(this) {
                if (it == null) return@observe
                mGood = it
                workname = it.workname
                extraData = it.extras
                // Goods still in PRE_POST are treated as a preview, and the share button gives way
                // to submit.
                if (getGoodStatus() == GoodStatus.PRE_POST.status) {
                    isPreviewMode = true
                    binding.share.visibility = View.GONE
                    binding.submit.visibility = View.VISIBLE
                }
                // The buttons follow the combined status before the list is rebuilt.
                applyGoodsStatus(getGoodStatus())
                if (mGroup != null) {
                    fixedGoodsData()
                }
            }
            this.goodsDetailViewModel.mGoodsOfGroup.observe(this) {
                if (it == null) return@observe
                mGroup = it
                // Only the admin and leader roles count as admin for the button bar.
                binding.isAdmin = it.role == "admin" || it.role == "leader"
                rankNums = it.rankNums
                joinGroupStatus = it.joinGroupStatus
                groupId = it.groupId
                if (mGood != null) {
                    fixedGoodsData()
                }

                // The group id is saved to SharedPreferences on every group emission.
                SharedPreferencesUtil.saveGroupId(groupId)
            }
            this.goodsDetailViewModel.mShoppingCars.observe(this) {
                LogUtil.e("shoppingCars: $it")
                shoppingCartNum = it.size
                if (shoppingCartNum == 0) {
                    showShoppingCar(false)
                }

                // The action bar's bottom margin grows from 86 dp to 156 dp while the cart bar is
                // shown, so the two do not overlap.
                val params = binding.goodAction.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin = if (it.isEmpty()) 86f.getDp() else 156f.getDp()
                binding.shopCard.visibility = if (it.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Cart rows per sub goods: 1 title, then 4 for other type 2, 3 for other type 1, 2 otherwise
                val fixData = ArrayList<FixedShoppingCarData>()
                // groupBy keeps the first-seen order of subGoodsId. For example, entries
                // A(otherType 0), A(2), B(1) give rows type 1 A, type 2 A, type 4 A, type 1 B,
                // type 3 B.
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
                // The cart adapter's data is replaced wholesale and fully redrawn on every
                // emission.
                goodsShopCarAdapter.dataSet = fixData
                goodsShopCarAdapter.notifyDataSetChanged()

                binding.shopNum.text = shoppingCartNum.toString()
                lineupDialog?.updateShoppingCar(it)

                // The total counts items, not entries: numbers 2 and 3 give 5, and a total of 0
                // hides the label.
                var total = 0
                it.forEach { car ->
                    total += car.number
                }
                binding.totalPrice.visibility = if (total == 0) View.GONE else View.VISIBLE
                binding.totalPrice.text = "共计：${total}件制品"
            }
        }

    private fun initAdapter() {

        binding.rcGoodsDetail.apply {
            layoutManager = LinearLayoutManager(this@GoodsDetails2Activity)
            adapter = goodsDetailAdapter
        }
    }

    /**
     * Live-mode counterpart of initPreviewData. It rebuilds the head, the section title, one stock
     * row per main good and extra, and the footer, then asks the server for the user's own rows.
     * It needs both mGroup and mGood and runs from either observer once both exist.
     */
    private fun fixedGoodsData() {
        val group = mGroup
        val good = mGood
        if (group == null || good == null) return
        goodsDetailAdapter.dataSet.clear()
        goodsDetailAdapter.notifyDataSetChanged()

        binding.goodsDetailTitle.text = good.title

        val data = ArrayList<FixedGoodsDetails>()

        val headData = GoodsHeadData()
        val avatar = group.files?.get("avatar")
        if (avatar != null) {
            headData.avatar = if (!avatar.startsWith("http") && avatar.isNotEmpty()) "${group.oss_domain}/$avatar"
            else avatar
        }

        val pic = if (!good.files?.pic0.isNullOrEmpty()) good.files?.pic0 else if (!good.files?.pic1.isNullOrEmpty()) good.files?.pic1 else ""

        headData.groupname = group.groupname
        headData.tags = group.tags
        headData.role = group.role ?: ""
        headData.title = good.title
        headData.diffTime = goodsDetailViewModel.diffTime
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

        // Each of the three Tokuten wrappers in this class copies its own list of fields from
        // Good, so a new Good field reaches a wrapper only if it is added there.
        val mainGoodsTokutenData = Tokuten(
            good.goodId,
            SingleFiles(good.files?.pic1),
            good.title0,
            set = good.set,
            characters = good.characters,
            issuer = if (good.official) "官方" else "同人",
            types = good.types,
            originPrices = good.originPrices,
            goodsStageStarts = good.goodsStageStarts,
            cancelLimit = good.cancelLimit,
            cancelLimitEnds = good.cancelLimitEnds,
            maProtection = good.maProtection,
            maProtectionTime = good.maProtectionTime,
            maProtectionExpire = good.maProtectionExpire,
            qinmaE1 = good.qinmaE1,
            qinmaE2 = good.qinmaE2,
            fenshiE1 = good.fenshiE1,
            fenshiE2 = good.fenshiE2,
            aomaForce = good.aomaForce,
            timestamp = good.timestamp,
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

        data.add(
            FixedGoodsDetails(
                7
            )
        )

        goodsDetailAdapter.dataSet = data
        goodsDetailAdapter.role = group.role ?: ""
        goodsDetailAdapter.status = getGoodStatus()
        goodsDetailAdapter.groupType = good.tags?.groupType ?: CommonConstants.GROUP_TYPES[0]
        goodsDetailAdapter.notifyItemRangeChanged(0, data.size)

        // My-goods rows are fetched after the base list is in place, because they are inserted
        // right after the head row.
        getMyGoods()

    }

    /**
     * Requests the current user's items and splices them into the list after the head row. The
     * rows are one type 2 header, one type 3 row per item and one type 4 footer; with no items,
     * only the footer is added.
     */
    private fun getMyGoods() {
        goodsDetailViewModel.getMyGood(object :
            NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                val fixedData = ArrayList<FixedGoodsDetails>()
                val goodsData = data as MyGoodsData

                val goodsItemData = goodsData.data ?: ArrayList()

                var total = ""
                // The price total is shown only once the goods are ORDERING, REVEIVED or CLOSED;
                // earlier stages pass an empty total.
                if (getGoodStatus() == GoodStatus.ORDERING.status || getGoodStatus() == GoodStatus.REVEIVED.status ||
                        getGoodStatus() == GoodStatus.CLOSED.status) {
                    goodsData.totalPrices?.let {
                        total = it
                    }
                }

                goodsItemData.forEachIndexed { index, myGoodsItemData ->
                    myGoodsItemData.workname = mGood?.workname
                    if (index == 0) {
                        fixedData.add(
                            FixedGoodsDetails(
                                2,
                                "我的排谷", total
                            )
                        )
                    }

                    myGoodsItemData.imageUrl = "${goodsData.ossDomain}/${goodsData.images?.get(myGoodsItemData.id)?.imageUrl}"
                    // Each item row keeps its index and the full item count; five items give
                    // indexes 0 to 4, each with a count of 5.
                    myGoodsItemData.index = index
                    fixedData.add(
                        FixedGoodsDetails(
                            3,
                            myGoodsItemData, goodsItemData.size
                        )
                    )
                }

                // The footer's showMore is true above three items: 4 items give true, 3 give
                // false.
                val showMore = (goodsData.data?.size ?: 0) > 3

                fixedData.add(
                    FixedGoodsDetails(
                        4,
                        showMore, goodsData
                    )
                )

                // Adapter changes are made on the UI thread.
                runOnUiThread {

                    // Old my-goods rows (types 2, 3 and 4) are removed before the new block is
                    // inserted at position 1, so repeated calls replace the block instead of
                    // adding another.
                    goodsDetailAdapter.dataSet.filter {
                        it.type == 3 || it.type == 2 || it.type == 4
                    }.also {

                        goodsDetailAdapter.dataSet.removeAll(it.toSet())
                        goodsDetailAdapter.notifyItemRangeRemoved(1, it.size)

                    }

                    goodsDetailAdapter.dataSet.addAll(1, fixedData)
                    goodsDetailAdapter.notifyItemRangeInserted(1, fixedData.size)
                }

            }

            override fun onFail(data: Any?) {
                data?.let {
                    runOnUiThread {
                        // A non-null failure payload is cast to String; any other type would throw
                        // ClassCastException.
                        showToast(it as String)
                    }
                }
            }
        })
    }

    /**
     * The list, the clear button and the backdrop change together, so one call opens or closes the
     * whole cart panel.
     */
    fun showShoppingCar(isShow: Boolean) {
        binding.rvShopCar.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.clearShoppingCar.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.bg.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Maps a status key to button visibility. Null or unknown keys return without touching the
     * flags; otherwise all four flags reset to visible and each stage hides some. PRE_POST and
     * READY hide process and notify, PAYING hides edit, ORDERING hides edit and dissolve, REVEIVED
     * hides all four, and any other known stage hides dissolve and process.
     */
    private fun applyGoodsStatus(status: String?) {
        if (status == null) return

        val goodsStatus = GoodStatus.getValueByKey(status)

        if (goodsStatus != null) {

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
                    // OPEN, PAYING and ORDERING also relabel the process button for their next
                    // step.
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

    /**
     * Opens the editor with the group and the current good; mEditLauncher closes this screen when
     * the editor returns 303. Without a group, nothing opens.
     */
    private fun editGoods() {

        val group = mGroup ?: return

        val intent = Intent(this, GoodsPublish2Activity::class.java)
        intent.putExtra("group", group)
        intent.putExtra("good", mGood)

        mEditLauncher.launch(intent)
    }

    /**
     * Shows the picture in a full-screen dialog. The download action first goes through the
     * storage write permission check, with BigImageWriteAction carrying the URL, context and file
     * name.
     */
    override fun onShowBigImage(fileName: String, path: String) {
        val dialog = FullImageViewDialog(this)

        dialog.showImage(path)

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

    /**
     * A pending join status from the server, or a request already sent in this session, stops here
     * with the same toast; only otherwise is the join dialog shown.
     */
    override fun onJoinGroupClick() {
        if (joinGroupStatus == EventStatus.PENDING.key) {
            showToast("\u7533\u8bf7\u5df2\u53d1\u9001\u6210\u529f\uff0c\u7b49\u5f85\u56e2\u957f/\u7ba1\u7406\u5904\u7406\u4e2d")
            return
        }

        if (isApplyFollow) {
            showToast("\u7533\u8bf7\u5df2\u53d1\u9001\u6210\u529f\uff0c\u7b49\u5f85\u56e2\u957f/\u7ba1\u7406\u5904\u7406\u4e2d")
            return
        }

        showJoinDialog(groupId)
    }

    private fun showJoinDialog(groupId: String?) {
        val myInfo = DBUtils.getMyInfo()
        val userNickName = SharedPreferencesUtil.getMyNickName()
        // The dialog is prefilled from the stored user info; missing values become empty strings.
        JoinGroupDialog(this).setData(userNickName, myInfo?.qqCode ?: "", myInfo?.phoneNumber ?: "")
            .setListener(JoinGroupDialog.OnRequestJoinListener { dialog: KSDialog, note: Editable ->
                val keys = JSONObject()
                // The applicant fields are sent as one JSON string with the keys username,
                // qq_code, phone_number and note.
                keys.put("username", myInfo?.username ?: "")
                keys.put("qq_code", myInfo?.qqCode ?: "")
                keys.put("phone_number", myInfo?.phoneNumber ?: "")
                keys.put("note", note.toString())
                processDialog.show()

                // Groups that require verification get an application, others accept directly
                val action = if (mGroup?.dayeVerify == true) "apply" else "autoAccept"
                join(groupId, keys.toString(), action, dialog)
            })
            .show()
    }

    /**
     * Either outcome closes both the progress dialog and the join dialog; only success sets
     * isApplyFollow.
     */
    private fun join(groupId: String?, keys: String, action: String, dialog: Dialog) {
        goodsDetailViewModel.join(groupId ?: "", keys, action, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    isApplyFollow = true
                    showToast(getString(R.string.join_group_success))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast(getString(R.string.join_group_failed))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }
        })
    }

    /**
     * The group page gets no group id in the intent; the id is stored through
     * GroupDetailViewModel.saveGroupId before launch.
     */
    override fun onOpenGroup(isFollow: Boolean) {
        val intent = Intent(this, GroupDetailActivity::class.java)
        intent.putExtra("isFollow", isFollow)
        groupDetailViewModel.saveGroupId(groupId)
        startActivity(intent)
    }

    /**
     * Only the admin, leader and member roles may join a rush; others get a toast. The lineup id
     * and position are stored before the lineup is fetched.
     */
    override fun onLineupRushClick(lineupID: String, pos: Int, timer: Long?) {
        if (mGroup?.role != "admin" && mGroup?.role != "leader" && mGroup?.role != "member") {
            showToast("\u8bf7\u5148\u52a0\u5165\u8c37\u56e2\uff5e")
            return
        }
        lineUpId = lineupID
        lineupRushPosition = pos - 1

        doLineupRushClick(timer)
    }

    /**
     * The new head image is a local path, so preUploadPic sees its leading slash and uploads it
     * before publishing. goodsStageStarts0 is refreshed as in the other edit paths.
     */
    override fun onChangeHeadImage(imgPath: String) {
        isPublish = false
        var good = mGood ?: return
        good.files?.pic0 = imgPath
        good.goodsStageStarts0 = good.goodsStageStarts

        preUploadPic(good)
    }

    /**
     * Title and description edits skip the upload step and publish directly, so picture names are
     * cleaned and start times copied here first.
     */
    override fun onUpdateTitleAndDesc(title: String, desc: String) {
        isPublish = false
        val good = mGood ?: return
        good.title = title
        good.description = desc
        // Strip query strings from the picture URLs before publishing
        good.files?.pic0 = good.files?.pic0?.substringBefore("?") ?: ""
        good.files?.pic1 = good.files?.pic1?.substringBefore("?") ?: ""
        good.files?.pic2 = good.files?.pic2?.substringBefore("?") ?: ""
        good.files?.pic3 = good.files?.pic3?.substringBefore("?") ?: ""
        good.goodsStageStarts0 = good.goodsStageStarts
        good.extras?.forEach {
            it.goodsStageStarts0 = it.goodsStageStarts
            it.files?.pic0 = it.files?.pic0?.substringBefore("?") ?: ""
        }
        publish(good)
    }

    /**
     * Admin-only. REVEIVED and CLOSED cannot change; OPEN ends the rush after a dialog; every
     * other status opens GoodsStatusSetActivity, whose 101 result comes back through mLauncher.
     */
    private fun onOpenStatus(status: String) {
        if (!Utils.isAdmin(mGroup?.role)) return

        if (status == GoodStatus.REVEIVED.status || status == GoodStatus.CLOSED.status) {
            showToast("\u5f53\u524d\u8c37\u5b50\u72b6\u6001\u5df2\u4e0d\u53ef\u66f4\u6539")
            return
        }
        if (status == GoodStatus.OPEN.status) {
            var canOpen = false
            // Each extra with a start time overwrites canOpen, so the outcome comes from the last
            // such extra in the list. True picks the not-started warning and false the plain stop
            // confirmation; both dialogs send END.
            extraData?.forEach {
                if (it.goodsStageStarts != null) {
                    canOpen = System.currentTimeMillis()/1000 < it.goodsStageStarts!!
                }
            }
            if (canOpen) {
                showExtraNotStartDialog()
                return
            }

            showStopRushConfirmDialog()
            return
        }

        val intent = Intent(this, GoodsStatusSetActivity::class.java)
        intent.putExtra("status", status)
        intent.putExtra("groupId", mGroup?.groupId)
        // The good's tags are sent under the key "address".
        intent.putExtra("address", mGood?.tags as Serializable?)
        mLauncher.launch(intent)
    }

    /**
     * The edited Good comes back through mTimeLauncher on result 303.
     */
    override fun openTimeSet() {
        val intent = Intent(this, GoodsRushTimeSetActivity::class.java)
        intent.putExtra("good", mGood as Serializable?)
        mTimeLauncher.launch(intent)
    }

    /**
     * Turns the role/type screen's result into per-type lists and [character][type] grids. It
     * writes them to the main good (position 0) or to extras[position-1], then publishes. A
     * position beyond the extras writes nothing, but publish still runs.
     */
    private fun updateRoleType(position: Int, data: ArrayList<RoleTypeData>) {
        val good = mGood ?: return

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


        // Character ids are collected across all entries, with duplicates removed and first-seen
        // order kept.
        val allCharIds = data.flatMap { roleTypeData ->
            roleTypeData.chars ?: listOf()
        }.mapNotNull { role ->
            role.cid
        }.distinct().toMutableList()

        // One type per entry; entries with a null type are left out, which shrinks the column
        // count.
        val allTypes = data.mapNotNull { roleTypeData ->
            roleTypeData.type
        }

        // Grids indexed as [character][type]
        val allPrices = ArrayList<ArrayList<Float>>()
        val allForbids = ArrayList<ArrayList<Int>>()

        // Every cell starts at price 0 and forbid -1, so -1 remains wherever a character is not
        // listed under that type.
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

        // Worked case: entry T1 with chars [c1,c2], prices [10,20], forbids [0] and entry T2 with
        // chars [c2], prices [5] give chars [c1,c2] and types [T1,T2]. They also give prices
        // [[10,0],[20,5]] and forbids [[0,-1],[0,0]]. A price or forbid missing from a short list
        // becomes 0.
        data.forEachIndexed { roleIndex, roleTypeData ->
            val typeIdx = allTypes.indexOf(roleTypeData.type ?: "")
            val roles = roleTypeData.chars ?: arrayListOf()
            val forbids = roleTypeData.forbids ?: arrayListOf()
            val prices = roleTypeData.originPrices ?: arrayListOf()

            roles.forEachIndexed { typeIdx2, role ->
                val roleIndex2 = allCharIds.indexOf(role.cid ?: "")
                allPrices[roleIndex2][typeIdx] = if (prices.size > typeIdx2) prices[typeIdx2] else 0f
                allForbids[roleIndex2][typeIdx] = if (forbids.size > typeIdx2) forbids[typeIdx2] else 0
            }
        }

        // These three lists hold one value per entry, in data order, unlike the grids. Adjust mode
        // is 1 when isAdjustPrice is set and 0 otherwise, and a null average becomes 0.
        val taozou = data.map { it.taozou }
        val adjustModes = data.map { if (it.isAdjustPrice) 1 else 0 }
        val averagePrices = data.map { it.averagePrices ?: 0f }


        // Position 0 is the main good and any other n is extras[n-1], matching the stock row
        // indexes.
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
     * Sends one stock item to GoodsRoleTypeSetActivity, and an out-of-range position returns
     * without launching. The same pos comes back with the result, so updateRoleType writes to the
     * item that was opened.
     */
    override fun openRoleTypeSet(goodPos: Int) {
        val good = mGood ?: return

        // Position 0 is the main good, wrapped as a Tokuten; others are its extras
        val tokuten = if (goodPos == 0) {
            Tokuten(
                good.goodId,
                SingleFiles(good.files?.pic1),
                good.title0,
                issuer =  if (good.official) "官方" else "同人",
                goodsStageStarts =  good.goodsStageStarts,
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

        // The group's customWorks, or an empty map when there is no group, is sent as
        // "custom_char".
        val customChars: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> =
            mGroup?.let {
                it.customWorks
            } ?: HashMap()

        val intent = Intent(this, GoodsRoleTypeSetActivity::class.java)
        intent.putExtra("data", tokuten)
        intent.putExtra("status", tokuten.status)
        intent.putExtra("workname", mGood?.workname)
        intent.putExtra("custom_char", customChars)
        intent.putExtra("pos", goodPos)
        mRoleTypeLauncher.launch(intent)
    }

    /**
     * Applies an edited stock item. At position 0 the Tokuten's fields are copied onto the main
     * good: its pic0 becomes the good's pic1 and its title becomes title0. At other positions the
     * Tokuten replaces extras[position-1] outright. A non-empty imgPath means a new local picture,
     * so the upload comes before publishing.
     */
    override fun updateGoods(position: Int,tokuten: Tokuten,imgPath: String) {
        isPublish = false
        val good = mGood ?: return
        if (position == 0) {
            good.files?.pic1 = tokuten.files?.pic0

            good.originPrices = tokuten.originPrices
            good.set = tokuten.set
            good.title0 = tokuten.title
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
            // Expects position-1 to be inside extras; set throws IndexOutOfBoundsException
            // otherwise.
            good.extras?.set(position - 1, tokuten)
        }
        // Picture names are cut at the first "?" and nulls become empty strings, so "a.jpg?x=1"
        // becomes "a.jpg".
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
                // Each extra's goodsStageStarts0 is refreshed from goodsStageStarts before saving.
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

        if (imgPath.length > 0) {
            preUploadPic(good)
        } else {
            publish(good)
        }
    }

    /**
     * First step of saving with pictures. It asks pre_upload for file names and upload URLs, swaps
     * local paths (those starting with "/") for server names, and collects the Pic jobs into
     * goodPic. It then either publishes at once or starts uploadAllPic.
     */
    private fun preUploadPic(good: Good) {
        var extraIndex = ""
        // extraIndex lists every extra position joined by commas, so three extras give "0,1,2"; no
        // extras or a null list give an empty string.
        good.extras?.size.let {
            it?.let {
                for (i in 0 until it) {
                    extraIndex += if (i != it - 1) {
                        "$i,"
                    } else {
                        "$i"
                    }
                }
            }
        }
        val id: String? = good.goodId
        //获取上传签名接口
        HttpApiClient_mtq_api.getInstance()
            .pre_upload(extraIndex, id, object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        showToast("发布失败！")
                        processDialog.dismiss()
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    LogUtil.d(Utils.getResultString(response))
                    // Any code of 300 or above counts as failure, and nothing is published.
                    if (response.code >= 300) {
                        runOnUiThread {
                            processDialog.dismiss()
                            showToast("发布失败！")
                        }
                    } else {
                        //解析签名信息数据
                        val result = JSONObject(
                            String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                            )
                        )
                        // goodPic is a field, so it holds the jobs that uploadAllPic reads next.
                        goodPic = GoodPic(result.getString("good_id"))
                        //goodId,fileName,FileUrl
                        val jsonFileName = result.getJSONObject("filenames")
                        val jsonUploadUrl = result.getJSONObject("upload_urls")
                        //extra fileName,fileUrl
                        val jsonExtraFileName = jsonFileName.getJSONObject("extras")
                        val jsonExtraUploadUrl = jsonUploadUrl.getJSONObject("extras")

                        //创建头图数组
                        val headPic: ArrayList<Pic> = arrayListOf()
                        // 上传头图
                        //第一张
                        val pic0 = good.files?.pic0
                        // Only local paths starting with "/" are uploaded. The new name is the
                        // server file name plus the local extension, so "abc" and "/sdcard/x.jpg"
                        // give "abc.jpg", and it is written into the good at once. Remote names
                        // only lose their query string.
                        if (pic0?.startsWith("/") == true) {
                            val fileName = jsonFileName.getString("pic0")
                            val newFileName = "$fileName." + File(pic0).extension
                            good.files?.pic0 = newFileName
                            val fileUrl = jsonUploadUrl.getString("pic0")
                            headPic.add(
                                Pic(0, newFileName, fileUrl, pic0)
                            )
                            goodPic?.headPic = headPic
                        } else {
                            good.files?.pic0 = good.files?.pic0?.substringBefore("?") ?: ""
                        }
                        //第二张
                        val pic1 = good.files?.pic1
                        if (pic1?.startsWith("/") == true) {

                            val fileName = jsonFileName.getString("pic1")
                            val newFileName = "$fileName." + File(pic1).extension
                            good.files?.pic1 = newFileName
                            val fileUrl = jsonUploadUrl.getString("pic1")
                            headPic.add(
                                Pic(1, newFileName, fileUrl, pic1)
                            )
                            goodPic?.headPic = headPic
                        } else {
                            good.files?.pic1 = good.files?.pic1?.substringBefore("?") ?: ""
                        }
                        // 上传角标图
                        //创建角标图数组
                        val extraPic = arrayListOf<Pic>()
                        // Extras are visited by the keys the server returned, parsed as indexes
                        // into good.extras. Unlike the head pictures, an extra's new name is not
                        // written here; uploadAllPic writes it after that upload succeeds.
                        jsonExtraFileName.keys().forEach { key ->
                            val picPath = good.extras?.get(key.toInt())?.files?.pic0
                            if (picPath?.startsWith("/") == true) {
                                val fileName =
                                    jsonExtraFileName.getJSONObject(key).getString("pic0")
                                val newFileName = "$fileName." + File(picPath).extension
                                val fileUrl = jsonExtraUploadUrl.getString(key)
                                extraPic.add(
                                    Pic(
                                        key.toInt(),
                                        newFileName,
                                        fileUrl,
                                        picPath
                                    )
                                )
                            } else if (good.extras?.get(key.toInt())?.files != null) {
                                val picPath: String =
                                    good.extras?.get(key.toInt())?.files?.pic0?.substringBefore("?")
                                        ?: ""
                                good.extras?.get(key.toInt())?.files?.pic0 = picPath
                            }
                        }
                        goodPic?.extraPic = extraPic
                        // With nothing to upload, the good is published directly; otherwise the
                        // count tells uploadAllPic when every upload has finished.
                        val allPic = headPic.size + extraPic.size

                        if (allPic == 0) {
                            publish(good)
                        } else {
                            uploadAllPic(allPic, good)
                        }
                    }

                }
            })
    }

    /**
     * Uploads head and extra pictures together and publishes only when index reaches allPic
     * successes; 2 head uploads and 1 extra upload need 3. Any failure shows a toast and closes
     * the progress dialog, and the count then stays below allPic, so publish does not run.
     */
    private fun uploadAllPic(
        allPic: Int,
        good: Good
    ) {
        var index = 0
        val action = "更新"
        goodPic?.headPic?.forEach { pic ->
            if (pic.picPath != null) {
                // Head pictures were already renamed in preUploadPic, so a successful upload only
                // adds to the count.
                OKHttpUtils.uploadPic(pic, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogUtil.e("onFailure: ${e.printStackTrace()}")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次$action")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        response.close()
                        if (!response.isSuccessful) {
                            runOnUiThread {
                                showToast("图片上传失败，请尝试再次$action")
                                processDialog.dismiss()
                            }
                            return
                        }
                        index++
                        if (index == allPic) {
                            publish(good)
                        }
                    }
                })
            }
        }
        goodPic?.extraPic?.forEach { pic ->
            if (pic.picPath != null) {
                OKHttpUtils.uploadPic(pic, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogUtil.e("onFailure: ${e.printStackTrace()}")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次$action")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        response.close()
                        if (!response.isSuccessful) {
                            runOnUiThread {
                                showToast("图片上传失败，请尝试再次$action")
                                processDialog.dismiss()
                            }
                            return
                        }
                        // After an extra upload succeeds, the extra whose pic0 still holds this
                        // local path gets the server name.
                        index++
                        good.extras?.forEach { tokuten ->
                            if (pic.picPath == tokuten.files?.pic0) {
                                tokuten.files?.pic0 = pic.picName
                            }
                        }
                        if (index == allPic) {
                            publish(good)
                        }
                    }
                })
            }
        }

    }

    /**
     * Sends the whole good through createOrEditGoods. A 2xx code is handled on the main thread:
     * submit flows finish the screen and edits reload. Other codes show the server's err_msg, or a
     * fallback when it is empty, and also reload. Exceptions while handling the response only
     * close the progress dialog.
     */
    private fun publish(good: Good) {
        HttpApiClient_mtq_api.getInstance().createOrEditGoods(good, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    showToast("请稍后重试")
                    //收回dialog
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(response))
                    if (response.code in 200..299) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            processDialog.dismiss()
                            if (isPublish) {
                                showToast("发布成功")
                                finish()
                            } else {
                                //刷新详情页信息
                                goodsDetailViewModel.getGoods()
                            }
                        }
                        // The analytics event is sent for every successful save, whether publish
                        // or edit.
                        AliUtils.aliAnalyticsEvent("goods_edit")
                    } else {
                        val jsonObject = JSONObject(
                            String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                            )
                        )
                        // getString throws when err_msg is absent; the catch below then only
                        // dismisses the progress dialog.
                        val errMsg: String =
                            jsonObject.getString("err_msg").takeIf { !it.isNullOrEmpty() }
                                ?: "出了一些问题请稍后重试"
                        runOnUiThread {
                            processDialog.dismiss()
                            //刷新详情页信息
                            goodsDetailViewModel.getGoods()
                            LayoutUtils.showErrorMessage(this@GoodsDetails2Activity, errMsg)
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        processDialog.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Groups with openLineup let anyone view the ranking; otherwise only the admin, leader and
     * member roles can. mHybridLauncher reloads the goods on result 303.
     */
    private fun onLineupRankClick() {
        if (mGroup?.openLineup != true && mGroup?.role != "admin" && mGroup?.role != "leader" && mGroup?.role != "member") {
            showToast("请先加入谷团～")
            return
        }
        val intent = Intent(
            this,
            GoodsHybrid2Activity::class.java
        )
        intent.putExtra("groupId", mGroup?.groupId)
        intent.putExtra("groupName", mGroup?.groupname)
        intent.putExtra("title", mGood?.title)
        // isAdmin comes from GroupDetailViewModel, not from mGroup.role.
        intent.putExtra("isAdmin", groupDetailViewModel.isAdmin())
        intent.putExtra("good", mGood as Serializable?)
        mHybridLauncher.launch(intent)
    }

    /**
     * Needs a known combined status, then fetches the lineup and shows the reused LineupDialog.
     * Items added in that dialog go into the cart through the view model.
     */
    private fun doLineupRushClick(timer: Long?) {
        val goodStatus = getGoodStatus()
        if (null == goodStatus) {
            Toast.makeText(applicationContext, "初始化中请稍后", Toast.LENGTH_SHORT).show()
            return
        }
        processDialog.show()
        goodsDetailViewModel.getRushLineup(lineUpId, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    val shoppingCarLineup = data as ShoppingCarLineup
                    if (null == lineupDialog) {
                        lineupDialog = LineupDialog(

                            this@GoodsDetails2Activity,
                            mGood?.goodId ?: "",
                            mGood?.workname,
                            ShowShoppingCarLambda(this@GoodsDetails2Activity),
                            LineupRushLambda(this@GoodsDetails2Activity)
                        )
                    }
                    // The dialog's end time is the timer's seconds times 1000 plus the view
                    // model's diffTime: a timer of 60 gives 60000 ms plus the offset, and a null
                    // timer gives just the offset.
                    lineupDialog?.show(
                        getGoodStatus(),
                        mGood?.estimatedDiscount,
                        shoppingCarLineup,
                        shoppingCartNum,
                        goodsDetailViewModel.getShoppingCars(),
                        (timer ?: 0L) * 1000 + goodsDetailViewModel.diffTime
                    )
                    // The listener is set again on every show, replacing the previous one.
                    lineupDialog?.setListener(LineupDialog.OnLineupListener { shoppingCar, _ ->
                        goodsDetailViewModel.addShoppingCar(shoppingCar)
                        showToast("添加成功")
                    })
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (null != data) {
                        showToast(data as String)
                    }
                    processDialog.dismiss()
                }
            }
        })
    }

    /**
     * Sends the lineup strings and reports the result. A null lineupDialog means the page button
     * started the request: the button is re-enabled and every success and fail entry is removed
     * from the cart, while notStart entries stay. With a dialog, the dialog refreshes its own
     * status instead.
     */
    fun sublimeLineup(lineupStr: String, extraLineupsStr: String, lineupDialog: LineupDialog?) {
        goodsDetailViewModel.updateLineup2(lineupStr, extraLineupsStr, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                val result: GoodsRushResult = data as GoodsRushResult
                val hasSuccess = (result.data?.success?.isNotEmpty() == true)
                val hasNotStart = (result.data?.notStart?.isNotEmpty() == true)
                val hasFail = (result.data?.fail?.isNotEmpty() == true)
                Handler(Looper.getMainLooper()).post {
                    processDialog.dismiss()
                    if (null == lineupDialog) {
                        binding.lineUp.isEnabled = true
                        result.data?.success?.forEach {
                            goodsDetailViewModel.delShoppingCar(mGood?.goodId ?: "", it.id ?: "")
                        }
                        result.data?.fail?.forEach {
                            goodsDetailViewModel.delShoppingCar(mGood?.goodId ?: "", it.id ?: "")
                        }
                    } else {
                        lineupDialog.updateLineupStatus()
                    }
                    // Full success needs no notStart and no fail entries; otherwise, any success
                    // makes it partial. Warnings are joined with commas, so ["a","b"] gives "a,b".
                    if (!hasNotStart && !hasFail) {
                        showToast("抢谷成功")
                    } else {
                        if (hasSuccess) {
                            val warns = result.warns ?: emptyList()
                            showToast("部分抢谷失败 失败理由：${TextUtils.join(",", warns)}")
                        } else {
                            val warns = result.warns ?: emptyList()
                            showToast("抢谷失败 失败理由：${TextUtils.join(",", warns)}")
                        }
                    }
                }
            }

            // Failure runs the same re-enable or refresh step as success, then dismisses the
            // progress dialog.
            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (null != data) {
                        showToast(data as String)
                    }
                    processDialog.dismiss()
                    if (null == lineupDialog) {
                        binding.lineUp.isEnabled = true
                    } else {
                        lineupDialog.updateLineupStatus()
                    }
                }
            }
        })
    }

    /**
     * The dialog's only button opens the time screen.
     */
    private fun showSetGoodsStageStarts(title: String) {
        SingleBtnDialog(this).setTitle("请设置${title}的开谷时间").setBtnText("去设置")
            .setBtnClickListener {
                openTimeSet()
                it.dismiss()
            }.setCanCancel(true).show()
    }

    /**
     * Validates before the first publish and stops at the first problem: title, main start time,
     * main details, then each extra's details and start time. A start time that is null or
     * 9999999999 counts as unset and leads to the time prompt.
     */
    private fun submit() {
        val newGood = mGood ?: return
        LogUtil.e("data: $newGood")
        if (newGood.title.isEmpty()) {
            showToast("请完善新谷信息")
            return
        }
        if (newGood.goodsStageStarts == null || newGood.goodsStageStarts == 9999999999L) {
            showSetGoodsStageStarts(newGood.title0 ?: "")
            return
        }
        if (newGood.title0.isNullOrEmpty() || newGood.files?.pic1.isNullOrEmpty() || newGood.types.isNullOrEmpty() || newGood.characters.isNullOrEmpty()) {
            showToast("请完善谷子1信息")
            return
        }

        newGood.extras?.forEachIndexed { index, gweiOld ->
            if (gweiOld.title.isNullOrEmpty() || gweiOld.files?.pic0.isNullOrEmpty() || gweiOld.types.isNullOrEmpty() || gweiOld.characters.isNullOrEmpty()
            ) {
                // Extras are numbered from 2 in the message, since the main good is item 1.
                showToast("请完善谷子${index + 2}信息")
                return

            } else if (gweiOld.goodsStageStarts == null || gweiOld.goodsStageStarts == 9999999999L) {
                showSetGoodsStageStarts(gweiOld.title ?: "")
                return
            }
        }
        // A zero price on an item that is not forbidden needs the price notice
        var hasPrice = true
        // A price of 0 counts as missing only where the matching forbid is exactly 0; -1, other
        // values or a missing forbid row do not. Prices [[0,5]] with forbids [[-1,0]] pass, but
        // with forbids [[0,0]] they do not.
        newGood.originPrices?.forEachIndexed { index, prices ->
            val itemForbid = newGood.itemForbids?.getOrNull(index)
            for ((jIndex, price) in prices.withIndex()) {
                if (price == 0F && itemForbid?.get(jIndex) == 0) {
                    hasPrice = false
                    break
                }
            }
        }
        // Extras are checked only while no missing price has been found.
        if (hasPrice) {
            newGood.extras?.forEach { extra ->
                val itemForbids = extra.itemForbids
                extra.originPrices?.forEachIndexed { index, prices ->
                    val itemForbid = itemForbids?.getOrNull(index)
                    for ((jIndex, price) in prices.withIndex()) {
                        if (price == 0F && itemForbid?.get(jIndex) == 0) {
                            hasPrice = false
                            return@forEach
                        }
                    }
                }
            }
        }

        // Picture names lose their query strings before the save.
        newGood.files?.let {
            it.pic0 = it.pic0?.substringBefore("?") ?: ""
            it.pic1 = it.pic1?.substringBefore("?") ?: ""
            it.pic2 = it.pic2?.substringBefore("?") ?: ""
            it.pic3 = it.pic3?.substringBefore("?") ?: ""
        }
        newGood.extras?.forEach {
            val files = it.files ?: return@forEach
            files.pic0 = files.pic0?.substringBefore("?") ?: ""
        }
        // A missing price only asks for confirmation; confirming still uploads and publishes.
        if (!hasPrice) {
            showPriceNoticeDialog(newGood)
        } else {
            processDialog.show()
            preUploadPic(newGood)
        }
    }


    /**
     * The button label and the question change in preview mode.
     */
    private fun showPriceNoticeDialog(good: Good) {
        val title = if (isPreviewMode) "确定修改" else "继续发布"
        DoubleBtnWithContentDialog(this)
            .setContent("还有角色价格未填写，是否" + title + "？")
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(title)
            .setBtn1ClickListener { it.dismiss() }
            .setBtn2ClickListener {
                processDialog.show()
                preUploadPic(good)
                it.dismiss()
            }
            .show()
    }

    /**
     * Counts filled lineups: role is the number of the good's lineup groups with any non-empty
     * item, or -1 when the good or its lineup is null. Any filled lineup asks for a reason through
     * GoodsDissolveDialog. Otherwise a plain confirmation dissolves with an empty reason.
     */
    private fun dissolve() {
        val role = mGood?.lineup?.count { it.any { item -> item.isNotEmpty() } } ?: -1
        // An extra without a lineup is counted as well
        val extra = mGood?.extras?.count {
            it.lineup?.count { group -> group.any { item -> item.isNotEmpty() } } != 0
        } ?: -1
        if (role > 0 || extra > 0) {
            //角色已填写
            GoodsDissolveDialog(this) {
                processDialog.show()
                doDissolve(it)
            }.show()
        } else {
            DoubleBtnWithContentDialog(this)
                .setContent("散团后不可恢复，确定散团？")
                .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(getString(R.string.confirm_button))
                .setBtn1ClickListener { it.dismiss() }
                .setBtn2ClickListener {
                    doDissolve("")
                    it.dismiss()
                }
                .setTitle("温馨提示")
                .show()
        }
    }

    /**
     * Success leaves the screen; failure shows the message, if one came back.
     */
    private fun doDissolve(reason: String) {
        goodsDetailViewModel.delGood(reason, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    showToast("散团通知已发送")
                    processDialog.dismiss()
                    finish()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    data?.apply { showToast(this as String) }
                    processDialog.dismiss()
                }
            }
        })
    }

    /**
     * Hardware back goes through finishDetails, so preview mode can ask before leaving.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishDetails()
            true
        } else
            super.onKeyDown(keyCode, event)
    }

    private fun finishDetails() {
        if (!isPreviewMode) {
            finish()
        } else {
            DoubleBtnWithContentDialog(this)
                .setContent("确定退出发布新谷？退出后已编辑内容可在草稿箱中查看")
                .setTitle("温馨提示")
                .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text("确定")
                .setBtn1ClickListener { it.dismiss() }
                .setBtn2ClickListener {
                    it.dismiss()
                    finish()
                }.show()
        }
    }

    /**
     * Applies a new status locally to the model, the head row at position 0 and the button bar,
     * without a reload.
     */
    private fun onStatusChanged(status: String) {
        mGood?.status = status
        goodsDetailAdapter.status = status
        goodsDetailAdapter.notifyItemChanged(0)
        applyGoodsStatus(status)
    }

    /**
     * Confirming sends END with an empty path.
     */
    private fun showStopRushConfirmDialog() {
        DoubleBtnWithContentDialog(this)
            .setContent(getString(R.string.stop_rush_confirm))
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener { it.dismiss() }
            .setBtn2ClickListener {
                it.dismiss()
                updateGoodStatus(GoodStatus.END.status, "")
            }.show()
    }

    private fun showExtraNotStartDialog() {
        DoubleBtnWithContentDialog(this)
            .setContent(getString(R.string.has_extra_not_start2))
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener { it.dismiss() }
            .setBtn2ClickListener {
                it.dismiss()
                updateGoodStatus(GoodStatus.END.status, "")
            }.show()
    }

    /**
     * Whatever action was sent, success sets the local status to PAYING. Failures prefer
     * NetworkError.errMsg, then a non-empty String payload, then a fixed message.
     */
    private fun updateGoodStatus(action: String, path: String) {
        goodsDetailViewModel.updateGoodStatus(
            action,
            path,
            object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        showToast("设置成功")
                        onStatusChanged(GoodStatus.PAYING.status)
                    }
                }

                override fun onFail(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        data.apply {
                            if (this is NetworkError) {
                                if (!errMsg.isNullOrEmpty()) {
                                    showErrorDialog(errMsg)
                                    return@runOnUiThread
                                }
                            }
                            if (this is String && this.isNotEmpty()) {
                                showErrorDialog(this)
                            } else {
                                showErrorDialog("状态设置失败，请稍后再试。")
                            }
                        }
                    }
                }
            })
    }

    /**
     * Combined status of the main good and all extras. Each key maps to its GoodStatus value, and
     * null, empty or unknown keys map to -1. The largest value is mapped back to a status, so
     * values 2, 5 and -1 give the status for 5. The list always holds at least the main good's
     * entry, so max always has a value to return.
     */
    private fun getGoodStatus(): String? {
        val statuses = arrayListOf(mGood?.status)
        statuses.addAll(mGood?.extras?.map { it.status } ?: emptyList())
        return statuses.map {
            if (it.isNullOrEmpty()) {
                -1
            } else {
                GoodStatus.getValueByKey(it)?.value ?: -1
            }
        }.max()?.run {
            GoodStatus.getStatusByValue(this)?.status
        }
    }
}
