/*
 * A search screen that switches between two fragments in one container: an initial fragment with
 * history and hot items, and a result fragment. Text typed into the search field, or a tapped
 * history or hot entry, is recorded in the initial fragment's history and passed to the result
 * fragment. Both fragments are added once and then toggled with hide and show, so each keeps its
 * own state between switches. `initFragment` must run before `showInitFragment`, because the show
 * and hide transactions need fragments that have already been added.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.ixrito.R
import com.ixrito.app.fragment.search.SearchInitFragment
import com.ixrito.app.fragment.search.SearchResultFragment
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ActivitySearchBinding

class SearchActivity: AbstractActivity() {

    private lateinit var binding: ActivitySearchBinding
    /**
     * Both fragments are created with the activity and reused for its whole lifetime, so the click
     * listeners set in `onCreate` stay attached to these same instances.
     */
    private val searchInitFragment = SearchInitFragment()
    private val searchResultFragment = SearchResultFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFragment()
        showInitFragment()

        binding.searchBack.setOnClickListener {
            execBack()
        }

        binding.searchInput.hint = String.format(getString(R.string.group_search_hint), getString(R.string.work_name_eg))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Reads the text from the binding rather than from `s`. A blank field hides the clear
            // button and falls back to the initial fragment, while a non-blank field only shows
            // the button; no search starts until the key or click handlers call `search`.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = binding.searchInput.text.toString()
                if (!str.isBlank()) {
                    binding.searchInputClear.visibility = View.VISIBLE
                    return
                }

                binding.searchInputClear.visibility = View.GONE
                showInitFragment()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.searchInputClear.setOnClickListener {
            // Setting empty text fires the watcher, which hides this button and shows the initial
            // fragment.
            binding.searchInput.setText("")
        }
        binding.searchInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == 66 && event.action == KeyEvent.ACTION_UP) {
                search()
            }
            // Returning false leaves the key event unconsumed, so default handling still runs
            // after a search starts.
            false
        }

        // Each entry view's tag holds its text. The text is copied into the field with the cursor
        // at the end, then searched as if typed.
        searchInitFragment.historyClickListener = View.OnClickListener {
            val text = it.tag as String
            binding.searchInput.setText(text)
            binding.searchInput.setSelection(text.length)
            search()
        }

        searchInitFragment.hotClickListener = View.OnClickListener {
            val text = it.tag as String
            binding.searchInput.setText(text)
            binding.searchInput.setSelection(text.length)
            search()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            execBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun execBack() {
        // Back from the result view clears the field and returns to the initial fragment instead
        // of closing. Back from the initial view finishes the activity.
        if (searchResultFragment.isVisible) {
            binding.searchInput.setText("")
            showInitFragment()
        }
        else finish()
    }

    private fun search() {
        val text = binding.searchInput.text.toString()
        // Only a zero-length string is rejected here, so whitespace-only text is still searched.
        if (text.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")
            return
        }

        // History is updated before the result fragment is shown and the keyboard is hidden.
        searchInitFragment.updateHistory(text)
        showResultFragment()

        Utils.hideSoftKeyboard(this, binding.searchInput)
        searchResultFragment.search(text)
    }

    private fun showInitFragment() {
        changeFragment(searchResultFragment, searchInitFragment)
    }

    private fun showResultFragment() {
        changeFragment(searchInitFragment, searchResultFragment)
    }

    private fun initFragment() {
        var transaction = supportFragmentManager.beginTransaction()
        // Fragments already sitting in the container are removed in the same transaction as the
        // new initial fragment is added, which keeps older instances from stacking under the fresh
        // ones.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.id == binding.searchContainer.id) transaction.remove(fragment)
        }
        transaction.add(binding.searchContainer.id, searchInitFragment).commit()

        transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.searchContainer.id, searchResultFragment).commit()
    }

    private fun changeFragment(fromFragment: Fragment, toFragment: Fragment) {
        // Hide and show keep both fragments attached, so nothing is recreated on each switch.
        supportFragmentManager.beginTransaction().hide(fromFragment).show(toFragment).commit()
    }

}
