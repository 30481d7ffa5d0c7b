/*
 * Stand-in for the PayGov payment-gateway SDK (not served): see ProceedPayment. The keys its
 * screen reads and answers under, and the app's scheme and authority at the gateway.
 */
package paygov;

public final class ConstantContainer {
    /** The customer (JSON) handed to the payment screen. */
    public static final String DATA = "paygov_data";
    /** The gateway's answer (a PayGovModel) in the payment screen's result. */
    public static final String PGDATA = "paygov_pg_data";
    /** The app's gold-loan scheme and its authority at the gateway. */
    public static final String flSchemeId = "FL_GOLD_LOAN_RENEWAL";
    public static final String flAuthorityId = "FL_AUTHORITY";

    private ConstantContainer() {
    }
}
