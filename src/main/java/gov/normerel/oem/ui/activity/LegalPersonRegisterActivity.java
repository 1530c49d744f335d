/*
 * Collects a legal-person account registration form, requests an SMS code for the phone number,
 * then submits verification and registration in one call. The legal person's name and ID come from
 * the launch extras and are shown read-only. The corporate type is picked from a single-select
 * dialog. Both the send-code and confirm handlers run the same field checks in the same order
 * before any network work, and each stops at the first failure with one message. Confirm also
 * requires the code and maps the chosen type label to a number. Every subscription goes into the
 * inherited `subs` so it can be released with the screen.
 */
package gov.normerel.oem.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.RegisterCompanyBody;
import com.teldevex.model.oem.body.SmsBody;
import com.teldevex.model.oem.body.SmsVerifyBody;
import com.teldevex.model.oem.domain.UserInfoDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.selsatra.model.base.event.ModelEventBus;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;
import gov.normerel.oem.bean.SmsSign;
import gov.normerel.oem.event.LegalPersonEvent;
import gov.normerel.oem.ui.dialog.SingleOrMultipleSelectDialog;
import gov.normerel.oem.utils.MD5Utils;
import gov.normerel.oem.utils.SignUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：法人注册提交界面
 */

public class LegalPersonRegisterActivity extends BaseActivity {

    /**
     * Views filled in by LegalPersonRegisterActivity_ViewBinding; its unbind sets them all back to
     * null.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_conform_password)
    EditText etConformPassword;
    @BindView(R.id.tv_select_corporate_type)
    TextView tvSelectCorporateType;
    @BindView(R.id.et_organization_name)
    EditText etOrganizationName;
    @BindView(R.id.et_social_credit_code)
    EditText etSocialCreditCode;
    @BindView(R.id.et_organization_address)
    EditText etOrganizationAddress;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_person_id)
    EditText etLegalPersonId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_conform)
    TextView tvConform;

    /**
     * Both values come from the launch extras and end up in the locked legal-person fields, so
     * they are submitted as the legal person's name and ID.
     */
    private String id;
    private String realName;
    /**
     * Created in initViewsAndEvents; both the send-code and confirm handlers call it, so it has to
     * exist before either click.
     */
    private LoginRegisterManager manager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_legal_person_register;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key gives null here, and the value is still passed on to the read-only fields.
        realName = extras.getString("real_name");
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("法人注册");
        etLegalPersonName.setText(getString(R.string.format_string, realName));
        // Disabled so the user cannot edit these, though their text is still validated and read
        // back as pName and pCode on submit.
        etLegalPersonName.setEnabled(false);
        etLegalPersonId.setText(getString(R.string.format_string, id));
        etLegalPersonId.setEnabled(false);

