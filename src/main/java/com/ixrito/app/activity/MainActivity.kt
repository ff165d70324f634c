/*
 * Hosts the bottom navigation tied to the main nav host and keeps a badge on the mine tab in step
 * with message counts. Messages are fetched on each destination change and in onResume. The
 * observer on messageViewModel.messages sums their counts, toggles the badge and passes the total
 * to MineFragment when it is showing.
 */
package com.ixrito.app.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrito.R
import com.ixrito.app.fragment.tab.MineFragment
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.viewmodels.MessageViewModel
import com.ixrito.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private val messageViewModel: MessageViewModel by viewModels()

    /**
     * Set in onCreate before the messages observer is registered, so the observer finds it already
     * created.
     */
    private var badge: BadgeDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView
        // 设置角标
        badge = navView.getOrCreateBadge(R.id.navigation_mine)
        badge!!.backgroundColor = R.color.ks_orange.toColorValue()
        badge!!.verticalOffset = -5
        badge!!.horizontalOffset = -5


        val navController =
            findNavController(R.id.nav_host_fragment_activity_main)

        // Refetch on every tab switch so the badge and count follow the latest messages.
        navController.addOnDestinationChangedListener { _, _, _ ->
            messageViewModel.getMessages(this)
        }

        navView.setupWithNavController(navController)
        // A null tint lets the menu icons keep their own colors instead of a selected or
        // unselected tint.
        navView.itemIconTintList = null


        messageViewModel.messages.observe(this) {
            // Sums contentData.count over all messages, counting a null contentData or count as 0.
            // For example, counts 2, null and 3 give 5, so the badge is shown.
            var count = 0
            it.forEach { m ->
                count += m.contentData?.count ?: 0
            }
            // 有消息时显示小红点
            badge?.isVisible = count != 0
            // 通知消息
            updateMsg(count)
        }
    }

    override fun onResume() {
        super.onResume()
        messageViewModel.getMessages(this)
    }


    /**
     * Only a MineFragment that is the nav host's first child fragment receives the count; on other
     * tabs the value is dropped.
     */
    private fun updateMsg(count: Int) {
        // 获取当前Activity中的Fragment
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val currentFragment = fragment.childFragmentManager.fragments[0]

        // 判断当前Fragment是否是MineFragment
        if (currentFragment is MineFragment) {
            currentFragment.updateMsg(count)
        }
    }
}
