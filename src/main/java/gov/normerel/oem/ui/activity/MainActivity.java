/*
 * Hosts a five-tab bottom bar and puts one content fragment per tab into R.id.content_container.
 * initViewsAndEvents pairs the five BadgeLayout tabs with the POS_* keys in
 * SingleSelectLayoutHelper. The helper's listener finds the tab's fragment and hands it to
 * showFragment, which hides every attached fragment and adds or shows the target in one
 * transaction. On API 23 and up the activity also sends all missing runtime permissions in one
 * request, and the back key must be pressed twice within two seconds to finish.
 */
package gov.normerel.oem.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.utils.SingleSelectLayoutHelper;
import com.ray.common.util.CollectionVerify;
import com.selsatra.lib_badge.view.BadgeLayout;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.fragment.HomeFragment;
import gov.normerel.oem.ui.fragment.LifeFragment;
import gov.normerel.oem.ui.fragment.MeFragment;
import gov.normerel.oem.ui.fragment.NewsFragment;
import gov.normerel.oem.ui.fragment.WorkFragment;
import gov.normerel.oem.utils.FileCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Selection keys for the tabs: values 0 to 4 follow the order of the views given to the
     * helper, and each one is a case in onSelect.
     */
    private static final int POS_HOME = 0;
    private static final int POS_WORK = 1;
    private static final int POS_LIFE = 2;
    private static final int POS_NEWS = 3;
    private static final int POS_ME = 4;
    @BindView(R.id.tab_home)
    BadgeLayout homeTab;
    @BindView(R.id.tab_message)
    BadgeLayout workTab;
    @BindView(R.id.tab_mood)
    BadgeLayout lifeTab;
    @BindView(R.id.tab_collect)
    BadgeLayout newsTab;
    @BindView(R.id.tab_me)
    BadgeLayout meTab;
    private static final Integer[] TABS = {POS_HOME, POS_WORK, POS_LIFE, POS_NEWS, POS_ME};
    SingleSelectLayoutHelper<Integer> singleSelectLayoutHelper;
    /**
     * Each fragment field is filled the first time its tab is selected and reused after that, so
     * this activity holds at most one instance per tab.
     */
    HomeFragment homeFragment;
    WorkFragment workFragment;
    LifeFragment lifeFragment;
    NewsFragment newsFragment;
    MeFragment meFragment;
    private String permissionInfo;
    /**
     * Request code for the batched permission request in getPermissions;
     * onRequestPermissionsResult only passes results on to the superclass and never checks it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        transFitWindow();

        FileCacheUtils.cleanInternalCache(mContext);

        Logger.e("Registration ID ---->>> " + JPushInterface.getRegistrationID(getApplicationContext()));
        singleSelectLayoutHelper = new SingleSelectLayoutHelper<>();
        // Views and TABS keys are matched by position, in the order home, work, life, news, me,
        // and POS_HOME is the key selected first.
        singleSelectLayoutHelper.init(new View[]{homeTab, workTab, lifeTab, newsTab, meTab}, TABS, POS_HOME);
        singleSelectLayoutHelper.setSelectListener(new SingleSelectLayoutHelper.SelectListener<Integer>() {
            @Override
            public boolean onSelect(Integer pos) {
                switch (pos) {
                    case POS_HOME: {
                        // Same class-name tag that showFragment adds under. After recreation the
                        // field is null but the manager may still hold the old fragment, and
                        // finding it here avoids adding a second copy.
                        final String tag = HomeFragment.class.getName();
                        if (homeFragment == null) {
                            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(tag);
                            if (homeFragment == null) {
                                homeFragment = HomeFragment.newInstance();
                            }
                        }
                        showFragment(homeFragment, R.id.content_container);
                    }
                    break;

                    case POS_WORK: {
                        final String tag = WorkFragment.class.getName();
                        if (workFragment == null) {
                            workFragment = (WorkFragment) getSupportFragmentManager().findFragmentByTag(tag);
                            if (workFragment == null) {
                                workFragment = WorkFragment.newInstance();
                            }
                        }
                        showFragment(workFragment, R.id.content_container);
                    }
                    break;

                    case POS_LIFE: {
                        final String tag = LifeFragment.class.getName();
                        if (lifeFragment == null) {
                            lifeFragment = (LifeFragment) getSupportFragmentManager().findFragmentByTag(tag);
                            if (lifeFragment == null) {
                                lifeFragment = LifeFragment.newInstance();
                            }
                        }
                        showFragment(lifeFragment, R.id.content_container);
                    }
                    break;

                    case POS_NEWS: {
                        final String tag = NewsFragment.class.getName();
                        if (newsFragment == null) {
                            newsFragment = (NewsFragment) getSupportFragmentManager().findFragmentByTag(tag);
                            if (newsFragment == null) {
                                newsFragment = NewsFragment.newInstance();
                            }
                        }
                        showFragment(newsFragment, R.id.content_container);
                    }
                    break;

                    case POS_ME: {
                        final String tag = MeFragment.class.getName();
                        if (meFragment == null) {
                            meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(tag);
                            if (meFragment == null) {
                                meFragment = MeFragment.newInstance();
                            }
                        }
                        showFragment(meFragment, R.id.content_container);
                    }
                    break;
                }
                return false;
            }
        });
        // Called after the listener is registered, so if the helper notifies on setSelect the home
        // fragment is shown through onSelect.
        singleSelectLayoutHelper.setSelect(POS_HOME);

        getPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    void loadUserInfo() {
    }

    /**
     * Hides every non-null fragment the manager holds, the target included, then shows the target
     * if its class-name tag is found or adds it under that tag. Because both steps share one
     * commit, only the target ends up visible. Example: the first switch from home to work hides
     * home and adds work.
     */
    private void showFragment(Fragment targetFragment, int containerVid) {//containerVid:frame_layout容器的ID
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (CollectionVerify.isEffective(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        String tag = targetFragment.getClass().getName();
        if (null == getSupportFragmentManager().findFragmentByTag(tag)) {
            transaction.add(containerVid, targetFragment, tag);
        } else {
            transaction.show(targetFragment);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing. With false this only takes
        // effect when this activity is the task's root.
        moveTaskToBack(false);
    }

    @TargetApi(23)
    private void getPermissions() {
        // Runtime permission checks and requests exist from API 23, so below that nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Both location permissions are added whenever they are not granted, with no
                // rationale check, so they are requested on every entry until granted.
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // Only the permissions collected above go into a single request. When every permission
            // is already granted the list is empty and no request is made.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adds the permission and returns false only when it is not granted and no rationale is to be
     * shown. It returns true and adds nothing when the permission is already granted or a
     * rationale should be shown.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: exitTime starts at 0, so the first press always shows the hint and stores
            // time t. A press at t+1500 finishes the activity, while one at t+2500 shows the hint
            // again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showMsg("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }
}
