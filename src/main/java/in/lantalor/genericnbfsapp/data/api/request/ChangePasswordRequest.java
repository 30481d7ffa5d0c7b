/*
 * Request body for a password change tied to a user id.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class ChangePasswordRequest {
    public String uuid;
    public String old_password;

    public String new_password;

    /**
     * The new password comes before the old one in the arguments, the reverse of the field order.
     */
    public static ChangePasswordRequest GetChangePasswordRequest(String userId, String new_password, String old_password) {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.uuid = userId;
        request.old_password = old_password;
        request.new_password = new_password;

        return request;
    }
}
