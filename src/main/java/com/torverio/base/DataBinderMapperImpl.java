/*
 * Maps the tab_item layout id to a TabItemBindingImpl and lists the base adapters mapper as a
 * dependency for other layouts. A view is accepted only when its tag is the expected layout tag
 * string; a tab_item view with any other tag throws. Other layouts and multi-view roots give null,
 * an unknown tag gives 0, and BR ids get no names here.
 */
package com.torverio.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torverio.base.databinding.TabItemBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps the base library's data-binding layout (the tab item) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.tab_item) {
            if ("layout/tab_item_0".equals(view.getTag())) {
                return new TabItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag other than tab_item's maps to 0, which means no layout is known for it here.
        return "layout/tab_item_0".equals(tag) ? R.layout.tab_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
