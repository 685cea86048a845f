/*
 * Wires the login binding to ForgetPasswordViewModel on the shared base activity. It turns on
 * RxBus handling and translucent mode, and supplies no title text.
 */
package com.tellelia.trailertiger.activity;

import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityLoginBinding;
import com.tellelia.trailertiger.viewmodel.ForgetPasswordViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Login screen.
 */
public final class LoginActivity extends BaseActivity<ForgetPasswordViewModel, ActivityLoginBinding> {
	@Override
	protected Class<ForgetPasswordViewModel> vmClass() {
		// The login screen reuses ForgetPasswordViewModel rather than having a login-specific view
		// model.
		return ForgetPasswordViewModel.class;
	}
	
	@Override
	public boolean isRxbus() {
		return true;
	}
	
	@Override
	protected ActivityLoginBinding binding() {
		ActivityLoginBinding x = ActivityLoginBinding.inflate(getLayoutInflater());
		// The Kotlin intrinsic throws if inflate returns null.
		Intrinsics.checkNotNullExpressionValue(x, "ActivityLoginBinding.inflate(layoutInflater)");
		return x;
	}
	
	@Override
	public String title() {
		return null;
	}
	
	@Override
	public boolean transluent() {
		return true;
	}
}
