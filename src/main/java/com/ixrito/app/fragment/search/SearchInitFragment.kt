/*
 * Shows the search start screen with two flexbox-laid lists: saved search history and a fixed set
 * of hot terms. History is stored through SharedPreferencesUtil as an unordered set of
 * "index-text" strings, which is sorted by index on load. updateHistory moves the latest text to
 * the front and rewrites that set. It reads binding, so it needs onCreateView to have run first.
 */
package com.ixrito.app.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixrito.R
import com.ixrito.app.adapters.SearchInitAdapter
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.getDp
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.databinding.FragmentSearchInitBinding

class SearchInitFragment : Fragment() {


    lateinit var binding: FragmentSearchInitBinding

    /**
     * Both listeners are copied into the adapters only in onCreateView, so they must be set before
     * the view is created.
     */
    var historyClickListener: View.OnClickListener? = null
    var hotClickListener: View.OnClickListener? = null

    private val searchHistoryAdapter = SearchInitAdapter()
    private val searchHotAdapter = SearchInitAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_init, container, false)

        //搜索历史
        searchHistoryAdapter.simpleClickListener = historyClickListener

        // Entries are stored as "index-text"; order by the numeric index
        val data = SharedPreferencesUtil.getHistory()?.toList()?.sortedBy { it.substringBefore("-").toIntOrNull() ?: 0 } ?: mutableListOf()
        // Keeps the text after the first dash, so "2-a-b" shows as "a-b".
        val dataSet = data.map { it.substringAfter("-") }

        binding.groupHistory.visibility = if (dataSet.isEmpty()) View.GONE else View.VISIBLE

        searchHistoryAdapter.dataSet = dataSet

        binding.searchHistory.let {
            //编写Adapter
            LayoutUtils.setFlexboxRC(requireContext(), it, getDp(12f))
            it.adapter = searchHistoryAdapter
        }

        binding.ivClear.setOnClickListener {
            // Saving an empty set clears the stored history as well as the list shown.
            SharedPreferencesUtil.saveHistory(HashSet())
            searchHistoryAdapter.dataSet = mutableListOf()
            searchHistoryAdapter.notifyDataSetChanged()
            binding.groupHistory.visibility = View.GONE
        }

        //热门
        searchHotAdapter.simpleClickListener = hotClickListener

        searchHotAdapter.dataSet = arrayListOf("明日方舟", "FF14", "史尔特尔", "傀影", "偶像梦幻祭", "银灰", "凯尔希", "北极光")
        binding.searchHot.let {
            //编写Adapter

            LayoutUtils.setFlexboxRC(requireContext(), it, getDp(12f))
            it.adapter = searchHotAdapter
        }

        return binding.root
    }


    fun updateHistory(text: String){
        val data = SharedPreferencesUtil.getHistory()?.toList()?.sortedBy { it.substringBefore("-").toIntOrNull() ?: 0 } ?: mutableListOf()

        //检测是否重复
        val newData = mutableListOf<String>()
        // The new text takes index 0: with stored {"0-b","1-a"} and text "a", the list becomes
        // ["a","b"].
        newData.add(text)
        newData.addAll(data.map { it.substringAfter("-") }.filter {
            it != text
        })

        binding.groupHistory.visibility = if (newData.isEmpty()) View.GONE else View.VISIBLE

        searchHistoryAdapter.dataSet = newData
        searchHistoryAdapter.notifyDataSetChanged()
        // A HashSet keeps no order, so each entry carries its position as an "index-" prefix.
        val set = HashSet<String>()
        newData.forEachIndexed { index, s ->
            set.add("$index-$s")
        }
        SharedPreferencesUtil.saveHistory(set)

    }
}
