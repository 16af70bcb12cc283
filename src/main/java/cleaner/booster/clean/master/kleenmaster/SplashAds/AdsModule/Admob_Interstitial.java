/*
 * Decides, on each navigation request, whether to show a full-screen ad before starting the target
 * activity, optionally finishing the current one. Show_With_Intent counts calls in the static
 * Admob_Key.interstitial_delay_click_time. On every Nth call, with N taken from the configuration
 * entry at Admob_Key.adsPosition, it either starts the AdMob interstitial chain or shows a custom
 * full-screen dialog. The chain tries the p1, p2, p3 and Other ad unit IDs in turn, skipping empty
 * ones, and a stage navigates when its ad is dismissed or when no later stage remains. The static
 * Admob_Key.TOTAL_AD_DISPLAY counts dismissed interstitials and is compared with the configured
 * limit.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.Constant;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Admob_Interstitial {
    /**
     * Created only by Admob_With_p1_interstitial and kept across the fallback stages. Later stages
     * dismiss it when their ad is dismissed or when they navigate after the last failure.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * Holds a loaded ad only between load and show; it is cleared once shown or when the chain
     * ends in failure.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The activity passed in, held by this instance only. All navigation and the network check use
     * it.
     */
    private Activity activity;

    public Admob_Interstitial(Activity activity) {
        this.activity = activity;
    }

    /**
     * Example with a configured delay of 3: calls one and two only increment the counter and
     * navigate. If the show flag is "on" and a network exists, the third call resets the counter
     * and loads the first interstitial, unless the ad limit is reached, in which case it navigates
     * without an ad. If the show flag is off but the second configured flag is "on", the third
     * call shows the custom dialog instead. finish_tag decides whether the current activity is
     * finished after the target starts.
     */
    public void Show_With_Intent(Intent intent, boolean finish_tag) {
        try {
            // The counter is a static field, so clicks are counted across all instances and
            // screens, not per activity.
            Admob_Key.interstitial_delay_click_time++;
            if (Admob_Key.interstitial_delay_click_time == Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialDelayClickTime() && Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAdsShowFlag().matches("on") && isNetworkAvailable()) {
                Admob_Key.interstitial_delay_click_time = 0;
                // Ads stop only while TOTAL_AD_DISPLAY equals the configured limit; any other
                // value, lower or higher, starts the chain.
                if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialAdsLimit() != Admob_Key.TOTAL_AD_DISPLAY) {
                    Admob_With_p1_interstitial(intent, finish_tag);
                } else {
                    if (finish_tag) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }
            } else if (Admob_Key.interstitial_delay_click_time == Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialDelayClickTime() &&
                    Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getQurekaAd().matches("on") && isNetworkAvailable()) {
                Admob_Key.interstitial_delay_click_time = 0;
                showCustomFullScreenAds(intent, finish_tag);
            } else {
                // Once the count has reached or passed the delay without an ad, for example
                // because both flags are off or there is no network, it resets so counting
                // restarts from zero.
                if (Admob_Key.interstitial_delay_click_time >= Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialDelayClickTime()) {
                    Admob_Key.interstitial_delay_click_time = 0;
                }
                if (finish_tag) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing configuration entry, still navigates, so a
            // configuration error does not block the move to the target screen.
            e.printStackTrace();
            if (finish_tag) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Shows the non-cancelable progress dialog before requesting the ad, so the user waits on it
     * during loading. Navigation waits for onAdDismissedFullScreenContent, so the target starts
     * only after the user closes the ad.
     */
    public void Admob_With_p1_interstitial(Intent intent, boolean finish_tag) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            customProgressDialog = new CustomProgressDialog(activity, "Showing Ad...");
            customProgressDialog.setCancelable(false);
            customProgressDialog.show();

            InterstitialAd.load(activity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP1Interstitial(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    Log.e("Jordan", "Show_With_Intent: sucess");
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                            // A show failure falls back the same way as a load failure: to p3 when
                            // the p2 ID is empty, and otherwise to p2. The progress dialog stays
                            // up for the next stage.
                            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Interstitial().isEmpty()){
                                Admob_With_p3_interstitial(intent,finish_tag);
                            }else {
                                Admob_With_p2_interstitial(intent,finish_tag);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // Clearing the reference once the ad is shown leaves a new load as the
                            // only source of another ad.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Counted on dismissal rather than on impression, so only ads the user
                            // closed count toward the configured limit.
                            Admob_Key.TOTAL_AD_DISPLAY++;
                            // The null and isShowing checks are needed because the later stages
                            // are public and can run without p1 having created the dialog, or
                            // after it was already dismissed.
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            if (finish_tag) {
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    // show is called inside the load callback, so the ad appears over the progress
                    // dialog as soon as it loads.
                    mInterstitialAd.show(activity);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.e("Jordan", "Show_With_Intent: Request" + loadAdError.getMessage());

                    // A load failure also leaves the progress dialog up while the next stage
                    // loads.
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Interstitial().isEmpty()){
                        Admob_With_p3_interstitial(intent,finish_tag);
                    }else {
                        Admob_With_p2_interstitial(intent,finish_tag);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (finish_tag) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Second stage, reached from p1 when the p2 ID is non-empty. It reuses p1's progress dialog
     * instead of creating one, and on load or show failure it goes to p3, or straight to Other
     * when the p3 ID is empty.
     */
    public void Admob_With_p2_interstitial(Intent intent, boolean finish_tag) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Interstitial(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    Log.e("Jordan", "Show_With_Intent: sucess");
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Interstitial().isEmpty()){
                                Admob_With_OtherID(intent,finish_tag);
                            }else {
                                Admob_With_p3_interstitial(intent,finish_tag);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Admob_Key.TOTAL_AD_DISPLAY++;
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            if (finish_tag) {
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    mInterstitialAd.show(activity);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.e("Jordan", "Show_With_Intent: Request" + loadAdError.getMessage());
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Interstitial().isEmpty()){
                        Admob_With_OtherID(intent,finish_tag);
                    }else {
                        Admob_With_p3_interstitial(intent,finish_tag);
                    }
                }
            });
        } catch (Exception e) {
            // If starting the request throws, it navigates at once without trying the later
            // stages.
            if (finish_tag) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Third stage, reached from p1 or p2. When the Other ID is empty it ends the chain itself by
     * clearing the ad, dismissing the dialog and navigating; otherwise it hands over to the last
     * stage.
     */
    public void Admob_With_p3_interstitial(Intent intent, boolean finish_tag) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Interstitial(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    Log.e("Jordan", "Show_With_Intent: sucess");
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherInterstitial().isEmpty()){
                                mInterstitialAd = null;
                                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                    customProgressDialog.dismiss();
                                }
                                if (finish_tag) {
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    activity.startActivity(intent);
                                }
                            }else {
                                Admob_With_OtherID(intent,finish_tag);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Admob_Key.TOTAL_AD_DISPLAY++;
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            if (finish_tag) {
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    mInterstitialAd.show(activity);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.e("Jordan", "Show_With_Intent: Request" + loadAdError.getMessage());
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherInterstitial().isEmpty()){
                        mInterstitialAd = null;
                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                            customProgressDialog.dismiss();
                        }
                        if (finish_tag) {
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            activity.startActivity(intent);
                        }
                    }else {
                        Admob_With_OtherID(intent,finish_tag);
                    }

                }
            });
        } catch (Exception e) {
            if (finish_tag) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }


    /**
     * Last stage. Dismissal, a show failure, a load failure and an exception while starting the
     * request all lead to navigation, and each failure callback also dismisses the progress
     * dialog.
     */
    public void Admob_With_OtherID(Intent intent, boolean finish_tag) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherInterstitial(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    Log.e("Jordan", "Show_With_Intent: sucess");
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            mInterstitialAd = null;
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            if (finish_tag) {
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Admob_Key.TOTAL_AD_DISPLAY++;
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            if (finish_tag) {
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    mInterstitialAd.show(activity);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.e("Jordan", "Show_With_Intent: Request" + loadAdError.getMessage());
                    mInterstitialAd = null;
                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                        customProgressDialog.dismiss();
                    }
                    if (finish_tag) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            if (finish_tag) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Held in a field so that the close callback can dismiss the dialog it belongs to.
     */
    CustomFullScreenAd customFullScreenAd;

    /**
     * Shows a non-cancelable custom dialog in place of an AdMob ad, and navigation waits for its
     * close callback. TOTAL_AD_DISPLAY is left unchanged, so these views do not count toward the
     * interstitial limit.
     */
    private void showCustomFullScreenAds(Intent intent, boolean finish_tag) {
        customFullScreenAd = new CustomFullScreenAd(activity, new CustomOnInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                // Navigation is requested before the dialog is dismissed, so with finish_tag the
                // current activity's finish is already requested when dismiss runs.
                if (finish_tag) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
                if (customFullScreenAd != null && customFullScreenAd.isShowing()) {
                    customFullScreenAd.dismiss();
                }
            }

            @Override
            public void OnAdClicked() {
                // A click only calls Constant.CustomChrome with the activity; it neither closes
                // the dialog nor navigates.
                Constant.CustomChrome(activity);
            }
        });
        customFullScreenAd.setCancelable(false);
        customFullScreenAd.show();
    }

    /**
     * Same check as in the banner class: true only for a connected active network, and false when
     * there is no active network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
