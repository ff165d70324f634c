/*
 * Shows the about screen: it inflates its view binding, fills the version label, and wires each
 * row either to a document launcher inherited from AbstractActivity or to a ThirdUtils jump.
 */
package com.ixrito.app.activity

import android.os.Bundle
import com.ixrito.app.third.ThirdUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ActivityAboutBinding

class AboutActivity : AbstractActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        // Whatever Utils.getChannel() returns is appended as is, directly after the fixed version
        // prefix.
        binding.version.text = "v1.2.3.6.42" + Utils.getChannel()

        //用户服务协议
        binding.userPolicy.setOnClickListener {
            startUserPolicyActivity()
        }
        //用户隐私协议
        binding.userPrivacy.setOnClickListener {
            startUserPrivacyActivity()
        }
        //社群协议
        binding.groupPolicy.setOnClickListener {
            startGroupPolicyActivity()
        }
        //关于我们
        binding.info.setOnClickListener {
            startGTInfoActivity()
        }
        // These two rows leave the app through ThirdUtils, with this activity passed as the
        // context.
        binding.bSite.setOnClickListener {
            ThirdUtils.jumpToBilibili(this)
        }
        binding.wbSite.setOnClickListener {
            ThirdUtils.jumpToWeibo(this)
        }
    }

}
