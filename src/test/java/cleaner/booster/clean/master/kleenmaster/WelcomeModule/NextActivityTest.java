/*
 * Exercises the next screen under Robolectric: its native ads, its next, share and privacy taps,
 * and two back paths that differ by exit_flow_flag. With the exit flow on, back waits for an
 * interstitial before finishing; with it off, back finishes at once.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NextActivityTest {

    /** The share chooser of this screen and of ActMainStart, with its text checked. */
    static void sharesStoreLink(android.app.Activity activity) {
        // Each getNextStartedActivity call takes one recorded start off the queue, so this must
        // run right after the share tap. The real share intent rides inside the chooser as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name) + " Download From :https://play.google.com/store/apps/details?id=cleaner.booster.clean.master.kleenmaster",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showsAdsAndOpensNextShareAndPrivacy() throws Exception {
        NextActivity activity = AdsConfig.launch(NextActivity.class);
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.MainContainer), R.id.ads_native_advanced_template_view));
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.nbs), R.id.ads_extra_small_native_banner_template_view));
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals(ActivityStartAppDescription.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lnr_share).performClick();
        sharesStoreLink(activity);
        activity.findViewById(R.id.lnr_privacy).performClick();
        assertEquals(ActPrivacy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithExitFlowShowsTheOldInterstitialThenFinishes() throws Exception {
        NextActivity activity = AdsConfig.launch(NextActivity.class, "interstitial_delay_click_time", 1);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);
    }

    @Test
    public void backWithExitFlowOffFinishesAtOnce() throws Exception {
        NextActivity activity = AdsConfig.launch(NextActivity.class, "exit_flow_flag", "off", "interstitial_delay_click_time", 1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The served delay of 1 is expected to read 0 once back has been handled.
        assertEquals(0, Admob_Key.interstitial_delay_click_time);
    }
}
