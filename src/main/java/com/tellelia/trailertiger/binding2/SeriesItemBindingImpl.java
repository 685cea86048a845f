/*
 * Binds one series row. setSeries stores a SeriesGet, sets bit 1 and schedules a rebind, and
 * executeBindings writes the series name into the single text view. Bit 2 is the full refresh from
 * invalidateAll, and either bit refreshes the text.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.model.SeriesGet;

public class SeriesItemBindingImpl extends SeriesItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    private final TextView tvSeriesName;

    public SeriesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots with no id map: the container at 0 and the name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SeriesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so the series is stored but not observed; changes inside it
        // show only after setSeries or invalidateAll.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // container is the inherited field that the super call fills from slot 0.
        this.container.setTag(null);
        this.tvSeriesName = (TextView) bindings[1];
        this.tvSeriesName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 13 is the series; any other id returns false.
            case 13:
                setSeries((SeriesGet)variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSeries(SeriesGet series) {
        this.series = series;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Copied and cleared under the lock, so bits set during the pass are kept for the next
            // one.
            this.mDirtyFlags = 0L;
        }

        String seriesCar = null;
        SeriesGet series = this.series;

        // Mask 3 covers both bits: setSeries gives 1 & 3 = 1, and invalidateAll gives 2 & 3 = 2.
        long dirtyFlags_ = dirtyFlags & 3L;
        if (dirtyFlags_ != 0L) {
            if (series != null) {
                seriesCar = series.getSeries_name();
                //车系名称
            }
        }

        if (dirtyFlags_ != 0L) {
            // A null series or name leaves the text empty.
            TextViewBindingAdapter.setText(this.tvSeriesName, seriesCar);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
