/*
 * Login screen showing a personal-login page and a legal-person-login page in a ViewPager with a
 * SlidingTabLayout on top. Launch extras choose which page opens first and carry an isWeb flag,
 * which is passed only to the personal page. Both fragments are built once in initViewsAndEvents
 * and served by a pager adapter that returns those same instances.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.BaseActivity;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.fragment.LegalPersonLoginFragment;
import gov.normerel.oem.ui.fragment.PersonalLoginFragment;

import java.util.ArrayList;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.ViewPager)
    ViewPager viewPager;

    /**
     * Index order must match mTitles: 0 is the personal page, 1 is the legal-person page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"个人登陆", "法人登陆"};
    private int personnel;
    private boolean isWeb;
    private MyPagerAdapter adapter;
    private String javascript;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Used as the starting page index, so 0 (the default) opens the personal tab and 1 opens
        // the legal-person tab.
        personnel = extras.getInt("personnel", 0);
        isWeb = extras.getBoolean("isWeb", false);
        Logger.e(isWeb + "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        setTitle("登陆");
        // Only the personal login fragment receives the isWeb flag; the legal-person fragment is
        // created without arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWeb", isWeb);
        mFragments.add(PersonalLoginFragment.newInstance(bundle));
        mFragments.add(LegalPersonLoginFragment.newInstance());
        adapter = new MyPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // Linked after the adapter is set, so the tab strip takes the adapter's two pages and
        // mTitles as its labels.
        slidingTabLayout.setViewPager(viewPager, mTitles);
        viewPager.setCurrentItem(personnel);
    }

    /**
     * Hands the pager the pre-built fragments, so the page count always equals mFragments.size().
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays within the two titles because getCount matches the two fragments
            // added.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
