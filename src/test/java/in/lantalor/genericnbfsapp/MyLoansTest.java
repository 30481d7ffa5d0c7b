package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        server.stop();
    }

    private static View row(RecyclerView list, int position) {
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
        screen.totalPaymentView.performClick();
        NbfsTestSupport.idle();
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentConfirmationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1850.0", pay.getStringExtra("paying_amount"));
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
