/*
 * Drives both registration screens through their UI. tap() clicks and drains the main looper,
 * type() and text() write and read fields, and find() walks a view tree depth-first for the first
 * view of a class, optionally with given text. choose() and the date picker steps use find() to
 * reach views inside dialogs. The personal tests reach PersonalRegisterActivity through the login
 * screen's register link: one registers and then logs in through the model layer, and the other
 * walks every validation message in order. The legal person test goes from a customer's detail
 * screen through company registration to a company login.
 */
package gov.normerel.oem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.body.LoginBody;
import com.teldevex.model.oem.domain.LoginDto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.LegalPersonRegisterActivity;
import gov.normerel.oem.ui.activity.LoginActivity;
import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.activity.PersonalActivity;
import gov.normerel.oem.ui.activity.PersonalRegisterActivity;
import gov.normerel.oem.ui.fragment.LegalPersonLoginFragment;
import gov.normerel.oem.ui.fragment.PersonalLoginFragment;
import gov.normerel.oem.utils.MD5Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal registration and legal person registration. */
public class RegisterTest extends AppTestBase {
    /**
     * The phone number for every registration; stub.smsCode looks up the code by this number and
     * the type "reg".
     */
    private static final String PHONE = "13900000001";

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View v, Class<T> cls, String text) {
        // A non-null text needs the matched view to be a TextView, because of the cast; the text
        // must then match exactly.
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return cls.cast(v);
        }
        // The search is depth-first with children in index order, so the first match in that order
        // wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row with the text in the list dialog the view opens. */
    private static void choose(Activity a, int id, String item) {
        tap(a.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's options are rows of a ListView inside its decor view.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class, null);
        View row = find(list, TextView.class, item);
        // getPositionForView maps the row view to its adapter position, and performItemClick with
        // that position and id fires the item listener as a tap would.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking an option must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        // Returns null, not an error, when no fragment matches.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private PersonalRegisterActivity openPersonalRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(fragment(login, PersonalLoginFragment.class).getView().findViewById(R.id.tv_register));
        // The screen is built from the intent the register link started, so it gets whatever
        // extras the link set.
        return Robolectric.buildActivity(PersonalRegisterActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void personalRegistrationThroughPickerAndDialogsThenLogsIn() throws Exception {
        PersonalRegisterActivity a = openPersonalRegister();
        tap(a.findViewById(R.id.tv_select_id_effective_start_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May and the field must show month 05.
        find(picker.getWindow().getDecorView(), DatePicker.class, null).updateDate(2016, 4, 20);
        tap(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        assertEquals("2016-05-20", text(a, R.id.tv_select_id_effective_start_date));
        choose(a, R.id.tv_select_id_validity_period, "10年");
        assertEquals("10年", text(a, R.id.tv_select_id_validity_period));
        choose(a, R.id.tv_select_outside, "是");
        assertEquals("是", text(a, R.id.tv_select_outside));

        type(a, R.id.et_name, "wangwu");
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_conform_password, "abc123");
        type(a, R.id.et_id_name, "王五");
        type(a, R.id.et_id_num, "361102199505051111");
        type(a, R.id.et_address, "江西省上饶市");
        type(a, R.id.et_email, "ww@example.com");
        type(a, R.id.et_phone, PHONE);
        tap(a.findViewById(R.id.tv_send_code));
        // The send button turns into a 60s countdown once the code request is under way.
        waitFor(() -> "60s".equals(text(a, R.id.tv_send_code)));
        type(a, R.id.et_code, stub.smsCode(PHONE, "reg"));
        tap(a.findViewById(R.id.tv_conform));
        waitForToast("注册成功");
        assertTrue(finished(a));

        LoginBody body = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName(PHONE)
                .withLoginPassword(MD5Utils.encrypt("abc123")).build();
        // Logging in with the phone and the password's MD5 must return what was entered, with the
        // picker choices mapped: the validity option becomes 10 and the outside choice becomes
        // flag 1.
        LoginDto dto = new LoginRegisterManager(app).loginCustomer(body).toBlocking().first();
        assertEquals("wangwu", dto.getUserName());
        assertEquals("2016-05-20", dto.getValidityDate());
        assertEquals(10, dto.getValidityPeriod());
        assertEquals(1, dto.getOutsideFlag());
    }

    /** Taps 注册 and expects the message. */
    private static void check(Activity a, String message) {
        // The newest toast is read at once, so this covers only the checks made on the screen
        // itself.
        tap(a.findViewById(R.id.tv_conform));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalChecksInOrderAndTakenUserName() throws Exception {
        PersonalRegisterActivity a = openPersonalRegister();
        check(a, "请输入用户名");
        type(a, R.id.et_name, "zhangsan");
        check(a, "请输入6-18位密码");
        type(a, R.id.et_password, "abc123");
        // A missing confirmation gives the same length message as a missing password.
        check(a, "请输入6-18位密码");
        type(a, R.id.et_conform_password, "abc124");
        // The mismatch message appears only once both fields are filled.
        check(a, "密码输入不一致");
        type(a, R.id.et_conform_password, "abc123");
        check(a, "请输入身份证姓名");
        type(a, R.id.et_id_name, "王五");
        check(a, "请输入身份证");
        type(a, R.id.et_id_num, "361102199505051111");
        check(a, "请选择身份证有效起始日期");
        tap(a.findViewById(R.id.tv_select_id_effective_start_date));
        // Confirming the picker without changing it fills the start date with whatever the picker
        // shows.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
        check(a, "请选择身份证有效期");
        choose(a, R.id.tv_select_id_validity_period, "长期");
        check(a, "是否省外人员");
        choose(a, R.id.tv_select_outside, "否");
        check(a, "请输入地址");
        type(a, R.id.et_address, "江西省上饶市");
        check(a, "请输入邮箱");
        type(a, R.id.et_email, "ww@example.com");
        check(a, "请输入手机号");
        // Ten digits pass the emptiness check but fail the format check.
        type(a, R.id.et_phone, "1390000000");
        check(a, "请输入正确的手机号码");
        type(a, R.id.et_phone, PHONE);
        check(a, "请输入验证码");

        tap(a.findViewById(R.id.tv_send_code));
        waitFor(() -> stub.smsCode(PHONE, "reg") != null);
        type(a, R.id.et_code, stub.smsCode(PHONE, "reg"));
        tap(a.findViewById(R.id.tv_conform));
        // The user name zhangsan already exists, so every local check passes and the server
        // rejects the request; the screen stays open.
        waitForToast("用户名已存在");
        assertFalse(finished(a));
    }

    @Test
    public void legalPersonRegistrationSwitchesToCompanyLogin() throws Exception {
        login("zhangsan", 0);
        // The controller is kept so that MainActivity can be destroyed at the end.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        tap(mainController.get().findViewById(R.id.tab_me));
        tap(mainController.get().findViewById(R.id.rl_user_info));
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, nextStarted()).setup().get();
        waitFor(() -> "张三".equals(text(personal, R.id.tv_real_name)));
        tap(personal.findViewById(R.id.tv_register_legal_person));
        LegalPersonRegisterActivity a = Robolectric.buildActivity(LegalPersonRegisterActivity.class, nextStarted()).setup().get();
        // The legal person's name and id are filled from the logged-in customer and cannot be
        // edited.
        assertEquals("张三", text(a, R.id.et_legal_person_name));
        assertEquals("361102199001011234", text(a, R.id.et_legal_person_id));
        assertFalse(a.findViewById(R.id.et_legal_person_name).isEnabled());
        assertFalse(a.findViewById(R.id.et_legal_person_id).isEnabled());

        type(a, R.id.et_name, "zsgs");
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_conform_password, "abc123");
        // The corporate type is checked right after the passwords.
        check(a, "请选择法人类型");
        choose(a, R.id.tv_select_corporate_type, "企业");
        assertEquals("企业", text(a, R.id.tv_select_corporate_type));
        type(a, R.id.et_organization_name, "张三商行");
        type(a, R.id.et_social_credit_code, "91361100MA35XXXX1X");
        type(a, R.id.et_organization_address, "江西省上饶市");
        type(a, R.id.et_phone, PHONE);
        check(a, "请输入验证码");
        tap(a.findViewById(R.id.tv_send_code));
        waitFor(() -> stub.smsCode(PHONE, "reg") != null);
        type(a, R.id.et_code, stub.smsCode(PHONE, "reg"));
        tap(a.findViewById(R.id.tv_conform));
        waitForToast("注册成功");

        assertTrue(finished(a));
        // Registering as a legal person switches both the session and the stored row to personal
        // flag 1.
        assertEquals(1, ServerOEM.I.getPersonal());
        assertEquals(Integer.valueOf(1), new LoginRegisterManager(app).getUserInfoDtoByDb().getPersonal());
        // Success closes both the registration screen and the detail screen that opened it, then
        // starts login on the company tab.
        assertTrue(finished(personal));
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), target(toLogin));
        assertEquals(1, toLogin.getIntExtra("personnel", 0));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        assertEquals(1, ((ViewPager) login.findViewById(R.id.ViewPager)).getCurrentItem());
        View page = fragment(login, LegalPersonLoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_user)).setText("zsgs");
        ((EditText) page.findViewById(R.id.et_password)).setText("abc123");
        tap(page.findViewById(R.id.tv_login));
        waitForToast("登陆成功");
        assertEquals(1, ServerOEM.I.getPersonal());
        // The company login resolves to the account registered with PHONE.
        assertEquals(PHONE, new LoginRegisterManager(app).getUserInfoDtoByDb().getCellphone());
        mainController.destroy(); // MeFragment leaves the (static) event bus
    }
}
