/*
 * Settings screen that shows the size of the app's cache directory, opens web pages for
 * recommending the app and for about-us, clears the cache, and logs the user out.
 * initViewsAndEvents must run first, because it creates the LoginRegisterManager that logout
 * needs. All clicks arrive through onViewClicked. Clearing the cache needs a storage permission
 * grant and then a confirm dialog; logging out needs only a confirm dialog.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.orhanobut.logger.Logger;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.BaseActivity;
import com.selsatra.model.base.response.base.trans.RxSchedulers;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import gov.normerel.oem.R;
import gov.normerel.oem.utils.FileCacheUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 描述：系统设置
 *
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;


    @BindView(R.id.rl_clean_cache)
    RelativeLayout rlCleanCache;    // 清除缓存


    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;       // 关于我们


    @BindView(R.id.btn_login_out)
    TextView btnLoginOut;

    /**
     * Created in initViewsAndEvents and used by logout, so logout must not run before view setup.
     */
    private LoginRegisterManager manager;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.system_settings));
        // Fills tvCacheSize at start-up; cleanCache calls the same method again to refresh the
        // label after clearing.
        initCacheSize();
        manager = new LoginRegisterManager( mContext );
    }


    @OnClick({R.id.rl_recommend_to_friends, R.id.rl_clean_cache,  R.id.rl_about_us, R.id.btn_login_out})
    public void onViewClicked(View view) {

        // A fresh bundle is made for each click; only the two web cases put a "url" entry in it
        // for WebActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_recommend_to_friends:      // 推荐给好友
                bundle.putString("url", "http://portal.example:8080/h5/#/my/recommendToFriends/recommendToFriends");
                readyGo( WebActivity.class, bundle );
                break;
            case R.id.rl_about_us:                  // 关于我们
                bundle.putString("url", "http://portal.example:8080/h5/#/my/aboutUs/aboutUs");
                readyGo( WebActivity.class, bundle );
                break;


            case R.id.rl_clean_cache:               // 清除缓存

                // Clearing starts only once storage permission is granted; on denial nothing
                // happens and the size label keeps its old value.
                AndPermission
                        .with( mContext )
                        .runtime()
                        .permission( Permission.Group.STORAGE)
                        .onGranted( permissions -> {
                            // Storage permission are allowed.
                            cleanCache();
                        })
                        .onDenied( permissions -> {
                            // Storage permission are not allowed.
                        })
                        .start();


                break;


            case R.id.btn_login_out:
                // 退出登录
                logoutDialog();
                break;
        }
    }

    /**
     * 退出登录确认提示
     */
    private void logoutDialog() {

        // Only the positive button goes on to logout; both buttons dismiss the dialog first.
        DialogHelp.getConfirmDialog(mContext, "确定退出登陆吗？", (dialog1, which) -> {
            dialog1.dismiss();
            logout();
        }, (dialog1, which) -> {
            dialog1.dismiss();
        }).show();
    }


    /**
     * 退出登录
     */
    private void logout() {

        String userId = ServerOEM.I.getId();

        // The loading indicator is turned off in onCompleted or onError, so it stays up until the
        // request ends either way.
        showLoading(true);


        Subscription subscription = manager.logout( userId )
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        showMsg(e.getMessage());
                    }

                    // The screen closes on any emitted value, whether it is true or false.
                    @Override
                    public void onNext(Boolean bool) {
                        finish();
                    }
                });
        // Kept in subs together with the screen's other subscriptions.
        subs.add(subscription);
    }



    /**
     * 初始化缓存大小
     */
    private void initCacheSize() {
        // If reading the size fails, the error is logged and the label is left unchanged, so the
        // screen does not crash.
        try {
            String dataSize = FileCacheUtils.getCacheSize(mContext.getCacheDir());
            Logger.e(dataSize);
            Logger.e(mContext.getCacheDir().getAbsolutePath());

            tvCacheSize.setText(dataSize);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
    }

    /**
     * 清除缓存
     */
    public void cleanCache() {

        DialogHelp.getConfirmDialog(mContext, "是否清除缓存？", (dialog1, which) -> {
            // The cache is cleared before initCacheSize reads the directory again, so the label
            // shows the size after deletion.
            FileCacheUtils.cleanInternalCache( mContext );
            dialog1.dismiss();
            initCacheSize();

        }, (dialog1, which) -> {
            dialog1.dismiss();
        }).show();
    }


    @Override
    protected int getContentViewLayoutID() {
        // Supplies the ids that are bound to the fields above and listed in @OnClick.
        return R.layout.activity_setting;
    }


}
