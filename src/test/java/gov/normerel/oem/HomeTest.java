/*
 * Robolectric tests of MainActivity's home tab, fed by the ApiStub backend. They cover the weather
 * line, HomeAdapter's banner and section rows, the pages their items open, the extra subscription
 * section after login, and the network-error view with retry. findText, which HomeSearchTest also
 * uses, searches a view tree for a TextView with exactly the given text. tapOpens clicks that view
 * and returns the url of the WebActivity it starts.
 */
package gov.normerel.oem;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ray.empty_view.EmptyView;
import com.teldevex.model.oem.HomeManager;
import com.teldevex.model.oem.domain.HomeDto;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.ApiStub;
import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.ui.adapter.HomeAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's weather line, banner pictures and sections from the stand-in (我的订阅 per account), item taps, the network error and retry. */
public class HomeTest extends AppTestBase {

    /**
     * Depth-first: a view is checked before its children, and the first match is returned, or null
     * when none matches.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String tapOpens(View root, String text) {
        findText(root, text).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), target(intent));
        return intent.getStringExtra("url");
    }

    @Test
    public void homeShowsWeatherAndSectionsAndOpensPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView weather = main.findViewById(R.id.tv_weather);
        // The expected line is built from the home_weather string with the same two values the
        // backend returns, so the format is not restated here.
        waitFor(() -> app.getString(R.string.home_weather, "18", "26").equals(weather.getText().toString()));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Four rows when logged out: the banner plus three sections.
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // Logged out: the banner and the layout sections, no 我的订阅.
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        assertEquals(HomeManager.VIEW_TYPE_BANNER, adapter.getItem(0).getItemViewType());
        String[] titles = {"热门服务", "便民生活", "电子证照"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], adapter.getItem(i + 1).getLifeName());
        }

        // The banner shows its three pictures; their host can't be reached here, so each shows the placeholder.
        ViewGroup banner = list.getChildAt(0).findViewById(R.id.ll_items);
        // Position 0 is on screen, so child 0 is the banner row; its ll_items holds one ImageView
        // per banner picture.
        assertEquals(3, banner.getChildCount());
        ImageView first = (ImageView) banner.getChildAt(0);
        // The drawable appears only after the looper runs, hence the wait. getCreatedFromResId
        // then shows it came from default_banner.
        waitFor(() -> first.getDrawable() != null);
        assertEquals(R.drawable.default_banner, shadowOf(first.getDrawable()).getCreatedFromResId());
        first.performClick();
        assertEquals("http://portal.example:8080/app_h5/#/news/newsDetail?id=101", nextStarted().getStringExtra("url"));

        // Scrolling to position 2 lays out that section's row, so its items can be found by text.
        list.scrollToPosition(2);
        waitFor(() -> findText(list, "水费缴纳") != null);
        assertEquals("http://portal.example:8080/app_h5/#/life/water", tapOpens(list, "水费缴纳"));
        // Tapping a section title opens that section's list page, with its layoutId in the url.
        assertEquals("http://portal.example:8080/app_h5/#/service/list?layoutId=22", tapOpens(list, "便民生活"));

        // 我的订阅 holds the subscriptions of the account logged in.
        login("zhangsan", 0);
        // A new MainActivity is built because the one above loaded its rows before the login.
        RecyclerView mine = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recycler_view);
        // Five rows after login, with the subscription section at position 1, right after the
        // banner.
        waitFor(() -> mine.getAdapter().getItemCount() == 5);
        HomeDto subscriptions = ((HomeAdapter) mine.getAdapter()).getItem(1);
        assertEquals("我的订阅", subscriptions.getLifeName());
        assertEquals(2, subscriptions.getItemDtos().size());
    }

    @Test
    public void backendDownShowsNetworkErrorAndRetryReloads() throws Exception {
        // The port is saved so the backend can return at the address ServerOEM.I already points
        // to.
        int port = stub.port();
        stub.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EmptyView empty = main.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE && findText(empty, "网络连接失败，点击重试") != null);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());

        // The new ApiStub replaces the field, so stopBackend stops this instance.
        stub = new ApiStub(port, -1);
        stub.start();
        empty.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The empty view is checked in a separate wait, because hiding it is a separate step from
        // filling the list.
        waitFor(() -> empty.getVisibility() == View.GONE);
    }
}
