/*
 * Shows the info tab, with a banner carousel above two child tabs: a followed list and a personal
 * recommendation list. onCreateView asks MineViewModel for the user once, and may open
 * InterestActivity from that callback. It also requests banners from InfoViewModel and observes
 * both view models to build the banner and the tabs. Each user emission rebuilds the child
 * fragments, their order and the ViewPager2 adapter. Pull-to-refresh reloads banners and the
 * resumed children, and a child stops the spinner by calling refreshFinish through
 * FragmentItemListener.
 */
package com.ixrito.app.fragment.tab

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.R
import com.ixrito.app.activity.EditMyInfoActivity
import com.ixrito.app.activity.InterestActivity
import com.ixrito.app.activity.SettingActivity
import com.ixrito.app.activity.WebActivity
import com.ixrito.app.adapters.ImageAdapter
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.User
import com.ixrito.app.fragment.info.InfoFollowFragment
import com.ixrito.app.fragment.info.InfoPersonalFragment
import com.ixrito.app.listener.FragmentItemListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.viewmodels.InfoViewModel
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.CustomTabItemBinding
import com.ixrito.databinding.FragmentInfoBinding
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Passes itself to both child fragments as their FragmentItemListener, so their refresh, settings
 * and profile actions come back here.
 */
@AndroidEntryPoint
class InfoFragment : Hilt_InfoFragment(), FragmentItemListener {

