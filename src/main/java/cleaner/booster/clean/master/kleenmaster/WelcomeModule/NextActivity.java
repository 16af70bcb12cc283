/*
 * Second welcome screen that fills the same two flag-guarded ad slots as LetsGoActivity and
 * continues to ActivityStartAppDescription through Admob_Interstitial. Two links need no ad: share
 * sends the app name and its store listing address through a system chooser, and privacy opens
 * ActPrivacy directly. Back press either waits for OldInterstitial to report the ad closed or
 * finishes at once.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Interstitial;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Native_Advanced;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Native_Banner_Extra_Small;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.OldAds.OldInterstitial;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.OldAds.OnInterstitialAdsClose;

public class NextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity_next);

        // Each slot has its own try block, so a bad configuration entry only leaves that slot
        // empty.
        try {
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAccidentAdsShow().matches("on")) {
                new Admob_Native_Advanced(NextActivity.this).Native_Ads(findViewById(R.id.MainContainer));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getExtraAdShow().matches("on")) {
                new Admob_Native_Banner_Extra_Small(NextActivity.this).Native_Banner(findViewById(R.id.nbs));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(NextActivity.this, ActivityStartAppDescription.class);
                new Admob_Interstitial(NextActivity.this).Show_With_Intent(intent, false);
            }
        });

        findViewById(R.id.lnr_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        // Privacy opens with a plain startActivity, with no interstitial in between.
        findViewById(R.id.lnr_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NextActivity.this, ActPrivacy.class);
                startActivity(i);
            }
        });
    }

    private void share() {

        // The store address is built from the runtime package name, so it follows whichever
        // application id the build uses.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = getApplicationContext().getString(R.string.app_name);

        String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " Download From :" + url);
        // createChooser always asks the user to pick a target, even when one app handles
        // text/plain.
        startActivity(Intent.createChooser(sharingIntent, "Share Text"));
    }

    @Override
    public void onBackPressed() {

        try {

            // Unlike LetsGoActivity, every path here calls finish, which closes only this activity
            // rather than the whole task.
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getExitFlowFlag().matches("on"))
            {
                // With the flag on, the activity stays open until the onAdsClose callback fires,
                // and only then calls finish.
                OldInterstitial.loadShowAds(
                        NextActivity.this,
                        new OnInterstitialAdsClose() {
                            @Override
                            public void onAdsClose() {
                                finish();
                            }
                        });

            } else {

                finish();
            }
        } catch (Exception e) {
            // A configuration error still closes the screen, so back always ends in finish on one
            // path or another.
            finish();
        }
    }
}
