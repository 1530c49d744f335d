/*
 * Tests the app's web pages. LifeFragment and WebActivity load URLs into a WebView that exposes a
 * JavaScript interface named OSApp, and js() calls its methods by reflection as a page script
 * would. Through the bridge the page sets the title, gets the token and user, opens login or new
 * pages and closes activities. It also opens the album, whose pick is uploaded and handed back to
 * the page as a javascript: URL, and it opens the share sheet. The WebViewClient is checked as
 * well: same-site links stay in the view, other sites go to a browser, and a load error shows a
 * bundled asset page.
 */
package gov.normerel.oem;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;

import gov.normerel.oem.ui.activity.LoginActivity;
import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.ui.fragment.LifeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Life tab, web pages and the "OSApp" bridge (image upload, load error), share sheet. */
public class WebTest extends AppTestBase {
    /**
     * A hash-route page; tests append /step2 or /next to it to make same-site URLs.
     */
    private static final String PAGE = "http://service-portal.example:8080/srywtb_h5/#/guide";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.web_view);
    }

    /**
     * Reads the last URL recorded by the WebView shadow for loadUrl, which includes javascript:
     * calls the activity makes into the page.
     */
    private static String lastUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** Calls a bridge method by name, as a page's script does. */
    private static Object js(Activity activity, String name, Object... args) throws Exception {
        // Methods are matched by name and argument count only, since the arguments carry no static
        // types, and the first match wins. After the call the main looper is idled, so posted UI
        // work such as toasts, title changes and activity starts has run before the caller
        // asserts.
        Object bridge = shadowOf(webView(activity)).getJavascriptInterface("OSApp");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // setAccessible lets reflection invoke the method even when the bridge class
                // itself is not public.
                m.setAccessible(true);
                Object result = m.invoke(bridge, args);
                shadowOf(Looper.getMainLooper()).idle();
                return result;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    /**
     * Builds and fully sets up a WebActivity for the url extra, the same key ScanTest and WorkTest
     * read from started intents.
     */
    private WebActivity web(String url) {
        return Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra("url", url))
                .setup().get();
    }

    @Test
    public void lifeTabLoadsLifeUrlForAccountTypeWithBridge() throws Exception {
        // Account type 1 from this login must appear as service_object=1 in the life page's URL.
        login("srkeji", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mood).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(LifeFragment.class.getName()) != null);
        Fragment life = main.getSupportFragmentManager().findFragmentByTag(LifeFragment.class.getName());
        assertTrue(life.isVisible());
        WebView view = life.getView().findViewById(R.id.web_view);
        assertEquals("http://service-portal.example:8080/srywtb_h5/#/life/lifeIndex?service_object=1",
                shadowOf(view).getLastLoadedUrl());
        assertNotNull(shadowOf(view).getJavascriptInterface("OSApp"));
    }

    @Test
    public void bridgeGivesTitleSessionUserAndNavigation() throws Exception {
        login("zhangsan", 0);
        // Loads the logged-in customer's details before the page opens; getUserInfo is then
        // expected to include fields such as realName and cellphone.
        new LoginRegisterManager(app).getCustomer(ServerOEM.I.getId()).toBlocking().first();
        WebActivity page = web(PAGE);
        assertEquals(PAGE, lastUrl(page));

        js(page, "setNavTitle", "办事指南");
        assertEquals("办事指南", ((TextView) page.findViewById(R.id.comui_title)).getText().toString());
        assertEquals(ServerOEM.I.getToken(), js(page, "getToken"));
        assertNotNull(ServerOEM.I.getToken());
        String user = (String) js(page, "getUserInfo");
        assertTrue(user, user.contains("\"realName\":\"张三\"") && user.contains("\"cellphone\":\"13807930001\""));
        js(page, "showToast", "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        // Links stay on the page's own site; another site opens in the browser, away from the bridge.
        ComponentName browser = new ComponentName("com.android.browser", "BrowserActivity");
        // Registers an activity that accepts https VIEW intents, so the foreign link has a handler
        // to resolve to.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
        WebViewClient client = shadowOf(webView(page)).getWebViewClient();
        // false means the WebView loads the same-site link itself. true means the client took over
        // and started the ACTION_VIEW intent checked next.
        assertFalse(client.shouldOverrideUrlLoading(webView(page), PAGE + "/step2"));
        assertTrue(client.shouldOverrideUrlLoading(webView(page), "https://other.example/read"));
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://other.example/read", opened.getDataString());

        js(page, "showLogin", "");
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
        js(page, "startWebActivity", PAGE + "/next");
        Intent next = nextStarted();
        assertEquals(WebActivity.class.getName(), target(next));
        WebActivity second = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals(PAGE + "/next", lastUrl(second));

        // closeView finishes only the activity whose bridge was called. The second page stays open
        // until its own exitFromWeb.
        js(page, "closeView", "");
        assertTrue(finished(page));
        assertFalse(finished(second));
        js(second, "exitFromWeb");
        assertTrue(finished(second));
    }

    /** Opens the album through the bridge and answers it with one real image, as the picker would. */
    private WebActivity pickImage() throws Exception {
        File file = tmp.newFile("photo.png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        WebActivity page = web(PAGE);
        js(page, "openAlbum");
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), target(picker.intent));
        // Only the low 16 bits are compared, because a request started from a support fragment
        // carries the fragment's index in the upper bits.
        assertEquals(33, picker.requestCode & 0xffff);
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.mimeType = "image/png";
        item.size = file.length();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers as ImagePicker does, with RESULT_CODE_ITEMS and the list under
        // EXTRA_RESULT_ITEMS. The page must then show a loading dialog while it uploads.
        shadowOf(page).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    @Test
    public void albumImageIsUploadedAndHandedToPage() throws Exception {
        login("zhangsan", 0);
        WebActivity page = pickImage();
        // The upload finishes off the main thread, so the test waits for the
        // javascript:uploadSuccessImg call. Its argument must carry an imageUrl under apiAddress()
        // + /files/, the form ApiStub's upload returns. Success must also close the loading
        // dialog.
        waitFor(() -> lastUrl(page).startsWith("javascript:uploadSuccessImg("));
        assertTrue(lastUrl(page), lastUrl(page).startsWith("javascript:uploadSuccessImg([{\"imageUrl\":\""
                + stub.apiAddress() + "/files/"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadFailureClosesLoadingAndLoadErrorShowsAsset() throws Exception {
        WebActivity page = pickImage(); // not logged in: the stand-in answers 401
        Dialog loading = ShadowDialog.getLatestDialog();
        // Failure must close the dialog too. The short sleep and idle then let any late callback
        // run. The page must still be on PAGE, so no uploadSuccessImg call was made.
        waitFor(() -> !loading.isShowing());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, lastUrl(page));

        WebView view = webView(page);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. On this error the client loads the bundled
        // app_not_fd.html, and opening that asset proves it exists.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        assertEquals("file:///android_asset/app_not_fd.html", lastUrl(page));
        app.getAssets().open("app_not_fd.html").close();
    }

    @Test
    public void shareSheetSharesToWechatAndCloses() throws Exception {
        WebActivity page = web(PAGE);
        String json = "{\"link\":\"" + PAGE + "\",\"title\":\"办事指南\",\"imgUrl\":\"http://img.example/a.png\",\"desc\":\"说明\"}";
        // The loop runs once per share button, so the sheet must open again after each tap has
        // closed it. shareTo also echoes its JSON in a toast.
        for (int tap : new int[]{R.id.rl_wechat, R.id.rl_weixin_circle}) {
            js(page, "shareTo", json);
            assertEquals("分享：" + json, ShadowToast.getTextOfLatestToast());
            Fragment web = page.getSupportFragmentManager().findFragmentById(R.id.web_container);
            // The sheet lives in the child fragment manager of the fragment in web_container,
            // under the tag ShareBottomDialog.
            DialogFragment sheet = (DialogFragment) web.getChildFragmentManager().findFragmentByTag("ShareBottomDialog");
            assertTrue(sheet.getDialog().isShowing());
            sheet.getDialog().findViewById(tap).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Tapping a target dismisses the sheet, so after idling it is no longer added.
            assertFalse(sheet.isAdded());
        }
    }
}
