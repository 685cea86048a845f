package com.tellelia.trailertiger.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tellelia.trailertiger.adapter.FragmentListAdapter
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.AddressBinding
import com.tellelia.trailertiger.fragment.AddressFragment
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel

/**
 * Address book: sender addresses (type "1") on the first page and receiver addresses (type "2")
 * on the second, opened on the page of the extra "type". A picked row ends this screen with the
 * address as its result (AddressVModel.finishWithAddress).
 */
class AddressActivity : BaseActivity<BaseViewModel<BRepository>, AddressBinding>() {

    private fun page(type: String): Fragment = AddressFragment().apply {
        arguments = Bundle().apply {
            putString("type", type)
            putString("isShow", intent.getStringExtra("isShow") ?: "1")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.pager.adapter = FragmentListAdapter(supportFragmentManager, listOf(page("1"), page("2")))
        binding.pager.currentItem = if (intent.getStringExtra("type") == "2") 1 else 0
        binding.cancelButton.setOnClickListener { binding.pager.currentItem = 0 }
        binding.confirmButton.setOnClickListener { binding.pager.currentItem = 1 }
        binding.iconView.setOnClickListener { finish() }
    }

    override fun title(): String? = null

    override fun binding(): AddressBinding = AddressBinding.inflate(layoutInflater)
}
