/*
 * Collects a personal registration form and drives two server calls through the
 * LoginRegisterManager created in initViewsAndEvents. The first is a verification-code SMS request
 * that turns the send button into a 60-second countdown. The second is a combined
 * code-verification-and-register request that closes the screen when it succeeds. The start date
 * comes from a bottom time picker built once at startup, and the validity period and
 * out-of-province answer come from single-choice dialogs. Both button handlers run the same
 * ordered field checks, treat a view still showing its placeholder text as unchosen, and add their
 * Rx subscription to the base activity's subs.
 */
package gov.normerel.oem.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.RegisterBody;
import com.teldevex.model.oem.body.SmsBody;
import com.teldevex.model.oem.body.SmsVerifyBody;
import com.teldevex.model.oem.domain.UserInfoDto;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.selsatra.model.base.response.base.trans.RxSchedulers;
import com.selsatra.model.base.utils.DateFormats;

import gov.normerel.oem.R;
import gov.normerel.oem.bean.SmsSign;
import gov.normerel.oem.ui.dialog.SingleOrMultipleSelectDialog;
import gov.normerel.oem.utils.MD5Utils;
import gov.normerel.oem.utils.SignUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PersonalRegisterActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_conform_password)
    EditText etConformPassword;
    @BindView(R.id.et_id_name)
    EditText etIdName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.tv_select_id_effective_start_date)
    TextView tvSelectIdEffectiveStartDate;
    @BindView(R.id.tv_select_id_validity_period)
    TextView tvSelectIdValidityPeriod;
    @BindView(R.id.tv_select_outside)
    TextView tvSelectOutside;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_conform)
    TextView tvConform;
    /**
     * Built once by initTimePicker during initViewsAndEvents and reused for every date selection;
     * it stays null until then, which is why the date click handler checks it.
     */
    private TimePickerView pvTime;
    /**
     * Created in initViewsAndEvents; both button handlers call it, so it must be set before either
     * button can send a request.
     */
    private LoginRegisterManager manager;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal_register;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        setTitle("个人注册");
        // The picker is built here rather than on click, so the same instance, with its
        // bottom-dialog styling, is shown each time the start-date view is tapped.
        initTimePicker();
        Logger.e("PersonalWorkFragment", "initViewsAndEvents");
        manager = new LoginRegisterManager(mContext);

    }

    /**
     * Runs the same checks, in the same order, as the register button, except for the code. An SMS
     * is therefore requested only for an otherwise complete form, and the first failing field's
     * message is the only one shown.
     */
    @OnClick(R.id.tv_send_code)
    public void onTvSendCodeClicked() {
        String name = etName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String conformPassword = etConformPassword.getText().toString().trim();
        String idName = etIdName.getText().toString().trim();
        String idNumber = etIdNum.getText().toString().trim();
        String effectiveDate = tvSelectIdEffectiveStartDate.getText().toString();
        String validityPeriod = tvSelectIdValidityPeriod.getText().toString();
        String select_outside = tvSelectOutside.getText().toString();
        String address = etAddress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (Strings.isBlank(name)) {
            showMsg("请输入用户名");
            return;
        }
        // Passes only when the password is not blank and both entries have at least six characters
        // after trimming; for example "abc12" stops here, while "abc123" typed twice goes on to
        // the equality check.
        if (Strings.isBlank(password) || Strings.isBlank(password) || password.length() < 6 || conformPassword.length() < 6) {
            showMsg("请输入6-18位密码");
            return;
        }
        if (!password.equals(conformPassword)) {
            showMsg("密码输入不一致");
            return;
        }
        if (Strings.isBlank(idName)) {
            showMsg("请输入身份证姓名");
            return;
        }
        if (Strings.isBlank(idNumber)) {
            showMsg("请输入身份证");
            return;
        }
        // The three selector views show their placeholder text until a choice is made, so an exact
        // match with that text means nothing was picked. If the placeholder in the layout changes,
        // this string must change with it.
        if (effectiveDate.equals("请选择身份证有效起始日期")) {
            showMsg("请选择身份证有效起始日期");
            return;
        }
        if (validityPeriod.equals("请选择身份证有效期")) {
            showMsg("请选择身份证有效期");
            return;
        }
        if (select_outside.equals("是否省外人员")) {
            showMsg("是否省外人员");
            return;
        }
        if (Strings.isBlank(address)) {
            showMsg("请输入地址");
            return;
        }
        if (Strings.isBlank(email)) {
            showMsg("请输入邮箱");
            return;
        }
        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号");
            return;
        }
        // Only the length is checked, so any 11-character string passes; "1380013800" (10
        // characters) is rejected.
        if (phone.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }

        // The sign is computed from the same phone and "reg" type that go into SmsBody, so these
        // values must stay identical to the ones set on the body below.
        SmsSign smsSign = new SmsSign();
        smsSign.setCellphone(phone);
        smsSign.setType("reg");
        String sign = SignUtils.getSign(smsSign);
        Log.e("签名", "onTvSendCodeClicked: " + sign);


        SmsBody smsBody = SmsBody.SmsBodyBuilder
                .aSmsBody()
                .withCellphone(phone)
                .withType("reg")
                .withSign(sign)
                .build();
        // 发送成功后开始 60 秒倒计时
        Subscription sms = manager.sms(smsBody)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean aBoolean) {
                        // A true reply starts a tick stream that emits 0, 1, 2, … once a second,
                        // with the first tick at once. A false reply becomes an error whose
                        // message is shown by onError, which also re-enables the button.
                        if (aBoolean) {
                            return Observable.interval(0, 1, TimeUnit.SECONDS);
                        }
                        return Observable.error(new Throwable("发送失败"));
                    }
                })
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // take(61) keeps ticks 0 through 60, and this maps them to the seconds
                        // left: tick 0 shows "60s" and tick 60 shows "0s". The stream then
                        // completes and onCompleted restores the button.
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs when subscribe is called from the click handler on the main
                        // thread. It disables the button before the request goes out, so repeated
                        // taps cannot start a second request or countdown.
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(Color.GRAY);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Completion comes only after the 61st tick, so the button becomes usable
                        // again about 60 seconds after a successful send.
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For a false server reply the message is the "send failed" text built in
                        // flatMap; other errors show whatever message the throwable carries.
                        showMsg(e.getMessage());
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The view can be cleared by unbind while ticks are still arriving, so a
                        // null view skips the update instead of failing.
                        if (tvSendCode != null) {
                            tvSendCode.setText(aLong + "s");
                        }
                    }
                });

        // The countdown subscription is kept in the base activity's subs together with the
        // register subscription.
        subs.add(sms);

    }


    /**
     * Repeats the send-code checks and also requires a code. It then builds a verification body
     * and a registration body from the trimmed form values and submits both in one manager call.
     */
    @OnClick(R.id.tv_conform)
    public void onTvConformClicked() {
        String name = etName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String conformPassword = etConformPassword.getText().toString().trim();
        String idName = etIdName.getText().toString().trim();
        String idNumber = etIdNum.getText().toString().trim();
        String effectiveDate = tvSelectIdEffectiveStartDate.getText().toString();
        String validityPeriod = tvSelectIdValidityPeriod.getText().toString();
        String select_outside = tvSelectOutside.getText().toString();
        String address = etAddress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (Strings.isBlank(name)) {
            showMsg("请输入用户名");
            return;
        }
        if (Strings.isBlank(password) || Strings.isBlank(password) || password.length() < 6 || conformPassword.length() < 6) {
            showMsg("请输入6-18位密码");
            return;
        }
        if (!password.equals(conformPassword)) {
            showMsg("密码输入不一致");
            return;
        }
        if (Strings.isBlank(idName)) {
            showMsg("请输入身份证姓名");
            return;
        }
        if (Strings.isBlank(idNumber)) {
            showMsg("请输入身份证");
            return;
        }
        if (effectiveDate.equals("请选择身份证有效起始日期")) {
            showMsg("请选择身份证有效起始日期");
            return;
        }
        if (validityPeriod.equals("请选择身份证有效期")) {
            showMsg("请选择身份证有效期");
            return;
        }
        if (select_outside.equals("是否省外人员")) {
            showMsg("是否省外人员");
            return;
        }
        if (Strings.isBlank(address)) {
            showMsg("请输入地址");
            return;
        }
        if (Strings.isBlank(email)) {
            showMsg("请输入邮箱");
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
        if (Strings.isBlank(code)) {
            showMsg("请输入验证码");
            return;
        }
        // 长期按 100 年提交
        int year = 100;

        // The view's text was set through R.string.format_string, so these labels must match what
        // that format produces for the dialog's options. For example, picking "10年" sends "10",
        // and "长期" or any other unmatched text keeps 100.
        if (validityPeriod.equals("5年")) {
            year = 5;
        } else if (validityPeriod.equals("10年")) {
            year = 10;
        } else if (validityPeriod.equals("20年")) {
            year = 20;
        }

        // The type "reg" must match the type used when the code was requested in
        // onTvSendCodeClicked.
        SmsVerifyBody smsVerifyBody = SmsVerifyBody.SmsVerifyBodyBuilder
                .aSmsVerifyBody()
                .withCellphone(phone)
                .withSmsCaptcha(code)
                .withType("reg")
                .build();
        // The password is sent through MD5Utils.encrypt rather than as typed. The outside flag is
        // "1" only when the view text is exactly "是" and "0" otherwise, and the validity date is
        // the text the time picker wrote.
        RegisterBody registerBody = RegisterBody.RegisterBodyBuilder
                .aRegisterBody()
                .withCellphone(phone)
                .withRealName(idName)
                .withIdcard(idNumber)
                .withPassword(MD5Utils.encrypt(password))
                .withValidityDate(effectiveDate)
                .withValidityPeriod(String.valueOf(year))
                .withOutsideFlag(select_outside.equals("是") ? "1" : "0")
                .withAddress(address)
                .withEmail(email)
                .withUserName(name)
                .build();
        // The loading indicator is shown before subscribing and is hidden in both onCompleted and
        // onError, so it is cleared on every end of the request.
        showLoading(true);
        Subscription register = manager.smsVerifyAndRegisterCustomer(smsVerifyBody, registerBody)
                .compose(RxSchedulers.<UserInfoDto>applyObservableAsync())
                .subscribe(new Subscriber<UserInfoDto>() {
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
                    public void onNext(UserInfoDto userInfoDto) {
                        // Success shows a message and closes the screen. The registered user
                        // returned in userInfoDto is not used here.
                        showMsg("注册成功");
                        finish();
                    }
                });
        subs.add(register);

    }

    @OnClick(R.id.tv_select_id_effective_start_date)
    public void onTvSelectIdEffectiveStartDateClicked() {
        // Nothing happens if the picker has not been built yet.
        if (pvTime != null) {
            pvTime.show();
        }
    }

    @OnClick(R.id.tv_select_id_validity_period)
    public void onTvSelectIdValidityPeriodClicked() {
        // The array is final so the listener can index it with the chosen position. These labels
        // must match the ones compared in onTvConformClicked.
        final String[] str = {"5年", "10年", "20年", "长期"};
        SingleOrMultipleSelectDialog<String> dialog = new SingleOrMultipleSelectDialog<>(mContext, Arrays.asList(str), 1);
        dialog.setOnItemClickListener(new SingleOrMultipleSelectDialog.OnItemClickListener() {
            @Override
            public void onSingleItemClick(int position, DialogInterface dialogInterface) {
                // The chosen label replaces the placeholder, which is what lets the placeholder
                // checks in both button handlers pass.
                tvSelectIdValidityPeriod.setText(getString(R.string.format_string, str[position]));
                dialogInterface.dismiss();
            }

            @Override
            public void onMultipleClick(SparseBooleanArray selectedItems) {

            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_select_outside)
    public void onTvSelectOutsideClicked() {
        final String[] str = {"是", "否"};
        SingleOrMultipleSelectDialog<String> dialog = new SingleOrMultipleSelectDialog<>(mContext, Arrays.asList(str), 1);
        dialog.setOnItemClickListener(new SingleOrMultipleSelectDialog.OnItemClickListener() {
            @Override
            public void onSingleItemClick(int position, DialogInterface dialogInterface) {
                // Writes "是" or "否" through the format; onTvConformClicked turns the result into
                // the "1"/"0" outside flag.
                tvSelectOutside.setText(getString(R.string.format_string, str[position]));
                dialogInterface.dismiss();
            }

            @Override
            public void onMultipleClick(SparseBooleanArray selectedItems) {

            }
        });
        dialog.show();
    }

    /**
     * The selectable range runs from 1 January 1900 to 31 December 2500. setType shows only year,
     * month and day, and isDialog(true) makes getDialog return a dialog that is restyled below.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2500, Calendar.DECEMBER, 31);
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The date is formatted with DateFormats.INCOME_TIME_FORMAT, and this exact text
                // is later sent as the validity date.
                tvSelectIdEffectiveStartDate.setText(getString(R.string.format_string, DateFormats.INCOME_TIME_FORMAT.format(date)));

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })


                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setRangDate(startDate, endDate)
                .build();

        // The layout and window changes apply only when the picker has a dialog and that dialog
        // has a window. Otherwise it keeps its default placement.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            // Makes the picker container full width with zero side margins and pins it to the
            // bottom. The window is then anchored to the bottom with a slide animation and a light
            // 0.1 dim.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

}
