/*
 * Robolectric tests of password reset. Each test opens ForgetPasswordActivity through the personal
 * login fragment's forget-password link, fills the four fields and checks toasts, the send-code
 * countdown and the server's password. The SMS code is read back from ApiStub. logsIn checks the
 * outcome by really logging in through LoginRegisterManager. The controller from open is kept so
 * each test can destroy the activity at its end.
 */
package gov.normerel.oem;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.LoginBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.ForgetPasswordActivity;
import gov.normerel.oem.ui.activity.LoginActivity;
import gov.normerel.oem.ui.fragment.PersonalLoginFragment;
import gov.normerel.oem.utils.MD5Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password reset from the login screen's 忘记密码. */
public class ForgetPasswordTest extends AppTestBase {
    private static final String PHONE = "13807930001";

    /**
     * Set by open and used by the tests to destroy the activity when done.
     */
    private ActivityController<ForgetPasswordActivity> controller;

    private ForgetPasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment personal = null;
        // The loop keeps the last PersonalLoginFragment found. If there is none, personal stays
        // null and the click below throws.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalLoginFragment) {
                personal = f;
            }
        }
        personal.getView().findViewById(R.id.tv_forget_password).performClick();
        // The activity is built from the intent the link started, so whatever the login screen put
        // in it reaches the reset screen.
        controller = Robolectric.buildActivity(ForgetPasswordActivity.class, nextStarted()).setup();
        return controller.get();
    }

    private static void fill(ForgetPasswordActivity a, String phone, String code, String pw, String confirm) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_password)).setText(pw);
        ((EditText) a.findViewById(R.id.et_conform_password)).setText(confirm);
    }

    private static void tap(ForgetPasswordActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns true when login succeeds and false when it fails with 密码错误; any other error message
     * fails the assertion.
     */
    private boolean logsIn(String password) {
        LoginBody body = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName("zhangsan")
                .withLoginPassword(MD5Utils.encrypt(password)).build();
        try {
            new LoginRegisterManager(app).loginCustomer(body).toBlocking().first();
            return true;
        } catch (RuntimeException e) {
            assertEquals("密码错误", e.getMessage());
            return false;
        }
    }

    @Test
    public void codeCountdownAndResetThenOnlyNewPasswordLogsIn() throws Exception {
        ForgetPasswordActivity a = open();
        TextView send = a.findViewById(R.id.tv_send_code);
        fill(a, PHONE, "", "", "");
        tap(a, R.id.tv_send_code);
        // The countdown begins at 60s with the button disabled; seeing 59s next shows that it
        // keeps ticking.
        waitFor(() -> "60s".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        waitFor(() -> "59s".equals(send.getText().toString()));
        // ApiStub's recorded code for this phone under type login is the code the user would have
        // received.
        String code = stub.smsCode(PHONE, "login");

        fill(a, PHONE, code, "654321", "654321");
        tap(a, R.id.tv_confirm);
        waitForToast("成功");
        assertTrue(finished(a));
        // The new password works and the old one is refused, so the reset changed the password on
        // the server.
        assertTrue(logsIn("654321"));
        assertFalse(logsIn("123456"));
        controller.destroy();
    }

    @Test
    public void checksInOrderAndWrongCodeResetsNothing() throws Exception {
        ForgetPasswordActivity a = open();
        // The rows follow the screen's order of checks, each failing at one check: an empty phone,
        // a 10-digit phone, an empty code, a 5-character password below the 6-18 range, then a
        // mismatched confirmation.
        String[][] cases = {
                {"", "", "", "", "请输入手机号"},
                {"1380793000", "", "", "", "请输入正确的手机号码"},
                {PHONE, "", "", "", "请输入验证码"},
                {PHONE, "111111", "12345", "12345", "请输入6-18位密码"},
                {PHONE, "111111", "654321", "123456", "密码输入不一致"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            tap(a, R.id.tv_confirm);
            // The toast is read right after the click with no wait, so all these checks complete
            // before any server call.
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }

        // Sends a code for the phone still filled in from the last row.
        tap(a, R.id.tv_send_code);
        waitFor(() -> stub.smsCode(PHONE, "login") != null);
        // Picks a code that surely differs from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        String wrong = stub.smsCode(PHONE, "login").equals("000000") ? "000001" : "000000";
        fill(a, PHONE, wrong, "654321", "654321");
        tap(a, R.id.tv_confirm);
        waitForToast("验证码错误");
        assertFalse(finished(a));
        // The old password still logs in, so the rejected attempt changed nothing on the server.
        assertTrue(logsIn("123456"));
        controller.destroy();
    }
}
