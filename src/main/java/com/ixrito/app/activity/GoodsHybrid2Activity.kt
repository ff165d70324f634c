/*
 * Shows one group-buy good on two tabs, a rank table and a payment table, and lets the user
 * download a spreadsheet export or change the estimated discount. The good, group id, group name,
 * title and admin flag come from the launching Intent. They are pushed into both fragments before
 * the pager adapter attaches. The download and discount actions call the view model with a
 * listener, and the results are posted back to the main looper to update the progress view and
 * show toasts.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.app.adapters.ViewPagerAdapterForActivity
import com.ixrito.app.data.Good
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.fragment.hybrid2.GoodsPayment2Fragment
import com.ixrito.app.fragment.hybrid2.GoodsRank2Fragment
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.DownloadUtils
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.Payment2Dialog
import com.ixrito.app.view.PaymentDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.ActivityGoodsHybrid2Binding
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL

@AndroidEntryPoint
class GoodsHybrid2Activity : Hilt_GoodsHybrid2Activity() {

    private lateinit var binding: ActivityGoodsHybrid2Binding
    private val goodsDetailViewModel: GoodsDetailViewModel by viewModels()

    /**
     * Can be null when the Intent carries no Serializable Good under "good". Every later use goes
     * through safe calls.
     */
    private var mGood: Good? = null

    //是否是团长 admin
    private var isAdmin = false

    private var title:String=""


    private val hybridTitle = listOf("排谷表", "结算表")
    /**
     * Created eagerly so their fields can be set in onCreate before the ViewPager adapter exists.
     */
    private val goodsRankFragment = GoodsRank2Fragment()
    private val goodsPaymentFragment = GoodsPayment2Fragment()
    private val hybridFragment:List<Fragment> = listOf(goodsRankFragment, goodsPaymentFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsHybrid2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        title = intent.getStringExtra("title") ?: ""
        isAdmin = intent.getBooleanExtra("isAdmin", false)
        binding.isAdmin = isAdmin

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mGood = intent.getSerializableExtra("good", Good::class.java)
        } else {
            mGood = intent.getSerializableExtra("good") as? Good
        }
        val groupId = intent.getStringExtra("groupId") ?: ""
        val groupName = intent.getStringExtra("groupName")?: ""
        (supportFragmentManager.fragments.filterIsInstance<GoodsRank2Fragment>() + goodsRankFragment).forEach {
            it.groupId = groupId
            it.goodStatus = getGoodStatus()
        }
        (supportFragmentManager.fragments.filterIsInstance<GoodsPayment2Fragment>() + goodsPaymentFragment).forEach {
            it.groupId = groupId
            it.groupName = groupName
            it.good = mGood
        }

        binding.back.setOnClickListener { finish() }
        binding.collectMoney.setOnClickListener {
            Intent(this@GoodsHybrid2Activity, CollectMoneyListActivity::class.java).apply {
                putExtra("groupId", groupId)
                putExtra("goodId", mGood?.goodId)
                startActivity(this)
            }
        }
        binding.dissolve.setOnClickListener {
            // The discount can only be changed while the good's own status is none of ORDERING,
            // REVEIVED or CLOSED. Statuses of its extras are not checked here.
            val isEndding = mGood?.status == GoodStatus.ORDERING.status ||
                    mGood?.status == GoodStatus.REVEIVED.status ||
                    mGood?.status == GoodStatus.CLOSED.status

            if (isEndding) {
                showToast("已截团，不可修改")
                return@setOnClickListener
            }

            // A null or 0 estimated discount on the rank fragment selects PaymentDialog. Any other
            // value selects Payment2Dialog. Both dialogs send the entered price to
            // adjustEstimatedDiscount.
            var isSetDiscount = (goodsRankFragment.estimatedDiscount != null && goodsRankFragment.estimatedDiscount != 0f)
            if (!isSetDiscount) {
                PaymentDialog(this@GoodsHybrid2Activity, 3)
                    .setListener(PaymentDialog.OnPaymentListener { v, price ->
                        v.dismiss()
                        adjustEstimatedDiscount(price)
                    })
                    .show()
            } else {
                Payment2Dialog(this@GoodsHybrid2Activity)
                    .setListener(Payment2Dialog.OnPaymentListener { v, price ->
                        v.dismiss()
                        adjustEstimatedDiscount(price)
                    })
                    .show()

            }
        }

        val viewpagerAdapter = ViewPagerAdapterForActivity(this@GoodsHybrid2Activity, hybridFragment)
        binding.viewpager.apply {
            adapter = viewpagerAdapter
            // Swiping is turned off, so pages change only through the tabs.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Admin-only controls are shown only on the rank page (position 0), and only
                    // if the caller marked the user as admin.
                    binding.isAdmin = isAdmin && (position == 0)
                    binding.viewpager.setCurrentItem(position, false)
                }
            })
        }


        TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, position ->
            tab.text = hybridTitle[position]
        }.attach()

        binding.download.setOnClickListener {
            // Runs downCSV only through PermissionUtils.writePermission's callback.
            PermissionUtils.writePermission(this) { downCSV() }
        }
    }

    internal fun downCSV() {
        binding.progress.visibility = View.VISIBLE
        goodsDetailViewModel.getCSVUrl(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                if (data == null || data !is String) {
                    showToast("获取下载文件错误")
                    return
                }
                val url = data
                // UI changes are posted to the main looper so they run on the UI thread, whichever
                // thread delivers the callback.
                Handler(Looper.getMainLooper()).post {
                    binding.progress.visibility = View.GONE
                }
                // The timestamp is passed in seconds, not milliseconds.
                val str = Utils.getCSTDateTimeFromUTC(
                    System.currentTimeMillis() / 1000,
                    "yyyy_MM_dd_HH_mm_ss"
                )

                // The file extension comes from the last URL path segment after its last dot.
                // "xlsx" is used when that segment has no dot.
                var ext = URL(url).path?.substringAfterLast("/")?.substringAfterLast(".", "xlsx") ?: "xlsx"
                // A title "T" and a path ending "report.csv" give a file name shaped like
                // "T_yyyy_MM_dd_HH_mm_ss.csv". A path ending "report" gives the ".xlsx" extension.
                val fileName = "${title}_${str}.$ext"

                DownloadUtils.downloadFile(
                    this@GoodsHybrid2Activity,
                    url,
                    fileName
                )
            }

            override fun onFail() {
                Handler(Looper.getMainLooper()).post {
                    showToast("获取结算详表失败")
                    binding.progress.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Sends the dialog's text unchanged as a string. On success the rank fragment reloads its
     * lineup, so the new discount shows without leaving the screen.
     */
    private fun adjustEstimatedDiscount(price: Editable) {
        binding.progress.show()
        goodsDetailViewModel.updateEstimatedDiscount(price.toString(), object : NetworkResultListener {
            override fun onSuccess(data: Any?) {

                Handler(Looper.getMainLooper()).post {
                    binding.progress.hide()
                    //刷新排谷表

                    goodsRankFragment.updateLineup()
                    showToast("预估折扣修改成功")
                }
            }

            override fun onFail() {

                Handler(Looper.getMainLooper()).post {
                    binding.progress.hide()
                    showToast("预估折扣修改失败")
                }
            }
        }
        )
    }

    /**
     * Collects the good's status and each extra's status, then maps each one to its GoodStatus
     * value. Null, empty or unknown keys become -1. The highest value is mapped back to a status
     * string. For example, values [2, -1, 4] give the status whose value is 4. The list always
     * holds the main status entry, so max() never sees an empty list.
     */
    private fun getGoodStatus(): String? {
        var statusList = arrayListOf(mGood?.status)
        statusList.addAll(mGood?.extras?.map { it.status } ?: emptyList())
        val statusV = statusList.map {
            if (it.isNullOrEmpty()) -1 else GoodStatus.getValueByKey(it)?.value ?: -1
        }
        val maxValue = statusV.max()
        return GoodStatus.getStatusByValue(maxValue)?.status
    }

    override fun finish() {
        // Every exit path, including the back button in the header, returns result code 303 with
        // an empty Intent to the caller.
        setResult(303, Intent())
        super.finish()
    }
}
