package cleaner.booster.clean.master.kleenmaster;

import android.app.Application;
import android.content.ContextWrapper;

import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.AppOpenManager;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Sets up Prefs, where the ad config is cached, and the AppOpenManager that shows an app-open ad
 * each time the app comes back to the foreground.
 */
public class App extends Application {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        appOpenManager = new AppOpenManager(this);
    }
}
