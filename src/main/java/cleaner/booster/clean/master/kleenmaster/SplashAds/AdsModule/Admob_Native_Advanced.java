/*
 * Loads a native ad into a given container using the large advanced template from
 * ads_all_native_ads_temp. Native_Ads reads the cached config entry at Admob_Key.adsPosition. With
 * the show flag on and a connected network, it starts an AdMob chain that runs p1, then p2, then
 * p3, then the other unit, and each failure listener picks the next step, jumping past an empty p2
 * or p3 id. Otherwise, with the Qureka flag on, it shows the template through
 * setOtherAdVisibility. Every AdMob step inflates a fresh layout and swaps it into the container
 * at once with the template hidden, then reveals the template only when an ad arrives.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cleaner.booster.clean.master.kleenmaster.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class Admob_Native_Advanced {


    private static String TAG = "^^^^^^^";

    /**
     * The context passed in, held by this instance only; ad requests and isNetworkAvailable use
     * it.
     */
    public Context context;

    public Admob_Native_Advanced(Context context) {
        this.context = context;
    }


    /**
     * Entry point. Both branches test the network after the flag, so with no connection nothing is
     * added and the container is left as it was. A null config from getSharedPrefAdsData, a list
     * shorter than adsPosition or a null flag throws inside the try and is only printed, which
     * also leaves the container unchanged.
     */
    public void Native_Ads(ViewGroup viewGroup) {
        try {
            // matches treats its argument as a regex over the whole string, so only exactly "on"
            // passes; "ON" or "on " fall through to the next branch.
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAdsShowFlag().matches("on") && isNetworkAvailable()) {
                Admob_With_p1_native(viewGroup);
            } else if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getQurekaAd().matches("on") && isNetworkAvailable()) {

                // This is the fallback when AdMob ads are off: the advanced template is shown
                // directly and the two banner templates are gone.
                View myAdOnline_view = LayoutInflater.from(context)
                        .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false);
                TemplateView templateView = myAdOnline_view
                        .findViewById(R.id.ads_native_advanced_template_view);
                TemplateView banner_templateView = myAdOnline_view
                        .findViewById(R.id.ads_native_banner_template_view);
                TemplateView extra_small_native_banner_templateView = myAdOnline_view
                        .findViewById(R.id.ads_extra_small_native_banner_template_view);
                banner_templateView.setVisibility(View.GONE);
                extra_small_native_banner_templateView.setVisibility(View.GONE);
                templateView.setVisibility(View.VISIBLE);

                viewGroup.removeAllViews();
                viewGroup.addView(myAdOnline_view);

                // In this branch the content comes from the template's own setOtherAdVisibility,
                // not from an AdLoader request.
                templateView.setOtherAdVisibility(context);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * First AdMob step, using the p1 native unit id from the config entry. The other steps are
     * called only from failure listeners, so each request starts after the previous one has
     * failed.
     */
    void Admob_With_p1_native(ViewGroup viewGroup) {
        try {

            View myAdOnline_view = LayoutInflater.from(context)
                    .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false);
            TemplateView templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_banner_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            banner_templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            // The advanced template starts hidden, so none of the ad area shows until
            // onNativeAdLoaded makes it visible.
            templateView.setVisibility(View.GONE);

            // The new layout replaces whatever the container held before the request, so an
            // earlier ad or an earlier step's layout is dropped even if this request fails later.
            viewGroup.removeAllViews();
            viewGroup.addView(myAdOnline_view);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP1NativeBanner());
            // Runs later, on success, and fills the templateView captured from this call's own
            // inflation.
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                    // The stroke background and container visibility are set only on success, so a
                    // container hidden by the caller stays hidden when every unit fails.
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // Fall back to the next configured ad unit
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2NativeBanner().isEmpty()) {
                        // With an empty p2, for example p2 "" and p3 set, a p1 failure goes
                        // straight to p3.
                        Admob_With_p3_native(viewGroup);
                    } else {
                        Admob_With_p2_native(viewGroup);
                    }

                }
            }).build();

            // The request is asynchronous. The try block covers only building and sending it, so
            // exceptions thrown later inside the listeners, such as a config lookup failing, are
            // not caught here.
            adLoader.loadAd(new AdRequest.Builder().build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Second step, using p2. It is reached only from the p1 failure listener when p2 is non-empty.
     */
    void Admob_With_p2_native(ViewGroup viewGroup) {
        try {

            View myAdOnline_view = LayoutInflater.from(context)
                    .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false);
            TemplateView templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_banner_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            banner_templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            templateView.setVisibility(View.GONE);

            viewGroup.removeAllViews();
            viewGroup.addView(myAdOnline_view);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2NativeBanner());
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // An empty p3 sends the chain straight to the other unit.
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3NativeBanner().isEmpty()) {
                        Admob_With_OtherID(viewGroup);
                    } else {
                        Admob_With_p3_native(viewGroup);
                    }

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step, using p3. It is reached from p1 when p2 is empty, or from p2 when p3 is
     * non-empty.
     */
    void Admob_With_p3_native(ViewGroup viewGroup) {
        try {

            View myAdOnline_view = LayoutInflater.from(context)
                    .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false);
            TemplateView templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_banner_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            banner_templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            templateView.setVisibility(View.GONE);

            viewGroup.removeAllViews();
            viewGroup.addView(myAdOnline_view);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3NativeBanner());
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // The chain continues only when an other id is set; otherwise the failure ends
                    // here with the template still hidden.
                    if (!Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherNativeBanner().isEmpty()) {
                        Admob_With_OtherID(viewGroup);
                    }

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step, using the other native unit id.
     */
    void Admob_With_OtherID(ViewGroup viewGroup) {
        try {

            View myAdOnline_view = LayoutInflater.from(context)
                    .inflate(R.layout.ads_all_native_ads_temp, viewGroup, false);
            TemplateView templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_advanced_template_view);
            TemplateView banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_native_banner_template_view);
            TemplateView extra_small_native_banner_templateView = myAdOnline_view
                    .findViewById(R.id.ads_extra_small_native_banner_template_view);
            banner_templateView.setVisibility(View.GONE);
            extra_small_native_banner_templateView.setVisibility(View.GONE);
            templateView.setVisibility(View.GONE);

            viewGroup.removeAllViews();
            viewGroup.addView(myAdOnline_view);

            AdLoader.Builder builder = new AdLoader.Builder(context, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherNativeBanner());
            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAd);
                    viewGroup.setBackgroundResource(R.drawable.ads_stroke);
                    viewGroup.setVisibility(View.VISIBLE);

                }
            }).withAdListener(new AdListener() {
                // No unit follows the last one, so a failure leaves the inflated layout in the
                // container with all three templates gone.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when an active network reports connected. It reads this instance's context.
     */
    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo gives null when there is no default network, and the null check
        // turns that into false.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
