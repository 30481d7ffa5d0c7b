/*
 * Wraps a uuid through GetUserProfileRequest to request a user profile.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class UserProfileRequest {
    public String uuid;

    public static UserProfileRequest GetUserProfileRequest(String uuid){
        UserProfileRequest request = new UserProfileRequest();
        request.uuid = uuid;
        return request;
    }
}
