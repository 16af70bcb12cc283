/*
 * Loads an app-open full-screen ad and shows it when the app comes to the foreground. The
 * constructor registers the instance for per-activity callbacks, which track the activity to show
 * on. It also registers for process lifecycle events, whose ON_START triggers showAdIfAvailable. A
 * cached AppOpenAd is shown if one is present. Otherwise, and again after each dismissal, fetchAd
 * requests a new ad whose unit ID depends on the priority setting read through Admob_Key.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import cleaner.booster.clean.master.kleenmaster.App;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    /**
     * Static, so every instance shares it; it is set when the ad actually appears on screen, not
     * when show is called.
     */
    private static boolean isShowingAd = false;
    /**
     * The activity last started or resumed; it is cleared when any activity is destroyed, even one
     * that is not the current one.
     */
    private Activity currentActivity;

    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    public void fetchAd() {
        // Returns early only when a loaded ad is already cached.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                // The loaded ad is only cached here; showing waits for the next showAdIfAvailable
                // call.
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Nothing is cached on failure, so the next showAdIfAvailable call finds no ad and
                // calls fetchAd again.
                Log.d(LOG_TAG,"error in loading");
            }
        };
        try {

            String opnerId;

            // The whole priority string must equal "p1", "p2" or "p3"; any other value, including
            // an empty one, picks the Other opener ID. Example: "P1" uses getOtherOpner.
            if ( Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getOpnerPriority().matches("p1") ) {
                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP1Opner();
            } else if ( Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getOpnerPriority().matches("p2") ){
                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP2Opner();
            } else if ( Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getOpnerPriority().matches("p3") ){
                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getP3Opner();
            } else {
                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getOtherOpner();
            }


            try {
                // The unit ID is chosen in every case, but the request is made only when the show
                // flag is exactly "on".
                if (Admob_Key.getSharedPrefAdsData().getAdsData().get( Admob_Key.adsPosition).getAdsShowFlag().matches("on")) {
                    AdRequest request = getAdRequest();
                    AppOpenAd.load(myApplication, opnerId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void showAdIfAvailable() {

        // Both tests are needed: isShowingAd blocks a second show while one is on screen, and
        // isAdAvailable makes sure appOpenAd is non-null for the calls below.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // A new ad is requested right after dismissal, so one can be ready for
                            // the next return to the foreground.
                            fetchAd();
                        }

                        // Leaves isShowingAd as it was and starts no load; a new ad is fetched
                        // only when showAdIfAvailable runs again and finds none.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Dropped, so the next fetchAd loads a fresh ad.
                            AppOpenManager.this.appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // The callback is set before show so that the dismissal and failure events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }


    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole moves to the foreground, not on
     * every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

}