        manager = new LoginRegisterManager(mContext);
    }


    @OnClick(R.id.tv_select_corporate_type)
    public void onTvSelectCorporateTypeClicked() {
        // Order and spelling must match the labels compared in onTvConformClicked: position 1
        // shows "企业", which maps to legalType 2.
        final String[] arrays = new String[]{"社会团体", "企业", "事业单位", "行政机关"};
        final SingleOrMultipleSelectDialog dialog = new SingleOrMultipleSelectDialog(mContext, Arrays.asList(arrays), 1);
        dialog.setOnItemClickListener(new SingleOrMultipleSelectDialog.OnItemClickListener() {
            @Override
            public void onSingleItemClick(int position, DialogInterface dialog) {
                // Whatever text ends up here is what the confirm handler compares against the four
                // labels to choose legalType.
                tvSelectCorporateType.setText(getString(R.string.format_string, arrays[position]));
                dialog.dismiss();
            }

            @Override
            public void onMultipleClick(SparseBooleanArray checkedItemPositions) {

            }
        });
        dialog.show();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_send_code)
    public void onTvSendCodeClicked() {

        // All inputs are trimmed except the type label, which is compared exactly as shown.
        String userName = etName.getText().toString().trim();
        String userPassword = etPassword.getText().toString().trim();
        String userConformPassword = etConformPassword.getText().toString().trim();
        String type = tvSelectCorporateType.getText().toString();
        String oName = etOrganizationName.getText().toString().trim();
        String code = etSocialCreditCode.getText().toString().trim();
        String oAddress = etOrganizationAddress.getText().toString().trim();
        String pName = etLegalPersonName.getText().toString().trim();
        String pCode = etLegalPersonId.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (Strings.isBlank(userName)) {
            showMsg("请输入用户名");
            return;
        }

        // Each password must be at least 6 characters after trimming, so "abc12" (5) is rejected
        // before the equality check runs.
        if (Strings.isBlank(userPassword) || Strings.isBlank(userPassword) || userPassword.length() < 6 || userConformPassword.length() < 6) {
            showMsg("请输入6-18位密码");
            return;
        }

        if (!userPassword.equals(userConformPassword)) {
            showMsg("密码输入不一致");
            return;
        }

        // The label still showing its initial prompt means no type was chosen in the dialog.
        if (type.equals("请选择法人类型")) {
            showMsg("请选择法人类型");
            return;
        }

        if (Strings.isBlank(oName)) {
            showMsg("请输入组织机构名称");
            return;
        }

        if (Strings.isBlank(code)) {
            showMsg("请输入统一社会信用代码");
            return;
        }

        if (Strings.isBlank(oAddress)) {
            showMsg("请输入组织机构地址");
            return;
        }

        if (Strings.isBlank(pName)) {
            showMsg("请输入法人姓名");
            return;
        }

        if (Strings.isBlank(pCode)) {
            showMsg("请输入法人身份证号");
            return;
        }

        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号");
            return;
        }

        // Only the length is checked: any 11-character entry passes this step.
        if (phone.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }

        // The sign is computed by SignUtils over the same phone and "reg" type that go into the
        // request body, so all three must agree.
        SmsSign smsSign = new SmsSign();
        smsSign.setCellphone(phone);
        smsSign.setType("reg");
        String sign = SignUtils.getSign(smsSign);
        Log.e("签名", "onTvSendCodeClicked: " + sign);

        SmsBody smsBody = SmsBody.SmsBodyBuilder.aSmsBody()
                .withCellphone(phone)
                .withType("reg")
                .withSign(sign)
                .build();
        // If sms emits true, the stream switches to a one-second interval starting at 0; if false,
        // it becomes an error whose message onError shows. take(61) with 60 - aLong turns ticks
        // 0..60 into 60..0, so the button reads "60s" down to "0s" and then completes.
        Subscription subscription = manager.sms(smsBody)
                .subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> {
                    if (aBoolean) {
                        return Observable.interval(0, 1, TimeUnit.SECONDS);
                    } else {
                        return Observable.error(new Throwable("发送失败"));
                    }
                })
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(() -> {
                    tvSendCode.setEnabled(false);
                    tvSendCode.setTextColor(Color.GRAY);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Re-enables the button and restores its original text and color once the
                        // countdown reaches 0.
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMsg(throwable.getMessage());
                        // A failed send also restores the button so the user can request again at
                        // once.
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // tvSendCode becomes null after unbind, so a tick arriving after the
                        // bindings are released is ignored here.
                        if (null != tvSendCode) {
                            tvSendCode.setText(aLong + "s");
                        }
                    }
                });
        subs.add(subscription);

    }

    /**
     * 注册
     */
    @OnClick(R.id.tv_conform)
    public void onTvConformClicked() {

        // Same reads and checks as onTvSendCodeClicked, plus the SMS code the user typed.
        String userName = etName.getText().toString().trim();
        String userPassword = etPassword.getText().toString().trim();
        String userConformPassword = etConformPassword.getText().toString().trim();
        String type = tvSelectCorporateType.getText().toString();
        String oName = etOrganizationName.getText().toString().trim();
        String code = etSocialCreditCode.getText().toString().trim();
        String oAddress = etOrganizationAddress.getText().toString().trim();
        String pName = etLegalPersonName.getText().toString().trim();
        String pCode = etLegalPersonId.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String secCode = etCode.getText().toString().trim();


        if (Strings.isBlank(userName)) {
            showMsg("请输入用户名");
            return;
        }

        if (Strings.isBlank(userPassword) || Strings.isBlank(userPassword) || userPassword.length() < 6 || userConformPassword.length() < 6) {
            showMsg("请输入6-18位密码");
            return;
        }

        if (!userPassword.equals(userConformPassword)) {
            showMsg("密码输入不一致");
            return;
        }

        if (type.equals("请选择法人类型")) {
            showMsg("请选择法人类型");
            return;
        }

        if (Strings.isBlank(oName)) {
            showMsg("请输入组织机构名称");
            return;
        }

        if (Strings.isBlank(code)) {
            showMsg("请输入统一社会信用代码");
            return;
        }

        if (Strings.isBlank(oAddress)) {
            showMsg("请输入组织机构地址");
            return;
        }

        if (Strings.isBlank(pName)) {
            showMsg("请输入法人姓名");
            return;
        }

        if (Strings.isBlank(pCode)) {
            showMsg("请输入法人身份证号");
            return;
        }

        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }

        // Only this handler needs the code; its content is checked by the server-side
        // verification, not here.
        if (Strings.isBlank(secCode)) {
            showMsg("请输入验证码");
            return;
        }

        // Labels map to 1 through 4 in dialog order, and legalType stays 0 if the text matches
        // none of them.
        int legalType = 0;
        if (type.equals("社会团体")) {
            legalType = 1;
        } else if (type.equals("企业")) {
            legalType = 2;
        } else if (type.equals("事业单位")) {
            legalType = 3;
        } else if (type.equals("行政机关")) {
            legalType = 4;
        }

        // Uses the same phone and "reg" type as the code request, so the verification refers to
        // the SMS that was sent.
        SmsVerifyBody smsVerifyBody = SmsVerifyBody.SmsVerifyBodyBuilder.aSmsVerifyBody()
                .withCellphone(phone)
                .withSmsCaptcha(secCode)
                .withType("reg")
                .build();

        // The password is hashed with MD5Utils before it leaves the screen. The legal person's ID
        // fills both the idCard and the legalPersonId fields.
        RegisterCompanyBody registerCompanyBody = RegisterCompanyBody.RegisterCompanyBodyBuilder.aRegisterCompanyBody()
                .withCompanyName(oName)
                .withUnifiedIdentifyCreditCode(code)
                .withPassword(MD5Utils.encrypt(userPassword))
                .withUserName(userName)
                .withRealName(pName)
                .withLegalType(String.valueOf(legalType))
                .withAddress(oAddress)
                .withCellphone(phone)
                .withIdCard(pCode)
                .withLegalPersonId(pCode)
                .build();

        // The loading state is cleared in both onCompleted and onError, so it ends whether the
        // call succeeds or fails.
        showLoading(true);
        Subscription subscription = manager.smsVerifyAndRegisterCompany(smsVerifyBody, registerCompanyBody)
                .compose(RxSchedulers.<UserInfoDto>applyObservableAsync())
                .subscribe(new Subscriber<UserInfoDto>() {
                    @Override
                    public void onCompleted() {
                        showLoading(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showLoading(false);
                        showMsg(throwable.getMessage());
                    }

                    @Override
                    public void onNext(UserInfoDto userInfoDto) {
                        // On success the personal flag is updated to 1 and the screen finishes.
                        // LegalPersonEvent is then posted so listeners on ModelEventBus can react
                        // to the new registration.
                        showMsg("注册成功");
                        manager.updatePersonal(1);
                        finish();
                        ModelEventBus.post(new LegalPersonEvent());
                    }
                });
        subs.add(subscription);
    }
}
