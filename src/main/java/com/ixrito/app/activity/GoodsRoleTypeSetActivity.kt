/*
 * Lets the user pick a role type for one goods entry and sends the pick back to the caller.
 * onCreate copies the intent's Tokuten, status, workname and custom character map onto the
 * adapter. When the adapter's callback fires, the chosen item goes back under "data", together
 * with the original "pos", using result code 303, and the screen closes.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.ixrito.app.adapters.GoodsRoleTypeSetAdapter
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ActivityGoodsRoleTypeBinding

class GoodsRoleTypeSetActivity : AbstractActivity() {
    private lateinit var binding: ActivityGoodsRoleTypeBinding
    /**
     * The lambda reads pos when it is invoked, not when it is created, so it returns the value
     * that onCreate assigned.
     */
    private val goodsRoleTypeSetAdapter = GoodsRoleTypeSetAdapter {
        val resultIntent = Intent()
        resultIntent.putExtra("pos", pos)
        resultIntent.putExtra("data", it)
        setResult(303, resultIntent)

        // 退出
        finish()
    }

    /**
     * This is echoed back so the caller knows which entry the result belongs to.
     */
    private var pos = 0
    private var workname = "arknights"
    private var customChar: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsRoleTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        workname = intent.getStringExtra("workname") ?: "arknights"
        // On API 33 and later the typed overload is used, and older versions use the deprecated
        // one. The as? check only tests the outer HashMap type, and a missing or mismatched extra
        // falls back to an empty map.
        customChar = (if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
            "custom_char",
            HashMap::class.java
        ) else @Suppress("DEPRECATION") intent.getSerializableExtra("custom_char"))
                as? HashMap<String, HashMap<String, ArrayList<CustomCharacter>>> ?: hashMapOf()

        ((if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
            "data",
            Tokuten::class.java
        ) else @Suppress("DEPRECATION") intent.getSerializableExtra("data"))
                as? Tokuten)?.let {
            // If no Tokuten extra is present, the adapter keeps its own default.
            goodsRoleTypeSetAdapter.tokuten = it
        }
        // This can be null when the caller passes no status.
        goodsRoleTypeSetAdapter.goodStatus = intent.getStringExtra("status")
        pos = intent.getIntExtra("pos", 0)
        goodsRoleTypeSetAdapter.customChar = customChar
        goodsRoleTypeSetAdapter.workname = workname

        binding.back.setOnClickListener {
            finish()
        }
        binding.rvSet.adapter = goodsRoleTypeSetAdapter
    }

}
