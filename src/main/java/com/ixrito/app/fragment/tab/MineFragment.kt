/*
 * Shows the user's own profile tab: name, UID and avatar, plus entry rows that open other screens.
 * Profile data arrives through MineViewModel's myInfo LiveData, which also keeps two local flags
 * current: identityVerified decides whether creating a group is allowed, and
 * personalizedRecommendation is forwarded to the settings screen. onResume asks the view model to
 * refresh the profile and to fetch the avatar, so each return to this tab reloads both. If the
 * user is not verified, the create-group row opens a dialog that can start VerifiedActivity, and
 * its result can set the flag directly.
 */
package com.ixrito.app.fragment.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrito.R
import com.ixrito.app.activity.AddresseeActivity
import com.ixrito.app.activity.CreateGroup2Activity
import com.ixrito.app.activity.EditMyInfoActivity
import com.ixrito.app.activity.MessageOverviewActivity
import com.ixrito.app.activity.MyGoodsActivity
import com.ixrito.app.activity.SettingActivity
import com.ixrito.app.activity.VerifiedActivity
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnDialog
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.FragmentMineBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    private lateinit var binding: FragmentMineBinding

    private val mineViewModel: MineViewModel by viewModels()

    /**
     * Stays false until myInfo or a verification result says otherwise, so create-group is blocked
     * by default.
     */
    private var identityVerified = false
    private var personalizedRecommendation = true

    /**
     * Created as a property initializer so it is registered before the fragment is created, which
     * registerForActivityResult requires. Only result code 101 updates the flag; any other code,
     * such as a back press, leaves it unchanged.
     */
    private val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 101) {
                // A missing intent or a missing extra both count as not verified.
                identityVerified = result.data?.getBooleanExtra("identityVerified", false) ?: false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // A null profile resets identityVerified to false and personalizedRecommendation to true.
        // The next myInfo emission overrides any value set by the launcher.
        mineViewModel.myInfo.observe(viewLifecycleOwner) {
            binding.mineName.text = mineViewModel.setName(it)
            binding.mineUID.text = mineViewModel.setUID(it)
            identityVerified = it?.identityVerified ?: false
            personalizedRecommendation = it?.personalizedRecommendation ?: true
        }

        //编辑个人资料
        binding.layoutMineTop.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    EditMyInfoActivity::class.java
                )
            )
        }

        //创建谷团
        binding.layoutMineCreateGroup.setOnClickListener {
            // Unverified users get the dialog instead of CreateGroup2Activity.
            if(!identityVerified){
                showIdentityVerifiedDialog()
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    activity,
                    CreateGroup2Activity::class.java
                )
            )
        }

        //我的货物
        binding.layoutMineMyGoods.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    MyGoodsActivity::class.java
                )
            )
        }

        //我的地址
        binding.layoutMineMyAddress.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AddresseeActivity::class.java
                )
            )
        }

        binding.layoutMineMessage.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    MessageOverviewActivity::class.java
                )
            )
        }

        //设置
        binding.layoutMineSetting.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    SettingActivity::class.java
                ).apply {
                    // Passes the last value observed from myInfo, or true if none has arrived yet.
                    putExtra("customized", personalizedRecommendation)
                }
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mineViewModel.updateMyInfo()
        // The callback posts to the UI thread. If the activity is already gone, the update is
        // dropped.
        mineViewModel.getAvatar(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                activity?.runOnUiThread {
                    if (data == null) return@runOnUiThread
                    // requireActivity and binding would be unsafe once the fragment is detached,
                    // so the load stops here.
                    if (!isAdded) return@runOnUiThread
                    val avatar: String = (data as String)
                    // The avatar string is passed straight to ImageManage. The default user icon
                    // shows while loading and on error.
                    ImageManage.get(requireActivity()).load(avatar)
                        .placeholder(R.drawable.ic_default_user)
                        .error(R.drawable.ic_default_user)
                        .into(binding.mineAvatarIcon)
                }
            }

            override fun onFail() {

            }
        })
    }

    private fun showIdentityVerifiedDialog() {
        DoubleBtnDialog(requireContext()).setTitle(
            "根据工信部相关要求及《谷团管理法律声明及隐私政策》需要，完成实名认证后方可创建谷团。"
        ).setBtn1Text(
            "取消"
        ).setBtn2Text(
            "去实名认证"
        ).setBtn1ClickListener {
            it.dismiss()
        }.setBtn2ClickListener {
            // Opens verification through mLauncher so its result code and extra reach the callback
            // above.
            mLauncher.launch(
                Intent(
                    requireActivity(),
                    VerifiedActivity::class.java
                )
            )
            it.dismiss()
        }.setCanCancel(
            false
        ).show()
    }

    /**
     * Only a count of exactly 0 hides the badge, and any other value shows it. binding is
     * lateinit, so calling this before onCreateView throws.
     */
    fun updateMsg(count: Int) {
        binding.layoutMineMessageBadge.visibility = if (count == 0) View.GONE else View.VISIBLE
    }
}
