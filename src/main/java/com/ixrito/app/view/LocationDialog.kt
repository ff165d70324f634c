/*
 * A bottom-sheet dialog where the user picks several locations on two tabbed pages and then
 * confirms or cancels. Both pages and the chip row at the top work on one shared list,
 * `selectCity`. Each add or remove callback changes that list and then calls `update`, which sends
 * the list to both pages and to the chip adapter. Confirm passes the list to `listener` and closes
 * the dialog, while cancel only closes it.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.R
import com.ixrito.app.adapters.LocationSelectAdapter
import com.ixrito.app.adapters.ViewPagerAdapterForActivity
import com.ixrito.app.fragment.location2.MainLandFragment2
import com.ixrito.app.fragment.location2.OtherLandFragment2
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogStorageLocation2Binding

class LocationDialog(
    private val context: Context,
    private val select:ArrayList<String>,
    private val fragmentActivity: FragmentActivity,
    private val listener: (ArrayList<String>) -> Unit
) : BottomStyleDialog(context) {

    private var binding: DialogStorageLocation2Binding? = null
    private var fragments: List<Fragment> = ArrayList()
    /**
     * Working list of selected entries. Confirm hands this same instance to `listener`, so later
     * changes to it would also show up in the caller's reference.
     */
    private var selectCity: ArrayList<String> = ArrayList()

    /**
     * Tapping a chip removes that entry from the list and refreshes both pages, so they stop
     * showing it as selected.
     */
    private val selectAdapter = LocationSelectAdapter {
        selectCity.remove(it)
        update()
    }

    init {
        // Copying the list means edits made before a cancel leave the caller's `select` list
        // unchanged.
        selectCity = ArrayList(select)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, R.layout.dialog_storage_location2, null, false
        ) as DialogStorageLocation2Binding

        this.binding = binding

        setContentView(binding.root)

        val dm = context.resources.displayMetrics
        // The multiplication runs first because `600 / 760` in integer math is 0. For example,
        // 1520 px gives 1520 * 600 / 760 = 1200 px.
        val h = dm.heightPixels * 600 / 760
        setHeight(h)

        LayoutUtils.setFlexboxRC(context, binding.rvSelect)

        selectAdapter.setData(selectCity)
        binding.rvSelect.adapter = selectAdapter

        // Both pages share the same `indexBar` view, and their add and remove callbacks go through
        // the same list and `update` path.
        val mainLand = MainLandFragment2(binding.indexBar, {
            selectCity.add(it)
            update()
        }, {
            selectCity.remove(it)
            update()
        }).apply { updateSelect(selectCity) }

        val otherLand = OtherLandFragment2(binding.indexBar, {
            selectCity.add(it)
            update()
        }, {
            selectCity.remove(it)
            update()
        }).apply { updateSelect(selectCity) }

        // The order of this list sets the tab positions: index 0 gets the first tab label and
        // index 1 the second. The page callback and `update` also read from it.
        fragments = listOf(
            mainLand,
            otherLand
        )


        val locationViewPagerAdapter = ViewPagerAdapterForActivity(
            fragmentActivity,
            fragments
        )

        // Swiping is turned off, so the user can change pages only by tapping a tab.
        binding.viewpager.isUserInputEnabled = false

        binding.viewpager.adapter = locationViewPagerAdapter
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The page that just became visible is refreshed, so it shows the current
                // selection.
                val fragment = fragments[position]

                when (fragment) {
                    is MainLandFragment2 -> {
                        fragment.update()
                    }

                    is OtherLandFragment2 -> {
                        fragment.update()
                    }
                }
            }
        })

        // These tab labels follow the order of `fragments`, so reordering that list also means
        // changing these two cases.
        TabLayoutMediator(
            binding.dialogTab, binding.viewpager
        ) { tab, position ->
            when (position) {
                0 -> tab.setText(context.getString(R.string.mainland))
                1 -> tab.setText(context.getString(R.string.hk_macau_tw))
            }
        }.attach()

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The clear button shows only while the field has text, and clearing the field hides
            // it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputContent: String = binding.input.text.toString()
                if (inputContent.isNotEmpty()) {
                    binding.inputClear.visibility = View.VISIBLE
                } else {
                    binding.inputClear.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputClear.setOnClickListener {
            binding.input.setText("")
        }

        // The handler returns false, so the key event still reaches the field. Checking for
        // ACTION_UP makes `search` run once per Enter press.
        binding.input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                search()
            }
            false
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            listener.invoke(selectCity)
            dismiss()
        }

    }

    private fun search() {
        // `binding` stays null until `onCreate` has run, and the method does nothing before then.
        val binding = binding ?: return
        val key = binding.input.text.toString().trim()
        // For blank or whitespace-only input, a toast is shown and the keyboard stays open.
        if (key.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")

            return
        }

        Utils.hideSoftKeyboard(context, binding.input)
    }

    /**
     * Every page gets the same list instance. `setData` on the chip adapter runs once for each
     * matching page, so twice with the current two pages.
     */
    private fun update(){
        for (i in 0 until fragments.size){
            val fragment = fragments[i]
            when(fragment){
                is MainLandFragment2 -> {
                    fragment.updateSelect(selectCity)
                    selectAdapter.setData(selectCity)
                }
                is OtherLandFragment2 -> {
                    fragment.updateSelect(selectCity)
                    selectAdapter.setData(selectCity)
                }
            }
        }
    }
}
