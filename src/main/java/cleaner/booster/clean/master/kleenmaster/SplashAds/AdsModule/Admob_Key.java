/*
 * Holds static ad state shared by the ad loaders and parses the cached ad configuration:
 * getSharedPrefAdsData turns the JSON stored under Constant.OFFLINE_ADSID in Prefs into an Ads
 * object with Gson.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.Constant;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model.Ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Type;

public class Admob_Key {
    /**
     * Index of the config entry in getAdsData() that the native ad loaders read for every flag and
     * unit id.
     */
    public static int adsPosition = 0;
    public static int interstitial_delay_click_time;
    public static int TOTAL_AD_DISPLAY;
    public static InterstitialAd mInterstitialAd;
    public static final int PERMISSION_REQUEST_CODE = 300;

    /**
     * Parses on every call; when nothing is stored the default empty string makes Gson return
     * null.
     */
    public static Ads getSharedPrefAdsData() {
        String Offline_Ads = Prefs.getString(Constant.OFFLINE_ADSID, "");
        Gson gson = new Gson();
        Type type = new TypeToken<Ads>() {
        }.getType();
        return gson.fromJson(Offline_Ads, type);
    }


}
