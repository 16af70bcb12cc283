/*
 * Creates the Retrofit client whose Gson converter maps the ads endpoint's JSON onto the Ads
 * model.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdsRetrofitClient {
    /**
     * Builds a fresh Retrofit and service proxy on every call; nothing is cached between calls.
     */
    public static AdsRetrofitService getService() {
        return new Retrofit.Builder().baseUrl(Const.BASE_URL).
                addConverterFactory(GsonConverterFactory.create()).build().create(AdsRetrofitService.class);
    }
}
