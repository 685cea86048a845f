/*
 * Abstract binding base that only stores three TextViews handed in by a subclass; the third
 * argument, textView3, is kept as textThree. It declares no variables and no inflate methods.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final android.widget.TextView textOne;
    public final android.widget.TextView textTwo;
    public final android.widget.TextView textThree;

    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textView3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textView3;
    }
}
