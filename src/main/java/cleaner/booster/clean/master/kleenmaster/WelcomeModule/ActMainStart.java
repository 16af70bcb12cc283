/*
 * Start screen reached from the splash: it fills a native ad slot, may put up a blocking dialog
 * that points to another app, and wires buttons for continuing, sharing and the privacy screen.
 * The dialog decision and the back-button behaviour both read the ad config through Admob_Key at
 * the current adsPosition. Each of those reads sits in a try block, so a missing or malformed
 * config falls back to the plain behaviour. Continuing to MainActivity goes through
 * Admob_Interstitial, which receives the intent instead of this activity starting it.
 */
package cleaner.booster.clean.master.kleenmaster.WelcomeModule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cleaner.booster.clean.master.kleenmaster.MainActivity;
import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Interstitial;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Key;
import cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.Admob_Native_Advanced;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.Constant;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model.Ads;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

public class ActMainStart extends AppCompatActivity {

    ImageView iv_start;
    ImageView btn_share;
    ImageView btn_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The native ad is requested on every creation, whatever the config flags below say.
        new Admob_Native_Advanced(this).Native_Ads(findViewById(R.id.MainContainer));

        // Runs before initView, so the non-cancelable dialog can already be up while the buttons
        // beneath it get their listeners.
        checkAppAvailability();

        initView();
    }

    private void initView() {

        iv_start = findViewById(R.id.iv_start);
        btn_share = findViewById(R.id.btn_share);
        btn_policy = findViewById(R.id.btn_privacy_policy);

        // Must come after the findViewById calls; setting listeners on the still-null fields would
        // throw NullPointerException.
        this.initClick();
    }

    private void initClick() {

        iv_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                goNextScreen();

            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                shareText();
            }
        });

        btn_policy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ActMainStart.this, ActPrivacy.class);
                startActivity(intent);

            }
        });

    }

    /**
     * Starting MainActivity is left to Admob_Interstitial, and this activity is not finished here,
     * so it stays in the back stack.
     */
    private void goNextScreen() {
        Intent myIntent = new Intent(this, MainActivity.class);
        new Admob_Interstitial(this).Show_With_Intent(myIntent,false);
    }


    /**
     * The dialog opens only when the store-availability value is exactly "no", because matches
     * needs the whole string to match. Any exception, such as absent config data, is swallowed and
     * the screen stays as it is.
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
     * The dialog is filled from the other-apps list entry whose index is the config's other-app
     * id. For example, an other-app id of 2 selects the third entry of getOtherApsData for the
     * logo, name and link.
     */
    private void openOtherAppDialog() {

        try {

            // Create custom dialog object

            final Dialog dialog = new Dialog(this, R.style.DialogTheme);

            dialog.setContentView(R.layout.ads_dialog_redirect_other_app);

            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // With cancelable false, neither back nor a tap outside closes the dialog; this code
            // sets no way to dismiss it.
            dialog.setCancelable(false);

            dialog.show();

            ImageView appIcon = dialog.findViewById(R.id.iv_app_icon);

            TextView appNameView = dialog.findViewById(R.id.tv_appName);

            TextView downloadView = dialog.findViewById(R.id.tv_download);

            // Declared final so the click listener below can capture it.
            final int other_app_id = Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getOtherAppId();

            String image = Admob_Key.getSharedPrefAdsData().getOtherApsData().get(other_app_id).getOtherAppLogo();

            String name = Admob_Key.getSharedPrefAdsData().getOtherApsData().get(other_app_id).getOtherAppName();

            // set logo image
            Glide.with(this).load(image).into(appIcon);

            appNameView.setText(name);

            downloadView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The link is read from the config again at click time rather than kept from
                    // when the dialog was built.
                    Uri uri = Uri.parse(Admob_Key.getSharedPrefAdsData().getOtherApsData().get(other_app_id).getOtherAppUrl());

                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // ACTION_VIEW throws ActivityNotFoundException when no installed app can open
                    // the URI; the toast takes the place of a crash.
                    try {

                        startActivity(myAppLinkToMarket);

                    } catch (ActivityNotFoundException e) {

                        Toast.makeText(ActMainStart.this, " unable to find market app", Toast.LENGTH_LONG).show();

                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Parses the JSON cached under Constant.OFFLINE_ADSID, which ActSplash writes after a
     * successful config fetch.
     */
    public Ads getSharedPrefAdsData() {

        // When nothing is cached, this yields an empty string, and Gson returns null for empty
        // input, so the method then returns null.
        String Offline_Ads = Prefs.getString(Constant.OFFLINE_ADSID, "");

        return new Gson().fromJson(Offline_Ads, new TypeToken<Ads>() {
        }.getType());
    }

    private void shareText() {

        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");

        String text = getApplicationContext().getString(R.string.app_name);
        // The store details link is built from this app's package name, so it follows any change
        // of package id.
        String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        share.putExtra(Intent.EXTRA_TEXT, text + " Download From :" + url);

        // createChooser makes the system show the app picker each time instead of reusing a
        // default share target.
        startActivity(Intent.createChooser(share, "Share Text"));

    }

    /**
     * With the exit flow exactly "on", back shows the exit snackbar and the screen stays open.
     * Otherwise, or if reading the config throws, finishAffinity closes this activity and those
     * below it in the task.
     */
    @Override
    public void onBackPressed() {

        try {

            if (Admob_Key.getSharedPrefAdsData().getAdsData().get(Admob_Key.adsPosition).getExitFlowFlag().matches("on")) {

                showExitSnakebar();

            } else {

                finishAffinity();
            }

        } catch (Exception e) {

            finishAffinity();
        }
    }

    public void showExitSnakebar() {

        // LENGTH_INDEFINITE keeps the snackbar up until one of the buttons below acts.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.main_lay), "", BaseTransientBottomBar.LENGTH_INDEFINITE);

        @SuppressLint("InflateParams")
        View customSnackView = getLayoutInflater().inflate(R.layout.ads_exit_dialog, null);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        // Zero padding lets the custom view fill the snackbar edge to edge.
        snackbarLayout.setPadding(0, 0, 0, 0);

        new Admob_Native_Advanced(this).Native_Ads(customSnackView.findViewById(R.id.MainContainer));

        TextView btn_yes = customSnackView.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Yes closes the whole task, while the close icon below only dismisses the
                // snackbar and leaves the screen open.
                finishAffinity();
            }
        });

        ImageView close_exit = customSnackView.findViewById(R.id.close_exit);
        close_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });

        // Index 0 places the custom view first among the snackbar layout's children, ahead of its
        // default content.
        snackbarLayout.addView(customSnackView, 0);

        snackbar.show();
    }

}
