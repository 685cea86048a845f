/*
 * Forgot-password screen built on the shared base activity, with ForgetPasswordVModel as its view
 * model and a fixed title. Once base setup finishes, it has the view model display the masked
 * phone number.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;

import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityForgetPasswordBinding;
import com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordActivity extends BaseActivity<ForgetPasswordVModel, ActivityForgetPasswordBinding> {
	
	@Override
	protected void init(@Nullable Bundle save) {
		super.init(save);
		// Runs after super.init, so the base class's setup is finished before the view model is
		// asked to show the number.
		getVm().showMaskedPhone();
	}
	
	@Override
	protected Class<ForgetPasswordVModel> vmClass() {
		return ForgetPasswordVModel.class;
	}
	@Override
	protected ActivityForgetPasswordBinding binding() {
		ActivityForgetPasswordBinding x = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
		// The Kotlin intrinsic throws if inflate returns null.
		Intrinsics.checkNotNullExpressionValue(x, "ActivityForgetPasswordBi…g.inflate(layoutInflater)");
		return x;
	}

	@Override
	public String title() {
		return "忘记密码";
	}
}
