/*
 * Fills a caller's ViewGroup with a small native ad, or with a fallback template, based on the
 * per-position settings that Admob_Key exposes. Native_Banner is the entry point. It checks the
 * show flag and the network, then either starts the ad chain at Native_Banner_p1_Ads or inflates
 * the fallback template at once. The chain tries the p1, p2, p3 and Other native ad unit IDs, and
 * each step starts the next one from its load-failure callback, so the requests of one
 * Native_Banner call run one after another. Every step inflates its own copy of the shared layout
 * and attaches it to the container only once an ad arrives.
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

public  class Admob_Native_Banner_Extra_Small {

    /**
     * The context passed in, held by this instance only. isNetworkAvailable reads it as well.
     */
    public Context context;


    /**
     * Log tag used by the final-failure log lines in the p3 and Other steps.
     */
    private static String TAG = "^^^^^^^";


    public Admob_Native_Banner_Extra_Small(Context context) {
        this.context = context;

    }


    public void Native_Banner(final ViewGroup v)
    {

        try {

            // matches("on") treats "on" as a regex over the whole string, so the setting must be
            // exactly "on"; "ON" or " on" do not match. Both branches need a connection. With the
            // flag "on" but no network, the first test fails and the second fails on
            // isNetworkAvailable too, so the container is left untouched.
            if ( Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getAdsShowFlag().matches("on") && isNetworkAvailable() ){

                // Starts the asynchronous chain; this call returns before any ad has loaded.
                Native_Banner_p1_Ads(v);

            } else if (  Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getQurekaAd().matches("on") && isNetworkAvailable() ){

                // Fallback path, reached when the show flag is not "on", the Qureka setting is
                // "on" and the network is up. Passing false inflates without attaching, so the
                // view is added explicitly below.
                final View inflate = LayoutInflater.from(context).inflate(R.layout.ads_all_native_ads_temp, v, false);
                TemplateView templateView_small_native_ads_template_view = inflate.findViewById(R.id.ads_extra_small_native_banner_template_view);
                TemplateView templateView = inflate.findViewById(R.id.ads_native_advanced_template_view);
                TemplateView templateView_banner = inflate.findViewById(R.id.ads_native_banner_template_view);

                // Of the three template views in the shared layout, only the extra-small one is
                // shown, so the layout renders as a single compact view.
                templateView.setVisibility(View.GONE);
                templateView_banner.setVisibility(View.GONE);
                templateView_small_native_ads_template_view.setVisibility(View.VISIBLE);

                // Any earlier content in the container is replaced right away, unlike the ad path,
                // which waits for a loaded ad.
                v.removeAllViews();
                v.addView(inflate);

                templateView_small_native_ads_template_view.setOtherAdVisibility(context);

            }

        } catch (Exception e) {
            // Any exception, including one from reading the settings, is printed and not rethrown,
            // so callers get no signal.
            e.printStackTrace();
        }

    }




    ///////   ads_all_native p1

    void Native_Banner_p1_Ads(final ViewGroup v) {


        try {
            // The layout stays detached with all three templates hidden unless the load succeeds,
            // so a failed request leaves the container's current content in place.
            final View inflate = LayoutInflater.from(context).inflate(R.layout.ads_all_native_ads_temp, v, false);
            TemplateView templateView_small_native_ads_template_view = inflate.findViewById(R.id.ads_extra_small_native_banner_template_view);
            TemplateView templateView = inflate.findViewById(R.id.ads_native_advanced_template_view);
            TemplateView templateView_banner = inflate.findViewById(R.id.ads_native_banner_template_view);

            templateView.setVisibility(View.GONE);
            templateView_banner.setVisibility(View.GONE);
            templateView_small_native_ads_template_view.setVisibility(View.GONE);

            // The first step's ad unit ID comes from getP1NativeBanner of the same settings entry.
            AdLoader.Builder builder = new AdLoader.Builder( context, Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP1NativeBanner() );

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Runs only on a successful load. The container is cleared at this point and
                    // gets this step's layout. The small template gets default styles and the ad,
                    // and the container gets the stroke background and is made visible.
                    v.removeAllViews();
                    v.addView(inflate);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView_small_native_ads_template_view.setVisibility(View.VISIBLE);
                    templateView_small_native_ads_template_view.setStyles(styles);
                    templateView_small_native_ads_template_view.setNativeAd(nativeAd);
                    v.setBackgroundResource(R.drawable.ads_stroke);
                    v.setVisibility(View.VISIBLE);

                }
            });

            // The failure callback picks the next step by reading the settings again when it
            // fires. With an empty p2 ID the chain goes straight to p3; otherwise p2 runs and
            // chooses p3 or Other itself. Example: p1 fails and p2 is "", so
            // Native_Banner_p3_Ads(v) runs.
            builder.withAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP2NativeBanner().isEmpty()) {

                        Native_Banner_p3_Ads(v);

                    } else {
                        Native_Banner_p2_Ads(v);
                    }

                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // Catches only exceptions thrown while building or starting the request; load failures
            // arrive later through onAdFailedToLoad.
            e.printStackTrace();
        }

    }


    ///////   ads_all_native p2

    void Native_Banner_p2_Ads(final ViewGroup v) {


        try {
            // Same steps as the p1 step, using the p2 ad unit ID.
            final View inflate = LayoutInflater.from(context).inflate(R.layout.ads_all_native_ads_temp, v, false);
            TemplateView templateView_small_native_ads_template_view = inflate.findViewById(R.id.ads_extra_small_native_banner_template_view);
            TemplateView templateView = inflate.findViewById(R.id.ads_native_advanced_template_view);
            TemplateView templateView_banner = inflate.findViewById(R.id.ads_native_banner_template_view);

            templateView.setVisibility(View.GONE);
            templateView_banner.setVisibility(View.GONE);
            templateView_small_native_ads_template_view.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder( context, Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP2NativeBanner() );

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    v.removeAllViews();
                    v.addView(inflate);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView_small_native_ads_template_view.setVisibility(View.VISIBLE);
                    templateView_small_native_ads_template_view.setStyles(styles);
                    templateView_small_native_ads_template_view.setNativeAd(nativeAd);
                    v.setBackgroundResource(R.drawable.ads_stroke);
                    v.setVisibility(View.VISIBLE);


                }
            });

            builder.withAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // From p2, an empty p3 ID skips to the Other step; otherwise p3 runs next.
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP3NativeBanner().isEmpty()) {
                        Native_Banner_Other_Ads(v);
                    } else {
                        Native_Banner_p3_Ads(v);
                    }

                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    ///////   ads_all_native p3

    void Native_Banner_p3_Ads(final ViewGroup v) {


        try {
            // Same steps as the p1 step, using the p3 ad unit ID.
            final View inflate = LayoutInflater.from(context).inflate(R.layout.ads_all_native_ads_temp, v, false);
            TemplateView templateView_small_native_ads_template_view = inflate.findViewById(R.id.ads_extra_small_native_banner_template_view);
            TemplateView templateView = inflate.findViewById(R.id.ads_native_advanced_template_view);
            TemplateView templateView_banner = inflate.findViewById(R.id.ads_native_banner_template_view);

            templateView.setVisibility(View.GONE);
            templateView_banner.setVisibility(View.GONE);
            templateView_small_native_ads_template_view.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder( context, Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP3NativeBanner() );

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    v.removeAllViews();
                    v.addView(inflate);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView_small_native_ads_template_view.setVisibility(View.VISIBLE);
                    templateView_small_native_ads_template_view.setStyles(styles);
                    templateView_small_native_ads_template_view.setNativeAd(nativeAd);
                    v.setBackgroundResource(R.drawable.ads_stroke);
                    v.setVisibility(View.VISIBLE);


                }
            });

            builder.withAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // With an empty Other ID the chain stops here. It hides this step's small
                    // template, which was never attached, and logs the error, so the container
                    // keeps whatever it showed before.
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getOtherNativeBanner().isEmpty()) {
                        templateView_small_native_ads_template_view.setVisibility(View.GONE);
                        Log.e(TAG, " Admob Native_Ads  onAdFailedToLoad  " + loadAdError);
                    } else {
                        Native_Banner_Other_Ads(v);
                    }

                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    ///////   ads_all_native Other

    void Native_Banner_Other_Ads(final ViewGroup v) {

        try {
            // Final step, using the Other ad unit ID; it has no further fallback.
            final View inflate = LayoutInflater.from(context).inflate(R.layout.ads_all_native_ads_temp, v, false);
            TemplateView templateView_small_native_ads_template_view = inflate.findViewById(R.id.ads_extra_small_native_banner_template_view);
            TemplateView templateView = inflate.findViewById(R.id.ads_native_advanced_template_view);
            TemplateView templateView_banner = inflate.findViewById(R.id.ads_native_banner_template_view);

            templateView.setVisibility(View.GONE);
            templateView_banner.setVisibility(View.GONE);
            templateView_small_native_ads_template_view.setVisibility(View.GONE);

            AdLoader.Builder builder = new AdLoader.Builder( context, Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getOtherNativeBanner() );

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    v.removeAllViews();
                    v.addView(inflate);
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView_small_native_ads_template_view.setVisibility(View.VISIBLE);
                    templateView_small_native_ads_template_view.setStyles(styles);
                    templateView_small_native_ads_template_view.setNativeAd(nativeAd);
                    v.setBackgroundResource(R.drawable.ads_stroke);
                    v.setVisibility(View.VISIBLE);

                }
            });

            builder.withAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // The chain ends on this failure. Only the detached template is hidden and the
                    // error logged, so the container itself does not change.
                    templateView_small_native_ads_template_view.setVisibility(View.GONE);
                    Log.e(TAG, " Admob Native_Ads  onAdFailedToLoad  " + loadAdError);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }





    /**
     * Reads this instance's context. Returns false when there is no active network or it is not
     * connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
