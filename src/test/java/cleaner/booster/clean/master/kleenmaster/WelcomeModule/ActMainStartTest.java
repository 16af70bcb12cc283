/*
 * Checks ActMainStart on cached configs: the native ad in MainContainer, the start, share and
 * privacy buttons, the exit prompt on back, and the redirect dialog that is_available_on_store
 * controls. Each click is followed by a read of the next started activity, which consumes it, so
 * the checks must stay in click order.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cleaner.booster.clean.master.kleenmaster.AdsConfig;
import cleaner.booster.clean.master.kleenmaster.MainActivity;
import cleaner.booster.clean.master.kleenmaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActMainStartTest {

    @Test
    public void showsAdAndOpensMainShareAndPrivacyAndBackPromptsExit() throws Exception {
        ActMainStart activity = AdsConfig.launch(ActMainStart.class);
        assertEquals("Ad: p1-native", AdsConfig.headline(activity.findViewById(R.id.MainContainer), R.id.ads_native_advanced_template_view));
        activity.findViewById(R.id.iv_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_share).performClick();
        NextActivityTest.sharesStoreLink(activity);
        activity.findViewById(R.id.btn_privacy_policy).performClick();
        assertEquals(ActPrivacy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back does not finish the screen directly. After idle the exit dialog's yes button is
        // present, and only clicking it finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.btn_yes));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redirectDialogDownloadOpensOtherAppOrToastsWithNoMarket() throws Exception {
        // With no, the redirect dialog names the other app, and its download button starts a view
        // intent for the app link. Once checkActivities makes unresolvable intents fail, the same
        // click falls back to a toast.
        ActMainStart activity = AdsConfig.launch(ActMainStart.class, "is_available_on_store", "no");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Other app", ((TextView) dialog.findViewById(R.id.tv_appName)).getText().toString());
        dialog.findViewById(R.id.tv_download).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/app", download.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.tv_download).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRedirectDialogWhenOnStore() throws Exception {
        // The capitalised No brings no dialog, while the lowercase no in the previous test does,
        // so the case of the value matters.
        AdsConfig.launch(ActMainStart.class, "is_available_on_store", "No");
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
