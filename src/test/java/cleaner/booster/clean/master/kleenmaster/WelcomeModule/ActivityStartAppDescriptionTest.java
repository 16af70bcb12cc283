/*
 * Opens the app-description start screen on the shipped config with is_available_on_store set to
 * "no" and checks its two native ads, the redirect dialog, the start button's move to MainActivity
 * and the finishing back press.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.MainActivity;
import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartAppDescriptionTest {

    @Test
    public void showsAdsAndRedirectDialogStartsMainThenBackShowsAdAndFinishes() throws Exception {
        ActivityStartAppDescription activity = AdsConfig.launch(ActivityStartAppDescription.class, "is_available_on_store", "no");
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.MainContainer), R.id.ads_native_advanced_template_view));
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.nb), R.id.ads_native_banner_template_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Other app", ((TextView) dialog.findViewById(R.id.tv_appName)).getText().toString());
        activity.findViewById(R.id.iv_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // cache reset the counter to 0, so this is one display over the whole run.
        assertEquals(1, Admob_Key.TOTAL_AD_DISPLAY);
    }
}
