/*
 * A search-results screen that runs a paged search for a keyword, narrowed by three filters: an
 * appetite value (shiLiang), a group type, and a two-level region. Each filter button opens a
 * popup that fills the space below the filter bar. Choosing a value stores it in a fragment field,
 * updates the button label and calls search again with the last key. search reads those fields to
 * build a JSON filter, then streams pages from SearchViewModel into SearchResultAdapter. Tapping a
 * result stores its group id in the view model and then opens GroupDetailActivity.
 */
package com.ixrito.app.fragment.search

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.ixrito.R
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.adapters.AddressPopAdapter
import com.ixrito.app.adapters.SearchResultAdapter
import com.ixrito.app.application.MainApplication
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.listener.ListClickListener
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.SearchViewModel
import com.ixrito.databinding.FragmentSearchResultBinding
import com.ixrito.databinding.PopAddressBinding
import com.ixrito.databinding.PopListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject

/**
 * search may be called from outside only after onCreateView has run, because it reads binding and
 * starts a collector tied to the fragment's lifecycle.
 */
class SearchResultFragment: Fragment() {

    /**
     * showListPop takes these codes as its type argument, and its click handler branches on the
     * raw numbers 0 and 1.
     */
    companion object{

        const val TYPE_SHILIANG = 0

        const val TYPE_TYPE = 1

        const val TYPE_ADDRESS = 2

    }

    lateinit var binding: FragmentSearchResultBinding

    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * Created together with the fragment, so the same adapter keeps its paging data across view
     * recreation, and onCreateView attaches it to each new RecyclerView.
     */
    val searchResultAdapter = SearchResultAdapter()

    /**
     * Holds the last key passed to search, so a filter change can re-run the same query.
     */
    private var searchKey = ""

    private var searchJob: Job? = null

    /**
     * Starts empty, so no popup entry is highlighted until the user picks one; search treats both
     * empty and the list's first entry as no filter.
     */
    private var shiLiangText = ""

    private var typeText = ""

    /**
     * First-level region name chosen in the address popup; addressText2 is the second-level name
     * and is cleared when a first-level choice has no sub-list.
     */
    private var addressText1 = ""

