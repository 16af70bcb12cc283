/*
 * Holds one element of the adsData array, with one field per JSON key given in @SerializedName,
 * filled by Gson through the implicit no-arg constructor and field reflection. Keys the server
 * sends that match no field are ignored, and fields whose key is missing keep their default null.
 * The accessors only read and write fields, so every interpretation of these values, such as
 * comparing the string flags, is done by callers. A value Gson cannot convert, such as an object
 * where a string is expected, makes the whole response fail to parse, and Retrofit reports the
 * call as failed.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsData {

    /**
     * Boxed Integer, as are the other numeric fields here: an absent key or JSON null leaves null,
     * and unboxing that into an int throws NullPointerException. Gson accepts 7 or the quoted "7",
     * but 7.5 or "abc" fails the parse.
     */
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    /**
     * Flags are stored as text. Gson's string reading also accepts JSON numbers and booleans, so
     * true arrives as "true" and 1 as "1", and a caller testing for "1" will not match true.
     */
    @SerializedName("ads_show_flag")
    @Expose
    private String adsShowFlag;
    @SerializedName("splash_ads_flag")
    @Expose
    private String splashAdsFlag;
    /**
     * Kept as raw text; no set of allowed values is enforced here, so an unexpected value reaches
     * callers unchanged.
     */
    @SerializedName("splash_ads_type")
    @Expose
    private String splashAdsType;
    /**
     * Null both when the key is absent and when the server sends JSON null; the two cases cannot
     * be told apart afterwards.
     */
    @SerializedName("interstitial_ads_limit")
    @Expose
    private Integer interstitialAdsLimit;
    @SerializedName("am_app_id")
    @Expose
    private String amAppId;
    /**
     * First of four interstitial slots keyed p1_, p2_, p3_ and other_; the opner, native_banner
     * and banner groups below repeat the same four-key layout, and an absent slot reads as null.
     */
    @SerializedName("p1_interstitial")
    @Expose
    private String p1Interstitial;
    @SerializedName("p2_interstitial")
    @Expose
    private String p2Interstitial;
    @SerializedName("p3_interstitial")
    @Expose
    private String p3Interstitial;
    @SerializedName("other_interstitial")
    @Expose
    private String otherInterstitial;
    @SerializedName("p1_opner")
    @Expose
    private String p1Opner;
    @SerializedName("p2_opner")
    @Expose
    private String p2Opner;
    @SerializedName("p3_opner")
    @Expose
    private String p3Opner;
    @SerializedName("other_opner")
    @Expose
    private String otherOpner;
    @SerializedName("p1_native_banner")
    @Expose
    private String p1NativeBanner;
    @SerializedName("p2_native_banner")
    @Expose
    private String p2NativeBanner;
    @SerializedName("p3_native_banner")
    @Expose
    private String p3NativeBanner;
    @SerializedName("other_native_banner")
    @Expose
    private String otherNativeBanner;
    @SerializedName("p1_banner")
    @Expose
    private String p1Banner;
    @SerializedName("p2_banner")
    @Expose
    private String p2Banner;
    @SerializedName("p3_banner")
    @Expose
    private String p3Banner;
    @SerializedName("other_banner")
    @Expose
    private String otherBanner;
    /**
     * A String despite the is prefix, so a JSON true is read as "true" and must be compared as
     * text.
     */
    @SerializedName("is_available_on_store")
    @Expose
    private String isAvailableOnStore;
    /**
     * Same JSON key as OtherApsData.otherAppId, but boxed here: an absent value reads as null in
     * this class and as 0 there.
     */
    @SerializedName("other_app_id")
    @Expose
    private Integer otherAppId;
    /**
     * Raw text; nothing here parses or compares it as a version.
     */
    @SerializedName("live_app_versionname")
    @Expose
    private String liveAppVersionname;
    @SerializedName("exit_flow_flag")
    @Expose
    private String exitFlowFlag;
    @SerializedName("update_dialog_flag")
    @Expose
    private String updateDialogFlag;
    @SerializedName("opner_priority")
    @Expose
    private String opnerPriority;
    /**
     * This and the next key hold unvalidated text; any conversion of it is left to callers, which
     * must handle malformed values.
     */
    @SerializedName("ads_btn_back_color")
    @Expose
    private String adsBtnBackColor;
    @SerializedName("ads_btn_text_color")
    @Expose
    private String adsBtnTextColor;
    /**
     * Integer with no unit or range check: 0 or a negative number is kept exactly as sent, and
     * absence gives null.
     */
    @SerializedName("interstitial_delay_click_time")
    @Expose
    private Integer interstitialDelayClickTime;
    @SerializedName("hide_btn_flag")
    @Expose
    private String hideBtnFlag;
    /**
     * The string flags from here through qureka_ad follow the same text rules as ads_show_flag.
     */
    @SerializedName("accident_ads_show")
    @Expose
    private String accidentAdsShow;
    @SerializedName("extra_ad_show")
    @Expose
    private String extraAdShow;
    @SerializedName("extra_features_show")
    @Expose
    private String extraFeaturesShow;
    @SerializedName("qureka_ad")
    @Expose
    private String qurekaAd;
    /**
     * Read by Constant.CustomChrome, which opens it only when non-empty; a null here makes that
     * method's isEmpty call throw inside its try, so nothing opens.
     */
    @SerializedName("qureka_url")
    @Expose
    private String qurekaUrl;

    public Integer getAppId() {
        return appId;
    }

    /**
     * Setters store what they get, null included, with no validation; getters return the same
     * reference.
     */
    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public void setAdsShowFlag(String adsShowFlag) {
        this.adsShowFlag = adsShowFlag;
    }

    public String getSplashAdsFlag() {
        return splashAdsFlag;
    }

    public void setSplashAdsFlag(String splashAdsFlag) {
        this.splashAdsFlag = splashAdsFlag;
    }

    public String getSplashAdsType() {
        return splashAdsType;
    }

    public void setSplashAdsType(String splashAdsType) {
        this.splashAdsType = splashAdsType;
    }

    public Integer getInterstitialAdsLimit() {
        return interstitialAdsLimit;
    }

    public void setInterstitialAdsLimit(Integer interstitialAdsLimit) {
        this.interstitialAdsLimit = interstitialAdsLimit;
    }

    public String getAmAppId() {
        return amAppId;
    }

    public void setAmAppId(String amAppId) {
        this.amAppId = amAppId;
    }

    public String getP1Interstitial() {
        return p1Interstitial;
    }

    public void setP1Interstitial(String p1Interstitial) {
        this.p1Interstitial = p1Interstitial;
    }

    public String getP2Interstitial() {
        return p2Interstitial;
    }

    public void setP2Interstitial(String p2Interstitial) {
        this.p2Interstitial = p2Interstitial;
    }

    public String getP3Interstitial() {
        return p3Interstitial;
    }

    public void setP3Interstitial(String p3Interstitial) {
        this.p3Interstitial = p3Interstitial;
    }

    public String getOtherInterstitial() {
        return otherInterstitial;
    }

    public void setOtherInterstitial(String otherInterstitial) {
        this.otherInterstitial = otherInterstitial;
    }

    public String getP1Opner() {
        return p1Opner;
    }

    public void setP1Opner(String p1Opner) {
        this.p1Opner = p1Opner;
    }

    public String getP2Opner() {
        return p2Opner;
    }

    public void setP2Opner(String p2Opner) {
        this.p2Opner = p2Opner;
    }

    public String getP3Opner() {
        return p3Opner;
    }

    public void setP3Opner(String p3Opner) {
        this.p3Opner = p3Opner;
    }

    public String getOtherOpner() {
        return otherOpner;
    }

    public void setOtherOpner(String otherOpner) {
        this.otherOpner = otherOpner;
    }

    public String getP1NativeBanner() {
        return p1NativeBanner;
    }

    public void setP1NativeBanner(String p1NativeBanner) {
        this.p1NativeBanner = p1NativeBanner;
    }

    public String getP2NativeBanner() {
        return p2NativeBanner;
    }

    public void setP2NativeBanner(String p2NativeBanner) {
        this.p2NativeBanner = p2NativeBanner;
    }

    public String getP3NativeBanner() {
        return p3NativeBanner;
    }

    public void setP3NativeBanner(String p3NativeBanner) {
        this.p3NativeBanner = p3NativeBanner;
    }

    public String getOtherNativeBanner() {
        return otherNativeBanner;
    }

    public void setOtherNativeBanner(String otherNativeBanner) {
        this.otherNativeBanner = otherNativeBanner;
    }

    public String getP1Banner() {
        return p1Banner;
    }

    public void setP1Banner(String p1Banner) {
        this.p1Banner = p1Banner;
    }

    public String getP2Banner() {
        return p2Banner;
    }

    public void setP2Banner(String p2Banner) {
        this.p2Banner = p2Banner;
    }

    public String getP3Banner() {
        return p3Banner;
    }

    public void setP3Banner(String p3Banner) {
        this.p3Banner = p3Banner;
    }

    public String getOtherBanner() {
        return otherBanner;
    }

    public void setOtherBanner(String otherBanner) {
        this.otherBanner = otherBanner;
    }

    public String getIsAvailableOnStore() {
        return isAvailableOnStore;
    }

    public void setIsAvailableOnStore(String isAvailableOnStore) {
        this.isAvailableOnStore = isAvailableOnStore;
    }

    /**
     * Returns the boxed value; writing int id = getOtherAppId() throws NullPointerException when
     * the key was absent.
     */
    public Integer getOtherAppId() {
        return otherAppId;
    }

    public void setOtherAppId(Integer otherAppId) {
        this.otherAppId = otherAppId;
    }

    public String getLiveAppVersionname() {
        return liveAppVersionname;
    }

    public void setLiveAppVersionname(String liveAppVersionname) {
        this.liveAppVersionname = liveAppVersionname;
    }

    public String getExitFlowFlag() {
        return exitFlowFlag;
    }

    public void setExitFlowFlag(String exitFlowFlag) {
        this.exitFlowFlag = exitFlowFlag;
    }

    public String getUpdateDialogFlag() {
        return updateDialogFlag;
    }

    public void setUpdateDialogFlag(String updateDialogFlag) {
        this.updateDialogFlag = updateDialogFlag;
    }

    public String getOpnerPriority() {
        return opnerPriority;
    }

    public void setOpnerPriority(String opnerPriority) {
        this.opnerPriority = opnerPriority;
    }

    public String getAdsBtnBackColor() {
        return adsBtnBackColor;
    }

    public void setAdsBtnBackColor(String adsBtnBackColor) {
        this.adsBtnBackColor = adsBtnBackColor;
    }

    public String getAdsBtnTextColor() {
        return adsBtnTextColor;
    }

    public void setAdsBtnTextColor(String adsBtnTextColor) {
        this.adsBtnTextColor = adsBtnTextColor;
    }

    /**
     * Returns the value exactly as parsed, e.g. 500 stays 500 with no unit conversion, or null
     * when absent.
     */
    public Integer getInterstitialDelayClickTime() {
        return interstitialDelayClickTime;
    }

    public void setInterstitialDelayClickTime(Integer interstitialDelayClickTime) {
        this.interstitialDelayClickTime = interstitialDelayClickTime;
    }

    public String getHideBtnFlag() {
        return hideBtnFlag;
    }

    public void setHideBtnFlag(String hideBtnFlag) {
        this.hideBtnFlag = hideBtnFlag;
    }

    public String getAccidentAdsShow() {
        return accidentAdsShow;
    }

    public void setAccidentAdsShow(String accidentAdsShow) {
        this.accidentAdsShow = accidentAdsShow;
    }
    public String getExtraAdShow() {
        return extraAdShow;
    }

    public void setExtraAdShow(String extraAdShow) {
        this.extraAdShow = extraAdShow;
    }

    public String getExtraFeaturesShow() {
        return extraFeaturesShow;
    }

    public void setExtraFeaturesShow(String extraFeaturesShow) {
        this.extraFeaturesShow = extraFeaturesShow;
    }

    public String getQurekaAd() {
        return qurekaAd;
    }

    public void setQurekaAd(String qurekaAd) {
        this.qurekaAd = qurekaAd;
    }


    public String getQurekaUrl() {
        return qurekaUrl;
    }

    /**
     * Setting "" makes Constant.CustomChrome skip opening anything, while setting null makes it
     * throw and catch internally.
     */
    public void setQurekaUrl(String qurekaUrl) {
        this.qurekaUrl = qurekaUrl;
    }
}
