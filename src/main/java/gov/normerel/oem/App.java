package gov.normerel.oem;

import android.app.Application;

import com.teldevex.model.oem.LoginRegisterManager;

/**
 * Application class. On start it restores the session stored by the last login, so ServerOEM
 * holds the token and user again after a restart.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new LoginRegisterManager(this).autoLoginByDB();
    }
}
