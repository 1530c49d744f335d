/*
 * Builds a news screen with three tabs, each a CommonNewsFragment created with category number 1,
 * 2 or 3. The pages go into a ViewPager through CommonFragmentPagerAdapter, and SlidingTabLayout
 * draws the tab strip from the same titles. Everything is set up in initViewsAndEvents, after the
 * views are bound.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.utils.QMUIStatusBarHelper;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 新闻相关
 */
public class NewsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.news_LinearLayoutCompat)
    LinearLayout newsLinearLayoutCompat;
    @BindView(R.id.ViewPager)
    ViewPager viewPager;

    /**
     * Filled in initViewsAndEvents; position i must match mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index-aligned with mFragments: index 0 pairs with category 1, index 2 with category 3. The
     * adapter and the tab strip both read this array.
     */
    private final String[] mTitles = {
            "头条新闻", "政务快讯", "专题"
    };

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {

        //设置状态栏高度
        newsLinearLayoutCompat.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);

        setTitle(getResources().getString(R.string.news_information));
        // 视图重建时重新填充，与三个标题一一对应
        mFragments.clear();
        //头条新闻
        mFragments.add(CommonNewsFragment.newInstance(1));
        //政务快讯
        mFragments.add(CommonNewsFragment.newInstance(2));
        //专题
        mFragments.add(CommonNewsFragment.newInstance(3));

        // The child fragment manager is used because the pages are nested inside this fragment.
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // Must come after setAdapter, because the tab layout is bound to the pager and its pages.
        slidingTabLayout.setViewPager(viewPager, mTitles);

    }
}
