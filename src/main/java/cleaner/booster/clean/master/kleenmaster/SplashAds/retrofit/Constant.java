/*
 * Opens the url stored in the current ads entry in a Chrome Custom Tab tinted purple_500:
 * CustomChrome picks the entry at Admob_Key.adsPosition and passes a built intent to
 * openCustomTab, which pins it to the Chrome package before launching.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;

public class Constant {

    public static final String OFFLINE_ADSID = "OFFLINE_ADSID";

    public static void CustomChrome(Activity activity) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.purple_500));

        try {
            // A null list, an index out of range or a null url throws here and is caught below, so
            // nothing opens; an empty url is skipped without error.
            if (!Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getQurekaUrl().isEmpty()) {
                openCustomTab(activity, builder.build(), Uri.parse(Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getQurekaUrl()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        // With the package pinned, a device without Chrome gets ActivityNotFoundException from
        // launchUrl; when called from CustomChrome, the catch there absorbs it.
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }
}
