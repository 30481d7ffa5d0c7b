/*
 * Stand-in for the PayGov payment-gateway SDK (not served; not rebuilt): its payment screen.
 * Started for an order (app_id, authority_id, order_id, amount and the customer under DATA), it
 * answers at once as the gateway does when the payment is not made: RESULT_OK with a PayGovModel
 * under PGDATA whose status is "Cancel by user" and no transaction id. Only a test can make it
 * answer paid, through paidForTests.
 */
package paygov;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProceedPayment extends Activity {
    /** Set by tests only: the next order is answered as paid. */
    public static boolean paidForTests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String orderId = request.getStringExtra("order_id");
        String amount = request.getStringExtra("amount");
        PayGovModel answer = paidForTests
                ? new PayGovModel("SUCCESS", null, 0, "PG" + orderId, 1L, amount)
                : new PayGovModel("Cancel by user", "Payment cancelled by user", 1, null, 0L, amount);
        paidForTests = false;
        setResult(RESULT_OK, new Intent().putExtra(ConstantContainer.PGDATA, answer).putExtra("transaction_id", answer.pgTransactionId));
        finish();
    }
}
