/*
 * Checks the banner that MainActivity puts into banner_container for each cached config, and the
 * privacy screen's text. The banner helper reads the container's first child as an AdView, so a
 * container with no child means no banner was added.
 */
package cleaner.booster.clean.master.kleenmaster;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import cleaner.booster.clean.master.kleenmaster.WelcomeModule.ActPrivacy;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The banner that the main screen shows for the config, or null with none. */
    private CharSequence banner(Object... entry) throws Exception {
        MainActivity activity = AdsConfig.launch(MainActivity.class, entry);
        ViewGroup container = activity.findViewById(R.id.banner_container);
        return container.getChildCount() == 0 ? null : ((AdView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void mainScreenShowsTheBanner() throws Exception {
        assertEquals("Ad: p1-banner", banner());
    }

    @Test
    public void bannerFallsBackThroughEmptyIdsAndNeedsAdsOn() throws Exception {
        // Empty ids are skipped in the order p1, p2, p3, then other. With all four empty, or with
        // ads_show_flag off, the container stays empty.
        assertEquals("Ad: p3-banner", banner("p1_banner", "", "p2_banner", ""));
        assertEquals("Ad: other-banner", banner("p1_banner", "", "p2_banner", "", "p3_banner", ""));
        assertEquals(null, banner("p1_banner", "", "p2_banner", "", "p3_banner", "", "other_banner", ""));
        assertEquals(null, banner("ads_show_flag", "off"));
    }

    @Test
    public void privacyScreenShowsThePolicy() {
        ActPrivacy activity = Robolectric.setupActivity(ActPrivacy.class);
        // The root view under android.R.id.content is a scroll container, and its first child
        // holds the policy text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.privacy_policy_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }
}
