/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not served here with the calls this
 * app makes. Every load answers later on the main thread: a non-empty ad unit id loads, an empty or
 * null one fails; a shown ad reports shown and impression, then dismissed, as if closed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner: once loaded it shows its ad unit id at the height of its size.
 */
public class AdView extends TextView {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandIn.answer(adUnitId, () -> {
            setText("Ad: " + adUnitId);
            if (adSize != null) {
                setMinHeight(adSize.getHeightInPixels(getContext()));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
