/*
 * Declares the abstract binding for activity_login: a subclass hands the mapped views to the
 * constructor, which keeps three DelEditText inputs and two LinearLayouts as public final fields,
 * and the static inflate methods build the layout and cast the result to this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.ForgetPasswordViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Base binding for R.layout.activity_login with a ForgetPasswordViewModel variable. It exposes
 * three inputs and two layouts.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
   public final DelEditText accountInput;
   public final DelEditText passwordInput;
   public final DelEditText codeInput;
   public final LinearLayout loginLayout;
   public final LinearLayout registerLayout;
   /**
    * Assigned by the subclass's setViewModel and null until then; the subclass's bindings and
    * click handling read it.
    */
   protected ForgetPasswordViewModel viewModel;

   /**
    * changePasswordText and registerText are accepted but not stored here; the subclass keeps its
    * own references from the same binding slots.
    */
   protected ActivityLoginBinding(Object bindingComponent, View root, int fieldCount, DelEditText accountInput, DelEditText passwordInput, DelEditText codeInput, ImageView changePasswordText, LinearLayout loginLayout, LinearLayout registerText, LinearLayout registerLayout) {
      super(bindingComponent, root, fieldCount);
      this.accountInput = accountInput;
      this.passwordInput = passwordInput;
      this.codeInput = codeInput;
      this.loginLayout = loginLayout;
      this.registerLayout = registerLayout;
   }

   public static ActivityLoginBinding inflate(LayoutInflater inflater) {
      // Passes the globally set default component, which is null unless one was installed.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
      // Inflated with no parent and not attached, so the caller attaches the returned root.
      return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
   }
}