    /**
     * Nullable because refreshFinish may be called when no view exists; onCreateView works on its
     * own non-null local instead.
     */
    private var binding: FragmentInfoBinding? = null
    private val mineViewModel: MineViewModel by viewModels()
    /**
     * Set first thing in onCreateView; every later use in this class depends on that order.
     */
    private lateinit var infoViewModel: InfoViewModel
    private var followFragment: InfoFollowFragment? = null
    private var personalFragment: InfoPersonalFragment? = null
    /**
     * Launchers are created as property initializers because the Activity Result API requires
     * registration before the fragment is created. Only result code 101 reloads the user; any
     * other code is ignored.
     */
    private val mSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 101) return@registerForActivityResult
            mineViewModel.updateMyInfo()
        }

    /**
     * This launcher reacts to 110, not 101, so a result from InterestActivity only refreshes the
     * user when it returns that exact code.
     */
    private val mInterestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 110) return@registerForActivityResult
            mineViewModel.updateMyInfo()
        }

    private val mUserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 101) return@registerForActivityResult
            mineViewModel.updateMyInfo()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        infoViewModel = ViewModelProvider(this)[InfoViewModel::class.java]
        val binding = FragmentInfoBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        mineViewModel.updateMyInfo(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                data ?: return
                // Posts the work to the main looper so the UI work below runs on the main thread,
                // whichever thread calls onSuccess.
                Handler(Looper.getMainLooper()).post {
                    // The fragment may be detached before the post runs, and requireActivity would
                    // then throw.
                    if (!isAdded) return@post
                    // Assumes onSuccess delivers a User; any other non-null type throws
                    // ClassCastException here.
                    val user = data as User
                    val works = user.interests?.get("works") ?: ArrayList()
                    // Ask for interests once if the user has none yet
                    if (works.isEmpty() && !SharedPreferencesUtil.isInterest()) {
                        val intent = Intent(requireActivity(), InterestActivity::class.java)
                        mInterestLauncher.launch(intent)
                        // Called right after launch so InterestActivity slides in from the bottom,
                        // with no exit animation (0) for this screen.
                        requireActivity().overridePendingTransition(R.anim.in_bottom, 0)
                    }
                }
            }

            override fun onFail(data: Any?) {
            }
        })
        infoViewModel.getBanner()
        // Refresh is enabled only at offset 0 (app bar fully expanded), so a pull while the bar is
        // collapsed expands the bar instead of starting a refresh.
        binding.appbar.addOnOffsetChangedListener { _, verticalOffset ->
            binding.swipe.isEnabled = verticalOffset == 0
        }
        binding.swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
        // The spinner set in loadData stays on until a child calls refreshFinish.
        binding.swipe.setOnRefreshListener {
            infoViewModel.getBanner()
            loadData(binding)
        }
        // Each emission builds a new ImageAdapter and indicator, and registers the lifecycle
        // observer again.
        infoViewModel.banners.observe(viewLifecycleOwner) { banners ->
            binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(ImageAdapter(banners) {
                    // Banners with a null or empty url do nothing on click.
                    if (!it.url.isNullOrEmpty()) {
                        val intent = Intent(requireContext(), WebActivity::class.java)
                        intent.putExtra("URL", it.url)
                        intent.putExtra("TITLE", it.title)
                        startActivity(intent)
                    }
                })
                .setIndicator(CircleIndicator(requireContext()))
        }

        mineViewModel.myInfo.observe(viewLifecycleOwner) {
            // A null user or a missing flag means recommendations are on, and missing "works"
            // means haveInterest is false.
            val personalRecommendation = it?.personalizedRecommendation ?: true
            val works = it?.interests?.get("works") ?: ArrayList()
            val haveInterest = works.isNotEmpty()
            // Runs on every myInfo emission, including those triggered by the three launchers, so
            // the tabs are rebuilt after each change.
            initTab(binding, personalRecommendation, haveInterest)
        }

        return binding.root
    }

    private fun initTab(
        binding: FragmentInfoBinding,
        personalRecommendation: Boolean,
        haveInterest: Boolean,
    ) {

        val followFragment = InfoFollowFragment(this)
        val personalFragment = InfoPersonalFragment(this, personalRecommendation, haveInterest)
        // Fields point at the newest instances so loadData refreshes the fragments that are shown
        // now.
        this.followFragment = followFragment
        this.personalFragment = personalFragment
        val titles: ArrayList<String>
        val fragments: ArrayList<Fragment>
        // Example: with personalRecommendation false the followed tab comes first at position 0;
        // with true the personal tab leads.
        if (!personalRecommendation) {
            titles = arrayListOf("我关注的", "猜你喜欢")
            fragments = arrayListOf(followFragment, personalFragment)
        } else {
            titles = arrayListOf("猜你喜欢", "我关注的")
            fragments = arrayListOf(personalFragment, followFragment)
        }
        val tabLayout = binding.tabLayout
        val viewpager = binding.viewpager
        setTabAndViewPager(tabLayout, viewpager, titles, fragments)
    }

    private fun setTabAndViewPager(
        tabLayout: TabLayout,
        viewPager2: ViewPager2,
        titles: List<String>,
        fragments: List<Fragment>,
    ) {
        // Hands out the fragments built in initTab rather than creating them, so position n always
        // maps to fragments[n].
        val viewPager2Adapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this@InfoFragment) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        viewPager2.run {
            // With only two pages, a limit of 1 keeps the other page alive. Swiping is disabled,
            // so pages change only through tab taps.
            offscreenPageLimit = 1
            adapter = viewPager2Adapter
            isUserInputEnabled = false
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps to the page without animation, then restyles the tab; tabs without a
                // data-bound custom view only switch pages.
                viewPager2.setCurrentItem(tab.position, false)
                val customView = tab.customView ?: return
                val binding = DataBindingUtil.getBinding<CustomTabItemBinding>(customView)
                    ?: return
                binding.text.setTextColor(R.color.ks_orange.toColorValue())
                binding.tabIndicator.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView ?: return
                val binding = DataBindingUtil.getBinding<CustomTabItemBinding>(customView)
                    ?: return
                // Reverses the selected styling: black text and a hidden indicator.
                binding.text.setTextColor(R.color.ks_black.toColorValue())
                binding.tabIndicator.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // autoRefresh true repopulates the tabs when the adapter's data changes; smoothScroll
        // false matches the unanimated setCurrentItem above.
        TabLayoutMediator(
            tabLayout,
            viewPager2,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            val binding = DataBindingUtil.inflate<CustomTabItemBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.custom_tab_item,
                null,
                false
            )
            // The custom view is inflated with DataBindingUtil, so the tab listener can recover
            // its binding later through getBinding.
            tab.customView = binding.root
            binding.text.text = titles[position]
        }.attach()
    }

    private fun loadData(binding: FragmentInfoBinding) {
        // Only resumed children refresh. If none is resumed, the spinner keeps spinning until some
        // child calls refreshFinish.
        binding.swipe.isRefreshing = true
        followFragment?.let { if (it.isResumed) it.refreshData() }
        personalFragment?.let { if (it.isResumed) it.refreshData() }
    }

    override fun refreshFinish() {
        // Does nothing when binding is null.
        binding?.swipe?.isRefreshing = false
    }

    override fun openSetting() {
        val intent = Intent(requireContext(), SettingActivity::class.java)
        // Sends "customized" as false; a 101 result from SettingActivity reloads the user.
        intent.putExtra("customized", false)
        mSettingLauncher.launch(intent)
    }

    override fun openUserInfo() {
        mUserLauncher.launch(Intent(requireContext(), EditMyInfoActivity::class.java))
    }

    /**
     * Both buttons store 42 through setMainAlertVer before dismissing. The second button also
     * opens EditMyInfoActivity with plain startActivity, so returning from it does not trigger
     * updateMyInfo.
     */
    private fun showMainAlertVer() {
        val context = requireContext()
        // Flag 0 is the legacy HTML mode; the markup only sets colour, line breaks and small text.
        val content = (Html.fromHtml(
            "<font color='#333333'>个人资料中可以添加QQ号啦，为了方便与团长沟通，请大家尽快填写完善~</font>" +
                    "<br><br><font color='#FA6400'><small>（加入谷团后也一定要按照群号寻找组织哦）</font>" +
                    "</small>",
            0
        ))

        DoubleBtnWithContentDialog(context)
            .setContent(content)
            .setTitle("妈咪你好～")
            .setBtn1Text("我知道了")
            .setBtn1ClickListener { dialog ->
                SharedPreferencesUtil.setMainAlertVer(42)
                dialog.dismiss()
            }
            .setBtn2Text("去设置")
            .setBtn2ClickListener {
                SharedPreferencesUtil.setMainAlertVer(42)
                startActivity(Intent(context, EditMyInfoActivity::class.java))
                it.dismiss()
            }.show()
    }
}
