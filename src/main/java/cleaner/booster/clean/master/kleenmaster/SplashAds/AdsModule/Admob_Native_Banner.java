/*
 * Loads a native ad into a given container using the banner template from ads_all_native_ads_temp.
 * Native_Banner reads the cached config entry at Admob_Key.adsPosition. With the show flag on and
 * a connected network, it starts an AdMob chain that runs p1, then p2, then p3, then the other
 * unit, and each failure listener chooses the next step. Otherwise, with the Qureka flag on, it
 * shows the banner template through setOtherAdVisibility. Unlike Admob_Native_Advanced, each AdMob
 * step keeps its inflated layout detached and swaps it into the container only when an ad loads,
 * so the container keeps its old contents while requests are pending or failing.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cleaner.booster.clean.master.kleenmaster.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class Admob_Native_Banner {


    /**
     * Log tag for the final failure messages written by Native_Banner_p3_Ads and
     * Native_Banner_Other_Ads.
     */
    private static String TAG = "^^^^^^^";

    /**
     * The context passed in, held by this instance only.
     */
    public Context context;

    public Admob_Native_Banner(Context context) {
        this.context = context;
    }


    /**
     * Entry point. No connection, both flags off, or an exception from a missing config or a short
     * list all leave the container untouched; an exception only prints a stack trace.
     */
    public void Native_Banner(ViewGroup viewGroup) {
        try {
            // matches needs the whole string to be "on", so for example "On" falls through to the
            // Qureka check.
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAdsShowFlag().matches("on") && isNetworkAvailable()) {
                Native_Banner_p1_Ads(viewGroup);
            } else if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getQurekaAd().matches("on") && isNetworkAvailable()) {

                // In this non-AdMob branch the layout is attached right away with only the banner
                // template visible, unlike the AdMob steps.
                View myAdOnline_view = LayoutInflater.from(context)
                        .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false);

                TemplateView templateView = myAdOnline_view
                        .findViewById(R.id.ads_native_advanced_template_view);
                TemplateView banner_templateView = myAdOnline_view
                        .findViewById(R.id.ads_native_banner_template_view);
                TemplateView extra_small_native_banner_templateView = myAdOnline_view
                        .findViewById(R.id.ads_extra_small_native_banner_template_view);
                templateView.setVisibility(View.GONE);
                extra_small_native_banner_templateView.setVisibility(View.GONE);
                banner_templateView.setVisibility(View.VISIBLE);

                viewGroup.removeAllViews();
                viewGroup.addView(myAdOnline_view);

                // The content here comes from the banner's own setOtherAdVisibility; no AdLoader
                // is built.
                banner_templateView.setOtherAdVisibility(context);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * First AdMob step, with the p1 unit id. Later steps start only from failure listeners, so the
     * requests in the chain run one after another and never in parallel.
     */
    void Native_Banner_p1_Ads(final ViewGroup viewGroup) {
        try {
            // A one-element final array holds the inflated view so the anonymous listener can
            // reach it; only index 0 is read.
            final View[] myAdOnline_view = {
                    LayoutInflater.from(context)
                            .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false)
            };
            TemplateView banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_banner_template_view);
            TemplateView templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            // All three templates start hidden. The banner is shown only in onNativeAdLoaded, and
            // the layout stays detached until then.
            banner_templateView.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP1NativeBanner());
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The ad view is attached only once an ad has loaded
                    viewGroup.removeAllViews();
                    // Attaching here rather than before the request means a failed unit never
                    // replaces what the container already shows.
                    viewGroup.addView(myAdOnline_view[0]);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    banner_templateView.setVisibility(View.VISIBLE);
                    banner_templateView.setStyles(styles);
                    banner_templateView.setNativeAd(nativeAd);
                    // The stroke background and visibility are applied only on success, so a
                    // container the caller hid stays hidden if every unit fails.
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // Fall back to the next configured ad unit
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2NativeBanner().isEmpty()) {
                        // An empty p2 is skipped; for example, p2 "" with p3 set sends a p1
                        // failure straight to p3.
                        Native_Banner_p3_Ads(viewGroup);
                    } else {
                        Native_Banner_p2_Ads(viewGroup);
                    }
                }
            }).build();

            // loadAd returns at once. The catch covers only building and sending the request, not
            // exceptions thrown later in the listeners.
            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step, with the p2 unit id. It is reached from the p1 failure listener when p2 is
     * non-empty.
     */
    void Native_Banner_p2_Ads(final ViewGroup viewGroup) {
        try {
            final View[] myAdOnline_view = {
                    LayoutInflater.from(context)
                            .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false)
            };
            TemplateView banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_banner_template_view);
            TemplateView templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            banner_templateView.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2NativeBanner());
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(myAdOnline_view[0]);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    banner_templateView.setVisibility(View.VISIBLE);
                    banner_templateView.setStyles(styles);
                    banner_templateView.setNativeAd(nativeAd);
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3NativeBanner().isEmpty()) {
                        // An empty p3 sends the chain straight to the other unit.
                        Native_Banner_Other_Ads(viewGroup);
                    } else {
                        Native_Banner_p3_Ads(viewGroup);
                    }
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step, with the p3 unit id. It is reached from p1 when p2 is empty, or from p2 when p3
     * is non-empty.
     */
    void Native_Banner_p3_Ads(final ViewGroup viewGroup) {
        try {
            final View[] myAdOnline_view = {
                    LayoutInflater.from(context)
                            .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false)
            };
            TemplateView banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_banner_template_view);
            TemplateView templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            banner_templateView.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3NativeBanner());
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(myAdOnline_view[0]);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    banner_templateView.setVisibility(View.VISIBLE);
                    banner_templateView.setStyles(styles);
                    banner_templateView.setNativeAd(nativeAd);
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherNativeBanner().isEmpty()) {
                        // With no other id the chain ends here. This layout was never attached,
                        // because attachment happens only on load, so the container keeps showing
                        // what it had before.
                        banner_templateView.setVisibility(View.GONE);
                        Log.e(TAG, " Admob Native_Ads  onAdFailedToLoad  " + loadAdError);
                    } else {
                        Native_Banner_Other_Ads(viewGroup);
                    }

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step, with the other unit id. It is reached from p2 when p3 is empty, or from p3 when
     * the other id is set.
     */
    void Native_Banner_Other_Ads(final ViewGroup viewGroup) {
        try {
            final View[] myAdOnline_view = {
                    LayoutInflater.from(context)
                            .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false),
            };
            TemplateView banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_banner_template_view);

            TemplateView templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view[0]
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            banner_templateView.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherNativeBanner());
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(myAdOnline_view[0]);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    banner_templateView.setVisibility(View.VISIBLE);
                    banner_templateView.setStyles(styles);
                    banner_templateView.setNativeAd(nativeAd);
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // No further unit exists, so a failure ends the chain with a log line under
                    // TAG; the container itself is not changed.
                    banner_templateView.setVisibility(View.GONE);
                    Log.e(TAG, " Admob Native_Ads  onAdFailedToLoad  " + loadAdError);

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same check as in Admob_Native_Advanced, reading this instance's context.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, and the null check turns
        // that into false before isConnected is read.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
