/*
 * Shared Robolectric setup. Before each test it starts an ApiStub HTTP backend, points ServerOEM.I
 * at it with nobody logged in, and registers the platform permission activity; after each test it
 * stops the backend. Helpers log in through LoginRegisterManager and poll the main looper until a
 * condition holds. Others resolve the launcher activity, answer a permission request as the user
 * and pop the intents the app started. Subclasses may override umbrellaPort to change the second
 * argument given to ApiStub.
 */
package gov.normerel.oem;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.body.LoginBody;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.ApiStub;
import butterknife.internal.DebouncingOnClickListener;
import gov.normerel.oem.ui.activity.MainActivity;
import gov.normerel.oem.utils.MD5Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on a free port for each test and points ServerOEM.I at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A test may replace this field when it restarts the backend; stopBackend stops whichever
     * instance is current.
     */
    protected ApiStub stub;
    protected App app;

    @Before
    public void startBackend() throws Exception {
        // A test that failed mid-click leaves ButterKnife's shared click guard closed.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        // The field is static, so setBoolean takes null as its target.
        guard.setBoolean(null, true);
        // Port 0 leaves the choice of a free port to ApiStub. The actual address is read back
        // through apiAddress.
        stub = new ApiStub(0, umbrellaPort());
        stub.start();
        ServerOEM.I.setApiAddress(stub.apiAddress());
        // ServerOEM.I is a shared singleton, so its session and personal flag are reset and no
        // login from an earlier test carries over.
        ServerOEM.I.loginOut();
        ServerOEM.I.setPersonal(0);
        app = (App) RuntimeEnvironment.getApplication();
        // The platform's permission dialog, as on a device; any other activity started must be declared.
        ComponentName dialog = new ComponentName("org.robolectric.permissioncontroller", "GrantPermissionsActivity");
        // Registering an activity for ACTION_REQUEST_PERMISSIONS lets a permission request resolve
        // once checkActivities is on.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialog);
        IntentFilter asks = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
        asks.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialog, asks);
        // From here on, starting an activity the package manager can't resolve throws instead of
        // only being recorded.
        shadowOf(app).checkActivities(true);
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    protected int umbrellaPort() {
        return -1;
    }

    /** Runs the main looper until the condition holds (Rx work finishes on Schedulers.io()). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 1000 rounds of idle and a 10 ms sleep, about ten seconds plus idle time, let
        // background io threads post their results.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        // A last check after the loop fails the test with a message instead of returning silently.
        assertTrue("condition not met in time", condition.call());
    }

    protected static void waitForToast(final String text) throws Exception {
        // Only the most recent toast counts. If it already shows this text from an earlier step,
        // the wait returns at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the app's manager, as the login screens do (personal 0, company 1). */
    protected void login(String name, int personal) {
        // Every account here logs in with password 123456, sent as its MD5 hex.
        LoginBody body = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName(name)
                .withLoginPassword(MD5Utils.encrypt("123456")).build();
        // toBlocking().first() waits for the login answer, so the session is set before this
        // method returns. A failed login throws here.
        LoginRegisterManager manager = new LoginRegisterManager(app);
        (personal == 0 ? manager.loginCustomer(body) : manager.loginCompany(body)).toBlocking().first();
    }

    /** Starts the activity that the launcher intent resolves to. */
    protected MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // Fails if the manifest's launcher entry names any activity other than MainActivity.
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Answers AndPermission's request as a user would: its BridgeActivity asks the platform, and
     * the user grants or denies what was asked.
     */
    protected void answerPermissionRequest(boolean grant) throws Exception {
        // Waits until the app has started some activity; the next lines check that it is
        // BridgeActivity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(BridgeActivity.class.getName(), target(intent));
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
        // Setting up BridgeActivity makes it request permissions, which starts the dialog activity
        // registered in startBackend.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        // A new int array holds zeros, and 0 is PERMISSION_GRANTED, so only the deny branch fills
        // it.
        int[] results = new int[asked.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(asked.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The dialog activity is never built here, so the answer is delivered to BridgeActivity
        // directly.
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    protected Intent nextStarted() {
        // Removes and returns the oldest recorded started intent, or null when none is left. Each
        // call consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    protected static boolean finished(Activity activity) {
        return activity.isFinishing();
    }
}
