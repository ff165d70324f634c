package com.ixrito.app.activity

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ixrito.app.adapters.GoodsDetail2Adapter
import com.ixrito.app.adapters.GoodsShopCarAdapter
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodPic
import com.ixrito.app.data.Group
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.RoleTypeData
import com.ixrito.app.data.ShoppingCar
import com.ixrito.app.data.Tokuten
import com.ixrito.app.listener.GoodsDetail2ClickListener
import com.ixrito.app.view.LineupDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityGoodsDetails2Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetails2Activity : BaseActivity<ActivityGoodsDetails2Binding, GoodsDetailViewModel>(),
    GoodsDetail2ClickListener {
    private var lineUpId: String? = null
    private var joinGroupStatus: String? = null
    private var mGroup: Group? = null
    private var rankNums: RankNums? = null
    private var goodPic: GoodPic? = null
    private var workname: String? = null
    private val groupDetailViewModel: GroupDetailViewModel by viewModels()
    private var mGood: Good? = null
    private var isApplyFollow: Boolean = false
    private var groupId: String = ""
    private var isPreviewMode: Boolean = false
    private var isPublish: Boolean = false
    private var extraData: ArrayList<Tokuten>? = null
    private var lineupRushPosition: Int = -1
    var lineupDialog: LineupDialog? = null

    private lateinit var mEditLauncher: ActivityResultLauncher<Intent>
    private lateinit var mLauncher: ActivityResultLauncher<Intent>
    private lateinit var mHybridLauncher: ActivityResultLauncher<Intent>
    private lateinit var mTimeLauncher: ActivityResultLauncher<Intent>
    private lateinit var mRoleTypeLauncher: ActivityResultLauncher<Intent>
    private val goodsDetailAdapter = GoodsDetail2Adapter()
    private var shoppingCartNum = 0
    private var binding: ActivityGoodsDetails2Binding? = null

    internal val goodsDetailViewModel: GoodsDetailViewModel by viewModels()
    /**
     * The adapter is built at field initialisation, but its callbacks only touch
     * goodsDetailViewModel when invoked, so the lazy view model is not resolved before the
     * activity is attached.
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
     * Launchers are registered during construction because registerForActivityResult must be
     * called before the activity reaches STARTED. The callbacks only read the lazy view models
     * when a result arrives, which is after the activity is attached.
     */
    init {
        mEditLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null || result.resultCode != 303) return@registerForActivityResult
                finish()
            }

        mHybridLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null || result.resultCode != 303) return@registerForActivityResult
                goodsDetailViewModel.getGoods()
            }

        mTimeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result == null || result.resultCode != 303) return@registerForActivityResult
                // The typed getSerializableExtra overload exists from API 33. Older versions use
                // the untyped call with a safe cast, so a missing or mismatched extra yields null
                // instead of throwing.
                mGood = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getSerializableExtra(
                        "data", Good::class.java
                    )
                } else {
                    result.data?.getSerializableExtra(
                        "data"
                    ) as? Good
                }
                // This runs even when mGood became null because the extra was absent or not a
                // Good.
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
                // The position defaults to 0 both when the extra is absent and when no data Intent
                // came back.
                val pos = result.data?.getIntExtra("pos", 0) ?: 0
                // The class token only checks that the value is an ArrayList. The element type
                // RoleTypeData is an unchecked cast, so a wrong element type surfaces later, when
                // items are read.
                val data = if (Build.VERSION.SDK_INT >= 33) {
                    result.data?.getSerializableExtra(
                        "data", ArrayList::class.java
                    ) as ArrayList<RoleTypeData>?
                } else {
                    result.data?.getSerializableExtra(
                        "data"
                    ) as? ArrayList<RoleTypeData>
                }
                // A missing list is passed as empty, so updateRoleType never receives null.
                updateRoleType(pos, data ?: arrayListOf())
            }

    }
}
