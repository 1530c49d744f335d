/*
 * Exercises the work tab and work search against the server's seed data. openWorkTab grants
 * permissions and switches to WorkFragment, whose ViewPager holds a personal and a legal-person
 * page. checkPage compares each page's hot list with the expected rows, then taps the row buttons
 * and the list links. tap cuts each started WebActivity URL down to the part after the
 * handleAffairs route, which keeps the expected paths short. The row and text helpers also serve
 * the search activity, whose results depend on the keyword and on ServerOEM's personal flag.
 */
package gov.normerel.oem;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevex.model.oem.ServerOEM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.ui.activity.WorkSearchActivity;
import gov.normerel.oem.ui.fragment.LegalPersonWorkFragment;
import gov.normerel.oem.ui.fragment.PersonalWorkFragment;
import gov.normerel.oem.ui.fragment.WorkFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Work pages and work search. */
public class WorkTest extends AppTestBase {

    private static final String PAGES = "/srywtb_h5/#/handleAffairs/";

    private WorkFragment openWorkTab() throws Exception {
        // All four permissions are granted before MainActivity is built. In ScanTest, by contrast,
        // launch() leaves a permission request in the started queue.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(WorkFragment.class.getName()) != null);
        return (WorkFragment) main.getSupportFragmentManager().findFragmentByTag(WorkFragment.class.getName());
    }

    /** Scrolls the row into view and returns it. */
    static View row(RecyclerView list, int position) {
        // RecyclerView binds only rows near the visible area. The row is scrolled to and laid out
        // by idling the looper before its view holder is fetched; without that,
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click starts nothing, as for a row that does not allow booking.
     * Otherwise the started intent must target WebActivity, and the URL is cut after PAGES, so
     * .../#/handleAffairs/x?y gives x?y.
     */
    private String tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = nextStarted();
        if (started == null) {
            return null;
        }
        assertEquals(WebActivity.class.getName(), target(started));
        String url = started.getStringExtra("url");
        return url.substring(url.indexOf(PAGES) + PAGES.length());
    }

    /** Checks one work page: its hot rows, the three row buttons and the two list links. */
    private void checkPage(Fragment page, int serviceObject, String[][] hot, int noAppoint) throws Exception {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // The hot list loads asynchronously; the wait ends once the adapter has rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(hot.length, list.getAdapter().getItemCount());
        for (int i = 0; i < hot.length; i++) {
            View row = row(list, i);
            assertEquals(hot[i][0], text(row, R.id.tv_name));
            assertEquals(hot[i][1], text(row, R.id.tv_org_name));
        }
        // Only the first hot row carries an item code and id. The query built from them, e.g.
        // ?itemCode=361100-GG-0001&itemId=w0001&service_object=0 on the personal page, is expected
        // on all three of its buttons.
        String item = "?itemCode=" + hot[0][2] + "&itemId=" + hot[0][3] + "&service_object=" + serviceObject;
        View first = row(list, 0);
        assertEquals("handleAffairsGuide/handleAffairsGuide" + item, tap(first, R.id.tv_guide));
        assertEquals("handleAffairsAppointment/handleAffairsAppointment" + item, tap(first, R.id.tv_reservation));
        assertEquals("handleAddairsOnline/handleAddairsOnline" + item, tap(first, R.id.tv_online));
        // noAppoint is the index of a row whose booking button starts no page and shows the toast
        // checked next instead.
        assertNull(tap(row(list, noAppoint), R.id.tv_reservation));
        assertEquals("不支持预约", ShadowToast.getTextOfLatestToast());
        String lists = "handleBtnList/handleList?handleBtnListType=";
        // The department and theme links sit on the page itself, not on a row, and differ only in
        // handleBtnListType, 0 or 1.
        assertEquals(lists + "0&service_object=" + serviceObject, tap(page.getView(), R.id.tv_department));
        assertEquals(lists + "1&service_object=" + serviceObject, tap(page.getView(), R.id.tv_theme));
    }

    @Test
    public void workTabPagesListHotItemsAndOpenTheirPages() throws Exception {
        WorkFragment work = openWorkTab();
        // The SlidingTabLayout's first child holds the tab title views in page order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) work.getView().findViewById(R.id.SlidingTabLayout)).getChildAt(0);
        assertEquals("个人办事", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("法人办事", ((TextView) tabs.getChildAt(1)).getText().toString());

        Fragment personal = pageOf(work, PersonalWorkFragment.class);
        checkPage(personal, 0, new String[][]{
                {"居民身份证申领", "上饶市公安局", "361100-GG-0001", "w0001"},
                {"城乡居民医疗保险参保登记", "上饶市医疗保障局"},
                {"生育登记", "上饶市卫生健康委员会"},
                {"住房公积金提取", "上饶市住房公积金管理中心"},
                {"结婚登记", "上饶市民政局"}}, 1);

        // Clicking the second title moves the ViewPager to page 1, the legal-person page, whose
        // links carry service_object 1.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = work.getView().findViewById(R.id.ViewPager);
        assertEquals(1, pager.getCurrentItem());
        checkPage(pageOf(work, LegalPersonWorkFragment.class), 1, new String[][]{
                {"企业设立登记", "上饶市市场监督管理局", "361100-XK-1001", "w1001"},
                {"食品经营许可", "上饶市市场监督管理局"},
                {"建筑工程施工许可", "上饶市住房和城乡建设局"},
                {"道路运输经营许可", "上饶市交通运输局"}}, 2);
    }

    /**
     * ViewPager pages reach WorkFragment's child manager later and get their view later still, so
     * the test waits for both.
     */
    private static Fragment pageOf(WorkFragment work, Class<?> type) throws Exception {
        waitFor(() -> find(work, type) != null && find(work, type).getView() != null);
        return find(work, type);
    }

    private static Fragment find(WorkFragment work, Class<?> type) {
        // The first child fragment of the given type is returned, or null while none has been
        // added yet.
        for (Fragment f : work.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void workSearchListsMatchesOfTheAccountTypeAndOpensTheGuide() throws Exception {
        WorkFragment work = openWorkTab();
        work.getView().findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(WorkSearchActivity.class.getName(), target(intent));
        WorkSearchActivity search = Robolectric.buildActivity(WorkSearchActivity.class, intent).setup().get();
        EditText keyword = search.findViewById(R.id.et_keyword);
        RecyclerView list = search.findViewById(R.id.recycler_view);

        // An empty keyword must not search; only the prompt toast appears.
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        keyword.setText("登记");
        search.findViewById(R.id.tv_search).performClick();
        // With the personal flag at 0, the search covers service_object 0 items whose names
        // contain the keyword: six here, in seed order.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        String[] names = {"户口迁移登记", "城乡居民医疗保险参保登记", "生育登记", "失业登记", "结婚登记", "不动产登记"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.tv_name));
        }
        assertEquals("handleAffairsGuide/handleAffairsGuide?itemCode=361100-GG-0002&itemId=w0002&service_object=0",
                tap(row(list, 0), R.id.tv_guide));

        keyword.setText("没有这种事项");
        search.findViewById(R.id.tv_search).performClick();
        // A keyword with no match must empty the list rather than leave the previous results in
        // place.
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // Switching the account type to 1 moves the search to service_object 1 items. The same
        // keyword then finds two, and the guide URL carries service_object=1.
        ServerOEM.I.setPersonal(1);
        keyword.setText("登记");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("企业注销登记", text(row(list, 1), R.id.tv_name));
        assertEquals("handleAffairsGuide/handleAffairsGuide?itemCode=361100-XK-1004&itemId=w1004&service_object=1",
                tap(row(list, 1), R.id.tv_guide));
    }
}
