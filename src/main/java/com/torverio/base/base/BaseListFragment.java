/*
 * Base fragment for a paged list. initView finds the RecyclerView by a shared resource id, then
 * builds the subclass's adapter and attaches it. listeners then wires the adapter's load-more
 * module to the view model's loadMore. needLoadMore() decides whether paging is on and is applied
 * in both steps. initView must run before listeners, because listeners dereferences mAdapter.
 */
package com.torverio.base.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torverio.base.ResourceIds;
import com.torverio.base.view.AdapterProvider;
import com.torverio.base.inter.ResponseMarker;
import com.torverio.base.net.ApiResult;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListFragment<VM extends BRViewModel<?>, A extends BaseQuickAdapter<?, ? extends BaseViewHolder>,
        B extends ViewDataBinding> extends BaseBindingFragment<VM, B> implements  AdapterProvider<A> {

    protected  A mAdapter;
    private RecyclerView recyclerView;

    public boolean needLoadMore() {
        return true;
    }


    @Override
    public A adapter() {
        return mAdapter;
    }

    protected final A getMAdapter() {
        return mAdapter;
    }

    public abstract A initAdapter();

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        // With a null root view, recyclerView stays null; the adapter is still created but never
        // attached.
        recyclerView = null != view ? view.findViewById(ResourceIds.recyclerView) : null;
        mAdapter = initAdapter();
        mAdapter.getLoadMoreModule().setEnableLoadMore(needLoadMore());
        if (null != recyclerView) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void listeners() {
        super.listeners();
        // Load-more then triggers only once the list fills the screen, not on a short first page.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(needLoadMore());
        if (needLoadMore()) {
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        }
    }

    public void loadMore() {
        getVm().loadMore();
    }

    @Override
    public boolean isNeedRefresh() {
        return true;
    }

    public void getTotal(int totalRecord) {

    }

    protected final void setMAdapter(A mAdapter) {
        this.mAdapter = mAdapter;
    }

    @Override
    public void onListReceive(@NotNull ApiResult<?> res) {

    }

    @Override
    protected Class<VM> vmClass() {
        // A class literal cannot name the type parameter, so the raw BRViewModel class is cast
        // through Class<?> to Class<VM>.
        return (Class<VM>) (Class<?>) BRViewModel.class;
    }

    @Override
    public abstract ResponseMarker user();

}
