/*
 * Shows search results for a term passed in the extras under "search". A BaseLoadListHelper built
 * in initViewsAndEvents turns that term into an IndexSearchBody and calls HomeManager.indexSearch,
 * and the list base class shows the items through HomeSearchAdapter. Tapping an item opens
 * WebActivity on that item's page.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.teldevex.model.oem.HomeManager;
import com.teldevex.model.oem.body.IndexSearchBody;
import com.teldevex.model.oem.domain.HomeSearchDto;
import com.ray.common.ui.activity.BaseLoadListActivity;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.ray.common.ui.utils.BaseLoadListHelper;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.adapter.HomeSearchAdapter;

import java.util.Collection;

import rx.Observable;

public class HomeSearchResultActivity extends BaseLoadListActivity<HomeSearchDto> {


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        search  = extras.getString("search");
    }

    /**
     * load() reads this on every fetch; if the extra is missing it is null, and the request then
     * carries a null title.
     */
    private String search;
    private BaseLoadListHelper baseLoadListHelper;
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        setTitle("搜索结果");
        final HomeManager homeManager =new HomeManager();
         // The base class calls loadData below, which skips the call while this helper is still
         // null, for example before this method has run.
         baseLoadListHelper = new BaseLoadListHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load() {
                IndexSearchBody  indexSearch =IndexSearchBody.IndexSearchBodyBuilder.anIndexSearchBody().withTitle(search).build();
                return homeManager.indexSearch(indexSearch);
            }
        };
        baseLoadListHelper.loadData();
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        HomeSearchAdapter adapter =new HomeSearchAdapter(mContext);
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeSearchDto homeSearchDto =adapter.getItem(position);
                String pageUrl =homeSearchDto.getPageUrl();
                // The URL is built from pageUrl plus the item's id; for example, "detail.html"
                // with id 42 gives "detail.html?id=42".
                String url =pageUrl+"?id="+homeSearchDto.getId();
                Bundle bundle =new Bundle();
                bundle.putString("url",url);
                ActivityNavigationUtils.readyGo(mContext,WebActivity.class,bundle);
            }
        });
        return adapter;
    }


    @Override
    protected void loadData() {
        if (baseLoadListHelper!=null){
            baseLoadListHelper.loadData();
        }
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_search_result;
    }
}
