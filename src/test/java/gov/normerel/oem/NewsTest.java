/*
 * Opens the news tab of MainActivity on a fixed screen size and checks how each CommonNewsFragment
 * page loads. find() scans NewsFragment's child fragments for the one whose "type" argument
 * matches, and page() polls until it exists and has a view. waitForCount() waits for an adapter
 * count and then keeps idling, so a load that would still follow shows up as a wrong count. The
 * test covers type 1 with paging and refresh, type 2 with one short page, type 3 empty, and a
 * detach and attach of NewsFragment.
 */
package gov.normerel.oem;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.fragment.CommonNewsFragment;
import gov.normerel.oem.ui.fragment.NewsFragment;

import static gov.normerel.oem.WorkTest.row;
import static gov.normerel.oem.WorkTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** News pages on a phone-sized screen: type 1 / 2 / 3 lists, paging until full and on scroll, pull to refresh, empty type. */
public class NewsTest extends AppTestBase {

    private static Fragment page(NewsFragment news, int type) throws Exception {
        // A pager page may not be created yet, so both the fragment and its view are polled.
        waitFor(() -> find(news, type) != null && find(news, type).getView() != null);
        return find(news, type);
    }

    private static Fragment find(NewsFragment news, int type) {
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            // Every CommonNewsFragment child is expected to have arguments; the "type" argument
            // identifies the page.
            if (f instanceof CommonNewsFragment && f.getArguments().getInt("type") == type) {
                return f;
            }
        }
        return null;
    }

    private static void waitForCount(RecyclerView list, int count) throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // About 200 ms of extra idling gives any further page load the chance to run; the assert
        // then proves the count held, so 20 must not grow to 25 without a scroll.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** The user drags the list up to its end. */
    private static void scrollToEnd(RecyclerView list) {
        // A distance far beyond any list height reaches the bottom in one call, which is what asks
        // for the next page.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void newsPagesListTheirTypePageByPage() throws Exception {
        // The permissions are granted before MainActivity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_collect).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()) != null);
        NewsFragment news = (NewsFragment) main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName());
        // The tab strip's first child holds one TextView per tab, in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.SlidingTabLayout)).getChildAt(0);
        String[] titles = {"头条新闻", "政务快讯", "专题"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }

        // 头条新闻: 25 items, pages of 10; pages load without a drag until the list is full (ten
        // rows don't fill this screen, twenty do), then a scroll to the end appends the next page.
        Fragment headlines = page(news, 1);
        RecyclerView list = headlines.getView().findViewById(R.id.recycler_view);
        // Two pages load without scrolling: 10 rows leave room, so page 2 follows, and at 20 the
        // list is full and loading stops.
        waitForCount(list, 20);
        assertEquals("上饶市政务服务中心推行“一窗受理”改革", text(row(list, 0), R.id.tv_title));
        assertEquals(View.GONE, headlines.getView().findViewById(R.id.empty_view).getVisibility());
        // Row 10 is the first item of page 2, so this proves page 2 was appended after page 1.
        assertEquals("市公安局推出身份证异地受理服务", text(row(list, 10), R.id.tv_title));
        scrollToEnd(list);
        // The third page holds the remaining 5 of the 25 items.
        waitForCount(list, 25);
        assertEquals("我市开展安全生产大检查专项行动", text(row(list, 24), R.id.tv_title));
        scrollToEnd(list);
        // Scrolling again at 25 of 25 must neither load more nor duplicate rows.
        waitForCount(list, 25);

        // Pull to refresh loads page 1 again in place of the list, then fills it as at the start.
        SwipeRefreshLayout refresh = headlines.getView().findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called the way the gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, as the gesture does; the page must switch it off when
        // the reload ends, which the wait below checks.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Refresh replaces the 25 rows with page 1 and fills up to 20 again, rather than
        // appending.
        waitForCount(list, 20);
        assertEquals("上饶市政务服务中心推行“一窗受理”改革", text(row(list, 0), R.id.tv_title));

        // 政务快讯: one short page; 专题: no news.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView flash = page(news, 2).getView().findViewById(R.id.recycler_view);
        waitForCount(flash, 4);
        assertEquals("政务快讯：社保卡线上申领渠道开通", text(row(flash, 3), R.id.tv_title));

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View empty = page(news, 3).getView().findViewById(R.id.empty_view);
        // The empty view's first child holds the empty message.
        waitFor(() -> empty.getVisibility() == View.VISIBLE
                && "暂无记录".equals(((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString()));

        // The view made again (detached, then attached) keeps one page a title.
        main.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        // The count stays 3 after the view is rebuilt, so the titles are not added a second time.
        assertEquals(3, ((ViewPager) news.getView().findViewById(R.id.ViewPager)).getAdapter().getCount());
    }
}
