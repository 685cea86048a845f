/*
 * Holds five String LiveData channels for the send-code, verify, register, bind and reset steps.
 * Each getter returns the same instance every time, so any value posted through it reaches all of
 * that channel's observers.
 */
package com.tellelia.trailertiger.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torverio.base.base.BRepository;
import com.torverio.base.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public class VerifyCodeViewModel extends BaseViewModel<BRepository> {
    /**
     * All five channels start empty, so observers get nothing until a value is set.
     */
    private MutableLiveData<String> sendCodeResult = new MutableLiveData<>();
    private MutableLiveData<String> verifyResult = new MutableLiveData<>();
    private MutableLiveData<String> registerResult = new MutableLiveData<>();
    private MutableLiveData<String> bindResult = new MutableLiveData<>();
    private MutableLiveData<String> resetResult = new MutableLiveData<>();

    public VerifyCodeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }


    public final MutableLiveData<String> getBindResult() {
        return this.bindResult;
    }

    public final MutableLiveData<String> getVerifyResult() {
        return this.verifyResult;
    }

    public final MutableLiveData<String> getResetResult() {
        return this.resetResult;
    }

    public final MutableLiveData<String> getSendCodeResult() {
        return this.sendCodeResult;
    }

    public final MutableLiveData<String> getRegisterResult() {
        return this.registerResult;
    }
}
