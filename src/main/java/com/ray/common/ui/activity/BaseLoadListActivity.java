/*
 * Base list activity that adds optional pull-to-refresh and an optional EmptyView state layer on
 * top of BaseListActivity. Both the refresh gesture and the retry buttons on error states call the
 * subclass's loadData. Presenters drive the screen through the ILoadProgressView and IEmptyView
 * callbacks.
 */
package com.ray.common.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ray.common.ui.IEmptyView;
import com.ray.common.ui.ILoadProgressView;
import com.ray.common.ui.R;
import com.ray.empty_view.EmptyView;

import java.util.List;

public abstract class BaseLoadListActivity<T> extends BaseListActivity implements ILoadProgressView<T>, IEmptyView {
    protected SwipeRefreshLayout refreshLayout;
    protected EmptyView emptyView;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // super runs first, so listRV from BaseListActivity is already looked up before the check
        // below, and a layout without it fails fast here.
        super.initViewsAndEvents(savedInstanceState);
        // Either view may be missing from the layout, so every method that touches them checks for
        // null first.
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        emptyView = findViewById(R.id.empty_view);
        if (listRV == null) {
            throw new RuntimeException("使用" + BaseLoadMoreActivity.class.getSimpleName() + "，必须包含recycler_view id的布局");
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });
            refreshLayout.setColorSchemeResources(R.color.comui_swipe_refresh_color1, R.color.comui_swipe_refresh_color2, R.color.comui_swipe_refresh_color3, R.color.comui_swipe_refresh_color4);
        }
    }

    @Override
    public void showRefreshing(boolean refresh) {
        // Pages without swipe_refresh_layout have no refresh state to show.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refresh);
        }
    }


    @Override
    public void showMsg(String message) {
        super.showMsg(message);
    }

    @Override
    public void showData(List<T> list, boolean isLoadMore) {
        // isLoadMore is ignored, and each call passes the whole list to adapter.setData.
        adapter.setData(list);
    }

    @Override
    public void showLoadError(Throwable error, boolean isLoadMore) {

    }

    /**
     * 显示界面状态
     *
     * @param code 1 无记录，2 加载中，3 网络错误，4 请求错误
     */
    @Override
    public void showEmpty(short code) {
        // Maps the code to a state. 2 shows loading, and 3 and 4 show error views whose retry
        // click runs loadData again. Any other value, such as 1 or 0, falls through to the
        // no-record view.
        if (emptyView == null) {
            return;
        }
        switch (code) {
            case 2:
                emptyView.showLoading();
                break;
            case 3:
                emptyView.showNetworkError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                break;
            case 4:
                emptyView.showRequestError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                break;
            default:
                emptyView.showNoRecord();
        }
    }

    @Override
    public void hideEmpty() {
        if (emptyView == null) {
            return;
        }
        emptyView.hideAbove();
    }

    protected abstract void loadData();
}
