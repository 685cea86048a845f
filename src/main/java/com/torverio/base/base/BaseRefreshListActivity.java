/*
 * Base activity for a pull-to-refresh paged list. initView looks up the RecyclerView and the
 * SwipeRefreshLayout by shared resource ids, then creates the adapter through initAdapter and
 * attaches it. listeners enables load-more according to needLoadMore() and routes it to the view
 * model's loadMore. It also sets the refresh layout's colours, its refresh callback and, from
 * isNeedRefresh(), whether it is enabled. Either view may be absent from the layout, and its
 * wiring is then skipped.
 */
package com.torverio.base.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torverio.base.DefaultColors;
import com.torverio.base.ResourceIds;
import com.torverio.base.view.AdapterProvider;
import com.torverio.base.net.ApiResult;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRefreshListActivity<VM extends BRViewModel<?>, A extends BaseQuickAdapter<?, ? extends BaseViewHolder>,
        B extends ViewDataBinding> extends BaseActivity<VM, B> implements AdapterProvider<A> {

    public A mAdapter;
    private SwipeRefreshLayout refresh_layout;
    private RecyclerView recyclerView;

    /**
     * Although marked not-null, this returns null until initView has assigned the adapter.
     */
    public @NotNull
    A getMAdapter() {
        return mAdapter;
    }

    public abstract A initAdapter();

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        recyclerView = findViewById(ResourceIds.recyclerView);
        refresh_layout = findViewById(ResourceIds.refresh_layout);
        setMAdapter(initAdapter());
        if (null != recyclerView) {
            recyclerView.setAdapter(getMAdapter());
        }
    }

    @Override
    public void listeners() {
        super.listeners();
        // Depends on initView having run; otherwise getMAdapter() is null here.
        getMAdapter().getLoadMoreModule().setEnableLoadMore(needLoadMore());
        if (needLoadMore()){
            getMAdapter().getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        }
        if (null != refresh_layout) {
            refresh_layout.setColorSchemeResources(DefaultColors.primaryColor, DefaultColors.primaryDarkColor, DefaultColors.accentColor);
            refresh_layout.setOnRefreshListener(this::onRefresh);
            // When isNeedRefresh() returns false, the pull gesture is disabled, though the
            // listener stays set.
            refresh_layout.setEnabled(isNeedRefresh());
        }
    }

    public boolean needLoadMore(){
        return true;
    }

    @Override
    public A adapter() {
        return getMAdapter();
    }

    @Override
    public void onListReceive(@NotNull ApiResult<?> res) {

    }

    @Override
    public boolean isNeedRefresh() {
        return true;
    }

    public void getTotal(int total) {

    }

    @Override
    public void refreshing(boolean isRefresh) {
        // Does nothing when the layout has no refresh view.
        if (null != refresh_layout) {
            refresh_layout.setRefreshing(isRefresh);
        }
    }

    public void loadMore(){
        getVm().loadMore();
    }

    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setMAdapter(A mAdapter) {
        this.mAdapter = mAdapter;
    }

    protected final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NotNull
    @Override
    protected Class<VM> vmClass() {
        // A class literal cannot name VM, so the raw BRViewModel class is cast through Class<?>.
        return (Class<VM>) (Class<?>) BRViewModel.class;
    }
}
