/*
 * Covers MainActivity's start and navigation. HomeFragment is shown at launch, and each tab click
 * adds that tab's fragment, tagged with its class name, while hiding the previous one. The back
 * key needs two presses to finish the activity. App.onCreate reads the stored login back into
 * ServerOEM. Fragments are looked up by tag only after waitFor, because a tab's fragment is added
 * asynchronously on its first click.
 */
package gov.normerel.oem;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.dao.GreenDaoManager;
import com.teldevex.model.oem.domain.LoginDto;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.fragment.HomeFragment;
import gov.normerel.oem.ui.fragment.MeFragment;
import gov.normerel.oem.ui.fragment.NewsFragment;
import gov.normerel.oem.ui.fragment.WorkFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Launcher start, the five tabs, double back to exit, session restore. */
public class StartAndTabsTest extends AppTestBase {

    @Test
    public void launcherShowsHomeAndTabsSwitchFragments() throws Exception {
        MainActivity main = launch();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue(home.isVisible());

        main.findViewById(R.id.tab_message).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(WorkFragment.class.getName()) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(WorkFragment.class.getName()).isVisible());
        // Switching tabs hides the old fragment instead of removing it, so home keeps its instance
        // and state.
        assertTrue(home.isHidden());

        main.findViewById(R.id.tab_collect).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()) != null);
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()) != null);
        Fragment me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName());
        assertTrue(me.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()).isHidden());
        // The tab bar follows the shown fragment: tab_me becomes selected and tab_home is
        // deselected.
        assertTrue(main.findViewById(R.id.tab_me).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = launch();
        // The first back press only shows the exit hint toast and leaves the activity running. The
        // second press, sent right after, falls inside the two-second window and finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedLoginIsRestoredOnStart() {
        // login stores the session in the database. loginOut and setPersonal(0) then clear the
        // in-memory ServerOEM copy, so the restore below can be seen.
        login("srkeji", 1);
        ServerOEM.I.loginOut();
        ServerOEM.I.setPersonal(0);
        // An App subclass attached to the test application's context reruns onCreate. It must
        // refill the token, id, personal flag and real name from the stored LoginDto.
        new App() {{ attachBaseContext(app); }}.onCreate();
        LoginDto stored = new LoginRegisterManager(app).getUserInfoDtoByDb();
        assertEquals(stored.getAccess_token(), ServerOEM.I.getToken());
        assertEquals("2001", ServerOEM.I.getId());
        assertEquals(1, ServerOEM.I.getPersonal());
        assertEquals(stored.getRealName(), ServerOEM.I.getRealName());
    }
}
