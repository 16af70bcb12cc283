/*
 * Declares the one GET request that returns the ads configuration as Ads.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit;

import cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model.Ads;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsRetrofitService {
    @GET("exec")
    Call<Ads> doGetAdsIdList();
}
