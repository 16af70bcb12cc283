package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit;

public interface Const {
    /**
     * Retrofit rejects a base URL that does not end with "/".
     */
    String BASE_URL = "https://script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/";
}
