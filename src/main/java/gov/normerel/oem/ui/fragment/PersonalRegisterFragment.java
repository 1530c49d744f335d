/*
 * Drives a personal sign-up form. Two click handlers read the bound fields and run the same chain
 * of checks. One then requests an SMS code, and the other submits code verification and
 * registration together through a single LoginRegisterManager. Picker dialogs fill the start-date,
 * validity-period and outside-province text views, and a field counts as unpicked while its view
 * still shows its prompt text. initViewsAndEvents must run before any click, because it builds
 * both the date picker and the manager that the handlers use. Every Rx subscription is added to
 * subs, which the base fragment holds.
 */
package gov.normerel.oem.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.ray.common.ui.fragment.BaseFragment;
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

public class PersonalRegisterFragment extends BaseFragment {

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
     * Built once in initTimePicker. The start-date handler only shows it when it is non-null.
     */
    private TimePickerView pvTime;
    /**
     * Created in initViewsAndEvents and shared by both network handlers, so both rely on that call
     * having run first.
     */
    private LoginRegisterManager manager;

    /**
     * Attaches an empty Bundle, so the fragment carries an arguments bundle even though nothing is
     * put in it.
     */
    public static PersonalRegisterFragment newInstance() {
        PersonalRegisterFragment fragment = new PersonalRegisterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_register;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // The picker is built here, so its dialog and listeners are ready before the start-date
        // view can be tapped.
        initTimePicker();

        Logger.e("PersonalWorkFragment", "initViewsAndEvents");
        manager=new LoginRegisterManager(mActivity);
    }

