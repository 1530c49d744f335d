/*
 * Shows a paged, pull-to-refresh list of NewsDto items filtered by an integer type. newInstance
 * stores the type in the arguments Bundle, and initBundle reads it back. initViewsAndEvents builds
 * a BaseLoadMoreHelper whose load callback turns each requested page and page size into a NewsBody
 * carrying that type, then fetches it through LoginRegisterManager.news. The base fragment then
 * calls pullLoad to refresh and scrollLoadMore for the next page, and both hand off to the helper.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.NewsBody;
import com.teldevex.model.oem.domain.NewsDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.adapter.NewsAdapter;
import gov.normerel.oem.utils.CommonItemDecoration;

import java.util.Collection;

import rx.Observable;

public class CommonNewsFragment extends BaseLoadMoreFragment<NewsDto> {

    private BaseLoadMoreHelper loadMoreHelper;
    /**
     * Category filter sent with every page request. It is set only in initBundle, so it is 0 when
     * the key is absent, because Bundle.getInt defaults to 0.
     */
    private int type;

    /**
     * The "type" key must match the one read in initBundle, or every request goes out with type 0.
     */
    public static CommonNewsFragment newInstance(int type) {
        CommonNewsFragment fragment = new CommonNewsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        type = bundle.getInt("type");
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);
        listRV.addItemDecoration(new CommonItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        final LoginRegisterManager manager = new LoginRegisterManager(mActivity);
        // The fragment keeps no page counter of its own: page and pageSize arrive from the helper
        // each time it calls load.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                // type is read when the request is built, so every page uses the value set in
                // initBundle.
                NewsBody body = NewsBody.NewsBodyBuilder.aNewsBody().withPage(page).withPageSize(pageSize).withType(type).build();
                return manager.news(body);
            }
        };
        // Requests the first page as soon as the list view and its divider are set up.
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<NewsDto> getAdapter() {
        return new NewsAdapter(mActivity);
    }

    @Override
    protected void scrollLoadMore() {
        // Guards against scroll or pull callbacks that arrive before initViewsAndEvents has
        // created the helper.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_simple_swipe_recycler_view;
    }

}
