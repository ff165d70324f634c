/*
 * Lets the user pick locations by drilling from a first-level division list into its second-level
 * list, or by tapping a hot-city grid. Picks and un-picks are not stored here; they go straight
 * out through addListener and removeListener, and the caller pushes the current selection back via
 * updateSelect. The only drill-down state is selectedProvince, which is set on a first-level pick
 * and cleared by the trail's back button. LocationAdapter reports a letter-to-position map that
 * feeds the injected IndexBar and the section decoration, and IndexBar letter changes scroll the
 * list through that map.
 */
package com.ixrito.app.fragment.location2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.adapters.HotCityAdapter
import com.ixrito.app.adapters.LocationAdapter
import com.ixrito.app.application.MainApplication
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.Utils

class MainLandFragment2(private var mIndexBar:IndexBar,
                        private val addListener:(city:String)->Unit,
                        private val removeListener:(city:String)->Unit) : Fragment(),
    IndexBar.OnIndexLetterChangedListener{


    private lateinit var mRv: RecyclerView
    private var selectedProvince = ""
    private var selectedCity = ""
    private lateinit var indexMap:Map<String,Int>
    private lateinit var hotCityLayout:View
    private lateinit var trailLayout: View
    private lateinit var mTvIndicate:TextView

    private var itemDecoration:MyDecoration? = null

    /**
     * Runs each time the adapter reports a new index map; the old decoration is removed before the
     * new one is added so section headers don't stack up across list changes.
     */
    private val adapterLocation = LocationAdapter({ indexes ->
        indexMap = indexes
        mIndexBar.setTextArray(indexMap.keys.toList().toTypedArray())
        itemDecoration?.let { mRv.removeItemDecoration(it) }
        itemDecoration = MyDecoration(indexMap).also { decoration -> mRv.addItemDecoration(decoration) }
    }) { pos, isSelect -> select(pos,isSelect) }

    /**
     * Replaces the selection the adapter marks and redraws every row, since any row may have
     * changed state.
     */
    fun updateSelect(select:ArrayList<String>){
        adapterLocation.setSelect(select)
        adapterLocation.notifyDataSetChanged()
    }

    private fun addSelect(select:String){
        addListener(select)
    }

    private fun delSelect(select: String){
        removeListener(select)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mainland2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRv = view.findViewById(R.id.locations_recyclerview)
        hotCityLayout = view.findViewById(R.id.hot_cities)
        trailLayout = view.findViewById(R.id.location_trail)
        // Clears both levels and reloads the first-level list, returning the screen to its
        // starting layout.
        trailLayout.findViewById<TextView>(R.id.location_trail_back).setOnClickListener {
            selectedProvince = ""
            selectedCity = ""
            hotCityLayout.visibility = View.VISIBLE
            trailLayout.visibility = View.GONE
            setDataList()
        }
        mTvIndicate= view.findViewById(R.id.tv_indicate)
        mIndexBar.setOnIndexLetterChangedListener(this)
        val hotCities = view.findViewById<GridView>(R.id.city_grid)
        val hotCityAdapter = HotCityAdapter(MainApplication.appContext)
        hotCityAdapter.dataSet = DBUtils.getHotCities()
        hotCityAdapter.clickListener = View.OnClickListener {
            // The clicked view's tag is read as the item position; hot-city taps only ever add,
            // never remove.
            val position = it.tag as Int
            if (hotCityAdapter.count>0){
                val item = hotCityAdapter.getItem(position)
                if (item!=null){
                    addSelect(item)
                }
            }
        }
        hotCities.adapter = hotCityAdapter
        setDataList()
        mRv.adapter = adapterLocation
    }

    /**
     * isSelect true means the tapped row is already chosen, so the tap un-picks it; otherwise it
     * drills down or adds.
     */
    private fun select(position:Int,isSelect:Boolean){
        val select = adapterLocation.getData()[position] as String
        if (isSelect){
            delSelect(select)
        }else{
            doLocationSelect(select)
        }
    }


    fun setDataList(data:ArrayList<String>){
        adapterLocation.setData(data)
    }

    fun setDataList(){
        // The result is cast to ArrayList because setData is called with that type.
        adapterLocation.setData(Utils.getFirstDivisionsList() as ArrayList<String>)
    }

    fun update(){
        // Re-apply the index letters and take back the index bar listener
        if (this::indexMap.isInitialized && indexMap.isNotEmpty()){
            mIndexBar.setTextArray(indexMap.keys.toList().toTypedArray())
        }
        mIndexBar.setOnIndexLetterChangedListener(this)
    }

    /**
     * Letters with no entry in indexMap only change the indicator text and leave the scroll
     * position alone.
     */
    override fun onLetterChanged(indexChar: CharSequence?, index: Int, y: Float) {
        mTvIndicate.setText(indexChar)
        if (indexMap.containsKey(indexChar)){
            indexMap[indexChar]?.let{
                mRv.layoutManager?.scrollToPosition(it)
            }
        }
    }


    /**
     * The indicator is shown only while the index bar is being touched.
     */
    override fun onTouched(touched:Boolean) {
        if (touched){
            mTvIndicate.visibility = View.VISIBLE
        }else{
            mTvIndicate.visibility = View.GONE
        }
    }

    private fun doLocationSelect(selectedLocation: String) {
        // 第一级选择省份或者为北京、上海、天津、重庆直辖市
        if (selectedProvince.isEmpty()) {
            // A substring test on the joined names, so a location whose name appears anywhere
            // inside that string is added directly with no second level.
            if ("北京市上海市天津市重庆市".contains(selectedLocation)) {
                addSelect(selectedLocation)
            } else {
                // Hides the hot cities, shows the trail with the province highlighted and the city
                // crumb hidden, then swaps in that province's second-level list.
                hotCityLayout.visibility = View.GONE
                trailLayout.visibility = View.VISIBLE
                selectedProvince = selectedLocation
                val trailProvince = trailLayout.findViewById<TextView>(R.id.location_trail_province)
                trailProvince.text = selectedProvince
                trailProvince.setTextColor(ContextCompat.getColor(MainApplication.appContext,R.color.main_orange))
                trailLayout.findViewById<TextView>(R.id.location_trail_city).visibility = View.GONE
                adapterLocation.setData(Utils.getSecondDivisionsList(selectedProvince) as ArrayList<String>)
            }
        } else {
            // selectedProvince stays set, so every further pick on this level is added until the
            // back button is pressed.
            addSelect(selectedLocation)
        }
    }

}
