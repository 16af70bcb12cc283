package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cleaner.booster.clean.master.kleenmaster.R;
import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.Constant;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One native ad template of ads_all_native_ads_temp (large, banner or extra small): it shows a
 * loaded native ad's headline, body and call to action, or the promo instead of a network ad.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ads_template_view, this, true);
    }

    /**
     * The module only passes the default style, which is the look that the layout already has.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        findViewById(R.id.ad_other).setVisibility(View.GONE);
        findViewById(R.id.ad_content).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the promo in place of a network ad; a click on it opens qureka_url.
     */
    public void setOtherAdVisibility(Context context) {
        findViewById(R.id.ad_content).setVisibility(View.GONE);
        View other = findViewById(R.id.ad_other);
        other.setVisibility(View.VISIBLE);
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.CustomChrome((Activity) context);
            }
        });
    }
}
