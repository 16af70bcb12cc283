/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not served here with the calls this
 * app makes. Every load answers later on the main thread: a non-empty ad unit id loads, an empty or
 * null one fails; a shown ad reports shown and impression, then dismissed, as if closed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A banner as wide as asked, in dp, and a sixth as tall, between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
