/*
 * Welcome screen that fills its ad slots from the stored ads configuration and moves on to
 * NextActivity through Admob_Interstitial when the "let's go" image is tapped. Each optional slot
 * (native ad, small native banner and the two rl_qureka panels) is checked in its own try block,
 * so one failed lookup does not stop the others or the screen. Back press reads the exit-flow flag
 * from the same configuration. When the flag is on, back shows a bottom exit panel built on a
 * Snackbar. Otherwise, or when the lookup throws, it closes the whole task.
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
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.Constant;

import com.google.android.material.snackbar.Snackbar;

public class LetsGoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity_letsgo);


        // Any exception from the configuration chain, such as a missing entry at adsPosition or a
        // null field, is printed and only skips this slot.
        try {
            // matches uses a regex on the whole string, so only exactly "on" enables the slot, and
            // "On" or " on" do not.
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAccidentAdsShow().matches("on")) {
                new Admob_Native_Advanced(LetsGoActivity.this).Native_Ads(findViewById(R.id.MainContainer));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getExtraAdShow().matches("on")) {

                new Admob_Native_Banner_Extra_Small(LetsGoActivity.this).Native_Banner(findViewById(R.id.nbs));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getQurekaAd().matches("on"))
            {
                findViewById(R.id.rl_qureka).setVisibility(View.VISIBLE);
                // Both panels stay hidden unless the flag is on, and both call the same
                // Constant.CustomChrome handler.
                findViewById(R.id.rl_qureka).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constant.CustomChrome(LetsGoActivity.this);
                    }
                });

                findViewById(R.id.rl_qureka_sec).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_qureka_sec).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constant.CustomChrome(LetsGoActivity.this);
                    }
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The intent is handed to Admob_Interstitial along with false rather than started here.
        findViewById(R.id.iv_letsgo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(LetsGoActivity.this, NextActivity.class);
                new Admob_Interstitial(LetsGoActivity.this).Show_With_Intent(intent, false);
            }
        });
    }


    @Override
    public void onBackPressed() {

        try {

            // A flag other than "on" ends every activity in this task through finishAffinity
            // instead of going back to an earlier screen.
            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getExitFlowFlag().matches("on")) {

                showExitSnakebar();

            } else {

                finishAffinity();
            }
        } catch (Exception e) {
            // If the configuration cannot be read, back still exits, so the user is never stuck on
            // this screen.
            finishAffinity();
        }
    }


    public void showExitSnakebar() {

        // LENGTH_INDEFINITE keeps the panel up until close_exit dismisses it or yes closes the
        // task. The empty text is replaced by the inflated layout below.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.main_lay), "", Snackbar.LENGTH_INDEFINITE);
        final View snackView = getLayoutInflater().inflate(R.layout.ads_exit_dialog, null);

        // Zero padding lets the custom layout fill the snackbar edge to edge.
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setPadding(0, 0, 0, 0);

        // The exit panel loads its native ad without checking the accident-ads flag that guards
        // the on-screen slot.
        new Admob_Native_Advanced(LetsGoActivity.this).Native_Ads(snackView.findViewById(R.id.MainContainer));

        snackView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        snackView.findViewById(R.id.close_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });

        // Index 0 places the custom view ahead of the snackbar's own text and action views.
        snackbarView.addView(snackView, 0);
        snackbar.show();
    }
}
