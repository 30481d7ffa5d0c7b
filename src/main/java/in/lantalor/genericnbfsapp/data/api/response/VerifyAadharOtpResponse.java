/*
 * Holds a response's esigned_url; the field name itself is the JSON key.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class VerifyAadharOtpResponse {
    public String esigned_url;
}
