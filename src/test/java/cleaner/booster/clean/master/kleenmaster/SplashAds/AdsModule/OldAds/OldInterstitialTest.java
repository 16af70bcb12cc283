/*
 * Calls OldInterstitial.loadShowAds directly on a privacy screen, with a listener that counts
 * closes in an AtomicInteger, and checks when that listener runs against the static counters in
 * Admob_Key. There is no button here: each show call caches the config, which resets those
 * counters, opens the screen and clears the recorded dialogs before calling loadShowAds.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.OldAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.CustomFullScreenAd;
import cleaner.booster.clean.master.kleenmaster.WelcomeModule.ActPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class OldInterstitialTest {

    /**
     * incrementAndGet, passed as a method reference, serves as the close listener, so the value is
     * how many times it ran.
     */
    private final AtomicInteger closed = new AtomicInteger();
    private ActPrivacy screen;

    private void show(Object... entry) throws Exception {
        AdsConfig.cache(AdsConfig.entry(entry));
        screen = Robolectric.setupActivity(ActPrivacy.class);
        ShadowDialog.reset();
        OldInterstitial.loadShowAds(screen, closed::incrementAndGet);
    }

    @Test
    public void closesOnlyAfterTheAdUntilTheLimit() throws Exception {
        // With a delay of 1 and a limit of 1, the first call closes only after idle lets the ad
        // show, and one ad is counted. The second call is past the limit, so it closes at once
        // without counting.
        show("interstitial_delay_click_time", 1, "interstitial_ads_limit", 1);
        assertEquals(0, closed.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.get());
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);
        OldInterstitial.loadShowAds(screen, closed::incrementAndGet);
        assertEquals(2, closed.get());
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);
    }

    @Test
    public void countRestartsWhenTheDueCallFindsNoNetwork() throws Exception {
        // Set up without show so the network can be removed before the first call. With no network
        // the due call closes at once; the next call, with the network back, is due again and
        // shows an ad after idle.
        AdsConfig.cache(AdsConfig.entry("interstitial_delay_click_time", 1));
        screen = Robolectric.setupActivity(ActPrivacy.class);
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OldInterstitial.loadShowAds(screen, closed::incrementAndGet);
        assertEquals(1, closed.get());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        OldInterstitial.loadShowAds(screen, closed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, closed.get());
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);
    }

    @Test
    public void allIdsEmptyDismissesProgressAndCloses() throws Exception {
        // With all four ids empty, the progress dialog shows. After idle it is dismissed, the
        // listener runs once and no ad is counted.
        show("interstitial_delay_click_time", 1, "p1_interstitial", "", "p2_interstitial", "", "p3_interstitial", "", "other_interstitial", "");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(1, closed.get());
        assertEquals(0, Admob_Key.TOTAL_AD_DISPLAY);
    }

    @Test
    public void customFullScreenAdClosesThroughTheListener() throws Exception {
        // With ads off, the custom full-screen dialog is shown. Its image opens the promo link,
        // and its close button runs the listener once and dismisses the dialog.
        show("interstitial_delay_click_time", 1, "ads_show_flag", "off");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof CustomFullScreenAd);
        ad.findViewById(R.id.iv_adImage).performClick();
        assertEquals("https://example.com/", shadowOf(screen).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.closeAd).performClick();
        assertEquals(1, closed.get());
        assertFalse(ad.isShowing());
    }
}
