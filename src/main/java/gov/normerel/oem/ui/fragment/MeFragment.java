/*
 * Shows the signed-in user's name, phone and avatar and sends taps on the menu rows to login, web
 * pages, settings or profile screens. checkUserStatus reads the account type and id from
 * ServerOEM.I, picks the customer or the company lookup, and fills the header views from the
 * result. It runs once after view setup and again on every resume and every hidden-state change.
 * The click handlers check ServerOEM.I.isLogin() first and pass page addresses to WebActivity
 * under the "url" key. An EventBus subscriber opens LoginActivity with "personnel" set to 1 when a
 * LegalPersonEvent arrives.
 */
package gov.normerel.oem.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.domain.UserDetails;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.utils.QMUIStatusBarHelper;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;
import gov.normerel.oem.event.LegalPersonEvent;
import gov.normerel.oem.ui.activity.LegalPersonActivity;
import gov.normerel.oem.ui.activity.LoginActivity;
import gov.normerel.oem.ui.activity.PersonalActivity;
import gov.normerel.oem.ui.activity.SettingActivity;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.ui.dialog.SwitchAccountBottomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class MeFragment extends BaseFragment {

    /**
     * Built in initViewsAndEvents from mActivity; checkUserStatus uses it without a null check, so
     * it must be set before the first refresh.
     */
    private LoginRegisterManager manager;
    /**
     * Root layout whose top padding is set to the status bar height. Its id is also in
     * onViewClicked's list, so a tap on it runs only the login check.
     */
    @BindView(R.id.me_LinearLayoutCompat)
    LinearLayout meLinearLayoutCompat;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.rl_favorite)
    RelativeLayout rlFavorite;
    @BindView(R.id.rl_subscription)
    RelativeLayout rlSubscription;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.rl_reservation)
    RelativeLayout rlReservation;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_order_inquiry)
    RelativeLayout rlOrderInquiry;
    @BindView(R.id.rl_license)
    RelativeLayout license;
    @BindView(R.id.rl_system_settings)
    RelativeLayout systemSettings;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Shows the current account type ("个人" or "法人") and opens the account switch dialog when
     * tapped.
     */
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * An empty Bundle is still attached so getArguments() returns non-null.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Fires both when the fragment is hidden and when it is shown, and the flag is not checked, so
     * hiding it also starts a profile request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.e("onHiddenChanged");
        checkUserStatus();
    }

    /**
     * Refreshing here means a login or account switch made while another activity was on top shows
     * up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e("onResume");
        checkUserStatus();
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // 设置状态栏高度
        meLinearLayoutCompat.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);
        // Must be created before the checkUserStatus call below, which calls getCustomer or
        // getCompany on it.
        manager = new LoginRegisterManager(mActivity);
        checkUserStatus();
    }

    // 检查登录状态 刷新登录信息
    private void checkUserStatus() {
        // 0 selects the personal branch; any other value takes the legal-person branch, so both 1
        // and an unexpected 2 load company details.
        int personal = ServerOEM.I.getPersonal();
        Logger.e("------>>>" + personal);
        String id = ServerOEM.I.getId();
        if (personal == 0) {
            // 个人
            tvToolbarRight.setText(getString(R.string.current_account, "个人"));
            // Each call starts a new request. In onError, super runs first, then the name and
            // phone are set to format_string with an empty argument, so values from an earlier
            // account are cleared. The avatar keeps whatever image it last showed.
            manager.getCustomer(id)
                    .compose(RxSchedulers.applyObservableAsync())
                    .subscribe(new BaseFragment.BaseObserver<UserDetails>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tvName.setText(getString(R.string.format_string, ""));
                            tvPhone.setText(getString(R.string.format_string, ""));
                        }

                        @Override
                        public void onNext(UserDetails user) {
                            // For a personal account the real name goes in the name field. Glide
                            // shows default_head while loading and if loading fails, and keeps the
                            // result in its disk cache.
                            tvName.setText(getString(R.string.format_string, user.getRealName()));
                            tvPhone.setText(getString(R.string.format_string, user.getCellphone()));
                            Glide.with(mActivity).load(user.getHeadimgUrl())
                                    .error(R.mipmap.default_head)
                                    .placeholder(R.mipmap.default_head)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead);
                        }
                    });
        } else {
            // 法人
            tvToolbarRight.setText(getString(R.string.current_account, "法人"));
            // Same flow as the personal branch, but it uses the company lookup and shows the
            // company name instead of the real name.
            manager.getCompany(id)
                    .compose(RxSchedulers.applyObservableAsync())
                    .subscribe(new BaseFragment.BaseObserver<UserDetails>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tvName.setText(getString(R.string.format_string, ""));
                            tvPhone.setText(getString(R.string.format_string, ""));
                        }

                        @Override
                        public void onNext(UserDetails user) {
                            System.out.println("================" + user.getUserName());
                            System.out.println("================" + user.getCompanyName());
                            // The company name takes the place of the person's name. The phone and
                            // avatar are filled as in the personal branch.
                            tvName.setText(getString(R.string.format_string, user.getCompanyName()));
                            tvPhone.setText(getString(R.string.format_string, user.getCellphone()));
                            Glide.with(mActivity).load(user.getHeadimgUrl())
                                    .error(R.mipmap.default_head)
                                    .placeholder(R.mipmap.default_head)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(ivHead);
                        }
                    });
        }
    }

    /**
     * Every id here passes the login check first; when logged out, any of them, including the
     * avatar and the root layout, opens LoginActivity. When logged in, the avatar and root have no
     * case, so they do nothing.
     */
    @OnClick({R.id.iv_head, R.id.rl_favorite, R.id.rl_subscription, R.id.rl_business, R.id.rl_reservation,
            R.id.rl_feedback, R.id.rl_order_inquiry, R.id.rl_license, R.id.me_LinearLayoutCompat})
    public void onViewClicked(View view) {
        Bundle bundle;
        // The early return means no web page opens for a logged-out user; the Bundle is only built
        // after this check.
        if (!ServerOEM.I.isLogin()) {
            readyGo(LoginActivity.class, null);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_favorite: // 我的收藏
                bundle = new Bundle();
                bundle.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/my/myCollection/myCollection");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_subscription: // 我的订阅
                bundle = new Bundle();
                bundle.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/my/mySubscription/mySubscription");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_business: // 我的业务
                bundle = new Bundle();
                bundle.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/my/businessProgress/businessProgress");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_reservation: // 我的预约
                bundle = new Bundle();
                bundle.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/my/myReservation/myReservation");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_feedback: // 投诉咨询
                // 个人0/法人1
                int personal = ServerOEM.I.getPersonal();
                bundle = new Bundle();
                // The account type is appended as the id query value, so a legal-person account
                // ends the address with "?id=1" and a personal one with "?id=0".
                bundle.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/my/complainingAdvisory/complainingAdvisory?id=" + personal);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_order_inquiry: // 缴费订单查询
                bundle = new Bundle();
                bundle.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/my/paymentOrderInquiry/paymentOrderInquiry");
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_license: // 我的证件
                bundle = new Bundle();
                bundle.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/handleAffairs/cardList/cardList");
                readyGo(WebActivity.class, bundle);
                break;
        }
    }

    // 切换账户 个人/法人
    @OnClick(R.id.tv_toolbar_right)
    public void onTvSwitchAccountClicked() {
        // The current type is passed to the dialog under "personal". The tag names the dialog
        // inside the child fragment manager.
        int personal = ServerOEM.I.getPersonal();
        Bundle bundle = new Bundle();
        bundle.putInt("personal", personal);
        SwitchAccountBottomDialog fragment = SwitchAccountBottomDialog.newInstance(bundle);
        fragment.show(getChildFragmentManager(), "SwitchAccountBottomDialog");
    }

    // 系统设置
    @OnClick(R.id.rl_system_settings)
    public void onTvSettingsClicked() {
        // Logged-out users are sent to login; otherwise settings opens with an empty Bundle, not
        // null.
        if (!ServerOEM.I.isLogin()) {
            readyGo(LoginActivity.class, null);
        } else {
            readyGo(SettingActivity.class, new Bundle());
        }
    }

    // 用户信息
    @OnClick(R.id.rl_user_info)
    public void onRlUserInfoClicked() {
        // Unlike the other handlers, a logged-out tap only shows a message and does not open
        // login.
        if (!ServerOEM.I.isLogin()) {
            showMsg("未登录");
            return;
        }
        // 个人0/法人1
        if (ServerOEM.I.getPersonal() == 0) {
            // Type 0 opens the personal profile screen; any other value opens the legal-person
            // screen, matching the split in checkUserStatus.
            readyGo(PersonalActivity.class, null);
        } else {
            readyGo(LegalPersonActivity.class, null);
        }
    }

    /**
     * Delivered on the main thread, which starting an activity needs. It opens LoginActivity with
     * key "personnel" set to 1, the value this class uses elsewhere for the legal-person type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLegalPersonEvent(LegalPersonEvent event) {
        // 法人用户
        Intent intent = new Intent(getContext(), LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("personnel", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
