package cleaner.booster.clean.master.kleenmaster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import adsconfig.AdsConfigServer;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Test helper: builds config JSON from the shipped stubs/ads-config.json, serves it from the
 * config server replacement or caches it as the splash does, and resets the ads module's state.
 */
public class AdsConfig {

    private static HttpServer server;
    private static Path file;
    private static int port;

    /** The shipped config with keys of its entry replaced: key, value, key, value... */
    public static String entry(Object... keysAndValues) throws IOException {
        String shipped = new String(Files.readAllBytes(Paths.get("stubs/ads-config.json")), StandardCharsets.UTF_8);
        JsonObject json = new JsonParser().parse(shipped).getAsJsonObject();
        JsonObject entry = json.getAsJsonArray("adsData").get(0).getAsJsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return json.toString();
    }

    /** Serves the JSON at …/exec, starting the server (again, on the same port) when it is down. */
    public static void serve(String json) throws IOException {
        if (file == null) {
            file = Files.createTempFile("ads-config", ".json");
        }
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        if (server == null) {
            server = AdsConfigServer.start(port, file);
            port = server.getAddress().getPort();
            System.setProperty("ads.config.url", "http://127.0.0.1:" + port + "/");
        }
    }

    public static void stopServer() {
        server.stop(0);
        server = null;
    }

    /** Caches the JSON under OFFLINE_ADSID, as the splash does, at entry 0 with fresh counters. */
    public static void cache(String json) {
        Prefs.putString("OFFLINE_ADSID", json);
        Admob_Key.adsPosition = 0;
        Admob_Key.interstitial_delay_click_time = 0;
        Admob_Key.TOTAL_AD_DISPLAY = 0;
        Admob_Key.mInterstitialAd = null;
    }

    /** Caches the shipped config with the given keys replaced and opens the screen on it. */
    public static <T extends Activity> T launch(Class<T> screen, Object... keysAndValues) throws IOException {
        cache(entry(keysAndValues));
        T activity = Robolectric.setupActivity(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The headline that the given template in the container shows, or null when it is hidden. */
    public static CharSequence headline(View container, int templateId) {
        View template = container.findViewById(templateId);
        if (template == null || !template.isShown()) {
            return null;
        }
        return ((TextView) template.findViewById(R.id.ad_headline)).getText().toString();
    }

    /** Runs the main looper until done holds, while the app's network calls answer. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** An app-open ad that the SDK fails to show: it reports the failure to its callback. */
    public static AppOpenAd appOpenAdFailingToShow() {
        return new AppOpenAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                callback = fullScreenContentCallback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has expired"));
            }
        };
    }
}
