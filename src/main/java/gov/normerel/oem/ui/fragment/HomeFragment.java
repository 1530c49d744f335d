/*
 * Home screen: it pads the header below the status bar, fetches weather for a fixed city and
 * county into tvWeather, and loads the home list through a BaseLoadMoreHelper. The list is
 * reloaded on every onResume and whenever the base class calls loadData, so coming back to this
 * screen refreshes it. Tapping the search box opens SearchActivity. Tapping the scan icon first
 * requests storage and camera permissions at runtime and opens ScanActivity only once they are
 * granted. The annotated view fields are filled by HomeFragment_ViewBinding.
 */
package gov.normerel.oem.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.HomeManager;
import com.teldevex.model.oem.body.WeatherBody;
import com.teldevex.model.oem.domain.HomeDto;
import com.teldevex.model.oem.domain.WeatherDto;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadListFragment;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.QMUIStatusBarHelper;
import com.selsatra.model.base.response.base.trans.RxSchedulers;
import com.yanzhenjie.permission.AndPermission;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.activity.ScanActivity;
import gov.normerel.oem.ui.activity.SearchActivity;
import gov.normerel.oem.ui.adapter.HomeAdapter;
import gov.normerel.oem.utils.CommonItemDecoration;

import io.goooler.wechathelper.WxHelper;

import java.util.Collection;

import rx.Observable;

public class HomeFragment extends BaseLoadListFragment<HomeDto> {

    @BindView(R.id.home_LinearLayoutCompat)
    LinearLayoutCompat homeLinearLayoutCompat;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_weather)
    TextView tvWeather;

    private WxHelper wxHelper;
    private HomeManager homeManager;
    private BaseLoadMoreHelper loadMoreHelper;

    /**
     * Requested together as one runtime batch in onIvScanClicked.
     */
    private static String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);
        hideSoftInput(rootView);
        wxHelper = WxHelper.getInstance();
        // Top padding equal to the status bar height keeps the header content from drawing
        // underneath the status bar.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        homeLinearLayoutCompat.setPadding(0, statusbarHeight, 0, 0);
        homeManager = new HomeManager();
        // City and county are fixed values, so the weather shown does not depend on any user input
        // or location.
        WeatherBody body = WeatherBody.WeatherBodyBuilder.aWeatherBody().withCity("上饶").withCounty("上饶县").build();
        // onNext still calls the BaseObserver version first, then fills the home_weather format
        // string with temp1 and temp2 from the response.
        homeManager.weather(body).compose(RxSchedulers.applyObservableAsync()).subscribe(new BaseObserver<WeatherDto>() {
            @Override
            public void onNext(WeatherDto dto) {
                super.onNext(dto);
                tvWeather.setText(getString(R.string.home_weather, dto.getTemp1(), dto.getTemp2()));
            }

        });
        // load ignores page and pageSize and always passes "1" to index, so every call fetches the
        // same data rather than a later page.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                return homeManager.index(String.valueOf(1));
            }
        };
        // This is the first load; onResume calls loadData again each time the fragment resumes.
        loadMoreHelper.loadData();
        CommonItemDecoration itemDecoration = new CommonItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with divider_rv before the decoration is
        // attached to the list.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_rv));
        listRV.addItemDecoration(itemDecoration);
    }

    @OnClick(R.id.et_search)
    public void onSearchClicked() {
        readyGo(SearchActivity.class, null);
    }

    @OnClick(R.id.tv_location)
    public void onLocationClicked() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.tv_location)
    public void onTvLocationClicked() {

    }

    @Override
    protected BaseRecyclerAdapter<HomeDto, RecyclerView.ViewHolder> getAdapter() {
        return new HomeAdapter(mActivity);
    }

    @Override
    protected void loadData() {
        // The null check covers calls made before initViewsAndEvents has built the helper.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from SearchActivity or
        // ScanActivity.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @OnClick(R.id.iv_scan)
    public void onIvScanClicked() {
        // ScanActivity is started only from the onGranted callback; the onDenied callback does
        // nothing.
        AndPermission.with(mActivity).runtime().permission(permissions)
                .onGranted(permissions -> {
                    ActivityNavigationUtils.readyGo(mActivity, ScanActivity.class);
                })
                .onDenied(permissions -> {
                })
                .start();

    }

}
