/*
 * Exercises MeFragment inside MainActivity in three states: logged out, as a customer and as a
 * company. openMe() builds MainActivity, taps the me tab, waits for the account label and clears
 * the queue of started activities, so later nextStarted() calls see only intents from the test's
 * taps. open() taps a row and checks which activity it started. switchAccount() opens the account
 * sheet, checks which type is marked as current and picks the other type, which must start
 * LoginActivity on the matching tab. The logged-in tests call login() before openMe(), so the
 * fragment loads details for that account.
 */
package gov.normerel.oem;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.domain.UserDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.LegalPersonActivity;
import gov.normerel.oem.ui.activity.LoginActivity;
import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.activity.PersonalActivity;
import gov.normerel.oem.ui.activity.SettingActivity;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.ui.fragment.MeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, logged out, as a customer and as a company. */
public class MeTest extends AppTestBase {
    /**
     * Prefix of every page URL that the rows pass to WebActivity in the "url" extra; each row
     * appends its own path.
     */
    private static final String H5 = "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/";

    /**
     * Set by openMe(); every helper reads views from it, so openMe() must run first in each test.
     */
    private MainActivity main;

    private void openMe() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.tab_me);
        // The fragment is added by a transaction, so its views may not exist right after the
        // click; waitFor polls until the toolbar label is there.
        waitFor(() -> main.findViewById(R.id.tv_toolbar_right) != null);
        // Drops whatever MainActivity started during setup, so the first nextStarted() belongs to
        // a tap made by the test.
        shadowOf(app).clearNextStartedActivities();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps the row and returns the started activity's intent. */
    private Intent open(int id, Class<?> expected) {
        click(id);
        Intent intent = nextStarted();
        assertEquals(expected.getName(), target(intent));
        return intent;
    }

    /** Taps the account label, checks which status the sheet marks and picks the other type. */
    private void switchAccount(int shownStatus, int hiddenStatus, int choice, int personnel) {
        click(R.id.tv_toolbar_right);
        // The sheet is reached by tags: MeFragment under its class name in the activity, then the
        // dialog as "SwitchAccountBottomDialog" in MeFragment's child manager.
        View view = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag("SwitchAccountBottomDialog").getView();
        // The status view of the current account type is visible and the other is gone; a
        // customer, for example, shows the personnel status and hides the legal person one.
        assertEquals(View.VISIBLE, view.findViewById(shownStatus).getVisibility());
        assertEquals(View.GONE, view.findViewById(hiddenStatus).getVisibility());
        view.findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), target(intent));
        // The default of -1 makes a missing extra fail here instead of passing as tab 0.
        assertEquals(personnel, intent.getIntExtra("personnel", -1));
    }

    @Test
    public void loggedOutRowsAskForLogin() throws Exception {
        openMe();
        // When logged out, the label still names the personal account type.
        assertEquals("当前账号：个人", text(R.id.tv_toolbar_right));
        open(R.id.rl_favorite, LoginActivity.class);
        open(R.id.rl_system_settings, LoginActivity.class);
        // Unlike favorites and settings, the user info row does not route to login when logged
        // out: it only toasts, and nothing is started.
        click(R.id.rl_user_info);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void customerSeesDetailsAndPages() throws Exception {
        login("zhangsan", 0);
        openMe();
        assertEquals("当前账号：个人", text(R.id.tv_toolbar_right));
        // Details are fetched after the fragment shows, so the name is polled; the phone can be
        // read directly once the name has arrived.
        waitFor(() -> "张三".equals(text(R.id.tv_name)));
        assertEquals("13807930001", text(R.id.tv_phone));
        // The fetched details are also stored locally; type 0 matches the customer account.
        UserDetails stored = new LoginRegisterManager(app).getUserDetailsDao();
        assertEquals("张三", stored.getRealName());
        assertEquals(0, stored.getType());
        assertEquals("1001", stored.getId());

        // rows and pages are parallel arrays: the row at index i must open the page at index i
        // under H5.
        int[] rows = {R.id.rl_favorite, R.id.rl_subscription, R.id.rl_business, R.id.rl_reservation,
                R.id.rl_feedback, R.id.rl_order_inquiry, R.id.rl_license};
        // The feedback page carries the account type in its id query value: 0 here and 1 in the
        // company test.
        String[] pages = {"my/myCollection/myCollection", "my/mySubscription/mySubscription",
                "my/businessProgress/businessProgress", "my/myReservation/myReservation",
                "my/complainingAdvisory/complainingAdvisory?id=0", "my/paymentOrderInquiry/paymentOrderInquiry",
                "handleAffairs/cardList/cardList"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(H5 + pages[i], open(rows[i], WebActivity.class).getStringExtra("url"));
        }
        open(R.id.rl_system_settings, SettingActivity.class);
        open(R.id.rl_user_info, PersonalActivity.class);
        // A customer has the personnel status marked and switches to legal person, which must open
        // login on tab 1.
        switchAccount(R.id.tv_personnel_status, R.id.tv_legal_person_status, R.id.tv_legal_person, 1);
    }

    @Test
    public void companySeesCompanyDetails() throws Exception {
        login("srkeji", 1);
        openMe();
        assertEquals("当前账号：法人", text(R.id.tv_toolbar_right));
        waitFor(() -> "上饶市示例科技有限公司".equals(text(R.id.tv_name)));
        assertEquals("13807930002", text(R.id.tv_phone));
        UserDetails stored = new LoginRegisterManager(app).getUserDetailsDao();
        assertEquals("上饶市示例科技有限公司", stored.getCompanyName());
        assertEquals(1, stored.getType());

        assertEquals(H5 + "my/complainingAdvisory/complainingAdvisory?id=1",
                open(R.id.rl_feedback, WebActivity.class).getStringExtra("url"));
        // For a company, the user info row opens LegalPersonActivity instead of PersonalActivity.
        open(R.id.rl_user_info, LegalPersonActivity.class);
        // The reverse of the customer case: legal person is marked, personnel is chosen and login
        // opens on tab 0.
        switchAccount(R.id.tv_legal_person_status, R.id.tv_personnel_status, R.id.tv_personnel, 0);
    }
}
