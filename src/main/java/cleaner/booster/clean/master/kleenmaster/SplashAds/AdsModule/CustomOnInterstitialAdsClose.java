/*
 * Callback a full-screen ad dialog uses to report a close or an ad click.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

public interface CustomOnInterstitialAdsClose {
    public void onAdsClose();
    public void OnAdClicked();

}
