/*
 * Forgot-password request body, built from a ResetPassword model by the static factory below.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.ResetPassword;

public class ForgotPasswordRequest {
    public String username;
    public String mobile_number;

    /**
     * Copies mobileNumber and userName from the model into the snake_case-named fields, so
     * resetPassword must not be null.
     */
    public static ForgotPasswordRequest GetForgotPasswordRequest(ResetPassword resetPassword) {
        ForgotPasswordRequest forgotPasswordRequestdTO = new ForgotPasswordRequest();
        forgotPasswordRequestdTO.mobile_number = resetPassword.mobileNumber;
        forgotPasswordRequestdTO.username = resetPassword.userName;
        return forgotPasswordRequestdTO;
    }
}
