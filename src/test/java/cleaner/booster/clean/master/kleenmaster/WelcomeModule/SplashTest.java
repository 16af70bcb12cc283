/*
 * Runs the splash screen against a served or cached ad config and checks where it routes. run
 * serves a JSON body, or none with the server stopped, seeds the cached copy, starts the splash,
 * and waits for a fetch or a toast. opens then advances five seconds of main-looper time and
 * checks both the next screen and that the splash finishes. LetsGoActivity follows a working
 * config; ActMainStart follows splash ads off or no config at all.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;

import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private ActSplash splash;

    /** Serves the JSON (none: the server is down), caches the other, and runs the splash. */
    private void run(String served, String cached) throws Exception {
        AdsConfig.serve(served == null ? "" : served);
        if (served == null) {
            AdsConfig.stopServer();
        }
        AdsConfig.cache(cached);
        splash = Robolectric.setupActivity(ActSplash.class);
        // The wait ends when a toast appears, as on the server-down path, or when OFFLINE_ADSID no
        // longer equals the cached text, meaning a fetched body was stored.
        AdsConfig.waitUntil(() -> ShadowToast.getLatestToast() != null || !Prefs.getString("OFFLINE_ADSID", "").equals(cached));
    }

    private void opens(Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(screen.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fetchesCachesAndShowsAppOpenAdThenLetsGo() throws Exception {
        String json = AdsConfig.entry("interstitial_delay_click_time", 3);
        run(json, "");
        // Comparing parsed trees ignores whitespace and key-order differences between the served
        // body and the stored copy.
        assertEquals(new JsonParser().parse(json), new JsonParser().parse(Prefs.getString("OFFLINE_ADSID", "")));
        // The value is served as 3 and expected as 2 once the splash has run its ad flow.
        assertEquals(2, Admob_Key.interstitial_delay_click_time);
        opens(LetsGoActivity.class);
    }

    @Test
    public void appOpenAdFailingToShowStillGoesToLetsGo() throws Exception {
        run(AdsConfig.entry(), "");
        shadowOf(Looper.getMainLooper()).idle();
        // Swapping the private appOpenAd field after the loads settle makes the next show fail, so
        // routing must not depend on a successful show.
        ReflectionHelpers.setField(splash, "appOpenAd", AdsConfig.appOpenAdFailingToShow());
        opens(LetsGoActivity.class);
    }

    @Test
    public void otherSplashAdTypeRunsTheInterstitialFlowToLetsGo() throws Exception {
        run(AdsConfig.entry("splash_ads_type", "inter", "interstitial_delay_click_time", 1), "");
        opens(LetsGoActivity.class);
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);
    }

    @Test
    public void splashAdsOffGoesToStartScreen() throws Exception {
        run(AdsConfig.entry("splash_ads_flag", "off"), "");
        opens(ActMainStart.class);
    }

    @Test
    public void serverDownToastsAndRoutesOnTheCachedConfig() throws Exception {
        run(null, AdsConfig.entry());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        opens(LetsGoActivity.class);
    }

    @Test
    public void serverDownWithNoCachedConfigGoesToStartScreen() throws Exception {
        run(null, "");
        // There is no five-second idle here, so the start screen must already be recorded when run
        // returns; otherwise getNextStartedActivity would give null.
        assertEquals(ActMainStart.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
