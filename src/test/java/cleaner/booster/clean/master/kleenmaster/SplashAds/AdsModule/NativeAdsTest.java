/*
 * Fills three new containers on a privacy screen, one for each native ad class, and checks which
 * template each one shows for a given config. TEMPLATES and FILLS are parallel arrays: index i
 * pairs a fill call with the template id it should inflate, so their orders must match. Headlines
 * come from AdsConfig.headline, which returns null for a template that is missing or hidden.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.WelcomeModule.ActPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BiConsumer;

/** The large, banner and extra-small native ads, each filling a container of a screen. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    private static final int[] TEMPLATES = {R.id.ads_native_advanced_template_view,
            R.id.ads_native_banner_template_view, R.id.ads_extra_small_native_banner_template_view};

    private static final BiConsumer<ActPrivacy, ViewGroup> ADVANCED = (a, c) -> new Admob_Native_Advanced(a).Native_Ads(c);
    private static final BiConsumer<ActPrivacy, ViewGroup> BANNER = (a, c) -> new Admob_Native_Banner(a).Native_Banner(c);
    private static final BiConsumer<ActPrivacy, ViewGroup> EXTRA_SMALL = (a, c) -> new Admob_Native_Banner_Extra_Small(a).Native_Banner(c);
    /**
     * A raw array, because Java cannot create generic arrays; fill calls it unchecked, hence the
     * warning suppression.
     */
    private static final BiConsumer[] FILLS = {ADVANCED, BANNER, EXTRA_SMALL};

    private ActPrivacy screen;

    /** Fills a new container of a screen with each native ad class in turn, for the config. */
    @SuppressWarnings("unchecked")
    private ViewGroup[] fill(Object... entry) throws Exception {
        // Each call caches a fresh config and opens a new screen, so one test can call fill
        // several times with different configs.
        AdsConfig.cache(AdsConfig.entry(entry));
        screen = Robolectric.setupActivity(ActPrivacy.class);
        ViewGroup[] containers = new ViewGroup[FILLS.length];
        for (int i = 0; i < FILLS.length; i++) {
            containers[i] = new FrameLayout(screen);
            // Containers are attached to the screen before they are filled, so that isShown in the
            // headline check can be true.
            screen.addContentView(containers[i], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FILLS[i].accept(screen, containers[i]);
        }
        // The fill calls leave work on the main looper, and a single idle lets it finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return containers;
    }

    @Test
    public void fillEachContainerWithItsTemplateAndStroke() throws Exception {
        ViewGroup[] containers = fill();
        for (int i = 0; i < FILLS.length; i++) {
            assertEquals("Ad: p1-native", AdsConfig.headline(containers[i], TEMPLATES[i]));
            // Besides its template, each filled container gets the ads_stroke drawable as its
            // background.
            assertEquals(R.drawable.ads_stroke, shadowOf(containers[i].getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void fallBackThroughEmptyIds() throws Exception {
        // An empty p1 falls back to p2, and an empty p1 through p3 falls back to other. With all
        // four empty, each template is left absent or hidden.
        ViewGroup[] containers = fill("p1_native_banner", "");
        for (int i = 0; i < FILLS.length; i++) {
            assertEquals("Ad: p2-native", AdsConfig.headline(containers[i], TEMPLATES[i]));
        }
        containers = fill("p1_native_banner", "", "p2_native_banner", "", "p3_native_banner", "");
        for (int i = 0; i < FILLS.length; i++) {
            assertEquals("Ad: other-native", AdsConfig.headline(containers[i], TEMPLATES[i]));
        }
        containers = fill("p1_native_banner", "", "p2_native_banner", "", "p3_native_banner", "", "other_native_banner", "");
        for (int i = 0; i < FILLS.length; i++) {
            assertNull(AdsConfig.headline(containers[i], TEMPLATES[i]));
        }
    }

    @Test
    public void promoInTheTemplateOpensQurekaUrl() throws Exception {
        ViewGroup[] containers = fill("ads_show_flag", "off");
        for (int i = 0; i < FILLS.length; i++) {
            // The promo view sits inside each template. Its click starts a view intent for the
            // promo link, and getNextStartedActivity consumes that intent on each pass of the
            // loop.
            View promo = containers[i].findViewById(TEMPLATES[i]).findViewById(R.id.ad_other);
            assertTrue(promo.isShown());
            promo.performClick();
            assertEquals("https://example.com/", shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }
}
