/*
 * Holds job_id, which Gson fills from the identically named JSON key.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class GenerateAadharOtpResponse {
    public String job_id;
}
