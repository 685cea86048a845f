package com.tellelia.trailertiger

import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.ChangePasswordBinding
import com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel

/**
 * Sets the login password, or changes it when one is set; the layout binds the fields and buttons
 * to [ChangePasswordViewModel].
 */
class ChangePasswordActivity : BaseActivity<ChangePasswordViewModel, ChangePasswordBinding>() {

    override fun vmClass(): Class<ChangePasswordViewModel> = ChangePasswordViewModel::class.java

    override fun binding(): ChangePasswordBinding = ChangePasswordBinding.inflate(layoutInflater)
}
