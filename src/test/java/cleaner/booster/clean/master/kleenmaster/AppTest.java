/*
 * Checks the app-open ad that App sets up in onCreate, read through isAdAvailable. Each test
 * caches a config the way the splash does, installs the process lifecycle provider and opens a
 * plain screen, so the AppOpenManager sees a process start. The tests then look at the ad after
 * that first start, after leaving and coming back, after a forced failure to show, and with ads
 * turned off. The leave step after each test stops the screen, so each test begins from a
 * background process.
 */
package cleaner.booster.clean.master.kleenmaster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import cleaner.booster.clean.master.kleenmaster.WelcomeModule.ActPrivacy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private ActivityController<ActPrivacy> screen;

    /** Takes the process to the background, so that the next test's first screen starts it again. */
    @After
    public void leave() {
        screen.pause().stop();
        // ProcessLifecycleOwner posts its stop event with a delay shorter than this second, so
        // idling this long really moves the process to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private App start(String json) {
        App app = (App) RuntimeEnvironment.getApplication();
        // The config has to be cached before the screen starts, because the ads-off test expects
        // the process-start load to follow it.
        AdsConfig.cache(json);
        // Robolectric installs no provider of the manifest: this one, as on a device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        screen = Robolectric.buildActivity(ActPrivacy.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    @Test
    public void startSetsUpPrefsAndAppOpenManagerLoadsOnProcessStart() throws Exception {
        App app = start(AdsConfig.entry());
        assertTrue(app.appOpenManager.isAdAvailable());
    }

    @Test
    public void returnShowsTheLoadedAppOpenAdThenLoadsTheNext() throws Exception {
        App app = start(AdsConfig.entry());
        // Leaving and coming back runs the same stop-then-start path as on a device; right after
        // the resume the loaded ad has been used, and only the idle lets the next load finish.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        assertFalse(app.appOpenManager.isAdAvailable());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.appOpenManager.isAdAvailable());
    }

    @Test
    public void appOpenAdThatFailsToShowIsDroppedForANewLoad() throws Exception {
        App app = start(AdsConfig.entry());
        // Puts in an ad whose show reports a failure. The first call should drop it, and the
        // second call, with nothing loaded, should start a new load that finishes on idle.
        ReflectionHelpers.setField(app.appOpenManager, "appOpenAd", AdsConfig.appOpenAdFailingToShow());
        app.appOpenManager.showAdIfAvailable();
        assertFalse(app.appOpenManager.isAdAvailable());
        app.appOpenManager.showAdIfAvailable();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.appOpenManager.isAdAvailable());
    }

    @Test
    public void loadsNoAppOpenAdWithAdsOff() throws Exception {
        App app = start(AdsConfig.entry("ads_show_flag", "off"));
        assertFalse(app.appOpenManager.isAdAvailable());
    }
}
