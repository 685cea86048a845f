/*
 * Abstract data-binding holder for the search widget: it exposes the DelEditText input and the
 * action TextView. It also holds the InputViewModel, which the generated subclass observes for
 * changes and uses for two-way text binding, editor actions and action-view clicks.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.viewmodel.InputViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Base type for widget_search: the input field and its action view. A subclass assigns viewModel.
 */
public abstract class BaseInputBinding extends ViewDataBinding {

    @NonNull
    public final DelEditText inputField;
    @NonNull
    public final TextView actionView;
    /**
     * The subclass's listeners read this field each time they fire, so replacing it redirects them
     * without reattaching. It is null until setViewModel runs.
     */
    protected InputViewModel viewModel;

    protected BaseInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DelEditText inputField, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.actionView = actionView;
    }

    public abstract void setViewModel(@Nullable InputViewModel viewModel);

    @Nullable
    public InputViewModel getViewModel() {
        return viewModel;
    }
}
