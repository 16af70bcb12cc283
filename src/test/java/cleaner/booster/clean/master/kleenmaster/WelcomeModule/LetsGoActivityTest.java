/*
 * Checks the lets-go screen under Robolectric against served config flags. By default it fills the
 * native and small banner containers, shows the promo block whose tap opens a browser intent, and
 * moves on to NextActivity. With the ad and promo flags off, the containers stay empty and the
 * promos are gone. Back either raises an in-layout exit prompt with its own native ad or, with the
 * exit flow off or no cached config, finishes at once.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LetsGoActivityTest {

    @Test
    public void showsNativeAdsAndPromosThenLetsGoToNextScreen() throws Exception {
        LetsGoActivity activity = AdsConfig.launch(LetsGoActivity.class);
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.MainContainer), R.id.ads_native_advanced_template_view));
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.nbs), R.id.ads_extra_small_native_banner_template_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_qureka).getVisibility());
        // The promo tap is expected to start an intent pinned to the Chrome package, with a fixed
        // page as its data.
        activity.findViewById(R.id.rl_qureka_sec).performClick();
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/", promo.getDataString());
        assertEquals("com.android.chrome", promo.getPackage());
        activity.findViewById(R.id.iv_letsgo).performClick();
        assertEquals(NextActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flagsOffLeaveAdsOutAndPromosHidden() throws Exception {
        // Flags are passed as key and value pairs; these three values together must leave both ad
        // containers without children and both promo views gone.
        LetsGoActivity activity = AdsConfig.launch(LetsGoActivity.class, "accident_ads_show", "off", "extra_ad_show", "no", "qureka_ad", "On");
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.MainContainer)).getChildCount());
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.nbs)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_qureka).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_qureka_sec).getVisibility());
    }

    @Test
    public void exitPromptCloseDismissesAndYesLeaves() throws Exception {
        LetsGoActivity activity = AdsConfig.launch(LetsGoActivity.class);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt's yes button is kept in a variable so its detachment can still be checked
        // after close, when findViewById would no longer reach it.
        View prompt = activity.findViewById(R.id.btn_yes);
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.main_lay), R.id.ads_native_advanced_template_view));
        activity.findViewById(R.id.close_exit).performClick();
        // Idling one second of main-looper time lets any delayed removal of the prompt run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(prompt.isAttachedToWindow());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesWithExitFlowOffOrNoConfig() throws Exception {
        LetsGoActivity activity = AdsConfig.launch(LetsGoActivity.class, "exit_flow_flag", "off");
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.btn_yes));
        assertTrue(activity.isFinishing());
        // An empty cached config with a plain Robolectric setup, bypassing AdsConfig.launch,
        // covers a start with no config; back must still finish.
        AdsConfig.cache("");
        activity = Robolectric.setupActivity(LetsGoActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
