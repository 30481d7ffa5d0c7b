package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest.ServiceRequestFormFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest.ServiceRequestSuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * A gold loan whose interest is paid by bank transfer (trans_mode 4): its details offer the interest
 * payment, which opens the service request form with the loan and what is due; submitting it raises
 * the request on the server and the result shows the request's number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class ServiceRequestTest {
    private StubServer server;
    private MyLoansActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
        // The customer's second gold loan (GL-0101-000187) is one paid by bank transfer.
        for (JsonObject loan : server.state.byCustomerId("50001").loans) {
            if ("7002".equals(loan.get("advance_id").getAsString())) {
                loan.addProperty("trans_mode", 4);
            }
        }
        activity = MyLoansTestSupport.open(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theInterestPaymentOfALoanPaidByTransferRaisesAServiceRequest() {
        MyLoansTestSupport.idleUntil(activity, () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.btn_gold_loan_details).performClick();
        // The loan's details answer applied (its unit's name shown): the buttons stand as the loan makes them.
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoanDetailsFragment
                && !MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name).isEmpty()
                && activity.findViewById(R.id.gls_interest_payment_btn).isShown());
        assertTrue(!activity.findViewById(R.id.gls_pay_btn).isShown());

        activity.findViewById(R.id.gls_interest_payment_btn).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof ServiceRequestFormFragment
                && activity.getCurrentFragment().getView() != null);
        View form = activity.getCurrentFragment().requireView();
        assertEquals("0101/GL/187", MyLoansTestSupport.text(form, R.id.loan_number_text));
        assertEquals("₹ 40,000.00", MyLoansTestSupport.text(form, R.id.loan_amount_text));
        // 40,000 at 21 % from 1 Jan 2025 to the business date (31 Jan 2025).
        assertEquals("₹ 690.00", MyLoansTestSupport.text(form, R.id.repayment_amount_view));

        form.findViewById(R.id.btn_service_request_submit).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof ServiceRequestSuccessFragment
                && activity.getCurrentFragment().getView() != null);
        View result = activity.getCurrentFragment().requireView();
        assertEquals("Service request number : SR-2025-0803", MyLoansTestSupport.text(result, R.id.service_request_number_text));

        JsonObject sent = server.last("api/virtual-acc-creation").data.getAsJsonObject();
        assertEquals("7002", sent.get("loan_advance_id").getAsString());
        assertEquals("690", sent.get("trans_amount").getAsString());
        // The request is kept with the customer's service requests, in progress.
        JsonArray requests = server.state.file.getAsJsonObject("info").getAsJsonObject("service_requests").getAsJsonArray("50001");
        JsonObject raised = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("SR-2025-0803", raised.get("servicerequest").getAsString());
        assertEquals("GL-0101-000187", raised.get("loannumber").getAsString());
        assertEquals("690", raised.get("requestedamount").getAsString());
        assertEquals("In progress", raised.get("status").getAsString());
    }
}
