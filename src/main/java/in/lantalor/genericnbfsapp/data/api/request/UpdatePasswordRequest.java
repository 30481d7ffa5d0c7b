/*
 * Builds a password-update body from a ResetPassword model plus a uuid and mobile number.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.ResetPassword;

public class UpdatePasswordRequest {
    public String password;
    public String uuid;
    public String temp_password;
    public String mobile_number;

    public static UpdatePasswordRequest GetUpdatePasswordRequest(ResetPassword password, String uuid, String mobile_number){
        UpdatePasswordRequest request = new UpdatePasswordRequest();
        // Takes the new and temporary passwords from the model, so password must be non-null or
        // this throws NullPointerException.
        request.password = password.newPassword;
        request.uuid = uuid;
        request.temp_password = password.temporaryPassword ;
        request.mobile_number = mobile_number;
    return request;
    }
}
