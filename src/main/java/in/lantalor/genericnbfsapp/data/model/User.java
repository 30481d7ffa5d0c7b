/*
 * Holds the user's account data. Gson fills it from JSON through the SerializedName keys, it is
 * saved to and restored from a preferences string as JSON, and it is carried between Android
 * components through User$$Parcelable. Static factories build a guest placeholder, a sample user
 * or a user from a FacebookUser, or merge scores and KYC status from a UserProfile into an
 * existing User. role uses the TYPE_ constants, and since it defaults to 0, any User built with
 * new and given no role counts as a guest.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User {

    /**
     * Role values.
     */
    public static final int TYPE_GUEST = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADMIN = 2;
    public int agreedToTAndC;
    public WebPayUser webPayUser;

    @Expose
    @SerializedName("unit_code")
    public String unitCode;

    public boolean isProfileUpdated;
    public boolean isRooted;
    public String confirmPassword;

    @SerializedName("duplicate_username")
    public boolean duplicateUser;

    @Expose
    @SerializedName("kyc_status")
    public String kycStatus;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("muthoot_id")
    public String muthoot_id;

    @Expose
    @SerializedName("mobile_number")
    public String mobileNumber;

    @Expose
    @SerializedName("topup_minvalue")
    public double topUpMinValue;

    public String otp;

    @Expose
    @SerializedName("otp_status")
    public boolean verifyOtp;

    @Expose
    @SerializedName("created_at")
    public String createdAt; // Account Creation Date

    @Expose
    @SerializedName("referral_code")
    public String referralCode;

    @Expose
    @SerializedName("uuid")
    public String uuid;

    /**
     * AddScoreFromUserProfile sets this to true for inactive KYC statuses; nothing in this class
     * sets it back to false.
     */
    public boolean isInactiveKycStatus;

    public int role;   // 0 is guest 1 is normal and 2 is admin

    public String password;

    @Expose
    @SerializedName("scores")
    public Scores scores;

    @Expose
    @SerializedName("push_token")
    public String pushToken;

    @Expose
    @SerializedName("updated_at")
    public String updatedAt; // Account Updated Date

    /**
     * Starts as an empty list, so a new User parcels a count of 0 rather than the null marker.
     */
    @Expose
    @SerializedName("locations")
    public List<MapLocation> preferredLocations = new ArrayList<>();

    @Expose
    @SerializedName("first_name")
    public String firstname;

    public int registrationStatus;

    @Expose
    @SerializedName("last_name")
    public String lastname;

    @Expose
    @SerializedName("id")
    public long id;

    @SerializedName("response")
    public Double latitude = 0d;

    /**
     * A boxed Double starting at 0, so it stays non-null unless explicitly set to null; parcels
     * write it behind a null marker.
     */
    public Double longitude = 0d;

    public double muthootScore;

    public double loyaltyPoints;

    @Expose
    @SerializedName("login_type")
    public String loginType;

    @Expose
    @SerializedName("facebook_id")
    public String facebookID;

    @Expose
    @SerializedName("blocked")
    public String blocked;

    @Expose
    @SerializedName("referrer_id")
    public String referrerId;

    @Expose
    @SerializedName("app_token")
    public String appToken;

    @Expose
    @SerializedName("token")
    public String accessToken;

    @Expose
    @SerializedName("device_type")
    public String deviceType;

    @Expose
    @SerializedName("username")
    public String username;

    /**
     * Score block for the JSON "scores" object. AddScoreFromUserProfile fills its three numbers
     * from a UserProfile but leaves referral_point null.
     */
    public static class Scores {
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
        public String referral_point;
    }

    @Expose
    @SerializedName("profile")
    public Profile profile;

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

        @SerializedName("is_pan_update_allowed")
        public String isPanUpdateAllowed;

        @SerializedName("is_zip_enabled")
        public String isZipEnabled;

        @SerializedName("is_pan_verified")
        public String isPanVerified;

        @SerializedName("pan_no")
        public String panNumber;

        @SerializedName("is_insurance_enabled")
        public String isInsuranceEnabled;
    }

    /**
     * Joins the two names through GetFullName; for example "first" and "last" give "first last".
     */
    public String getFullName() {
        return GetFullName(firstname, lastname);
    }

    /**
     * Checks the nested profile's status, not the top-level kycStatus field. Returns true only for
     * "active" in any letter case, and false when profile or its status is null.
     */
    public boolean getKycStatus() {
        return profile != null && profile.kycStatus != null && profile.kycStatus.equalsIgnoreCase("active");
    }

    public boolean isGuest() {
        return role == TYPE_GUEST;
    }

    /**
     * A null or empty string gives the guest user; otherwise Gson parses the JSON text, so
     * whatever toPrefs wrote can be read back here.
     */
    public static User FromPrefs(String user, Gson gson) {
        User model = User.GetGuestUser();
        if (TextUtils.isEmpty(user)) {
            model = User.GetGuestUser();
        } else {
            model = gson.fromJson(user, User.class);
        }

        return model;
    }

    public String toPrefs(Gson gson) {
        // Serialises with the caller's Gson, so whether fields lacking @Expose are included
        // depends on how that Gson was built.
        return gson.toJson(this);
    }

    //static methods
    public static User GetGuestUser() {
        // Builds a placeholder identity with role TYPE_GUEST and fixed filler values; FromPrefs
        // returns it when nothing is stored.
        User model = new User();
        model.username = "GUEST";
        model.muthoot_id = "0000000";
        model.mobileNumber = "0000000000";
        model.role = TYPE_GUEST;
        model.uuid = "0";

        return model;
    }

    /**
     * Builds a fixed sample user with the normal role and preset points, score and KYC status;
     * every field not set here keeps its default.
     */
    public static User GetDummyUser() {
        User model = new User();
        model.username = "John Doe";
        model.firstname = "John Doe";
        model.password = "janedoe";
        model.mobileNumber = "911234567890";
        model.role = 1;
        model.email = "johndoe@example.com";
        model.agreedToTAndC = 1;
        model.id = 1l;
        model.muthoot_id = "1";
        model.loyaltyPoints = 750;
        model.muthootScore = 10;
        model.kycStatus = "Active";
        model.referralCode = "1John7890";
        return model;
    }

    /**
     * Appends the first name, then a space and the last name when present. Example: null and "Rao"
     * give " Rao" with a leading space, and two nulls give an empty string.
     */
    public static String GetFullName(String firstname, String lastName) {
        StringBuilder stringBuilder = new StringBuilder();
        if (null != firstname) {
            stringBuilder.append(firstname);
        }
        if (null != lastName) {
            stringBuilder.append(" ");
            stringBuilder.append(lastName);
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Updates and returns the same user object. Email and mobile number are always overwritten,
     * even with null. The score fields change only when profile.scores is non-null; then the score
     * and loyalty points go both into the top-level double fields and into a new Scores object.
     */
    public static User AddScoreFromUserProfile(User user, UserProfile profile) {
        user.email = profile.email;
        user.mobileNumber = profile.mobile_number;
        if (profile.scores != null) {
            user.muthootScore = profile.scores.crisp_score;
            user.loyaltyPoints = profile.scores.loyalty_points;

            Scores scrs = new Scores();
            scrs.active_loan_count = profile.scores.active_loan_count;
            scrs.crisp_score = profile.scores.crisp_score;
            scrs.loyalty_points = profile.scores.loyalty_points;
            user.scores = scrs;
        }
        user.kycStatus = profile.kyc_status;
        // The statuses "na", "no" and "expired", in any letter case, mark KYC as inactive. For
        // example, "Expired" sets the flag, while "Active" leaves it as it was.
        if (user.kycStatus != null) {
            if (profile.kyc_status.equalsIgnoreCase("na")
                    || profile.kyc_status.equalsIgnoreCase("no")
                    || profile.kyc_status.equalsIgnoreCase("expired")) {
                user.isInactiveKycStatus = true;
            }
        }

        return user;
    }

    /**
     * Copies the names and email, and sets profilePicUri only when picture, picture.data and
     * picture.data.url are all non-null. Role stays 0, so isGuest returns true for the result
     * until a role is set.
     */
    public static User CreateUserFromFaceBook(FacebookUser faceBookUser) {
        User user = new User();
        user.firstname = faceBookUser.first_name;
        user.lastname = faceBookUser.last_name;

        if (faceBookUser.picture != null) {
            if (faceBookUser.picture.data != null) {
                if (faceBookUser.picture.data.url != null) {
                    user.profilePicUri = Uri.parse(faceBookUser.picture.data.url);
                }
            }
        }

        user.email = faceBookUser.email;

        return user;
    }

    @Override
    public String toString() {
        // Example: id 7 with username u, muthoot_id c and mobile number m gives
        // "7|name:u|cid:c|mob:m".
        return id + "|name:" + username + "|cid:" + muthoot_id + "|mob:" + mobileNumber;
    }

    /**
     * Has no SerializedName key; parcels carry it through writeParcelable.
     */
    public Uri profilePicUri;

    /**
     * Starts as false and is parcelled as 1 or 0.
     */
    public boolean isUserDetailsEntered = false;
}
