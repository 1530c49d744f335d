/*
 * Hosts the work screen, which has two tabs: personal services and legal-person services. Each tab
 * is a child fragment paged by a ViewPager, and the pager's adapter is built on the child fragment
 * manager. A sliding tab strip is driven by the same title array, and a search button opens
 * WorkSearchActivity.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.utils.QMUIStatusBarHelper;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.activity.WorkSearchActivity;
import gov.normerel.oem.ui.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;

public class WorkFragment extends BaseFragment {
    @BindView(R.id.work_LinearLayoutCompat)
    LinearLayoutCompat workLinearLayoutCompat;
    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.ViewPager)
    ViewPager viewPager;

    public static WorkFragment newInstance() {
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with mFragments by index: position 0 is PersonalWorkFragment and position 1 is
     * LegalPersonWorkFragment.
     */
    private final String[] mTitles = {
            "个人办事", "法人办事"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        workLinearLayoutCompat.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);
        mFragments.add(PersonalWorkFragment.newInstance());
        mFragments.add(LegalPersonWorkFragment.newInstance());
        // Because the adapter uses the child fragment manager, the pages are managed as children
        // of this fragment.
        CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is given the same titles array, so each tab lines up with the pager page
        // at the same index.
        slidingTabLayout.setViewPager(viewPager, mTitles);
    }

    @OnClick(R.id.search)
    public void onSearchClicked() {
        readyGo(WorkSearchActivity.class, null);
    }
}
