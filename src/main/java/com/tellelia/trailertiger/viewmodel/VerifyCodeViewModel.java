package com.tellelia.trailertiger.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torverio.base.base.BRepository;
import com.torverio.base.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each result holder is created once with the view model. The getters always hand out that same
 * instance and never a new one.
 */
public class VerifyCodeViewModel extends BaseViewModel<BRepository> {
    private x<String> sendCodeResult = new x<>();
    private x<String> verifyResult = new x<>();
    private x<String> registerResult = new x<>();
    private x<String> bindResult = new x<>();
    private x<String> resetResult = new x<>();

    public VerifyCodeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }


    public final x<String> getBindResult() {
        return this.bindResult;
    }

    public final x<String> getVerifyResult() {
        return this.verifyResult;
    }

    public final x<String> getResetResult() {
        return this.resetResult;
    }

    public final x<String> getSendCodeResult() {
        return this.sendCodeResult;
    }

    public final x<String> getRegisterResult() {
        return this.registerResult;
    }
}
