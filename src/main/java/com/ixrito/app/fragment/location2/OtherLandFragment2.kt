package com.ixrito.app.fragment.location2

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
import com.ixrito.app.adapters.LocationAdapter
import com.ixrito.app.application.MainApplication
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.utilities.Utils

/**
 * Two-level location picker. A tap on the top list either selects the entry or opens its
 * second-level list. Selections go out through addListener and removals through removeListener.
 * The IndexBar is shared, so update() rebinds it to this fragment.
 */
class OtherLandFragment2(private var mIndexBar: IndexBar,private val addListener:(String)->Unit,private val removeListener:(String)->Unit) : Fragment(), IndexBar.OnIndexLetterChangedListener {
    private var selectCity = ArrayList<String>()
    /**
     * An empty value means the top-level list is showing. A non-empty value holds the province
     * whose second-level list is showing.
     */
    private var selectedProvince = ""
    private var selectedCity = ""

    /**
     * The first callback gets a map from index letter to list position. It sends the letters to
     * the index bar and swaps the old MyDecoration for a new one, so only one is ever attached. It
     * uses mRv, so it must not run before onViewCreated assigns mRv.
     */
    private val adapterLocation = LocationAdapter({
        indexMap = it
        mIndexBar.textArray =  it.keys.toList().toTypedArray<CharSequence>()
        itemDecoration?.let { decoration ->
            mRv.removeItemDecoration(decoration)
        }
        itemDecoration = MyDecoration(indexMap).apply {
            mRv.addItemDecoration(this)
        }
    },{pos,isSelect->
        select(pos,isSelect)
    })

    /**
     * This replaces the whole selection and redraws every row, because there is no diff to say
     * which rows changed.
     */
    fun updateSelect(select:ArrayList<String>){
        selectCity = select
        adapterLocation.setSelect(select)
        adapterLocation.notifyDataSetChanged()
    }
    private fun addSelect(select:String){
        addListener.invoke(select)
    }
    private fun delSelect(select:String){
        removeListener.invoke(select)
    }
    private lateinit var mRv:RecyclerView
    private lateinit var mTvIndicate:TextView
    private lateinit var myLayoutManager: LinearLayoutManager
    private lateinit var trailLayout:View
    private lateinit var indexMap: Map<String,Int>
    private var itemDecoration:MyDecoration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mainland_others2,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRv = view.findViewById(R.id.locations_recyclerview)
        trailLayout = view.findViewById(R.id.location_trail)
        // The back control clears the drill-down state, hides the trail and reloads the top-level
        // list.
        trailLayout.findViewById<TextView>(R.id.location_trail_back).setOnClickListener {
            selectedProvince = ""
            selectedCity = ""
            trailLayout.visibility = View.GONE
            adapterLocation.setData(Utils.getFirstDivisionsListOthers() as ArrayList<String>)
        }
        mTvIndicate = view.findViewById(R.id.tv_indicate)
        mIndexBar.setOnIndexLetterChangedListener(this)
        // mRv is assigned above this call, because the adapter's index callback dereferences it.
        adapterLocation.setData(Utils.getFirstDivisionsListOthers() as ArrayList<String>)
        myLayoutManager = LinearLayoutManager(requireContext())
        mRv.layoutManager = myLayoutManager
        mRv.adapter = adapterLocation
    }

    /**
     * A true isSelect means the row is already selected, so the tap removes it. getData() must be
     * non-null here, or the !! throws.
     */
    private fun select(position: Int, isSelect: Boolean) {
        val selectedLocation = adapterLocation.getData()!![position]
        if (isSelect){
            delSelect(selectedLocation)
        }else{
            doLocationSelect(selectedLocation)
        }
    }

    /**
     * This re-applies this fragment's letters and listener to the shared IndexBar. The check
     * prevents reading the lateinit map before the adapter has reported any index.
     */
    fun update(){
        if (::indexMap.isInitialized && indexMap.isNotEmpty()){
            mIndexBar.textArray =  indexMap.keys.toList().toTypedArray<CharSequence>()
        }
        mIndexBar.setOnIndexLetterChangedListener(this)
    }

    override fun onLetterChanged(indexChar: CharSequence?, index: Int, y: Float) {
        mTvIndicate.text = indexChar
        // A letter with no entry in the map leaves the scroll position unchanged.
        val position = indexMap[indexChar]
        if (position != null) {
            // An offset of 0 places the first row of the chosen section at the top of the list.
            myLayoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onTouched(touched: Boolean) {
        if (touched) {
            mTvIndicate.visibility = View.VISIBLE
        } else {
            mTvIndicate.visibility = View.GONE
        }
    }
    /**
     * At the top level, a municipality is added at once and any other entry opens its second
     * level. At the second level, every tap adds the entry.
     */
    private fun doLocationSelect(selectedLocation:String){
        if (selectedProvince.isEmpty()) {
            // Municipalities have no second level and are selected directly
            if ("北京市上海市天津市重庆市".contains(selectedLocation)) {
                addSelect(selectedLocation)
            } else {
                selectedProvince = selectedLocation
                trailLayout.visibility = View.VISIBLE
                val provinceView = trailLayout.findViewById<TextView>(R.id.location_trail_province)
                provinceView.text = selectedProvince
                provinceView.setTextColor(
                    ContextCompat.getColor(
                        MainApplication.getAppContext(),
                        R.color.main_orange
                    )
                )
                // Only a province is chosen at this point, so the city crumb stays hidden.
                trailLayout.findViewById<TextView>(R.id.location_trail_city).visibility = View.GONE
                adapterLocation.setData(Utils.getSecondDivisionsListOthers(selectedProvince) as ArrayList<String>)
            }
        } else {
            addSelect(selectedLocation)
        }
    }

}
