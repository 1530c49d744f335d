/*
 * Starts the embedded scanner once and reads its answer in onActivityResult. It then picks a
 * target by the text's scheme and always finishes, so the activity lives for exactly one scan.
 */
package gov.normerel.oem.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ray.common.lang.Strings;
import com.ray.common.util.Toasts;

/**
 * Scans with the app's own camera (zxing-android-embedded's CaptureActivity): a decoded http(s)
 * link opens in WebActivity, other text is shown as a message. Has no screen of its own.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity is being recreated while the scanner is already up, and
        // starting it again would open a second scanner.
        if (savedInstanceState == null) {
            new IntentIntegrator(this).initiateScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult gives null for a request code that isn't the scanner's, and
        // getContents is null after a cancelled scan; both count as blank, so nothing opens.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        String text = result == null ? null : result.getContents();
        if (!Strings.isBlank(text)) {
            if (text.startsWith("http://") || text.startsWith("https://")) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", text);
                startActivity(intent);
            } else {
                // The toast uses the application context, which outlives this activity as it
                // finishes on the next line.
                Toasts.show(text, getApplicationContext());
            }
        }
        finish();
    }
}
