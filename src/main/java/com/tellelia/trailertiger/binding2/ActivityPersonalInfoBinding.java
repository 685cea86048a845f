/*
 * Holds the typed views of the personal info layout, the name input and the avatar image, which
 * the protected constructor stores, plus a PersonalInfoVModel slot that only subclasses can
 * assign.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.PersonalInfoVModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  public final DelEditText inputName;

  public final QMUIRadiusImageView avatarImage;

  protected PersonalInfoVModel mViewModel;

  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DelEditText inputName, QMUIRadiusImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputName = inputName;
    this.avatarImage = avatarImage;
  }

  public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates the layout with no parent and without attaching it; the one-argument overload
    // passes the default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }
}
