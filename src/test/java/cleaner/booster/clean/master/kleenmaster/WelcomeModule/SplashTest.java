package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private ActSplash launch() throws Exception {
        AdsConfig.cache("");
        ActSplash splash = Robolectric.setupActivity(ActSplash.class);
        return splash;
    }

    @Test
    public void fetchesCachesAndOpensAppOpenAdThenLetsGo() throws Exception {
        String json = AdsConfig.entry("interstitial_delay_click_time", 3);
        AdsConfig.serve(json);
        ActSplash splash = launch();
        AdsConfig.waitUntil(() -> !Prefs.getString("OFFLINE_ADSID", "").isEmpty());
        assertEquals(new JsonParser().parse(json), new JsonParser().parse(Prefs.getString("OFFLINE_ADSID", "")));
        assertEquals(2, Admob_Key.interstitial_delay_click_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LetsGoActivity.class.getName(), next.getComponent().getClassName());
    }
}
