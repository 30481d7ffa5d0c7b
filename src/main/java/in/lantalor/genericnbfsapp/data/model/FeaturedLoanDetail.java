/*
 * Holds a featured loan's south and north zone areas, rates and limits plus a slab value, filled
 * from JSON through the Gson annotations. The getSanitized methods turn the raw strings into
 * display text, using "N.A" for anything empty. Rates are returned as they are, while limits have
 * separators stripped and are then passed to FormatUtils.formatAmount.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.common.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FeaturedLoanDetail  {

    /**
     * Starts as an empty list, but Gson or the parcel reader may replace it with null.
     */
    @SerializedName("south_areas")
    @Expose
    public List<String> south_areas = new ArrayList<>();
    @SerializedName("north_areas")
    @Expose
    public List<String> north_areas = new ArrayList<>();
    @SerializedName("south_zone_rate")
    @Expose
    public String south_zone_rate;
    @SerializedName("north_zone_rate")
    @Expose
    public String north_zone_rate;
    @SerializedName("south_zone_limit")
    @Expose
    public String south_zone_limit;
    @SerializedName("slab")
    @Expose
    public String slab;
    @SerializedName("north_zone_limit")
    @Expose
    public String north_zone_limit;



    /**
     * Returns "N.A" for null or empty input, for input that reduces to "n.a" in any letter case,
     * and when formatting throws NumberFormatException; otherwise it returns the formatter's
     * result. For example, "1,00,000" becomes "100000" before formatting.
     */
    private String getSanitizedBorrowLimit(String limit) {
        String borrowText = "N.A";
        if (TextUtils.isEmpty(limit)) {
            return "N.A";
        }
        // strip commas, pipes, slashes and dashes before formatting
        String sanitized = limit.replaceAll("[,|\\/|-]", "");

        // Dots are not stripped, so "N.A" survives sanitizing and is caught here before it reaches
        // the number formatter.
        if (sanitized.equalsIgnoreCase("N.A")) {
            borrowText = "N.A";
        } else {
            try {
                borrowText = FormatUtils.formatAmount(sanitized);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return borrowText;
    }

    public String getSanitizedNorthZoneLimit() {
        return getSanitizedBorrowLimit(north_zone_limit);
    }

    public String getSanitizedNorthZoneRate() {
        return TextUtils.isEmpty(north_zone_rate) ? "N.A" : north_zone_rate;
    }

    public String getSanitizedSouthZoneLimit() {
        return getSanitizedBorrowLimit(south_zone_limit);
    }

    public String getSanitizedSouthZoneRate() {
        return TextUtils.isEmpty(south_zone_rate) ? "N.A" : south_zone_rate;
    }
}
