/*
 * Stand-in for the PayGov payment-gateway SDK (not served): see ProceedPayment. The gateway's
 * answer for an order.
 */
package paygov;

import java.io.Serializable;

public final class PayGovModel implements Serializable {
    public final String status;
    public final String pgErrorMsg;
    public final Integer pgErrorCode;
    public final String pgTransactionId;
    public final Long authTxnId;
    public final String amount;

    public PayGovModel(String status, String pgErrorMsg, Integer pgErrorCode, String pgTransactionId, Long authTxnId, String amount) {
        this.status = status;
        this.pgErrorMsg = pgErrorMsg;
        this.pgErrorCode = pgErrorCode;
        this.pgTransactionId = pgTransactionId;
        this.authTxnId = authTxnId;
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public String getPgErrorMsg() {
        return pgErrorMsg;
    }

    public Integer getPgErrorCode() {
        return pgErrorCode;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public Long getAuthTxnId() {
        return authTxnId;
    }

    public String getAmount() {
        return amount;
    }
}
