/*
 * Holds otp, mobile_number, uuid and email, copied by EditUserDetails$$Parcelable.
 */
package in.lantalor.genericnbfsapp.data.model;

public class EditUserDetails {

    public String otp;

    public String mobile_number;

    public String uuid;

    public String email;
}
