package com.ray.common.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ray.common.ui.IEmptyView;
import com.ray.common.ui.ILoadProgressView;
import com.ray.common.ui.R;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.empty_view.EmptyView;

import java.util.List;

/**
 * A fragment showing a paged list. The layout must contain recycler_view; swipe_refresh_layout
 * (pull to refresh calls pullLoad()) and empty_view are optional. Scrolling to the last item calls
 * scrollLoadMore().
 */
public abstract class BaseLoadMoreFragment<T> extends BaseFragment implements ILoadProgressView<T>, IEmptyView {
    protected RecyclerView listRV;
    protected SwipeRefreshLayout refreshLayout;
    protected EmptyView emptyView;
    protected BaseLoadMoreRecyclerAdapter<T> adapter;

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        listRV = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        emptyView = view.findViewById(R.id.empty_view);
        adapter = getAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        listRV.setLayoutManager(layoutManager);
        listRV.setAdapter(adapter);
        listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int count = adapter.getItemCount();
                if (dy > 0 && count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
                    scrollLoadMore();
                }
            }
        });
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pullLoad();
                }
            });
            refreshLayout.setColorSchemeResources(R.color.comui_swipe_refresh_color1, R.color.comui_swipe_refresh_color2, R.color.comui_swipe_refresh_color3, R.color.comui_swipe_refresh_color4);
        }
    }

    protected abstract BaseLoadMoreRecyclerAdapter<T> getAdapter();

    /**
     * The list was scrolled to its last item.
     */
    protected abstract void scrollLoadMore();

    /**
     * Pull to refresh, and retry from the empty view.
     */
    protected abstract void pullLoad();

    @Override
    public void showRefreshing(boolean refresh) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refresh);
        }
    }

    /**
     * Appends when isLoadMore, else replaces the data.
     */
    @Override
    public void showData(List<T> list, boolean isLoadMore) {
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            adapter.setData(list);
        }
    }

    @Override
    public void showLoadError(Throwable error, boolean isLoadMore) {
    }

    /**
     * @param code 1 no record, 2 loading, 3 network error, 4 request error (3 and 4 retry with
     *             pullLoad())
     */
    @Override
    public void showEmpty(short code) {
        if (emptyView == null) {
            return;
        }
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pullLoad();
            }
        };
        switch (code) {
            case 2:
                emptyView.showLoading();
                break;
            case 3:
                emptyView.showNetworkError(retry);
                break;
            case 4:
                emptyView.showRequestError(retry);
                break;
            default:
                emptyView.showNoRecord();
        }
    }

    @Override
    public void hideEmpty() {
        if (emptyView != null) {
            emptyView.hideAbove();
        }
    }
}
