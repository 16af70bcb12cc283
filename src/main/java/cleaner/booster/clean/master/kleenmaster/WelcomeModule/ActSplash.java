/*
 * Splash screen that downloads the ad configuration, caches it as JSON in Prefs, preloads an
 * app-open ad, and then moves on after a delay to LetsGoActivity or ActMainStart, depending on the
 * splash flags in that config. Control runs from onCreate to callGetAdsIdApi. When there is a
 * body, it goes on to setAdsDataFromPref, which starts fetchAd and reaches initViews 2 s later;
 * without a body or on failure it goes straight to initViews. initViews picks the route, and the
 * app-open route ends in showAdIfAvailable, which either shows the loaded ad and leaves once it
 * closes, or leaves at once. isShowingAd is static, so every instance of this activity in the
 * process shares it.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Interstitial;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.AdsRetrofitClient;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.AdsRetrofitService;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.Constant;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model.Ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActSplash extends AppCompatActivity {

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Becomes true only once the ad reports being on screen, and false again when it is dismissed.
     */
    private static boolean isShowingAd = false;
    private static final String LOG_TAG = "AppOpenManager";

    AdsRetrofitService service;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        // Has to be set before callGetAdsIdApi, which enqueues its request on this service.
        service = AdsRetrofitClient.getService();

        // Every outcome of this request ends in initViews, either directly or after a delay, so
        // the splash moves on unless back has finished it: success, empty body, or network failure.
        callGetAdsIdApi();
    }

    /**
     * The app-open route needs the splash flag exactly "on" and the type exactly "open"; it then
     * calls showAdIfAvailable after 3000 ms. With the flag on and any other type, LetsGoActivity
     * goes to Admob_Interstitial after 1000 ms, and with the flag off ActMainStart starts after
     * 1000 ms. If reading the config throws, ActMainStart starts at once, with no delay.
     */
    private void initViews() {
        // After back has finished the splash, no pending step opens another screen.
        if (isFinishing()) return;

        try {

            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getSplashAdsFlag().matches("on")) {

                if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getSplashAdsType().matches("open")){

                    // Coming after the 2000 ms wait in setAdsDataFromPref, this puts about 5 s
                    // between fetchAd starting the load and showAdIfAvailable checking whether an
                    // ad arrived.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) return;
                            showAdIfAvailable();
                        }
                    }, 3000);
                }

                else{

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) return;

                            Intent myIntent = new Intent(getApplicationContext(), LetsGoActivity.class);
                            // The splash is not finished here; what happens to it after the
                            // interstitial step is left to Admob_Interstitial.
                            new Admob_Interstitial(ActSplash.this).Show_With_Intent(myIntent,true);
                        }
                    }, 1000);

                }

            }

            else {

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) return;

                        Intent i = new Intent(getApplicationContext(), ActMainStart.class);
                        startActivity(i);
                        finish();
                    }
                }, 1000);

            }

        } catch (Exception e) {

            // Finishing the splash keeps back from returning to it from ActMainStart.
            startActivity(new Intent(getApplicationContext(), ActMainStart.class));
            finish();
        }
    }

    private void callGetAdsIdApi() {

        // Retrofit on Android delivers both callbacks on the main thread, so the toast and
        // Handlers they lead to run on the UI thread.
        service.doGetAdsIdList().enqueue(new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {

                // A non-2xx response also has a null body, so it takes the same path as an empty
                // one and no cache is written.
                if (response.body() != null) {

                    // Prefs.clear removes every key in the Prefs store, not only the ad cache,
                    // before the fresh JSON is stored.
                    Prefs.clear();
                    Prefs.putString(Constant.OFFLINE_ADSID, new Gson().toJson(response.body()));

                    setAdsDataFromPref();

                } else {

                    initViews();
                }
            }

            @Override
            public void onFailure(Call<Ads> call, Throwable t) {
                // String concatenation turns a null message into the text "null" instead of
                // throwing.
                Toast.makeText(ActSplash.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                initViews();
            }
        });
    }

    private void setAdsDataFromPref() {

        // A non-null result here means the JSON just written could be parsed back.
        if (Admob_Key.getSharedPrefAdsData() != null) {

            // Reset before any config read below, so the delay value and the ad unit choice both
            // come from the first entry.
            Admob_Key.adsPosition = 0; // Default

            // Stored as one less than the configured value; for example, a configured 3 becomes 2.
            Admob_Key.interstitial_delay_click_time = (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getInterstitialDelayClickTime() - 1);

            fetchAd();

            // initViews runs after 2000 ms whether or not the app-open load has finished by then.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    initViews();

                }
            }, 2000);

        } else {

            initViews();
        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, such as with no connection at all, gives false, and so does a
        // network that is present but not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // appOpenAd is assigned only in onAdLoaded, so isAdAvailable stays false until the load
        // completes. A failed load is only logged and leaves it null, so showAdIfAvailable then
        // moves on without an ad.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                Log.d(LOG_TAG, "error in loading");
            }
        };

        try {

            String opnerId;

            // The ad unit follows the priority value: exactly "p1", "p2" or "p3" select those
            // units, and any other value selects the other unit. If a config read throws, the
            // trace is printed and no load is made.
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOpnerPriority().matches("p1")) {

                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP1Opner();

            } else if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOpnerPriority().matches("p2")) {

                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP2Opner();

            } else if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOpnerPriority().matches("p3")) {

                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getP3Opner();

            } else {

                opnerId = Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherOpner();

            }

            AdRequest request = getAdRequest();
            AppOpenAd.load(
                    getApplicationContext(), opnerId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            // Leaving the splash after an ad happens only in onAdDismissedFullScreenContent, so
            // the screen waits behind the ad until the user closes it.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Intent myIntent = new Intent(ActSplash.this, LetsGoActivity.class);
                            startActivity(myIntent);
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Dropped, so showAdIfAvailable goes on to LetsGoActivity without it.
                            appOpenAd = null;
                            showAdIfAvailable();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only after the ad is confirmed on screen, so a failure to show
                            // never leaves the flag true.
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before show so that dismissal and show failures reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(this);

        } else {

            Log.d(LOG_TAG, "Can not show ad.");

            // Also reached while another app-open ad is showing, so the splash moves on without
            // waiting for it.
            Intent myIntent = new Intent(ActSplash.this, LetsGoActivity.class);
            startActivity(myIntent);
            finish();

        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }


    @Override
    public void onBackPressed() {

        // finishAffinity closes the whole task; pending delayed steps and late network callbacks
        // then see isFinishing and open nothing.
        finishAffinity();
    }
}
