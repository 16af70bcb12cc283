/*
 * Callback telling the caller the ad flow is over.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule.OldAds;

public interface OnInterstitialAdsClose {
    public void onAdsClose();
}
