/*
 * Gson target for a user profile response, with its fields named after the JSON keys.
 * AddScoreFromUserProfile copies email, mobile_number, scores and kyc_status from it into a User.
 * Its Profile holds a subset of the keys in User.Profile, and ScoreDetails carries the same four
 * score keys as User.Scores.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("muthoot_id")
    public String muthoot_id;

    @Expose
    @SerializedName("mobile_number")
    public String mobile_number;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("first_name")
    public String first_name;

    @Expose
    @SerializedName("last_name")
    public String last_name;

    @Expose
    @SerializedName("email")
    public String email;

    /**
     * Null when the JSON has no scores object; AddScoreFromUserProfile then leaves the user's
     * score fields untouched.
     */
    @Expose
    @SerializedName("scores")
    public ScoreDetails scores;

    @Expose
    @SerializedName("topup_minvalue")
    private double topUpMinValue;

    @Expose
    @SerializedName("push_token")
    public String push_token;

    @Expose
    @SerializedName("device_type")
    public String device_type;

    @Expose
    @SerializedName("facebook_id")
    public String facebook_id;

    /**
     * Copied into User.kycStatus; a value of "na", "no" or "expired", in any letter case, also
     * marks that user as inactive.
     */
    @Expose
    @SerializedName("kyc_status")
    public String kyc_status;

    @Expose
    @SerializedName("created_at")
    public String created_at; // Account Creation Date.

    /**
     * Typed as Object, so Gson stores whatever generic type matches the JSON value, such as a
     * string, a number or a map.
     */
    @Expose
    @SerializedName("referrer_id")
    private Object referrerId;

    @Expose
    @SerializedName("referral_code")
    public String referral_code;

    @Expose
    @SerializedName("login_type")
    public String login_type;

    @Expose
    @SerializedName("app_token")
    private String appToken;

    @Expose
    @SerializedName("updated_at")
    public String updated_at; // Account Updated Date.

    @Expose
    @SerializedName("blocked")
    public String blocked;

    @Expose
    @SerializedName("username")
    public String username;

    @Expose
    @SerializedName("profile")
    public Profile profile;

    /**
     * Holds fewer keys than User.Profile: the PAN, zip and insurance keys are absent here, so Gson
     * ignores them when parsing into this class.
     */
    public static class Profile {
        @SerializedName("is_unlocker_customer")
        public boolean isUnlockerCustomer;

        @SerializedName("address")
        public String address;

        @SerializedName("city")
        public String city;

        @SerializedName("land_mark")
        public String landMark;

        @SerializedName("pin_code")
        public String pin_code;

        @SerializedName("middle_name")
        public String middle_name;

        @SerializedName("last_name")
        public String last_name;

        @SerializedName("mobile2")
        public String mobile2;

        @SerializedName("kyc_status")
        public String kycStatus;

        @SerializedName("email")
        public String email;

        @SerializedName("customerid")
        public String customerid; // Customer Code

        @SerializedName("crm_cust_code")
        public String crmCustomerCode;

        @SerializedName("first_name")
        public String first_name;

        @SerializedName("aadhar_no")
        public String aadharNo;
    }

    /**
     * Supplies the three numbers that AddScoreFromUserProfile copies; referralPoint is private and
     * is not copied.
     */
    public static class ScoreDetails {
        @Expose
        @SerializedName("active_loan_count")
        public double active_loan_count;
        @Expose
        @SerializedName("crisp_score")
        public double crisp_score;
        @Expose
        @SerializedName("loyalty_points")
        public double loyalty_points;
        @Expose
        @SerializedName("referral_point")
        private String referralPoint;
    }
}
