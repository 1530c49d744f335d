/*
 * Robolectric tests that drive the account screens against the ApiStub backend started by
 * AppTestBase. Each test logs in through the manager, builds an activity and clicks its views. It
 * then waits on the main looper until the server's answer shows up as view text, a toast, a
 * finished screen or a started intent. Some checks log in again through LoginRegisterManager, so
 * they cover the server state as well as the screen.
 */
package gov.normerel.oem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.body.LoginBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import gov.normerel.oem.ui.activity.LegalPersonActivity;
import gov.normerel.oem.ui.activity.PersonalActivity;
import gov.normerel.oem.ui.activity.SettingActivity;
import gov.normerel.oem.ui.activity.UpdatePasswordActivity;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.utils.FileCacheUtils;
import gov.normerel.oem.utils.MD5Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile screens, password change, settings and logout. */
public class AccountScreensTest extends AppTestBase {

    /**
     * Reads the current text of the view with this id; the cast fails if the id names a view that
     * is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted. Results computed on Schedulers.io
        // still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the confirm dialog, checks its message and answers 确定. */
    private static void confirm(String message) throws Exception {
        // The dialog shows only after the looper runs, so it is polled for. isShowing rules out a
        // dialog left over from an earlier step.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileScreensShowTheServerDetails() throws Exception {
        // Personal account, type 0. The screen loads its details from the server after setup, so
        // the test waits on the real name before it reads the other fields.
        login("zhangsan", 0);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(personal, R.id.tv_real_name)));
        assertEquals("zhangsan", text(personal, R.id.tv_user_name));
        assertEquals("13807930001", text(personal, R.id.tv_cellphone));
        assertEquals("20年", text(personal, R.id.tv_validity_period));
        assertEquals("2015-06-01", text(personal, R.id.tv_validity_date));
        assertEquals("否", text(personal, R.id.tv_outside_flag));
        click(personal, R.id.tv_update_password);
        // The row only starts UpdatePasswordActivity; the intent is checked, and that screen is
        // not run here.
        assertEquals(UpdatePasswordActivity.class.getName(), target(nextStarted()));

        // Company login, type 1, replaces the session, so LegalPersonActivity reads the company's
        // details.
        login("srkeji", 1);
        LegalPersonActivity legal = Robolectric.buildActivity(LegalPersonActivity.class).setup().get();
        waitFor(() -> "上饶市示例科技有限公司".equals(text(legal, R.id.tv_company_name)));
        assertEquals("李四", text(legal, R.id.tv_real_name));
        assertEquals("91361100MA35ABCD1X", text(legal, R.id.tv_unified_identify_credit_code));
        assertEquals("软件开发；信息技术咨询服务", text(legal, R.id.tv_business_scope));
        assertEquals("srkeji", text(legal, R.id.tv_uesr_name));

        // Left before the details arrive: the late answer touches nothing of the closed screen.
        TestScheduler io = new TestScheduler();
        // Sending Schedulers.io work to a TestScheduler holds the request until triggerActions.
        // This lets the screen be destroyed before the answer arrives.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            // pause, stop and destroy all happen before the queued request runs.
            Robolectric.buildActivity(LegalPersonActivity.class).setup().pause().stop().destroy();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            // No toast at all means neither the late result nor an error was shown after the
            // screen closed.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Clearing the hook in finally returns later tests to the real io scheduler even when
            // an assertion fails.
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    @Test
    public void passwordChangeChecksFieldsAndOldPassword() throws Exception {
        login("zhangsan", 0);
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        // Each row holds the old, new and confirm passwords and the expected toast. The rows run
        // in order: the empty-field checks first, then a wrong old password, and only the last row
        // succeeds.
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"123456", "", "", "请输入新密码"},
                {"123456", "abcdef", "", "请确认新密码"}, {"000000", "abcdef", "abcdef", "原密码错误"},
                {"123456", "abcdef", "abcdef", "修改成功"}};
        for (String[] step : steps) {
            ((EditText) screen.findViewById(R.id.et_old_password)).setText(step[0]);
            ((EditText) screen.findViewById(R.id.et_new_password)).setText(step[1]);
            ((EditText) screen.findViewById(R.id.et_conform_password)).setText(step[2]);
            click(screen, R.id.tv_conform);
            waitForToast(step[3]);
            // The screen must finish only after the successful change; every other toast leaves it
            // open.
            assertEquals(step[3].equals("修改成功"), screen.isFinishing());
        }

        // After the change, the old password is refused and the new one logs in. This shows the
        // password changed on the server and not only on the screen.
        LoginRegisterManager manager = new LoginRegisterManager(app);
        // onErrorReturn turns the login error into its message, so the refusal can be compared as
        // a plain value.
        assertEquals("密码错误", manager.loginCustomer(body("123456")).map(dto -> "logged in")
                .onErrorReturn(Throwable::getMessage).toBlocking().first());
        assertEquals("1001", manager.loginCustomer(body("abcdef")).toBlocking().first().getId());
    }

    /**
     * Passwords are sent as their MD5 hex, the same form that login in AppTestBase uses.
     */
    private static LoginBody body(String password) {
        return LoginBody.LoginBodyBuilder.aLoginBody().withLoginName("zhangsan")
                .withLoginPassword(MD5Utils.encrypt(password)).build();
    }

    @Test
    public void settingsCleanCacheAndOpenPages() throws Exception {
        // A 2048-byte file in a subdirectory of the cache gives a known size: 2048 / 1024 = 2.0KB,
        // both from FileCacheUtils and in the settings row.
        File cached = new File(app.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        login("zhangsan", 0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.0KB", FileCacheUtils.getCacheSize(app.getCacheDir()));
        assertEquals("2.0KB", text(settings, R.id.tv_cache_size));

        // Clearing first goes through a permission request, answered with grant, and then a
        // confirm dialog. Afterwards the cache directory is empty, subdirectory included.
        click(settings, R.id.rl_clean_cache);
        answerPermissionRequest(true);
        confirm("是否清除缓存？");
        assertEquals(0, app.getCacheDir().list().length);
        // An empty cache is shown as 0K, a different format from the nonzero 2.0KB.
        assertEquals("0K", text(settings, R.id.tv_cache_size));

        // Both rows open WebActivity with a url extra that points at a page path on the portal
        // host.
        click(settings, R.id.rl_recommend_to_friends);
        Intent recommend = nextStarted();
        assertEquals(WebActivity.class.getName(), target(recommend));
        assertEquals("http://portal.example:8080/h5/#/my/recommendToFriends/recommendToFriends", recommend.getStringExtra("url"));
        click(settings, R.id.rl_about_us);
        assertEquals("http://portal.example:8080/h5/#/my/aboutUs/aboutUs", nextStarted().getStringExtra("url"));
    }

    @Test
    public void logoutClearsSessionOnlyWhenServerAgrees() throws Exception {
        login("zhangsan", 0);
        LoginRegisterManager manager = new LoginRegisterManager(app);
        // getCustomer fills the local user records that logout must clear. The valid token is
        // saved so it can be restored later.
        manager.getCustomer(ServerOEM.I.getId()).toBlocking().first();
        String token = ServerOEM.I.getToken();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // With a token the server rejects, logout fails with 请先登录, and the session, the stored
        // user info and the details all stay.
        ServerOEM.I.setToken("expired");
        click(settings, R.id.btn_login_out);
        confirm("确定退出登陆吗？");
        waitForToast("请先登录");
        assertFalse(settings.isFinishing());
        assertTrue(ServerOEM.I.isLogin());
        assertNotNull(manager.getUserInfoDtoByDb());
        assertNotNull(manager.getUserDetailsDao());

        // With the valid token back, logout succeeds: the screen finishes, the local records are
        // gone and the token is left empty.
        ServerOEM.I.setToken(token);
        click(settings, R.id.btn_login_out);
        confirm("确定退出登陆吗？");
        waitFor(settings::isFinishing);
        assertNull(manager.getUserInfoDtoByDb());
        assertNull(manager.getUserDetailsDao());
        assertFalse(ServerOEM.I.isLogin());
        assertEquals("", ServerOEM.I.getToken());
    }
}
