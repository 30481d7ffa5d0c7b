/*
 * Holds a district name and id behind getters and setters. Gson reads and writes the private
 * fields directly, using the @SerializedName keys, and @Expose marks both for inclusion.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VLDistrictResponse {

    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("districtid")
    private Integer districtid;

    /**
     * 
     * @return
     *     The district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * 
     * @return
     *     The districtid
     */
    public Integer getDistrictid() {
        return districtid;
    }

    /**
     * 
     * @param district
     *     The district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * 
     * @param districtid
     *     The districtid
     */
    public void setDistrictid(Integer districtid) {
        this.districtid = districtid;
    }

}
