package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** My loans: the signed-in customer's loans from the server; pay one's interest from its card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class MyLoansTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        Checkout.outcome = null;
        server.stop();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The signed-in customer's home opens my loans from its loans block. */
    private static LoanActivity myLoans(String username, String password) {
        return NbfsTestSupport.fromTile(NbfsTestSupport.signIn(username, password), R.string.title_activity_my_loan, LoanActivity.class);
    }

    @Test
    public void theCustomersLoansAreListedAndOnesInterestIsPaid() {
        LoanActivity screen = myLoans("asha.nair", "Gold@2024");

        assertEquals("Asha Nair", screen.tvCustomerName.getText().toString());
        RecyclerView list = screen.myLoansRecyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("0101/GL/311", ((TextView) row(list, 0).findViewById(R.id.loan_card_item_title)).getText().toString());

        // Pay on the first card: its dues come from the server and its payment card opens under it.
        row(list, 0).findViewById(R.id.my_loan_pay_button).performClick();
        NbfsTestSupport.idle();
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.rb_interest_payment).performClick();
        NbfsTestSupport.idle();

        // Interest and charges due make the total; the footer opens the payment confirmation.
        assertEquals(View.VISIBLE, screen.totalPaymentView.getVisibility());
        assertEquals("\u20B9 1,850.00", screen.totalPayingAmount.getText().toString());

        // Pay on the card right below: it opens too; full payment first, then its interest and charges.
        row(list, 2).findViewById(R.id.my_loan_pay_button).performClick();
        NbfsTestSupport.idle();
        assertEquals(5, list.getAdapter().getItemCount());
        row(list, 3).findViewById(R.id.rb_full_payment).performClick();
        row(list, 3).findViewById(R.id.rb_interest_payment).performClick();
        NbfsTestSupport.idle();
        assertEquals("\u20B9 2,540.00", screen.totalPayingAmount.getText().toString());
        screen.totalPaymentView.performClick();
        NbfsTestSupport.idle();
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentConfirmationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2540.0", pay.getStringExtra("paying_amount"));

        // Paid (the stand-in checkout answers paid only because this test says so): the stand-in books both loans.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_2", new PaymentData());
        SuccessFailureActivity result = PaymentTest.payWithRazorpay(Robolectric.buildActivity(PaymentConfirmationActivity.class, pay).setup().get());
        assertEquals(result.getString(R.string.payment_success), result.transactionSuccess.getText().toString());
        JsonArray loans = NbfsRoutes.of(server).user("asha.nair").getAsJsonArray("loans");
        assertEquals(60000.0, NbfsRoutes.due(loans.get(0).getAsJsonObject()), 0.001);
        assertEquals(25000.0, NbfsRoutes.due(loans.get(1).getAsJsonObject()), 0.001);
    }

    /**
     * Pay on two cards before the first card's dues arrive (the answers held, as on a slow line, then released): both
     * cards open, and the footer adds both amounts. Cancel on the upper card then closes that card only, and the
     * footer pays the lower one.
     */
    @Test
    public void twoQuickPaysOpenBothCards() {
        LoanActivity screen = myLoans("asha.nair", "Gold@2024");
        RecyclerView list = screen.myLoansRecyclerView;
        row(list, 0).findViewById(R.id.my_loan_pay_button).performClick();
        row(list, 1).findViewById(R.id.my_loan_pay_button).performClick();
        NbfsTestSupport.idle();
        assertEquals(5, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.rb_interest_payment).performClick();
        row(list, 3).findViewById(R.id.rb_interest_payment).performClick();
        NbfsTestSupport.idle();
        assertEquals("\u20B9 2,540.00", screen.totalPayingAmount.getText().toString());

        // Cancel on the upper card closes that card only: the lower card stays under its row, the footer pays it alone.
        row(list, 1).findViewById(R.id.my_loan_unpay_button).performClick();
        NbfsTestSupport.idle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("0101/GL/312", ((TextView) row(list, 1).findViewById(R.id.loan_card_item_title)).getText().toString());
        assertTrue(((RadioButton) row(list, 2).findViewById(R.id.rb_interest_payment)).isChecked());
        assertEquals("\u20B9 690.00", screen.totalPayingAmount.getText().toString());
        screen.totalPaymentView.performClick();
        NbfsTestSupport.idle();
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("690.0", pay.getStringExtra("paying_amount"));
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_46", new PaymentData());
        PaymentTest.payWithRazorpay(Robolectric.buildActivity(PaymentConfirmationActivity.class, pay).setup().get());
        JsonArray loans = NbfsRoutes.of(server).user("asha.nair").getAsJsonArray("loans");
        assertEquals(61850.0, NbfsRoutes.due(loans.get(0).getAsJsonObject()), 0.001);
        assertEquals(25000.0, NbfsRoutes.due(loans.get(1).getAsJsonObject()), 0.001);
    }

    /** A loan whose interest after its waiver equals its charges (divya.raj's 0101/GL/601): its interest is paid after the waiver. */
    @Test
    public void aWaivedInterestIsPaidAfterItsWaiver() {
        LoanActivity screen = myLoans("divya.raj", "Divya@2026");
        RecyclerView list = screen.myLoansRecyclerView;
        row(list, 0).findViewById(R.id.my_loan_pay_button).performClick();
        NbfsTestSupport.idle();
        row(list, 1).findViewById(R.id.rb_interest_payment).performClick();
        NbfsTestSupport.idle();
        // Interest 1,000 waived to 250, and charges 250.
        assertEquals("\u20B9 500.00", screen.totalPayingAmount.getText().toString());
        TextView waived = row(list, 1).findViewById(R.id.waived_amt);
        assertEquals(View.VISIBLE, waived.getVisibility());
        assertEquals(screen.getString(R.string.waived_txt) + "\u20B9 750.00", waived.getText().toString());
    }

    /** A part payment typed as a lone "." first, then as 500: the footer pays 500. */
    @Test
    public void aPartAmountTypedAfterALoneDecimalPointIsPaid() {
        LoanActivity screen = myLoans("asha.nair", "Gold@2024");
        RecyclerView list = screen.myLoansRecyclerView;
        row(list, 0).findViewById(R.id.my_loan_pay_button).performClick();
        NbfsTestSupport.idle();
        row(list, 1).findViewById(R.id.rb_part_payment).performClick();
        android.widget.EditText amount = row(list, 1).findViewById(R.id.paynow_et);
        amount.setText(".");
        NbfsTestSupport.idle();
        amount.setText("500");
        NbfsTestSupport.idle();
        assertEquals("\u20B9 500.00", screen.totalPayingAmount.getText().toString());
    }

    /** A customer without open loans gets the empty state (the server's code 1001): no list, no total to pay. */
    @Test
    public void aCustomerWithoutLoansSeesTheEmptyState() {
        LoanActivity screen = myLoans("meera.pillai", "Meera@321");
        assertEquals(View.VISIBLE, screen.tvNoActiveLoans.getVisibility());
        assertEquals(View.GONE, screen.totalPaymentView.getVisibility());
        assertEquals(0, screen.loanAdapter.getAdapterItemCount());
        assertEquals(null, screen.myLoansRecyclerView.getAdapter());
    }
}