    /**
     * Validates the whole form, not just the phone, before asking for a code. It then signs the
     * phone with type "reg" through SignUtils and sends the request. On success the button counts
     * down once per second and is re-enabled when the count ends.
     */
    @OnClick(R.id.tv_send_code)
    public void onTvSendCodeClicked() {
        String userName = etName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String conformPassword = etConformPassword.getText().toString().trim();
        String idName = etIdName.getText().toString().trim();
        String idNum = etIdNum.getText().toString().trim();
        String idEffectiveStartDate = tvSelectIdEffectiveStartDate.getText().toString();
        String validityPeriod = tvSelectIdValidityPeriod.getText().toString();
        String outsider = tvSelectOutside.getText().toString();
        String address = etAddress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (Strings.isBlank(userName)) {
            showMsg("请输入用户名");
            return;
        }
        // Fails when either entry is shorter than six characters. Two long-enough entries with
        // different text are caught by the next check instead.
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
        if (Strings.isBlank(idNum)) {
            showMsg("请输入身份证");
            return;
        }
        // The picker views are treated as unpicked while their text exactly equals the prompt. If
        // a prompt string changes, these comparisons must change with it.
        if (idEffectiveStartDate.equals("请选择身份证有效起始日期")) {
            showMsg("请选择身份证有效起始日期");
            return;
        }
        if (validityPeriod.equals("请选择身份证有效期")) {
            showMsg("请选择身份证有效期");
            return;
        }
        if (outsider.equals("是否省外人员")) {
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
        // Only the length is tested, so any 11-character entry passes.
        if (phone.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }
        // The signature covers the same phone and type that go into the SmsBody below, so the
        // three values must stay in step.
        SmsSign smsSign=new SmsSign();
        smsSign.setCellphone(phone);
        smsSign.setType("reg");
        String sign=SignUtils.getSign(smsSign);
        Log.e("签名","onTvSendCodeClicked: "+sign);

        SmsBody smsBody = SmsBody.SmsBodyBuilder.aSmsBody()
                .withCellphone(phone)
                .withType("reg")
                .withSign(sign)
                .build();
        Subscription subscription = manager.sms(smsBody)
                //指定该Observable在子线程执行
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean aBoolean) {
                        // A true result starts interval(0, 1, SECONDS), which emits 0 at once and
                        // then 1, 2 and so on. After take(61) and the map below, the button shows
                        // 60s, 59s down to 0s over about a minute, then onCompleted restores it. A
                        // false result becomes an error whose message onError shows.
                        if (aBoolean) {
                            return Observable
                                    // 创建一个每隔1秒发射一次数字(从0开始，每次+1)的Observable
                                    .interval(0, 1, TimeUnit.SECONDS)
                                    // 该Observable在子线程执行
                                    .subscribeOn(Schedulers.io())
                                    // 监听在主线程执行
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            return Observable.error(new Throwable("发送失败"));
                        }
                    }
                })
                // 截取从开始的61个数据
                .take(61)
                .map(new Func1<Long, Long>() {
                    // Example: tick 15 gives 45, which onNext shows as "45s"; tick 60 gives 0, the
                    // last value before completion.
                    @Override
                    public Long call(Long aLong) {
                        // 输出剩余秒数(60 - 已发射的数字)
                        return 60 - aLong;
                    }
                })
                // 订阅事件发生前禁用按钮
                .doOnSubscribe(new Action0() {
                    // Sits downstream of subscribeOn, so it runs on the thread that calls
                    // subscribe, the main thread in this click handler, where touching the view is
                    // allowed. The button is disabled before the SMS request starts, which blocks
                    // repeat requests during the countdown.
                    @Override
                    public void call() {
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(Color.GRAY);
                    }
                })
                // 发送失败的错误也在主线程处理
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after all 61 ticks have been shown, resetting the button text
                        // and colour for another request.
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached both for a false result and for any failure of the sms call. The
                        // null check covers views that unbind has already cleared.
                        showMsg(e.getMessage());
                        if (tvSendCode != null) {
                            tvSendCode.setEnabled(true);
                            tvSendCode.setText("获取验证码");
                            tvSendCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (tvSendCode != null) {
                            tvSendCode.setText(aLong + "s");
                        }
                    }
                });
        // Kept in subs, the base fragment's collection, alongside the registration subscription.
        subs.add(subscription);

    }

    /**
     * Repeats the send-code checks and also requires a non-blank code. It maps the picked validity
     * label to a year count and sends SMS verification and registration in one manager call.
     * Success and failure are reported only through the loading indicator and messages.
     */
    @OnClick(R.id.tv_conform)
    public void onTvConformClicked() {
        String userName = etName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String conformPassword = etConformPassword.getText().toString().trim();
        String idName = etIdName.getText().toString().trim();
        String idNum = etIdNum.getText().toString().trim();
        String idEffectiveStartDate = tvSelectIdEffectiveStartDate.getText().toString();
        String validityPeriod = tvSelectIdValidityPeriod.getText().toString();
        String outsider = tvSelectOutside.getText().toString();
        String address = etAddress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (Strings.isBlank(userName)) {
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
        if (Strings.isBlank(idNum)) {
            showMsg("请输入身份证");
            return;
        }
        if (idEffectiveStartDate.equals("请选择身份证有效起始日期")) {
            showMsg("请选择身份证有效起始日期");
            return;
        }
        if (validityPeriod.equals("请选择身份证有效期")) {
            showMsg("请选择身份证有效期");
            return;
        }
        if (outsider.equals("是否省外人员")) {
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
        // "5年" gives 5, "10年" gives 10 and "20年" gives 20. Anything else, including "长期", gives
        // 100, which is sent as the string "100". The labels are compared with the text that
        // onTvSelectIdValidityPeriodClicked writes through R.string.format_string.
        int year = 100;
        if (validityPeriod.equals("5年")) {
            year = 5;
        } else if (validityPeriod.equals("10年")) {
            year = 10;
        } else if (validityPeriod.equals("20年")) {
            year = 20;
        } else {
            year = 100;
        }
        SmsVerifyBody smsVerifyBody = SmsVerifyBody.SmsVerifyBodyBuilder.aSmsVerifyBody()
                .withCellphone(phone)
                .withSmsCaptcha(code)
                .withType("reg")
                .build();
        // The password goes out as MD5Utils.encrypt output. The outside flag is "1" only when the
        // picked text equals "是", and "0" otherwise.
        RegisterBody registerBody = RegisterBody.RegisterBodyBuilder.aRegisterBody()
                .withCellphone(phone)
                .withRealName(idName)
                .withIdcard(idNum)
                .withPassword(MD5Utils.encrypt(password))
                .withValidityDate(idEffectiveStartDate)
                .withValidityPeriod(String.valueOf(year))
                .withOutsideFlag(outsider.equals("是")?"1":"0")
                .withAddress(address)
                .withEmail(email)
                .withUserName(userName)
                .build();
        // Turned off in both onCompleted and onError, so every terminal path clears it.
        showLoading(true);
        Subscription subscription = manager.smsVerifyAndRegisterCustomer(smsVerifyBody, registerBody)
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
                        // Success is reported as a message only.
                        showMsg("注册成功");
                    }
                });

        subs.add(subscription);


    }

    @OnClick(R.id.tv_select_id_effective_start_date)
    public void onTvSelectIdEffectiveStartDateClicked() {
        // Guards against a click arriving before initTimePicker has built the picker.
        if (pvTime != null) {
            pvTime.show();
        }
    }

    @OnClick(R.id.tv_select_id_validity_period)
    public void onTvSelectIdValidityPeriodClicked() {
        // Offers four fixed labels. The one chosen is written, through R.string.format_string,
        // into the validity view, and onTvConformClicked later turns that text into a year count.
        final String[] arrays = {"5年","10年","20年","长期"};
        SingleOrMultipleSelectDialog<String> dialog = new SingleOrMultipleSelectDialog<>(mActivity, Arrays.asList(arrays), 1);
        dialog.setOnItemClickListener(new SingleOrMultipleSelectDialog.OnItemClickListener() {
            @Override
            public void onSingleItemClick(int position, DialogInterface dialog) {
                tvSelectIdValidityPeriod.setText(getString(R.string.format_string, arrays[position]));
                dialog.dismiss();
            }

            @Override
            public void onMultipleClick(SparseBooleanArray selectedPositionArray) {

            }
        });

        dialog.show();

    }

    @OnClick(R.id.tv_select_outside)
    public void onTvSelectOutsideClicked() {
        // The chosen "是" or "否" later becomes the registration outside flag, with "是" giving "1".
        final String[] arrays = {"是","否"};

        SingleOrMultipleSelectDialog<String> dialog = new SingleOrMultipleSelectDialog<>(mActivity, Arrays.asList(arrays), 1);
        dialog.setOnItemClickListener(new SingleOrMultipleSelectDialog.OnItemClickListener() {
            @Override
            public void onSingleItemClick(int position, DialogInterface dialog) {
                tvSelectOutside.setText(getString(R.string.format_string, arrays[position]));
                dialog.dismiss();
            }

            @Override
            public void onMultipleClick(SparseBooleanArray selectedPositionArray) {

            }
        });

        dialog.show();
    }

    /**
     * Builds a date-only picker limited to the fixed range set below. A selection writes the date,
     * formatted by DateFormats.INCOME_TIME_FORMAT, into the start-date view. It then restyles the
     * picker's dialog so it spans the width and slides in from the bottom.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2500, Calendar.DECEMBER, 31);

        //时间选择器
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This text replaces the prompt, so the start-date check in both handlers then
                // passes.
                tvSelectIdEffectiveStartDate.setText(getString(R.string.format_string,  DateFormats.INCOME_TIME_FORMAT.format(date)));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setRangDate(startDate, endDate)
                .build();

        // The styling is skipped when the picker has no dialog or the dialog has no window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins together with MATCH_PARENT let the container fill the full width
            // at the bottom.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A low dim amount keeps the form behind the picker mostly visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


}
