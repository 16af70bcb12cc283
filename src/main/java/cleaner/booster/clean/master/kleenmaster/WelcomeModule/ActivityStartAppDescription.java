/*
 * Description screen that fills up to two ad slots according to config flags, may show the
 * blocking other-app dialog, and sends the start button to MainActivity through
 * Admob_Interstitial. Each flag check has its own try block, so a failure in one doesn't skip the
 * others. When the exit flow is on, back goes through an interstitial before the screen finishes.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cleaner.booster.clean.master.kleenmaster.MainActivity;
import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Interstitial;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Native_Advanced;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Native_Banner;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.OldAds.OldInterstitial;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.OldAds.OnInterstitialAdsClose;

import com.bumptech.glide.Glide;

public class ActivityStartAppDescription extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_start_app_description);

        // The native ad loads only when this flag is exactly "on"; an exception is printed, and
        // the banner check below still runs.
        try {

            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getAccidentAdsShow().matches("on")) {

                new Admob_Native_Advanced(this).Native_Ads(findViewById(R.id.MainContainer));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }


        // Kept in a separate try so the banner decision doesn't depend on the native-ad check
        // above succeeding.
        try {

            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getExtraAdShow().matches("on")) {

                new Admob_Native_Banner(this).Native_Banner(findViewById(R.id.nb));

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // The dialog check runs after both ad slots are requested and before the start button gets
        // its listener.
        checkAppAvailability();

        View iv_start = findViewById(R.id.iv_start);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNextScreen();
            }
        });
    }

    /**
     * The activity isn't finished here, so it stays in the back stack under MainActivity.
     */
    private void goNextScreen() {
        Intent myIntent = new Intent(this, MainActivity.class);
        new Admob_Interstitial(this).Show_With_Intent(myIntent,false);
    }

    /**
     * The dialog opens only for a value of exactly "no"; exceptions here are swallowed without the
     * printed trace the ad checks above give.
     */
    private void checkAppAvailability() {

        try {

            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getIsAvailableOnStore().matches("no")) {

                openOtherAppDialog();

            }

        } catch (Exception e) {

        }
    }

    /**
     * The dialog cannot be cancelled and is filled from the other-apps entry at the index given by
     * the config's other-app id; an id of 0, for example, selects the first entry.
     */
    private void openOtherAppDialog() {

        try {

            // Create custom dialog object

            final Dialog dialog = new Dialog(this, R.style.DialogTheme);

            dialog.setContentView(R.layout.ads_dialog_redirect_other_app);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.setCancelable(false);

            dialog.show();

            ImageView appIcon = dialog.findViewById(R.id.iv_app_icon);

            TextView appNameView = dialog.findViewById(R.id.tv_appName);

            TextView downloadView = dialog.findViewById(R.id.tv_download);

            // Declared final so the download listener can capture it and read the link at click
            // time.
            final int other_app_id = Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherAppId();

            String image = Admob_Key.getSharedPrefAdsData().getOtherApsData().get(other_app_id).getOtherAppLogo();

            String name = Admob_Key.getSharedPrefAdsData().getOtherApsData().get(other_app_id).getOtherAppName();

            // set logo image
            Glide.with(this).load(image).into(appIcon);

            appNameView.setText(name);

            downloadView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Uri uri = Uri.parse(Admob_Key.getSharedPrefAdsData().getOtherApsData().get(other_app_id).getOtherAppUrl());

                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // When no installed app can open the URI, the toast stands in for the
                    // ActivityNotFoundException.
                    try {

                        startActivity(myAppLinkToMarket);

                    } catch (ActivityNotFoundException e) {

                        Toast.makeText(ActivityStartAppDescription.this, " unable to find market app", Toast.LENGTH_LONG).show();

                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * With the exit flow exactly "on", the screen stays open until OldInterstitial calls
     * onAdsClose, and only then finishes. Otherwise, or if reading the config throws, it finishes
     * at once. Only this activity closes here, not the whole task.
     */
    @Override
    public void onBackPressed() {

        try {

            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getExitFlowFlag().matches("on")) {

                OldInterstitial.loadShowAds(this, new OnInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                        finish();
                    }
                });

            } else {

                finish();
            }

        } catch (Exception e) {

            finish();
        }
    }
}
