/*
 * Loads an adaptive AdMob banner into a container the caller supplies, trying up to four ad unit
 * IDs from the shared ad configuration entry at Admob_Key.adsPosition. Banner is the entry point:
 * it checks the show flag and connectivity, then Banner_p1_Ads starts the chain. Each stage's
 * failure callback picks the next stage according to which IDs are non-empty. Every stage builds a
 * fresh AdView sized by getAdSize, and only a loaded ad replaces the container's children, so a
 * failed load leaves the container as it was.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class Admob_Banner {
    private static String TAG = "^^^^^^^";

    /**
     * The context passed in, held by this instance only. getAdSize casts it to Activity, so it
     * must be one; otherwise that step's catch swallows the failure and no banner loads.
     */
    public Context context;

    public Admob_Banner(Context context) {
        this.context = context;
    }

    /**
     * Loads nothing unless the configured show flag is exactly "on" (matches tests the whole
     * string as a regex) and a connected network exists. Any exception while reading the
     * configuration, such as no entry at adsPosition, is printed and swallowed, so no banner
     * appears.
     */
    public void Banner(ViewGroup viewGroup) {
        try {
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAdsShowFlag().matches("on") && isNetworkAvailable()) {
                Banner_p1_Ads(viewGroup);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First stage. On failure it jumps to the third stage when the second ID is empty, and
     * otherwise tries the second.
     */
    void Banner_p1_Ads(ViewGroup viewGroup) {
        try {
            AdView adView = new AdView(context);
            adView.setAdSize(getAdSize(context));
            adView.setAdUnitId(Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP1Banner());

            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        // Clearing first keeps a single banner in the container, even when other
                        // content or an earlier view is already there.
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Banner().isEmpty()) {
                        Banner_p3_Ads(viewGroup);
                    } else {
                        Banner_p2_Ads(viewGroup);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Second stage, reached only when the second ID is non-empty. On failure it goes to the last
     * stage when the third ID is empty, and otherwise to the third.
     */
    void Banner_p2_Ads(ViewGroup viewGroup) {
        try {
            AdView adView = new AdView(context);
            adView.setAdSize(getAdSize(context));
            adView.setAdUnitId(Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Banner());

            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Banner().isEmpty()) {
                        Banner_Other_Ads(viewGroup);
                    } else {
                        Banner_p3_Ads(viewGroup);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Third stage, reached from the first or second stage. On failure it moves to the last stage
     * only when that ID is non-empty; otherwise the chain ends and the container is left
     * untouched.
     */
    void Banner_p3_Ads(ViewGroup viewGroup) {
        try {
            AdView adView = new AdView(context);
            adView.setAdSize(getAdSize(context));
            adView.setAdUnitId(Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Banner());
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    if (!Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherBanner().isEmpty()) {
                        Banner_Other_Ads(viewGroup);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Last stage: a failure here ends the chain with no further attempts.
     */
    void Banner_Other_Ads(ViewGroup viewGroup) {
        try {
            AdView adView = new AdView(context);
            adView.setAdSize(getAdSize(context));
            adView.setAdUnitId(Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherBanner());

            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Converts the display width to density-independent pixels and asks the SDK for an anchored
     * adaptive size for the current orientation. For example, 1080 px at density 2.75 gives 392.7,
     * and the int cast truncates it to 392 dp. The cast to Activity throws ClassCastException for
     * any other Context.
     */
    public static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPx / density);
        // GETTING BANNER SIZE
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * True only when an active network exists and reports connected; with no active network the
     * info is null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();

    }
}
