/*
 * Resets a forgotten password in two taps. The send-code tap checks the phone number, asks the
 * server for an SMS code and turns the button into a 60-second countdown. The confirm tap checks
 * all four fields and sends the code check and the new password together in one call. Both
 * requests go through the manager assigned in initViewsAndEvents, and each subscription is kept in
 * the inherited subs collection.
 */
package gov.normerel.oem.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.ForgetPasswordBody;
import com.teldevex.model.oem.body.SmsBody;
import com.teldevex.model.oem.body.SmsVerifyBody;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;
import gov.normerel.oem.bean.SmsSign;
import gov.normerel.oem.utils.MD5Utils;
import gov.normerel.oem.utils.SignUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_conform_password)
    EditText etConformPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("忘记密码");
        // Both click handlers dereference manager, so it must be assigned here before any tap can
        // reach them.
        manager = new LoginRegisterManager(mContext);
    }

    @OnClick(R.id.tv_send_code)
    public void onTvSendCodeClicked() {
        String phone = etPhone.getText().toString().trim();
        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号");
            return;
        }
        // Only the length is checked, so any 11-character entry passes, whatever characters it
        // holds.
        if (phone.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }
        // The sign covers a SmsSign with the same phone and type that SmsBody carries below. The
        // two must stay in step, or the sign describes values the request does not send.
        SmsSign smsSign =new SmsSign();
        smsSign.setCellphone(phone);
        smsSign.setType("login");
        String sign =SignUtils.getSign(smsSign);
        Log.e("签名", "onTvSendCodeClicked: "+sign );

        SmsBody smsBody = SmsBody.SmsBodyBuilder.aSmsBody().withCellphone(phone).withType("login").withSign(sign).build();

        // sms emits a Boolean. On true, flatMap switches to a timer that ticks at once and then
        // every second. On false it fails, and onError shows the message.
        Subscription subscription = manager.sms(smsBody).subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean aBoolean) {
                        if (aBoolean) {
                            return Observable.interval(0, 1, TimeUnit.SECONDS);
                        } else {
                            return Observable.error(new Throwable("发送失败"));
                        }

                    }
                })
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(Color.GRAY);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // unbind sets tvSendCode to null, and a tick that is still queued may
                        // arrive after that, so this guards against it.
                        if (tvSendCode != null) {
                            tvSendCode.setText(aLong + "s");
                        }
                    }
                });
        // Keeping the subscription in subs lets the activity cancel the countdown together with
        // its other requests.
        subs.add(subscription);
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String conformPassword = etConformPassword.getText().toString().trim();
        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }

        if (Strings.isBlank(code)) {
            showMsg("请输入验证码");
            return;
        }


        // A value shorter than 6 characters in either field is rejected; for example, "12345"
        // fails here.
        if (Strings.isBlank(password) || Strings.isBlank(password) || password.length()<6 ||conformPassword.length()<6 ) {
            showMsg("请输入6-18位密码");
            return;
        }

        // Both values were trimmed above, so "abc123 " and "abc123" count as equal.
        if (!password.equals(conformPassword)) {
            showMsg("密码输入不一致");
            return;
        }

        SmsVerifyBody smsVerifyBody = SmsVerifyBody.SmsVerifyBodyBuilder.aSmsVerifyBody().withCellphone(phone).withSmsCaptcha(code).withType("login").build();
        // Both passwords are hashed with MD5Utils.encrypt before being put in the body; the plain
        // text stays in local variables only.
        ForgetPasswordBody body = ForgetPasswordBody.ForgetPasswordBodyBuilder.aForgetPasswordBody().withCellphone(phone).withPassword(MD5Utils.encrypt(password)).withConfirmPassword(MD5Utils.encrypt(conformPassword)).build();
        // The loading state is cleared on both completion and error, so every exit path must keep
        // its showLoading(false).
        showLoading(true);
        subs.add(manager.smsVerifyAndResetPassword(smsVerifyBody,body).compose(RxSchedulers.<Boolean>applyObservableAsync())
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

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On true the screen closes. On false it stays open with the fields still
                        // filled, so the user can correct them and tap confirm again.
                        if (aBoolean){
                            showMsg("成功");
                            finish();
                        }else {
                            showMsg("失败");
                        }
                    }
                }));
    }
    /**
     * Assigned in initViewsAndEvents and null until then.
     */
    private LoginRegisterManager manager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

}
