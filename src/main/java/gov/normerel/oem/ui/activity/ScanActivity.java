package gov.normerel.oem.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.ray.common.lang.Strings;
import com.ray.common.util.Toasts;

/**
 * Scans through a barcode-scanner app (its public SCAN intent): a decoded http(s) link opens in
 * WebActivity, other text is shown as a message. Has no screen of its own.
 */
public class ScanActivity extends Activity {

    private static final int REQUEST_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            Toasts.show("未找到扫码程序", getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text = resultCode == RESULT_OK ? data.getStringExtra("SCAN_RESULT") : null;
        if (!Strings.isBlank(text)) {
            if (text.startsWith("http://") || text.startsWith("https://")) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", text);
                startActivity(intent);
            } else {
                Toasts.show(text, getApplicationContext());
            }
        }
        finish();
    }
}
