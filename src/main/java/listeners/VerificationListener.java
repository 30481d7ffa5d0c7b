package listeners;

/** The vehicle-loan quick pay's choice of how the customer is verified (OTP or the vehicle's collateral). */
public interface VerificationListener {
    void onVerificationTypeSelected(int type);
}
