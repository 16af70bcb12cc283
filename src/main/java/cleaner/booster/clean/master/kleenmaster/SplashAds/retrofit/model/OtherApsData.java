/*
 * Holds one element of the otherApsData list, an id plus name, logo and url strings, bound by Gson
 * through the @SerializedName keys; the accessors only read and write the fields.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherApsData {

    /**
     * Primitive int: Gson skips assigning JSON null to a primitive, so an absent or null key
     * leaves 0, which cannot be told apart from a real id of 0; a non-integer value fails the
     * parse.
     */
    @SerializedName("other_app_id")
    @Expose
    private int otherAppId;
    @SerializedName("other_app_name")
    @Expose
    private String otherAppName;
    @SerializedName("other_app_logo")
    @Expose
    private String otherAppLogo;
    @SerializedName("other_app_url")
    @Expose
    private String otherAppUrl;

    public int getOtherAppId() {
        return otherAppId;
    }

    public void setOtherAppId(int otherAppId) {
        this.otherAppId = otherAppId;
    }

    public String getOtherAppName() {
        return otherAppName;
    }

    public void setOtherAppName(String otherAppName) {
        this.otherAppName = otherAppName;
    }

    public String getOtherAppLogo() {
        return otherAppLogo;
    }

    public void setOtherAppLogo(String otherAppLogo) {
        this.otherAppLogo = otherAppLogo;
    }

    /**
     * Returned as stored, possibly null or empty; nothing here checks that it parses as a URI.
     */
    public String getOtherAppUrl() {
        return otherAppUrl;
    }

    public void setOtherAppUrl(String otherAppUrl) {
        this.otherAppUrl = otherAppUrl;
    }

}