    private var addressText2 = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false)
        binding.searchResultRv.adapter = searchResultAdapter
        binding.searchResultShiliang.setOnClickListener {
            showListPop(CommonConstants.SEARCH_APPETITE_LIST, shiLiangText, TYPE_SHILIANG)
        }
        binding.searchResultType.setOnClickListener {
            showListPop(CommonConstants.SEARCH_TYPE_LIST, typeText, TYPE_TYPE)
        }
        binding.searchResultAddress.setOnClickListener {
            showAddressPop()
        }
        // Saves the id before starting the activity, so the id is already stored when the activity
        // starts; items with no data or no groupId are ignored.
        searchResultAdapter.clickListener = object : ListClickListener{
            override fun onItemClick(
                view: View,
                position: Int
            ) {
                val data = searchResultAdapter.getItemData(position) ?: return
                val groupId = data.groupId ?: return
                // 跳转详情
                val intent = Intent(MainApplication.appContext, GroupDetailActivity::class.java)
                searchViewModel.saveGroupId(groupId)
                startActivity(intent)
            }
        }
        return binding.root
    }

    /**
     * Runs a paged search for key using the current filters and remembers key so a filter change
     * can re-run it. Each call cancels the earlier collector before launching a new one, and adds
     * another load-state listener; earlier listeners are not removed here.
     */
    fun search(key: String){
        searchKey = key
        // A second-level region takes priority. Example: addressText1 is a province and
        // addressText2 is empty, so city is the province; if addressText2 holds a city, city is
        // that city; the 不限地区 entry gives an empty city.
        val city = if(addressText2.isEmpty()){
            if(addressText1!="不限地区") addressText1 else ""
        } else addressText2
        // The first entry of each list is the no-filter choice and maps to an empty string, as
        // does the initial empty text.
        val appetite = if(shiLiangText!=CommonConstants.SEARCH_APPETITE_LIST[0]) shiLiangText else ""
        val groupType = if(typeText!=CommonConstants.SEARCH_TYPE_LIST[0]) typeText else ""
        val filterJson = JSONObject()
        filterJson.put("city", city)
        filterJson.put("appetite", appetite)
        filterJson.put("group_type", groupType)

        // Cancelling first means pages from an earlier query cannot be submitted after the new
        // query starts; collectLatest also drops a pending submitData when a new PagingData
        // arrives.
        searchJob?.cancel()
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // afterwards.
        searchJob = lifecycleScope.launchWhenStarted {
            searchViewModel.search(key, filterJson.toString()).collectLatest {
                searchResultAdapter.submitData(it)
            }
        }
        searchResultAdapter.addLoadStateListener {
            // The empty view shows only when refresh has finished, no more pages can be appended
            // and the adapter holds no items; loading, errors or any items keep the list visible.
            if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && searchResultAdapter.itemCount < 1) {
                binding.searchResultRv.visibility = View.GONE
                binding.searchResultEmpty.visibility = View.VISIBLE
            } else {
                binding.searchResultRv.visibility = View.VISIBLE
                binding.searchResultEmpty.visibility = View.GONE
            }
        }
    }

    private fun showListPop(data: List<String>, select: String, type: Int){
        val popupWindow = PopupWindow()
        val popBinding = DataBindingUtil.inflate<PopListBinding>(layoutInflater, R.layout.pop_list,
            null, false)
        popupWindow.contentView = popBinding.root
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup height is the root height minus the filter button height, and it opens just
        // below that button's bottom edge on screen, so it covers the results area.
        popupWindow.height = binding.root.height - binding.searchResultShiliang.height
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        val location = IntArray(2)
        binding.searchResultShiliang.getLocationOnScreen(location)
        popupWindow.showAtLocation(binding.searchResultShiliang, Gravity.TOP, 0, location[1] + binding.searchResultShiliang.height)
        popBinding.popRoot.setOnClickListener {
            popupWindow.dismiss()
        }
        data.forEach { s ->
            val textView = TextView(requireContext())
            textView.text = s
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            // Highlights the entry equal to the current selection so the user sees the active
            // filter.
            if(s == select){
                textView.setTextColor(R.color.orange_new.toColorValue())
            }else{
                textView.setTextColor(R.color.black_title.toColorValue())
            }
            textView.setOnClickListener {
                when(type){
                    0 -> {
                        binding.searchResultShiliang.text = s
                        shiLiangText = s
                    }
                    1 -> {
                        binding.searchResultType.text = s
                        typeText = s
                    }
                }
                // Re-runs the search with the stored key and the updated filter fields, then
                // closes the popup.
                search(searchKey)
                popupWindow.dismiss()
            }
            popBinding.container.addView(textView)
            val params = textView.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Each row's width and height are set after addView, because layoutParams is only
            // assigned once the view is added to the container.
            params.height = 44F.getDp()
            textView.layoutParams = params
        }
    }

    private fun showAddressPop(){
        val popupWindow = PopupWindow()
        val popBinding = DataBindingUtil.inflate<PopAddressBinding>(layoutInflater,
            R.layout.pop_address, null, false)
        popupWindow.contentView = popBinding.root
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = binding.root.height - binding.searchResultShiliang.height
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        val location = IntArray(2)
        binding.searchResultShiliang.getLocationOnScreen(location)
        popupWindow.showAtLocation(
            binding.searchResultShiliang,
            Gravity.TOP,
            0,
            location[1] + binding.searchResultShiliang.height
        )
        popBinding.popRoot.setOnClickListener {
            popupWindow.dismiss()
        }
        val adapter1 = AddressPopAdapter()
        val adapter2 = AddressPopAdapter()
        popBinding.addressRv1.adapter = adapter1
        popBinding.addressRv2.adapter = adapter2
        // The first list is the 不限地区 entry followed by the first-level divisions from Utils.
        adapter1.setData(listOf("不限地区")+Utils.getFirstDivisionsList())
        if(!TextUtils.isEmpty(addressText1)) {
            adapter1.setSelect(addressText1)
            // On reopening, a stored first-level choice that has sub-divisions shows the second
            // column again with its list. A name found in the literal string, or 不限地区, keeps the
            // second column hidden.
            if(addressText1!="不限地区" && !"北京市上海市天津市重庆市".contains(addressText1)){
                popBinding.line.visibility = View.VISIBLE
                popBinding.addressRv2.visibility = View.VISIBLE
                adapter2.setData(Utils.getSecondDivisionsList(addressText1))
            }
        }
        if(!TextUtils.isEmpty(addressText2)) {
            adapter2.setSelect(addressText2)
        }
        // A first-level name with sub-divisions only opens the second column, and the search waits
        // for the second-level pick. Any other name clears addressText2 and searches right away.
        // Rows pass their value through the view tag as a String.
        adapter1.simpleClickListener = View.OnClickListener {
            val address = it.tag as String
            addressText1 = address
            adapter1.setSelect(address)
            if(address!="不限地区" && !"北京市上海市天津市重庆市".contains(address)) {
                popBinding.line.visibility = View.VISIBLE
                popBinding.addressRv2.visibility = View.VISIBLE
                adapter2.setData(Utils.getSecondDivisionsList(address))
            } else {
                addressText2 = ""
                binding.searchResultAddress.text = addressText1
                search(searchKey)
                popupWindow.dismiss()
            }
        }
        // Picking a second-level name makes it the city filter and the button label, while
        // addressText1 keeps its province.
        adapter2.simpleClickListener = View.OnClickListener {
            val address2 = it.tag as String
            addressText2 = address2
            adapter2.setSelect(address2)
            binding.searchResultAddress.text = addressText2
            search(searchKey)
            popupWindow.dismiss()
        }
    }

}
