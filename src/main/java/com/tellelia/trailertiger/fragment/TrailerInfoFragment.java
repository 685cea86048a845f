/*
 * Copies five strings from the fragment's arguments into five LiveData fields of the view model
 * during init. Keys and fields are paired by position, not by name: img, name, weight, chassis and
 * size go to the send-code, verify, register, bind and reset results.
 */
package com.tellelia.trailertiger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.trailertiger.base.BaseFragment;
import com.tellelia.trailertiger.binding2.OwnerImageBinding;
import com.tellelia.trailertiger.viewmodel.VerifyCodeViewModel;

public final class TrailerInfoFragment extends BaseFragment<VerifyCodeViewModel, OwnerImageBinding> {
    @Override
    public String title() {
        return null;
    }

    @Override
    protected Class<VerifyCodeViewModel> vmClass() {
        return VerifyCodeViewModel.class;
    }

    @Override
    protected OwnerImageBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Uses the fragment's own inflater; the passed inflater and parent are ignored.
        OwnerImageBinding inflate = OwnerImageBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Copy the details passed in the arguments into the view model
        MutableLiveData<String> sendCodeResult = getVm().getSendCodeResult();
        Bundle arguments = getArguments();
        // Without an arguments bundle the field is set to null, and a bundle lacking the key also
        // yields null, since Bundle.getString returns null for absent keys.
        sendCodeResult.setValue(arguments == null ? null : arguments.getString("img"));
        MutableLiveData<String> verifyResult = getVm().getVerifyResult();
        Bundle arguments2 = getArguments();
        verifyResult.setValue(arguments2 == null ? null : arguments2.getString("name"));
        MutableLiveData<String> registerResult = getVm().getRegisterResult();
        Bundle arguments3 = getArguments();
        registerResult.setValue(arguments3 == null ? null : arguments3.getString("weight"));
        MutableLiveData<String> bindResult = getVm().getBindResult();
        Bundle arguments4 = getArguments();
        bindResult.setValue(arguments4 == null ? null : arguments4.getString("chassis"));
        MutableLiveData<String> resetResult = getVm().getResetResult();
        Bundle arguments5 = getArguments();
        resetResult.setValue(arguments5 == null ? null : arguments5.getString("size"));
    }
}
