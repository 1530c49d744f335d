/*
 * Connects a list screen to the load helpers. It implements both ILoadProgressView and IEmptyView,
 * so one fragment can serve as both arguments of a BaseLoadMoreHelper. initViewsAndEvents finds
 * the three views, installs the subclass adapter with a vertical layout, and points
 * pull-to-refresh at loadData(). The helper then drives showRefreshing, showData and the empty
 * states.
 */
package com.ray.common.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ray.common.ui.IEmptyView;
import com.ray.common.ui.ILoadProgressView;
import com.ray.common.ui.R;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.empty_view.EmptyView;

import java.util.List;

/**
 * A fragment showing one list. The layout must contain recycler_view, swipe_refresh_layout (pull
 * to refresh calls loadData()) and empty_view.
 */
public abstract class BaseLoadListFragment<T> extends BaseFragment implements ILoadProgressView<T>, IEmptyView {
    protected RecyclerView listRV;
    private SwipeRefreshLayout refreshLayout;
    private EmptyView emptyView;
    /**
     * Typed to hold rows of T, so showData can pass its lists straight in.
     */
    protected BaseRecyclerAdapter<T, RecyclerView.ViewHolder> adapter;

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        listRV = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        emptyView = view.findViewById(R.id.empty_view);
        // Made again each time the view is made, so a recreated view starts with an empty adapter
        // until the next load.
        adapter = getAdapter();
        listRV.setLayoutManager(new LinearLayoutManager(mActivity));
        listRV.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        refreshLayout.setColorSchemeResources(R.color.comui_swipe_refresh_color1, R.color.comui_swipe_refresh_color2, R.color.comui_swipe_refresh_color3, R.color.comui_swipe_refresh_color4);
    }

    protected abstract BaseRecyclerAdapter<T, RecyclerView.ViewHolder> getAdapter();

    protected abstract void loadData();

    @Override
    public void showRefreshing(boolean refresh) {
        // Valid only while the view exists, since refreshLayout is found in initViewsAndEvents.
        refreshLayout.setRefreshing(refresh);
    }

    /**
     * Replaces the data whether isLoadMore is true or false.
     */
    @Override
    public void showData(List<T> list, boolean isLoadMore) {
        adapter.setData(list);
    }

    /**
     * Left empty here because BaseLoadMoreHelper already reports failures through showEmpty and
     * showMsg; subclasses override it to do more.
     */
    @Override
    public void showLoadError(Throwable error, boolean isLoadMore) {
    }

    /**
     * @param code 1 no record, 2 loading, 3 network error, 4 request error (3 and 4 retry with
     *             loadData())
     */
    @Override
    public void showEmpty(short code) {
        // Built on every call, but used only by codes 3 and 4.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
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
            // Code 1 and any unknown code, such as 5, show no record.
            default:
                emptyView.showNoRecord();
        }
    }

    @Override
    public void hideEmpty() {
        emptyView.hideAbove();
    }
}
