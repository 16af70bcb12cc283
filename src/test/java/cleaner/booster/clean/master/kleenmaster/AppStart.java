package cleaner.booster.clean.master.kleenmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import adsconfig.AdsConfigServer;
import cleaner.booster.clean.master.kleenmaster.WelcomeModule.ActSplash;

import com.pixplicity.easyprefs.library.Prefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start, not a test (the test command leaves it out): serves stubs/ads-config.json from the
 * config server replacement, creates the app and its launcher screen under Robolectric, pointed at
 * that server, runs the main looper through the splash delays and prints each screen that opens.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = AdsConfigServer.start(0, Paths.get("stubs/ads-config.json"));
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("ads.config.url", url);
        System.out.println("Ad config served at " + url + "exec");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActSplash.class);
        boolean splash = true;
        while (intent != null) {
            System.out.println("Opened " + intent.getComponent().getShortClassName());
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            if (splash) {
                AdsConfig.waitUntil(() -> ShadowToast.getLatestToast() != null || !Prefs.getString("OFFLINE_ADSID", "").isEmpty());
                System.out.println(ShadowToast.getLatestToast() != null ? "Toast: " + ShadowToast.getTextOfLatestToast() : "Config cached");
                splash = false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        server.stop(0);
    }
}
