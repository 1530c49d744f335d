/*
 * Extends the list fragment with paging. A scroll listener watches for the last row, loadData is
 * routed to pullLoad, and showData appends when a page after the first arrives.
 */
package com.ray.common.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;

import java.util.List;

/**
 * A fragment showing a paged list, as BaseLoadListFragment does; pull to refresh and retry from the
 * empty view call pullLoad(), and scrolling to the last item calls scrollLoadMore(), as does a
 * layout that shows it (RecyclerView reports that as a scroll by 0), so that a list too short to
 * scroll keeps loading until it is full or the last page came.
 */
public abstract class BaseLoadMoreFragment<T> extends BaseLoadListFragment<T> {

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);
        // The cast holds because BaseLoadListFragment set a LinearLayoutManager in
        // super.initViewsAndEvents just above.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) listRV.getLayoutManager();
        listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int count = adapter.getItemCount();
                // dy >= 0 skips upward scrolls, and count > 0 keeps an empty list from loading
                // more. For example, 10 items with last visible position 9 triggers it. It fires
                // on every scroll event while the last row shows, so scrollLoadMore must tolerate
                // repeats, as BaseLoadMoreHelper.loadDataMore does while a load runs.
                if (dy >= 0 && count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
                    scrollLoadMore();
                }
            }
        });
    }

    @Override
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
    protected void loadData() {
        pullLoad();
    }

    /**
     * Appends when isLoadMore, else replaces the data.
     */
    @Override
    public void showData(List<T> list, boolean isLoadMore) {
        if (isLoadMore) {
            // The list must not be null here, because addData reads its size.
            adapter.addData(list);
        } else {
            super.showData(list, isLoadMore);
        }
    }
}
