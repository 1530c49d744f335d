/*
 * Drives LoginActivity through both of its tabs. open() builds the activity with the "personnel"
 * extra and checks that the ViewPager shows that page. page() finds the tab's fragment view, and
 * submit() fills the user and password fields and clicks login. logIn() walks the shared order of
 * attempts: blank account, blank password, wrong password and then the right one. After success,
 * the row read back from the database must match ServerOEM.I's token and id, and no log line may
 * hold the password's MD5 or the token.
 */
package gov.normerel.oem;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.domain.LoginDto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.ForgetPasswordActivity;
import gov.normerel.oem.ui.activity.LoginActivity;
import gov.normerel.oem.ui.activity.PersonalRegisterActivity;
import gov.normerel.oem.ui.fragment.LegalPersonLoginFragment;
import gov.normerel.oem.ui.fragment.PersonalLoginFragment;
import gov.normerel.oem.utils.MD5Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity's two tabs against login/customer and login/company. */
public class LoginTest extends AppTestBase {

    /** LoginActivity as the app opens it, with "personnel" picking the tab. */
    private LoginActivity open(int personnel) {
        Intent intent = new Intent(app, LoginActivity.class).putExtra("personnel", personnel);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // idle() runs the main looper's queued work, so anything posted during setup has happened
        // before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The extra's value is also the pager index: 0 is the personal page and 1 the legal person
        // page, as the two tests use it.
        assertEquals(personnel, ((ViewPager) activity.findViewById(R.id.ViewPager)).getCurrentItem());
        return activity;
    }

    private static View page(LoginActivity activity, Class<? extends Fragment> type) {
        // Returns the first added fragment of the requested type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test instead of returning null, so callers can use the view directly.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void submit(View page, String user, String password) {
        ((EditText) page.findViewById(R.id.et_user)).setText(user);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.tv_login).performClick();
        // Drains the looper so that toasts posted by the click handler are visible to ShadowToast
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Blank fields, the server's wrong-password message, then success; returns the stored row. */
    private LoginDto logIn(LoginActivity activity, View page, String user) throws Exception {
        // A single space must give the account message, so whitespace-only input counts as empty;
        // the password is valid, so only the account check can fire.
        submit(page, " ", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submit(page, user, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submit(page, user, "654321");
        // The local checks above toast at once and are read directly; the server's answer arrives
        // later, so it is waited for.
        waitForToast("密码错误");
        // A rejected password must leave no session and keep the screen open for another try.
        assertFalse(ServerOEM.I.isLogin());
        assertFalse(activity.isFinishing());

        submit(page, user, "123456");
        waitForToast("登陆成功");
        assertTrue(activity.isFinishing());
        // Reads back what the login stored locally; its token and id must agree with the in-memory
        // session in ServerOEM.I.
        LoginDto row = new LoginRegisterManager(app).getUserInfoDtoByDb();
        assertEquals(row.getAccess_token(), ServerOEM.I.getToken());
        assertFalse(row.getAccess_token().isEmpty());
        assertEquals(row.getId(), ServerOEM.I.getId());
        // The HTTP log keeps no password hash or token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The row's token is the one just issued, so this checks the log output of this very
            // login; the failure message is the line that matched.
            assertFalse(item.msg, item.msg.contains(MD5Utils.encrypt("123456")) || item.msg.contains(row.getAccess_token()));
        }
        return row;
    }

    @Test
    public void personalTabLogsInCustomerAndLinksToRegisterAndForgetPassword() throws Exception {
        LoginActivity activity = open(0);
        View page = page(activity, PersonalLoginFragment.class);
        page.findViewById(R.id.tv_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // nextStarted() hands out the started intents in order, so each link's target is checked
        // right after its own click.
        assertEquals(PersonalRegisterActivity.class.getName(), target(nextStarted()));
        page.findViewById(R.id.tv_forget_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ForgetPasswordActivity.class.getName(), target(nextStarted()));

        LoginDto row = logIn(activity, page, "zhangsan");
        assertEquals("1001", row.getId());
        // Personal flag 0 marks a customer account in both the stored row and the session; the
        // legal tab test expects 1.
        assertEquals(0, (int) row.getPersonal());
        assertEquals(0, ServerOEM.I.getPersonal());
    }

    @Test
    public void legalTabLogsInCompany() throws Exception {
        LoginActivity activity = open(1);
        // The company account logs in on tab 1 with a user name made of digits.
        LoginDto row = logIn(activity, page(activity, LegalPersonLoginFragment.class), "13807930002");
        assertEquals("2001", row.getId());
        assertEquals(1, (int) row.getPersonal());
        assertEquals(1, ServerOEM.I.getPersonal());
    }
}
