/*
 * Shows a two-level picker of mainland divisions: a hot-city grid plus an alphabetic list of
 * first-level divisions. Tapping a province switches the list to that province's second-level
 * divisions, and a final choice is passed by name to a LocationDialogListener. One
 * DictSelectAdapter holds the current level and reports a letter-to-position map through
 * preparedListener, which fills both indexMap and the side IndexBar letters. Touches on the bar
 * come back through onLetterChanged and onTouched to scroll the list and show the bubble.
 * selectedProvince alone decides the level, and the trail's back button clears it.
 */
package com.ixrito.app.fragment.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.DataPreparedListener
import com.ixrito.app.adapters.DictSelectAdapter
import com.ixrito.app.adapters.HotCityAdapter
import com.ixrito.app.application.MainApplication
import com.ixrito.app.listener.LocationDialogListener
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.Utils

/** 中国大陆地址选择页 */
class MainLandFragment : Fragment, IndexBar.OnIndexLetterChangedListener {
    /**
     * One adapter serves both levels: setDataList swaps its contents, so the RecyclerView and
     * listeners bound once in onViewCreated keep working at either level.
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
    /** 热门城市 */
    private lateinit var hotCityLayout: View

    /** 引用选择后所需执行的操作 */
    private var mDialogListener: LocationDialogListener? = null
        get() = field ?: activity as? LocationDialogListener

    /** 主构造 */
    constructor(mIndexBar: IndexBar, mDialogListener: LocationDialogListener? = null) : super() {
        // Values set here do not survive the system re-creating the fragment through the no-arg
        // constructor. In that case mIndexBar looks up R.id.indexBar in the parent fragment's
        // view, which needs a parent whose view exists, and mDialogListener falls back to the
        // activity; if neither is set, selections are dropped.
        this.indexBar = mIndexBar
        this.mDialogListener = mDialogListener
    }

    /** 系统重建页面时用：索引条取自所在对话框，监听取自宿主 */
    constructor() : super()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mainland, container, false)

    /**
     * preparedListener is set before the setDataList call near the end, so a map reported by the
     * first load can reach indexMap and the bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hotCityLayout = view.findViewById(R.id.hot_cities)
        trailLayout = view.findViewById(R.id.location_trail)
        // Back returns to the first level: with selectedProvince cleared, the next list tap is
        // treated as a province choice again, and the hot-city grid reappears.
        trailLayout.findViewById<TextView>(R.id.location_trail_back).setOnClickListener {
            selectedProvince = ""
            selectedCity = ""
            hotCityLayout.visibility = View.VISIBLE
            trailLayout.visibility = View.GONE
            setDataList()
        }
        mTvIndicate = view.findViewById(R.id.tv_indicate)
        mIndexBar.setOnIndexLetterChangedListener(this)
        view.findViewById<GridView>(R.id.city_grid).run {
            val adapter = HotCityAdapter(MainApplication.appContext).also { hotCityAdapter ->
                hotCityAdapter.dataSet = DBUtils.getHotCities()
                // Hot cities skip the province step and are reported straight to the listener;
                // each cell's tag must hold its Int position.
                hotCityAdapter.clickListener = View.OnClickListener {
                    val position = it.tag as Int
                    if (hotCityAdapter.count > 0) mDialogListener?.onDialogSelectClick(hotCityAdapter.getItem(position)!!)
                }
            }
            setAdapter(adapter)
        }
        adapterLocation.preparedListener = object : DataPreparedListener {
            // Keeps the map for onLetterChanged and shows its keys, in the map's own order, as the
            // bar letters.
            override fun onPrepared(map: Map<String, Int>) {
                indexMap = map
                mIndexBar.textArray = map.keys.toTypedArray()
            }
        }
        // 收货地址拣选点击事件监听器绑定
        adapterLocation.clickListener = View.OnClickListener {
            // Runs on every list tap, even when the choice is a municipality or a second-level
            // item that is reported at once.
            hotCityLayout.visibility = View.GONE
            trailLayout.visibility = View.VISIBLE
            // The row's tag holds its adapter position, and dataList entries are cast to String.
            val position = it.tag as Int
            doLocationSelect(adapterLocation.dataList[position] as String)
        }
        setDataList()
        view.findViewById<RecyclerView>(R.id.locations_recyclerview).run {
            adapter = this@MainLandFragment.adapterLocation
            addItemDecoration(MyDecoration(this@MainLandFragment.adapterLocation.capIndexMap))
            // Kept in a field so onLetterChanged can scroll by position.
            myLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            layoutManager = myLayoutManager
        }
    }

    /** 设置地址所需码表逻辑 */
    fun setDataList() {
        // This only reloads the first level; selectedProvince must also be cleared for taps to
        // match, as the back button does.
        adapterLocation.setDataList(Utils.getFirstDivisionsList())
    }

    /** 重新设置索引条字母并重新注册索引监听 */
    fun update() {
        // Skipped before the first map arrives or when it is empty, so the bar keeps the letters
        // it already has.
        if (::indexMap.isInitialized && indexMap.isNotEmpty()) {
            mIndexBar.textArray = indexMap.keys.toTypedArray()
        }
        // Registering again points the bar's callbacks back at this page.
        mIndexBar.setOnIndexLetterChangedListener(this)
    }

    /** 实现 IndexBar.OnIndexLetterChangedListener 接口中方法 */
    override fun onLetterChanged(indexChar: CharSequence, index: Int, y: Float) {
        mTvIndicate.text = indexChar
        // A letter missing from indexMap does nothing; a match puts that group's first item at the
        // top edge. indexMap must already be set by preparedListener.
        indexMap[indexChar]?.let { myLayoutManager.scrollToPositionWithOffset(it, 0) }
    }

    /** 实现 IndexBar.OnIndexLetterChangedListener 接口中方法 */
    override fun onTouched(touched: Boolean) {
        if (touched) {
            mTvIndicate.visibility = View.VISIBLE
        } else {
            mTvIndicate.visibility = View.GONE
        }
    }

    /**
     * 处理地址选择：直辖市或已选省份时回调选中结果，否则进入该省的下级行政区
     */
    private fun doLocationSelect(selectedLocation: String) {
        // Example: at the first level, 北京市 matches the municipality string and is reported at
        // once. 广东省 does not match, so it becomes selectedProvince, is shown in orange in the
        // trail, and the list switches to its divisions. The next tap then goes to the else branch
        // and is reported.
        if (selectedProvince.isEmpty()) {
            // This is a substring test on the joined names, so any name contained in the string
            // counts as a municipality.
            if ("北京市上海市天津市重庆市".contains(selectedLocation)) {
                mDialogListener?.onDialogSelectClick(selectedLocation)
            } else {
                selectedProvince = selectedLocation
                trailLayout.findViewById<TextView>(R.id.location_trail_province).run {
                    text = selectedProvince
                    setTextColor(ContextCompat.getColor(MainApplication.appContext, R.color.main_orange))
                }
                trailLayout.findViewById<TextView>(R.id.location_trail_city).visibility = View.GONE
                adapterLocation.setDataList(Utils.getSecondDivisionsList(selectedProvince))
            }
        } else {
            mDialogListener?.onDialogSelectClick(selectedLocation)
        }
    }
}
