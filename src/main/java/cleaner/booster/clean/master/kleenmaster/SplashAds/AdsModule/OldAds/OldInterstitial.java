/*
 * Gates interstitial ads behind a click counter and remote settings, then shows a network
 * interstitial or a custom full-screen ad before letting the caller continue. loadShowAds is the
 * entry point: it stores the activity and listener in static fields and either reports close at
 * once or hands off to the p1 loader. On any load or show failure, the p1 loader falls back
 * through the p2, p3 and other ids. The static progress dialog, activity and listener are shared
 * by every stage, so the later loaders depend on p1 having set them. Paths that end the flow call
 * onAdsClose on the stored listener so the caller can resume.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.OldAds;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.CustomFullScreenAd;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.CustomOnInterstitialAdsClose;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.CustomProgressDialog;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.Constant;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model.AdsData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class OldInterstitial {
    /**
     * Created only in Admob_With_p1_interstitial and kept on screen across the fallback chain;
     * later stages and the dismiss callbacks close it through this shared reference.
     */
    static CustomProgressDialog customProgressDialog;
    /**
     * Held so the custom ad's own close callback can dismiss it.
     */
    static CustomFullScreenAd customFullScreenAd;
    /**
     * Assigned only in loadShowAds and used for loading, both dialogs and the network check, so
     * loadShowAds must run before the other methods here.
     */
    private static Activity mActivity;
    /**
     * Ad callbacks notify this field rather than their parameter, so a newer call to loadShowAds
     * replaces the listener that an earlier, still pending ad will notify.
     */
    private static OnInterstitialAdsClose interstitialAdsCloseListener;

    /**
     * Counts calls in Admob_Key.interstitial_delay_click_time and acts only when the count equals
     * the configured delay for Admob_Key.adsPosition. With a delay of 3, the first two calls go
     * straight to onAdsClose, and the third tries an ad and resets the count to 0.
     */
    public static void loadShowAds(Activity activity, OnInterstitialAdsClose interstitialAdsListener) {
        mActivity = activity;
        try {
            // Incremented before any check, so the count includes the current call.
            Admob_Key.interstitial_delay_click_time++;
            // matches is a full regular-expression match, so the flag must be exactly on; the
            // network check runs last and only when both earlier conditions hold.
            if (Admob_Key.interstitial_delay_click_time == (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialDelayClickTime())
                    && Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAdsShowFlag().matches("on")
                    && isNetworkAvailable()) {
                // Reset before the limit check, so a call blocked by the limit still starts a new
                // counting cycle.
                Admob_Key.interstitial_delay_click_time = 0;
                // Shows a network ad unless the count of dismissed ads in
                // Admob_Key.TOTAL_AD_DISPLAY equals the configured limit; that counter grows by
                // one on each dismiss in the loaders below.
                if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialAdsLimit() != Admob_Key.TOTAL_AD_DISPLAY) {
                    Admob_With_p1_interstitial(activity, interstitialAdsListener);
                } else {
                    // Stored even though no ad runs, keeping the field in step with the latest
                    // caller.
                    interstitialAdsCloseListener = interstitialAdsListener;
                    interstitialAdsListener.onAdsClose();
                }
            } else if (Admob_Key.interstitial_delay_click_time == (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialDelayClickTime())
                    && Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getQurekaAd().matches("on")
                    && isNetworkAvailable()) {
                // Reached when the count hits the delay and the network flag is not on but the
                // custom ad flag is; the counter resets so the next cycle starts from zero.
                Admob_Key.interstitial_delay_click_time = 0;
                interstitialAdsCloseListener = interstitialAdsListener;
                // The custom ad reports closing through the stored listener, so that listener has
                // to be set on the line above first.
                showCustomFullScreenAds();
            } else {
                // Uses >= so a count that reached the delay without showing anything, for instance
                // with no network, still resets. With a delay of 0 the count is 1 here after the
                // increment, so the equality checks above never hold and this reset runs on every
                // call.
                if (Admob_Key.interstitial_delay_click_time >= Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialDelayClickTime()) {
                    Admob_Key.interstitial_delay_click_time = 0;
                }
                interstitialAdsCloseListener = interstitialAdsListener;
                interstitialAdsListener.onAdsClose();
            }
        } catch (Exception e) {
            // Any exception from reading the settings or checking the network still lets the
            // caller continue.
            e.printStackTrace();
            interstitialAdsCloseListener = interstitialAdsListener;
            interstitialAdsListener.onAdsClose();
        }
    }

    // Loads and shows the interstitial, falling back to the p2, p3 and other ids on failure
    public static void Admob_With_p1_interstitial(Activity activity, OnInterstitialAdsClose interstitialAdsListener) {
        try {
            // Only this stage sets the listener and builds the dialog, so the p2, p3 and other-id
            // stages rely on it having run first.
            interstitialAdsCloseListener = interstitialAdsListener;
            AdRequest adrequest = new AdRequest.Builder().build();
            // Non-cancelable so the user waits while the ad loads; it stays up through each
            // fallback until a dismiss or final failure closes it.
            customProgressDialog = new CustomProgressDialog(mActivity, "Showing Ad...");
            customProgressDialog.setCancelable(false);
            customProgressDialog.show();

            // Loading uses the stored mActivity while showing uses the activity parameter; both
            // are the same object when called from loadShowAds.
            InterstitialAd.load(mActivity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP1Interstitial(), adrequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Published to Admob_Key so the show callback can clear it after display.
                    Admob_Key.mInterstitialAd = interstitialAd;
                    Log.e("Morwen", "Show_With_Intent: sucess");

                    Admob_Key.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // An empty p2 id skips straight to p3; the same choice is repeated
                            // when loading fails below.
                            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Interstitial().isEmpty()) {
                                Admob_With_p3_interstitial(activity, interstitialAdsListener);
                            } else {
                                Admob_With_p2_interstitial(activity, interstitialAdsListener);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // Cleared once shown, so a shown ad is not reused and the next display
                            // must load again.
                            Admob_Key.mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Counting on dismiss rather than on show means the limit check in
                            // loadShowAds counts only ads the user closed.
                            Admob_Key.TOTAL_AD_DISPLAY++;
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            // The caller resumes only after the user closes the ad.
                            interstitialAdsCloseListener.onAdsClose();
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });

                    if (Admob_Key.mInterstitialAd != null) {
                        Admob_Key.mInterstitialAd.show(activity);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    Log.e("Morwen", "Show_With_Intent: Request" + adError.getMessage());
                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Interstitial().isEmpty()) {
                        Admob_With_p3_interstitial(activity, interstitialAdsListener);
                    } else {
                        Admob_With_p2_interstitial(activity, interstitialAdsListener);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building the request, dialog or load ends the flow at once
            // without trying later ids.
            interstitialAdsCloseListener.onAdsClose();
        }
    }

    /**
     * Second fallback stage: loads the p2 id and, on load or show failure, moves to p3, or
     * straight to the other id when p3 is empty. It creates no dialog of its own and reports
     * through the listener field set by Admob_With_p1_interstitial.
     */
    public static void Admob_With_p2_interstitial(Activity activity, OnInterstitialAdsClose interstitialAdsListener) {
        try {
            AdRequest adrequest = new AdRequest.Builder().build();
            InterstitialAd.load(mActivity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Interstitial(),
                    adrequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Admob_Key.mInterstitialAd = interstitialAd;
                            Log.e("Morwen", "Show_With_Intent: sucess");

                            Admob_Key.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // An empty p3 id jumps to the other-id stage, the last one
                                    // tried.
                                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Interstitial().isEmpty()) {
                                        Admob_With_OtherID(activity, interstitialAdsListener);
                                    } else {
                                        Admob_With_p3_interstitial(activity, interstitialAdsListener);
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Admob_Key.mInterstitialAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Same dismiss handling as p1: count the display, close the
                                    // shared dialog, resume the caller.
                                    Admob_Key.TOTAL_AD_DISPLAY++;
                                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                        customProgressDialog.dismiss();
                                    }
                                    interstitialAdsCloseListener.onAdsClose();
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }
                            });

                            if (Admob_Key.mInterstitialAd != null) {
                                Admob_Key.mInterstitialAd.show(activity);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Log.e("Morwen", "Show_With_Intent: Request" + adError.getMessage());
                            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Interstitial().isEmpty()) {
                                Admob_With_OtherID(activity, interstitialAdsListener);
                            } else {
                                Admob_With_p3_interstitial(activity, interstitialAdsListener);
                            }
                        }
                    });
        } catch (Exception e) {
            // As in p1, an exception here ends the flow without trying later ids.
            e.printStackTrace();
            interstitialAdsCloseListener.onAdsClose();
        }
    }

    /**
     * Third stage: loads the p3 id and, on failure, either tries the other id or, when that id is
     * empty, ends the flow itself by clearing the ad, closing the dialog and notifying the
     * listener.
     */
    public static void Admob_With_p3_interstitial(Activity activity, OnInterstitialAdsClose interstitialAdsListener) {
        try {
            AdRequest adrequest = new AdRequest.Builder().build();
            InterstitialAd.load(mActivity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Interstitial(),
                    adrequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Admob_Key.mInterstitialAd = interstitialAd;
                            Log.e("Morwen", "Show_With_Intent: sucess");

                            Admob_Key.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // An empty other id makes this the last stage, so the cleanup
                                    // the other-id stage would do happens here.
                                    if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherInterstitial().isEmpty()) {
                                        Admob_Key.mInterstitialAd = null;
                                        if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                            customProgressDialog.dismiss();
                                        }
                                        interstitialAdsCloseListener.onAdsClose();
                                    } else {
                                        Admob_With_OtherID(activity, interstitialAdsListener);
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Admob_Key.mInterstitialAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Admob_Key.TOTAL_AD_DISPLAY++;
                                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                        customProgressDialog.dismiss();
                                    }

                                    interstitialAdsCloseListener.onAdsClose();

                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }
                            });

                            if (Admob_Key.mInterstitialAd != null) {
                                Admob_Key.mInterstitialAd.show(activity);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Log.e("Morwen", "Show_With_Intent: Request" + adError.getMessage());
                            // Same end-of-chain choice as the show-failure path above.
                            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherInterstitial().isEmpty()) {
                                Admob_Key.mInterstitialAd = null;
                                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                    customProgressDialog.dismiss();
                                }
                                interstitialAdsCloseListener.onAdsClose();

                            } else {
                                Admob_With_OtherID(activity, interstitialAdsListener);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            interstitialAdsCloseListener.onAdsClose();
        }
    }

    /**
     * Final stage: loads the other id, and a load or show failure ends the flow here with no
     * further fallback.
     */
    public static void Admob_With_OtherID(Activity activity, OnInterstitialAdsClose interstitialAdsListener) {
        try {
            AdRequest adrequest = new AdRequest.Builder().build();
            InterstitialAd.load(mActivity, Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherInterstitial(),
                    adrequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Admob_Key.mInterstitialAd = interstitialAd;
                            Log.e("Morwen", "Show_With_Intent: sucess");

                            Admob_Key.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // Nothing left to try, so clear the ad, drop the dialog and
                                    // let the caller continue.
                                    Admob_Key.mInterstitialAd = null;
                                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                        customProgressDialog.dismiss();
                                    }

                                    interstitialAdsCloseListener.onAdsClose();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Admob_Key.mInterstitialAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Display counted on dismiss, as in the other stages.
                                    Admob_Key.TOTAL_AD_DISPLAY++;
                                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                        customProgressDialog.dismiss();
                                    }

                                    if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                        customProgressDialog.dismiss();
                                    }
                                    interstitialAdsCloseListener.onAdsClose();
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                }
                            });

                            if (Admob_Key.mInterstitialAd != null) {
                                Admob_Key.mInterstitialAd.show(activity);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Log.e("Morwen", "Show_With_Intent: Request" + adError.getMessage());
                            // The last load failure ends the flow the same way as a show failure
                            // above.
                            Admob_Key.mInterstitialAd = null;
                            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                                customProgressDialog.dismiss();
                            }
                            interstitialAdsCloseListener.onAdsClose();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            interstitialAdsCloseListener.onAdsClose();
        }

    }

    /**
     * Shows the app's own full-screen dialog instead of a network ad; it is not counted in
     * TOTAL_AD_DISPLAY.
     */
    private static void showCustomFullScreenAds() {
        customFullScreenAd = new CustomFullScreenAd(mActivity, new CustomOnInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                // The caller is notified first, then the dialog is dismissed only if it is still
                // showing.
                interstitialAdsCloseListener.onAdsClose();
                if (customFullScreenAd != null && customFullScreenAd.isShowing()) {
                    customFullScreenAd.dismiss();
                }
            }

            @Override
            public void OnAdClicked() {
                // Clicks are handed to Constant.CustomChrome with the stored activity.
                Constant.CustomChrome(mActivity);
            }
        });
        // Non-cancelable, so the back key cannot dismiss it without going through the close
        // callback.
        customFullScreenAd.setCancelable(false);
        customFullScreenAd.show();
    }

    private static boolean isNetworkAvailable() {
        // Depends on mActivity, which loadShowAds sets before calling this.
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; no active network
        // counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
