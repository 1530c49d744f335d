/*
 * Runs once per process before any activity is created, so both setup steps are done before the
 * first screen appears.
 */
package gov.normerel.oem;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.teldevex.model.oem.LoginRegisterManager;

/**
 * Application class. On start it gives Logger its Android log adapter and restores the session
 * stored by the last login, so ServerOEM holds the token and user again after a restart.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Added first, so anything logged while the session is restored already has an adapter to
        // print through.
        Logger.addLogAdapter(new AndroidLogAdapter());
        new LoginRegisterManager(this).autoLoginByDB();
    }
}
