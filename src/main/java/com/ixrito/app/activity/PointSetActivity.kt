/*
 * Android screen for editing integer grids stored in "points" on a Good and on each of its extras,
 * with one tab per grid, and for submitting the edited Good. onCreate reads the Good and groupId
 * from the intent and builds the points list, where index 0 belongs to the Good and index i to
 * extras[i-1]. It then requests a Lineup, whose titles decide how many tabs, each holding a
 * GoodsPointItemFragment, are built. save() pulls each fragment's grid back into points, writes
 * the grids into the Good, trims picture URLs and hands off to publish(). On a 2xx response
 * publish() returns the Good to the caller with result code 303.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.app.data.Good
import com.ixrito.app.data.Lineup
import com.ixrito.app.fragment.point.GoodsPointItemFragment
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.AliUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.ActivityPointSetBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class PointSetActivity : Hilt_PointSetActivity() {

    private lateinit var binding: ActivityPointSetBinding

    private val goodsDetailViewModel: GoodsDetailViewModel by viewModels()
    private var mGood : Good? = null

    val hybridFragment = mutableListOf<GoodsPointItemFragment>()
    private var groupId = ""

    /**
     * One grid per tab position. Each grid has one row per character and one column per type, as
     * initPoint fills them in.
     */
    private var points = arrayListOf<ArrayList<ArrayList<Int>>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointSetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        mGood = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("good", Good::class.java)
        } else {
            intent.getSerializableExtra("good") as? Good
        }
        groupId = intent.getStringExtra("groupId") ?: ""
        // Runs before getLineup so that points has an entry for each tab position by the time
        // initTab reads points[index].
        initPoint()

        binding.save.setOnClickListener {
            save()
        }

        getLineup()


    }

    private fun getLineup() {
        goodsDetailViewModel.getLineup(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                // The result is posted to the main looper because initTab changes views and the
                // fragment list.
                Handler(Looper.getMainLooper()).post {
                    initTab(data as Lineup)
                }

            }

            override fun onFail(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    data?.let {
                        showToast(it as String)
                    }
                }
            }

        }, groupId)
    }

    /**
     * Tab titles are title0 followed by each extra's title, with null becoming "". Fragment i gets
     * points[i] and rankPosition i-1. For example, a lineup with two extras gives three tabs with
     * rankPositions -1, 0 and 1, so -1 marks the Good's own grid.
     */
    private fun initTab(lineup: Lineup) {

        val hybridTitle = mutableListOf<String>()
        val title0 = lineup.title0 ?: ""
        hybridTitle.add(title0)
        lineup.extras?.forEach {
            hybridTitle.add(it.title ?: "")
        }
        hybridTitle.forEachIndexed { index, _ ->
            hybridFragment.add(GoodsPointItemFragment(index, points[index] ).apply {
                this.rankPosition = index -1
                this.groupId = this@PointSetActivity.groupId
                this.lineup = lineup
            })
        }

        // The adapter returns the pre-built instances from hybridFragment instead of creating new
        // ones. save() reads grids from those same objects.
        val viewpagerAdapter =
            object : FragmentStateAdapter(this) {

                override fun getItemCount(): Int {
                    return hybridFragment.size
                }

                override fun createFragment(position: Int): GoodsPointItemFragment {
                    return hybridFragment[position]
                }
            }

        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = viewpagerAdapter
        // Swiping is disabled, so pages change only through tab selection. The listener below
        // jumps to the page without animation.
        binding.viewpager.isUserInputEnabled = false
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = hybridTitle[position]
        }.attach()

        // With a single title the tab strip is hidden and the pager's top margin drops from 112dp
        // to 56dp.
        binding.tabLayout.visibility =
            if (hybridTitle.size == 1) View.GONE else View.VISIBLE

        val p = (binding.viewpager.layoutParams as FrameLayout.LayoutParams)
        p.topMargin = if (hybridTitle.size == 1) 56f.getDp() else 112f.getDp()
    }

    /**
     * Stored points are used when present. Otherwise a zero grid is built with characters.size
     * rows and types.size columns. For example, 3 characters and 2 types give [[0,0],[0,0],[0,0]].
     * A null Good still adds one empty grid at index 0.
     */
    private fun initPoint() {
        if (mGood?.points.isNullOrEmpty()) {
            val itemPoint = ArrayList<ArrayList<Int>>()
            for (index in 0 until (mGood?.characters?.size ?: 0)) {
                val item = ArrayList<Int>()
                for (index in 0 until (mGood?.types?.size ?: 0)) {
                    item.add(0)
                }
                itemPoint.add(item)
            }
            points.add(itemPoint)
        } else {
            points.add(mGood?.points!!)
        }



        mGood?.extras?.forEach {
            val itemPoint = if (it.points.isNullOrEmpty()) {
                val item = ArrayList<ArrayList<Int>>()
                for (index in 0 until (it.characters?.size ?: 0)) {
                    val c = ArrayList<Int>()
                    for (index in 0 until (it.types?.size ?: 0)) {
                        c.add(0)
                    }
                    item.add(c)
                }
                item
            } else {
                it.points!!
            }
            points.add(itemPoint)
        }
    }

    private fun save() {
        // Without a Good there is nothing to fill, so saving is skipped.
        val good = mGood ?: return

        for (temp in hybridFragment ) {
            val index = temp.index
            val point = temp.getPoint()
            // A fragment whose index lies past the end of points is ignored rather than added.
            if (points.size > index) {
                points[index] = point
            }
            LogUtil.e("save: ${points}")
        }

        // Mirrors initPoint's layout. Index 0 goes to good.points and index i goes to extras[i-1].
        // If extras is null or too short, that grid is not written anywhere.
        points.forEachIndexed { index, arrayList ->
            if (index == 0) {
                good.points = arrayList
            } else {
                val rankPosition = index - 1
                val extras = (good.extras?: arrayListOf())
                if (extras.size > rankPosition) {
                    extras[rankPosition].points = arrayList
                }
            }
        }

        // strip query parameters from the picture URLs
        val filesData = good.files
        // Missing URLs become empty strings. For example, "a.jpg?x=1" becomes "a.jpg".
        filesData?.pic0 =
            (filesData?.pic0?.substringBefore("?") ?: "")
        filesData?.pic1 =(filesData?.pic1?.substringBefore("?")
            ?: "")
        filesData?.pic2 =(filesData?.pic2?.substringBefore("?")
            ?: "")
        filesData?.pic3 =(filesData?.pic3?.substringBefore("?")
            ?: "")
        // Only pic0 is trimmed for extras. Extras without files are skipped.
        good.extras?.forEach {
            if (it.files == null) return@forEach
            it.files?.pic0 = (it.files?.pic0?.substringBefore("?"
            ) ?: "")
        }
        Log.e("@@@", "save: " + good)
        publish(good)

    }

    /**
     * processDialog stays visible until one of the callbacks dismisses it. Each callback moves its
     * UI work onto the main thread.
     */
    private fun publish(good: Good) {
        processDialog.show()
        val apiClient = HttpApiClient_mtq_api.getInstance()
        apiClient.createOrEditGoods(good, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    showToast("请稍后重试")
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    val responseString = Utils.getResultString(response)
                    LogUtil.d(responseString)
                    // On a 2xx code the caller receives result 303 with the edited Good under
                    // "data". The analytics event is logged from the callback thread, not inside
                    // the posted block.
                    if (response.code in 200..299) {
                        Handler(Looper.getMainLooper()).post {
                            processDialog.dismiss()
                            setResult(
                                303,
                                Intent().apply { putExtra("data", good) })
                            finish()
                        }

                        AliUtils.aliAnalyticsEvent("goods_edit")
                    } else {
                        // On other codes the body is decoded with the SDK's encoding and parsed as
                        // JSON, and err_msg is shown. An empty err_msg falls back to a generic
                        // message. A body that is not JSON, or that has no err_msg key, throws and
                        // ends up in the catch below.
                        val feedback =
                            JSONObject(
                                String(
                                    response
                                        .body, SdkConstant.CLOUDAPI_ENCODING
                                )
                            )
                        var message = feedback.getString("err_msg")
                        if (message.isNullOrEmpty()) {
                            message = "出了一些问题请稍后重试"
                        }
                        runOnUiThread {
                            processDialog.dismiss()
                            showToast(message!!)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading the response only dismisses the dialog. No toast
                    // is shown and the screen stays open.
                    e.printStackTrace()
                    runOnUiThread {
                        processDialog.dismiss()
                    }
                }
            }
        })
    }


}
