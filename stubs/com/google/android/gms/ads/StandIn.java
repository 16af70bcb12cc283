/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not served here with the calls this
 * app makes. Every load answers later on the main thread: a non-empty ad unit id loads, an empty or
 * null one fails; a shown ad reports shown and impression, then dismissed, as if closed at once.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * The stand-in's own loading and showing, shared by its ad types.
 */
public final class StandIn {

    private StandIn() {
    }

    /**
     * Answers a load on the main thread once the caller's current message is done.
     */
    public static void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError("No ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    /**
     * An interstitial or app-open ad: shown, it reports shown and impression, then dismissed.
     */
    public static class FullScreenAd {

        private FullScreenContentCallback fullScreenContentCallback;

        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            this.fullScreenContentCallback = fullScreenContentCallback;
        }

        public void show(Activity activity) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdImpression();
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        }
    }
}
