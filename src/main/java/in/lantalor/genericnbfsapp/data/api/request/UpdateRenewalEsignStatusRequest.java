/*
 * Reports an int e-sign status for one loan advance id.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class UpdateRenewalEsignStatusRequest {
    public int esign_status;
    public long loan_advance_id;
}
