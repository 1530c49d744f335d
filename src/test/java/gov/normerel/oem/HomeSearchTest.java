/*
 * Robolectric tests of search. The first test follows the intents one screen at a time: the home
 * box starts SearchActivity, and a blank search only shows a toast. The keyboard's search action
 * then starts HomeSearchResultActivity with the keyword as the search extra, and one result opens
 * WebActivity. The second test starts the results screen directly with a keyword that matches
 * nothing and expects the empty view.
 */
package gov.normerel.oem;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.HomeSearchResultActivity;
import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.activity.SearchActivity;
import gov.normerel.oem.ui.activity.WebActivity;

import static gov.normerel.oem.HomeTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The search box → SearchActivity → keyword → results from index/search → a result's page; blank and no match. */
public class HomeSearchTest extends AppTestBase {

    @Test
    public void searchFromHomeListsResultsAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.et_search).performClick();
        Intent toSearch = nextStarted();
        assertEquals(SearchActivity.class.getName(), target(toSearch));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        // Draining every queued intent leaves only those started by the search screen for the
        // checks below.
        while (nextStarted() != null) {
            // drops MainActivity's own permission request
        }
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A blank keyword must not start any activity.
        assertNull(nextStarted());

        EditText keyword = search.findViewById(R.id.et_keyword);
        keyword.setText("社保");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toResults = nextStarted();
        assertEquals(HomeSearchResultActivity.class.getName(), target(toResults));
        assertEquals("社保", toResults.getStringExtra("search"));

        HomeSearchResultActivity results = Robolectric.buildActivity(HomeSearchResultActivity.class, toResults).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // Both titles are waited for, since the list fills after the io request. A count of
        // exactly two then shows nothing else matched.
        waitFor(() -> findText(list, "社保查询") != null && findText(list, "社保卡申领") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        ((View) findText(list, "社保卡申领").getParent()).performClick();
        // The click goes to the title's parent row, and the intent it starts carries that item's
        // page url.
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), target(web));
        assertEquals("http://portal.example:8080/app_h5/#/service/socialSecurityCard?id=302", web.getStringExtra("url"));
    }

    @Test
    public void noMatchShowsNoRecord() throws Exception {
        // The results screen reads its keyword from the search extra, so it can be started without
        // SearchActivity.
        Intent intent = new Intent(app, HomeSearchResultActivity.class).putExtra("search", "无此事项");
        HomeSearchResultActivity results = Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup().get();
        View empty = results.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE && findText(empty, "暂无记录") != null);
        // The adapter stays empty while the empty view shows 暂无记录.
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
