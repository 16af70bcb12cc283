/*
 * Full-screen, non-cancelable dialog based on ProgressDialog that shows the ads_full_screen layout
 * and forwards taps to a CustomOnInterstitialAdsClose callback. The close button calls onAdsClose
 * and the ad image calls OnAdClicked. Setup runs from onCreate, which Android calls when the
 * dialog is first shown, so the layout and listeners exist only from then on.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import cleaner.booster.clean.master.kleenmaster.R;

public class CustomFullScreenAd extends ProgressDialog {


    public static ImageButton closeAd;
    /**
     * Each dialog reports its clicks to the callback it was built with.
     */
    private CustomOnInterstitialAdsClose customOnInterstitialAdsClose;

    public CustomFullScreenAd(Context context, CustomOnInterstitialAdsClose customOnInterstitialAdsClose) {
        super(context, R.style.CustomProgressDialog);
        this.customOnInterstitialAdsClose = customOnInterstitialAdsClose;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    public void init(Context context) {

        try {

            // Neither the back key nor an outside tap closes it, and the close button only
            // notifies the callback, so the callback must dismiss the dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            setContentView(R.layout.ads_full_screen);

            findViewById(R.id.closeAd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customOnInterstitialAdsClose.onAdsClose();

                }
            });

            findViewById(R.id.iv_adImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customOnInterstitialAdsClose.OnAdClicked();

                }
            });


            // Stretches the window to the screen's full width and height.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
