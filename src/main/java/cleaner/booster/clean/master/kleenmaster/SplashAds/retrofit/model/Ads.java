/*
 * Top-level response body: Gson fills the two lists from the adsData and otherApsData keys, and a
 * missing key leaves its list null.
 */
package cleaner.booster.clean.master.kleenmaster.SplashAds.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Ads {

    @SerializedName("adsData")
    @Expose
    private ArrayList<AdsData> adsData = null;
    @SerializedName("otherApsData")
    @Expose
    private ArrayList<OtherApsData> otherApsData = null;

    /**
     * Returns the held list itself, so changes made through it alter this object.
     */
    public ArrayList<AdsData> getAdsData() {
        return adsData;
    }

    public void setAdsData(ArrayList<AdsData> adsData) {
        this.adsData = adsData;
    }

    public ArrayList<OtherApsData> getOtherApsData() {
        return otherApsData;
    }

    public void setOtherApsData(ArrayList<OtherApsData> otherApsData) {
        this.otherApsData = otherApsData;
    }

}
