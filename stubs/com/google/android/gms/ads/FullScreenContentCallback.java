/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not served here with the calls this
 * app makes. Every load answers later on the main thread: a non-empty ad unit id loads, an empty or
 * null one fails; a shown ad reports shown and impression, then dismissed, as if closed at once.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
