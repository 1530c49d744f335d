/*
 * Checks the account and password, sends the login with the password as MD5Utils.encrypt returns
 * it, and closes the host activity once the server answers. The manager is created in
 * initViewsAndEvents, so that must have run before a login click.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.LoginBody;
import com.teldevex.model.oem.domain.LoginDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.fragment.BaseFragment;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.activity.ForgetPasswordActivity;
import gov.normerel.oem.ui.activity.PersonalRegisterActivity;
import gov.normerel.oem.utils.MD5Utils;

import rx.Subscriber;

/**
 * 个人登陆: the customer login (login/customer), with links to registration and password reset.
 */
public class PersonalLoginFragment extends BaseFragment {

    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_password)
    EditText etPassword;

    private LoginRegisterManager manager;

    public static PersonalLoginFragment newInstance(Bundle bundle) {
        PersonalLoginFragment fragment = new PersonalLoginFragment();
        // The bundle becomes the arguments as given and may be null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_login;
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        manager = new LoginRegisterManager(mActivity);
    }

    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        String username = etUser.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The account is checked before the password, so with both empty only the account message
        // appears; both are trimmed, so spaces around the password are dropped before hashing.
        if (Strings.isBlank(username)) {
            showMsg("请输入账号");
            return;
        }
        if (Strings.isBlank(password)) {
            showMsg("请输入密码");
            return;
        }
        // The password as typed never goes into the body; only the value that MD5Utils.encrypt
        // returns does.
        LoginBody body = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName(username).withLoginPassword(MD5Utils.encrypt(password)).build();
        showLoading(true);
        manager.loginCustomer(body).compose(RxSchedulers.applyObservableAsync()).subscribe(new Subscriber<LoginDto>() {
            @Override
            public void onCompleted() {
                // Loading is switched off in both onCompleted and onError, because one of them
                // ends the call.
                showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(LoginDto s) {
                // The returned LoginDto is not read here; on success the fragment only shows the
                // message and finishes the host activity, which closes whichever screen holds this
                // fragment.
                showMsg("登陆成功");
                mActivity.finish();
            }
        });
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        // Neither screen gets any extras.
        readyGo(PersonalRegisterActivity.class, null);
    }

    @OnClick(R.id.tv_forget_password)
    public void onTvForgetPasswordClicked() {
        readyGo(ForgetPasswordActivity.class, null);
    }
}
