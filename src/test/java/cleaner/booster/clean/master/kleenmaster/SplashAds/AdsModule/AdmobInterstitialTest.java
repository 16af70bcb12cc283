/*
 * Drives the interstitial from LetsGoActivity's button through the static counters in Admob_Key,
 * which AdsConfig.cache resets before each screen opens. Each test reads the dialogs that
 * ShadowDialog records, and the next started activity, to tell whether an ad was tried and when
 * the screen moved on to NextActivity. Because interstitial_delay_click_time and TOTAL_AD_DISPLAY
 * are static, tests set them directly to reach the limit and no-network branches.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.WelcomeModule.LetsGoActivity;
import cleaner.booster.clean.master.kleenmaster.WelcomeModule.NextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The interstitial flow, run by the "Let's go" button. */
@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialTest {

    private LetsGoActivity screen;

    private void launch(Object... entry) throws Exception {
        screen = AdsConfig.launch(LetsGoActivity.class, entry);
        // Clears the dialogs left from opening the screen, so getLatestDialog only sees the ones
        // the button raises.
        ShadowDialog.reset();
    }

    private void letsGo() {
        screen.findViewById(R.id.iv_letsgo).performClick();
    }

    private boolean openedNext() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns, so each call only sees activities
        // started since the previous check.
        return next != null && next.getComponent().getClassName().equals(NextActivity.class.getName());
    }

    @Test
    public void showsAnAdOnTheDelayClickWithProgressThenNavigates() throws Exception {
        // With a delay of 2, the first click only counts and navigates at once. The second click
        // is due: it shows the progress dialog and holds back navigation until the looper runs the
        // ad load. After that, one ad is counted and the click count is back at 0.
        launch("interstitial_delay_click_time", 2);
        letsGo();
        assertTrue(openedNext());
        assertNull(ShadowDialog.getLatestDialog());
        letsGo();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Showing Ad...", ((TextView) progress.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(openedNext());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(openedNext());
        assertFalse(progress.isShowing());
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);
        assertEquals(0, Admob_Key.interstitial_delay_click_time);
    }

    @Test
    public void noAdOnceTheLimitIsReachedOrWithoutNetworkAndTheCountRestarts() throws Exception {
        launch("interstitial_delay_click_time", 1, "interstitial_ads_limit", 1);
        // TOTAL_AD_DISPLAY already at the limit of 1 makes the due click navigate at once, with no
        // dialog.
        Admob_Key.TOTAL_AD_DISPLAY = 1;
        letsGo();
        assertTrue(openedNext());
        assertNull(ShadowDialog.getLatestDialog());

        Admob_Key.TOTAL_AD_DISPLAY = 0;
        Admob_Key.interstitial_delay_click_time = 0;
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the due click skips the ad. Once the network is restored, the
        // next click is due again with a delay of 1, so the dialog shows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        letsGo();
        assertTrue(openedNext());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        letsGo();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fallsBackThroughEmptyIdsToOtherOrNavigatesWithout() throws Exception {
        // With all three p ids empty but other set, the ad is still shown and counted once. When
        // other is empty too, the progress dialog is dismissed, the screen navigates and nothing
        // is counted.
        launch("interstitial_delay_click_time", 1, "p1_interstitial", "", "p2_interstitial", "", "p3_interstitial", "");
        letsGo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(openedNext());
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);

        launch("interstitial_delay_click_time", 1, "p1_interstitial", "", "p2_interstitial", "", "p3_interstitial", "", "other_interstitial", "");
        letsGo();
        Dialog progress = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(openedNext());
        assertFalse(progress.isShowing());
        assertEquals(0, Admob_Key.TOTAL_AD_DISPLAY);
    }

    @Test
    public void customFullScreenAdOpensPromoAndNavigatesOnClose() throws Exception {
        // With ads_show_flag off, the due click opens the CustomFullScreenAd dialog. Clicking its
        // image opens the promo link and leaves the dialog up; only the close button navigates.
        launch("interstitial_delay_click_time", 1, "ads_show_flag", "off");
        letsGo();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof CustomFullScreenAd);
        ad.findViewById(R.id.iv_adImage).performClick();
        assertEquals("https://example.com/", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.closeAd).performClick();
        assertTrue(openedNext());
        assertFalse(ad.isShowing());
    }
}
