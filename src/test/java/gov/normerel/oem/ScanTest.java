/*
 * Drives the scan flow under Robolectric, starting from the launcher with no permission granted.
 * Tapping the scan icon in MainActivity raises a permission request. A denied answer starts
 * nothing, while a granted one leads to ScanActivity, which asks CaptureActivity for a result.
 * scanWith then feeds a scanned text back: a link must open WebActivity with it as the url extra,
 * and any other text must only appear as a toast. The same intent toScan builds a fresh
 * ScanActivity for each scan.
 */
package gov.normerel.oem;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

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

/**
 * Scan from the launcher with no permission granted: scan icon → AndPermission's request; denied →
 * nothing opens; granted → ScanActivity → the app's own CaptureActivity; a link opens WebActivity,
 * other text is shown.
 */
public class ScanTest extends AppTestBase {

    /**
     * Builds a new ScanActivity from the intent and checks that it asked CaptureActivity for a
     * result with IntentIntegrator's request code. It then answers RESULT_OK with the text under
     * SCAN_RESULT, the extra IntentIntegrator reads. The activity must finish after handling that
     * one result.
     */
    private void scanWith(Intent toScan, String scanned) {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, toScan).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), target(asked.intent));
        assertEquals(IntentIntegrator.REQUEST_CODE, asked.requestCode);
        // The for-result intent also sits in the started-activity queue, so it is consumed here;
        // otherwise the later nextStarted() would return it instead of WebActivity.
        assertEquals(asked.intent, nextStarted());
        shadowOf(scan).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scanned));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanIconAsksPermissionsThenScansWithTheAppsCamera() throws Exception {
        MainActivity main = launch();
        // launch() already leaves one permission request from MainActivity itself, which must be
        // drained before the scan icon's own request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction()); // MainActivity's own
        main.findViewById(R.id.iv_scan).performClick();
        answerPermissionRequest(false);
        assertNull(nextStarted());

        main.findViewById(R.id.iv_scan).performClick();
        answerPermissionRequest(true);
        // The granted path reaches ScanActivity asynchronously, so the test polls until something
        // has been started before taking it.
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
