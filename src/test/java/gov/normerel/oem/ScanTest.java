package gov.normerel.oem;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.ui.activity.ScanActivity;
import gov.normerel.oem.ui.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: the scan icon (permissions granted) → ScanActivity → scanner app's SCAN intent → a link opens WebActivity, text is shown. */
public class ScanTest extends AppTestBase {

    private ScanActivity scanWith(Intent toScan, String scanned) {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, toScan).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", asked.intent.getAction());
        while (nextStarted() != null) {
            // the scan intent itself
        }
        shadowOf(scan).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scanned));
        assertTrue(scan.isFinishing());
        return scan;
    }

    @Test
    public void scanIconOpensScannerAndLinkOpensWebPage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted() != null) {
            // MainActivity's own permission request
        }
        main.findViewById(R.id.iv_scan).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toScan = nextStarted();
        assertEquals(ScanActivity.class.getName(), target(toScan));

        scanWith(toScan, "https://portal.example:8080/app_h5/#/service/traffic");
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), target(web));
        assertEquals("https://portal.example:8080/app_h5/#/service/traffic", web.getStringExtra("url"));

        scanWith(toScan, "上饶市政务服务");
        assertEquals("上饶市政务服务", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
