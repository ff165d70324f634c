/*
 * Shows a near-full-screen dialog with two tabbed pages, a MainLandFragment and an
 * OtherLandFragment, which share the dialog's IndexBar and the host's LocationDialogListener. The
 * lifecycle order provides that state: onAttach takes the listener from the host, onCreateView
 * finds the IndexBar, and onViewCreated needs both to build the pages, pager and tabs. A page's
 * update method runs whenever that page is selected, and onStart sizes the window to 95% of the
 * screen with a height cap.
 */
package com.ixrito.app.fragment.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.R
import com.ixrito.app.adapters.ViewPagerAdapterForFragment
import com.ixrito.app.fragment.location.MainLandFragment
import com.ixrito.app.fragment.location.OtherLandFragment
import com.ixrito.app.listener.LocationDialogListener
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.utilities.Utils

class LocationDialogFragment : DialogFragment() {
    /**
     * Set in onAttach, which runs before onViewCreated hands it to both pages; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mDialogListener: LocationDialogListener
    /**
     * Found in onCreateView and shared by both pages, so it must exist before onViewCreated builds
     * them.
     */
    private lateinit var mIndexBar: IndexBar

    private lateinit var fragments: List<Fragment>
    private lateinit var viewPager: ViewPager2
    private lateinit var locationViewPagerAdapter: ViewPagerAdapterForFragment
    private lateinit var tabLayout: TabLayout


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_storage_location, container, false)

        rootView.findViewById<View>(R.id.dialog_close).setOnClickListener { dismiss() }
        mIndexBar = rootView.findViewById(R.id.indexBar)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: position 0 is MainLandFragment and position 1 is OtherLandFragment,
        // matching the tab titles set below. Pages that the system re-created are kept, so the
        // page that is shown is the one updated.
        fragments = listOf(
            childFragmentManager.fragments.find { it is MainLandFragment } ?: MainLandFragment(mIndexBar, mDialogListener),
            childFragmentManager.fragments.find { it is OtherLandFragment } ?: OtherLandFragment(mIndexBar, mDialogListener),
        )

        locationViewPagerAdapter = ViewPagerAdapterForFragment(this, fragments)

        viewPager = view.findViewById(R.id.viewpager)
        // With swiping off, pages change only through the tabs that the mediator below links to
        // the pager.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = locationViewPagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Indexes the same list the adapter was given, so position 0 refreshes the
                // MainLandFragment and position 1 refreshes the OtherLandFragment.
                val fragment = fragments[position]
                when(fragment) {
                    is MainLandFragment -> {
                        fragment.update()
                    }
                    is OtherLandFragment -> {
                        fragment.update()
                    }
                }
            }
        })

        tabLayout = view.findViewById(R.id.dialog_tab)
        // attach needs the pager's adapter already set, which is why this comes after the adapter
        // assignment; any position other than 0 or 1 would get no title.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.mainland)
                }
                1 -> {
                    tab.text = getString(R.string.hk_macau_tw)
                }
            }
        }.attach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that doesn't implement the listener fails here at attach time, before the
            // pages can use it.
            mDialogListener = context as LocationDialogListener
        } catch (e: ClassCastException) {
            // The context doesn't implement the interface, throw exception
            throw ClassCastException("$context must implement AppDialogListener")
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(null)
        // For example, a 1080 by 2000 pixel screen gives a width of 1026 and a first height of
        // 1900.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        var height = (resources.displayMetrics.heightPixels * 0.95).toInt()

        // The height is capped at what Utils.dip2px(680f) returns: if that were 1800, the 1900
        // above would drop to 1800, while a smaller computed height is kept.
        val dp680 = Utils.dip2px(680f)
        height = if (height > dp680) dp680 else height

        dialog?.window
            ?.setLayout(width, height)
    }

}
