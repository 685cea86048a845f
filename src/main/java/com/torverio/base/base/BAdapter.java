/*
 * Base list adapter that can subscribe itself to the RxBus event bus and ties that subscription to
 * the adapter being attached to a RecyclerView. The constructors and onAttachedToRecyclerView try
 * to register, and onDetachedFromRecyclerView unregisters. The mEventBusRegistered flag turns
 * repeated calls into no-ops, and subclasses switch the behaviour on by overriding needEventBus().
 */
package com.torverio.base.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torverio.base.view.PageView;
import com.torverio.base.navigation.ToastUtils;

import java.util.List;

public abstract class BAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements PageView,
        LoadMoreModule, DraggableModule {
    /**
     * True only between a successful register and the matching unregister, so a second register or
     * unregister does nothing.
     */
    private boolean mEventBusRegistered;

    public BAdapter(int layoutResId) {
        super(layoutResId);
        registerEventBus();
    }

    public BAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        registerEventBus();
    }

    /**
     * Called from the constructors before subclass fields are initialized, so an override should
     * not rely on instance state.
     */
    public boolean needEventBus() {
        return false;
    }

    /**
     * Empties the backing list in place and redraws every row, so getData() must return a mutable
     * list.
     */
    public final void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    // Registers with the event bus only when the subclass opts in through needEventBus().
    public final void registerEventBus() {
        if (needEventBus() && !mEventBusRegistered) {
            RxBus.get().register(this);
            mEventBusRegistered = true;
        }
    }

    public void unregisterEventBus() {
        // Both checks must pass, so calling this twice, or before any registration, changes
        // nothing.
        if (needEventBus() && mEventBusRegistered) {
            RxBus.get().unregister(this);
            mEventBusRegistered = false;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        registerEventBus();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A later re-attach registers again through onAttachedToRecyclerView.
        unregisterEventBus();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.INSTANCE.show(getContext(), msg);
    }
}
