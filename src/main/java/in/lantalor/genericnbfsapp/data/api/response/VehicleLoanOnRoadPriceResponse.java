/*
 * Holds one price record from a JSON response: an on-road price, its id and a from/to pair of
 * interest rates. Gson fills each field through its SerializedName key, and plain getters and
 * setters read and write it back.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanOnRoadPriceResponse {
    /**
     * Both rates are Doubles, so fractional values such as 9.5 parse; nothing here checks that
     * interest_rate_from is at most interest_rate_to.
     */
    @SerializedName("interest_rate_from")
    @Expose
    private Double interestRateFrom;
    @SerializedName("interest_rate_to")
    @Expose
    private Double interestRateTo;
    /**
     * Integer, so Gson rejects a fractional on_road_price such as 450000.5 with a parse error
     * instead of truncating it.
     */
    @SerializedName("on_road_price")
    @Expose
    private Integer onRoadPrice;
    @SerializedName("price_id")
    @Expose
    private Integer priceId;

    /**
     * @return The interestRateFrom
     */
    public Double getInterestRateFrom() {
        return interestRateFrom;
    }

    /**
     * @param interestRateFrom The interest_rate_from
     */
    public void setInterestRateFrom(Double interestRateFrom) {
        this.interestRateFrom = interestRateFrom;
    }

    /**
     * @return The interestRateTo
     */
    public Double getInterestRateTo() {
        return interestRateTo;
    }

    /**
     * @param interestRateTo The interest_rate_to
     */
    public void setInterestRateTo(Double interestRateTo) {
        this.interestRateTo = interestRateTo;
    }

    /**
     * @return The onRoadPrice
     */
    public Integer getOnRoadPrice() {
        return onRoadPrice;
    }

    /**
     * @param onRoadPrice The on_road_price
     */
    public void setOnRoadPrice(Integer onRoadPrice) {
        this.onRoadPrice = onRoadPrice;
    }

    /**
     * @return The priceId
     */
    public Integer getPriceId() {
        return priceId;
    }

    /**
     * @param priceId The price_id
     */
    public void setPriceId(Integer priceId) {
        this.priceId = priceId;
    }

}
