/*
 * Holds the register layout and exposes its title, register button, and code, phone and password
 * fields, plus a RegisterVModel slot for subclasses. inflate builds it from
 * R.layout.activity_register with a null parent and attach false.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.RegisterVModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final QMUIRoundButton butRegister;
    public final EditText etCode;
    public final DelEditText etPhone;
    public final DelEditText etPassword;
    /**
     * Holds the view model that a subclass binds; it is null until assigned.
     */
    protected RegisterVModel viewModel;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, QMUIRoundButton butRegister, EditText etCode, DelEditText etPhone, DelEditText etPassword, ImageView ivClearPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.butRegister = butRegister;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        // Delegates using the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, Object component) {
        // Calls the static inflateInternal through ViewDataBinding; the cast holds only if that
        // layout maps to an ActivityRegisterBinding.
        return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
}
