package com.tellelia.trailertiger.activity

import android.os.Bundle
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.AboutUsBinding
import com.tellelia.trailertiger.viewmodel.AboutUsViewModel

/**
 * About us: shows article 1 and the service phone; a tap on the phone row calls it.
 */
class AboutUsActivity : BaseActivity<AboutUsViewModel, AboutUsBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.getInfo("1")
    }

    override fun title(): String = "关于我们"

    override fun vmClass(): Class<AboutUsViewModel> = AboutUsViewModel::class.java

    override fun binding(): AboutUsBinding = AboutUsBinding.inflate(layoutInflater)
}
