/*
 * Holds the outcome of a password-reset flow in public fields, built by three static factories
 * from separate server responses. Each factory starts from a new instance and sets only the fields
 * its response carries; every other boolean stays false and every other reference stays null.
 */
package in.lantalor.genericnbfsapp.data.model;

import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.ForgotPasswordRes;
import in.lantalor.genericnbfsapp.data.api.response.ForgotPasswordResponse;
import in.lantalor.genericnbfsapp.data.api.response.ValidateOtpResponse;

import java.util.List;

public class ResetPassword {

    public boolean successForgotPasswordStatus;
    public boolean successValidateOtpStatus;
    public boolean successUpdatePasswordStatus;
    public List<ForgotPasswordRes> forgotPasswordRes;
    public String confirmNewPassword;
    public String temporaryPassword;
    public String mobileNumber;
    public String newPassword;
    public boolean webpayUser;
    public String otp;
    public String userName;
    public String uuid;

    /**
     * Maps otp_status into successForgotPasswordStatus and carries uuid, user_name and webpay_user
     * across. The forgotPasswordRes list is assigned by reference, so both objects hold the same
     * list.
     */
    public static ResetPassword FromForgotPasswordResponse(ForgotPasswordResponse resetPassword) {
        ResetPassword model = new ResetPassword();
        model.uuid = resetPassword.uuid;
        model.successForgotPasswordStatus = resetPassword.otp_status;
        model.userName = resetPassword.user_name;
        model.webpayUser = resetPassword.webpay_user;
        model.forgotPasswordRes = resetPassword.forgotPasswordRes;
        return  model;
    }

    public static ResetPassword FromOtpValidationResponse(ValidateOtpResponse otpResponse) {
        ResetPassword model =  new ResetPassword();
        model.uuid = otpResponse.uuid;
        // The match ignores case, so "SUCCESS" or "Success" also set the flag. A null or any other
        // status leaves it false.
        if(otpResponse.status != null && otpResponse.status.equalsIgnoreCase("success") ){
            model.successValidateOtpStatus = true;
        }
        return model;
    }

    /**
     * Only the update flag can change here; uuid stays null because this response supplies none.
     */
    public static ResetPassword FromUpdatePasswordResponse(CommonStatusResponse commonStatusResponse) {
        ResetPassword model =  new ResetPassword();
        if(commonStatusResponse.status != null && commonStatusResponse.status.equalsIgnoreCase("success") ){
            model.successUpdatePasswordStatus = true;
        }
        return model;
    }

}
