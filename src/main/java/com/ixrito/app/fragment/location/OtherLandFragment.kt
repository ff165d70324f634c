/*
 * Works like the mainland picker, but for regions outside the mainland and with no hot-city grid.
 * The list starts from Utils.getFirstDivisionsListOthers; a first-level pick that is not one of
 * the four municipality names switches it to getSecondDivisionsListOthers for that region. One
 * DictSelectAdapter holds the current level and reports its letter-to-position map through
 * preparedListener to indexMap and the side IndexBar, whose touches scroll the list.
 * selectedProvince alone decides whether a tap moves down a level or is reported to the
 * LocationDialogListener.
 */
package com.ixrito.app.fragment.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.DataPreparedListener
import com.ixrito.app.adapters.DictSelectAdapter
import com.ixrito.app.application.MainApplication
import com.ixrito.app.listener.LocationDialogListener
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.utilities.Utils

/** 中国大陆以外地区地址选择页 */
class OtherLandFragment : Fragment, IndexBar.OnIndexLetterChangedListener {
    /**
     * Serves both levels; only its contents change, so bindings made in onViewCreated stay in
     * place.
     */
    private val adapterLocation = DictSelectAdapter()
    /** 当前选取省级行政区划名 */
    private var selectedProvince = ""
    /** 当前选取市级行政区划名 */
    private var selectedCity = ""
    /** 字母表快速索引条 */
    private var indexBar: IndexBar? = null
    /** The given index bar; a page that the system re-created takes the one of its dialog. */
    private val mIndexBar: IndexBar
        get() = indexBar ?: requireParentFragment().requireView().findViewById<IndexBar>(R.id.indexBar).also { indexBar = it }
    /** 字母表侧边悬浮焦点气泡文本 */
    private lateinit var mTvIndicate: TextView
    /** 定位选择字母表索引与其对应项在全集中的位置 */
    private lateinit var indexMap: Map<String, Int>
    /** 地址分具体行政划分限制布局组件 */
    private lateinit var trailLayout: View
    /** 列表布局管理器 */
    private lateinit var myLayoutManager: LinearLayoutManager

    /** 引用选择后所需执行的操作 */
    private var mDialogListener: LocationDialogListener? = null
        get() = field ?: activity as? LocationDialogListener

    /** 主构造 */
    constructor(mIndexBar: IndexBar, mDialogListener: LocationDialogListener? = null) : super() {
        // These values are lost when the system re-creates the page with the no-arg constructor.
        // The index bar is then looked up in the parent fragment's view, and the listener is taken
        // from the activity when it implements LocationDialogListener.
        this.indexBar = mIndexBar
        this.mDialogListener = mDialogListener
    }

    /** 系统重建页面时用：索引条取自所在对话框，监听取自宿主 */
    constructor() : super()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mainland_others, container, false)

    /**
     * The adapter listeners are attached before the first load at the end, so the letter map from
     * that load is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trailLayout = view.findViewById(R.id.location_trail)
        // Clearing selectedProvince makes the next tap a first-level choice again; the first level
        // is reloaded directly because this page has no setDataList helper.
        trailLayout.findViewById<TextView>(R.id.location_trail_back).setOnClickListener {
            selectedProvince = ""
            selectedCity = ""
            trailLayout.visibility = View.GONE
            adapterLocation.setDataList(Utils.getFirstDivisionsListOthers())
        }
        mTvIndicate = view.findViewById(R.id.tv_indicate)
        mIndexBar.setOnIndexLetterChangedListener(this)
        adapterLocation.preparedListener = object : DataPreparedListener {
            override fun onPrepared(map: Map<String, Int>) {
                // The stored map is what onLetterChanged scrolls by, and its keys become the bar
                // letters in map order.
                indexMap = map
                mIndexBar.textArray = map.keys.toTypedArray()
            }
        }
        // 收货地址拣选点击事件监听器绑定
        adapterLocation.clickListener = View.OnClickListener {
            // The trail becomes visible on every tap, including one that is reported at once.
            trailLayout.visibility = View.VISIBLE
            // The row's tag must hold its Int adapter position.
            val position = it.tag as Int
            doLocationSelect(adapterLocation.dataList[position] as String)
        }
        adapterLocation.setDataList(Utils.getFirstDivisionsListOthers())
        view.findViewById<RecyclerView>(R.id.locations_recyclerview).run {
            adapter = this@OtherLandFragment.adapterLocation
            addItemDecoration(MyDecoration(this@OtherLandFragment.adapterLocation.capIndexMap))
            // Stored so onLetterChanged can call scrollToPositionWithOffset.
            myLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            layoutManager = myLayoutManager
        }
    }

    /** 重新设置索引条字母并重新注册索引监听 */
    fun update() {
        // Without a non-empty map, only the listener is registered again and the bar's letters
        // stay unchanged.
        if (::indexMap.isInitialized && indexMap.isNotEmpty()) {
            mIndexBar.textArray = indexMap.keys.toTypedArray()
        }
        mIndexBar.setOnIndexLetterChangedListener(this)
    }

    /** 实现 IndexBar.OnIndexLetterChangedListener 接口中方法 */
    override fun onLetterChanged(indexChar: CharSequence, index: Int, y: Float) {
        mTvIndicate.text = indexChar
        // Unknown letters leave the list where it is; a known one brings its group's first row to
        // the top. indexMap must already be set by preparedListener.
        indexMap[indexChar]?.let { myLayoutManager.scrollToPositionWithOffset(it, 0) }
    }

    /** 实现 IndexBar.OnIndexLetterChangedListener 接口中方法 */
    override fun onTouched(touched: Boolean) {
        // The bubble is visible only while the bar is being touched.
        if (touched) {
            mTvIndicate.visibility = View.VISIBLE
        } else {
            mTvIndicate.visibility = View.GONE
        }
    }

    /**
     * 处理地址选择：直辖市或已选省份时回调选中结果，否则进入该地区的下级行政区
     */
    private fun doLocationSelect(selectedLocation: String) {
        // Example: tapping a region at the first level stores it, shows it in orange in the trail,
        // hides the city label and loads its sub-regions. A tap at that second level finds
        // selectedProvince set and is reported.
        if (selectedProvince.isEmpty()) {
            // Substring match on the joined municipality names, so any name contained in that
            // string is reported without descending.
            if ("北京市上海市天津市重庆市".contains(selectedLocation)) {
                mDialogListener?.onDialogSelectClick(selectedLocation)
            } else {
                selectedProvince = selectedLocation
                trailLayout.findViewById<TextView>(R.id.location_trail_province).run {
                    text = selectedProvince
                    setTextColor(ContextCompat.getColor(MainApplication.appContext, R.color.main_orange))
                }
                trailLayout.findViewById<TextView>(R.id.location_trail_city).visibility = View.GONE
                adapterLocation.setDataList(Utils.getSecondDivisionsListOthers(selectedProvince))
            }
        } else {
            mDialogListener?.onDialogSelectClick(selectedLocation)
        }
    }
}
