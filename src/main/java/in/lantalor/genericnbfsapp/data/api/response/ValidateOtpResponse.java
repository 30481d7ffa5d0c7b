/*
 * Holds a status string and a uuid string, with no behaviour.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class ValidateOtpResponse {
    public String status;
    public String uuid;
}
