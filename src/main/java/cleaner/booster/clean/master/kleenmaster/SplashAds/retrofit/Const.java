package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit;

public interface Const {
    /**
     * Retrofit rejects a base URL that does not end with "/". The system property ads.config.url,
     * when set, points the app at another server, such as the replacement in stubs/.
     */
    String BASE_URL = System.getProperty("ads.config.url", "https://script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/");
}
