package cleaner.booster.clean.master.kleenmaster.SplashAds.AdsModule;

/**
 * The style that TemplateView.setStyles takes; the ads module builds it with the defaults only.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
