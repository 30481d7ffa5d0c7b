/*
 * Checks quick pay's loan list for a gold loan found by its number. The test builds the intent the
 * search would send and opens the list. It then picks interest payment on the dues row and follows
 * the total into the payment confirmation. setUp signs in first, so the screen's calls run with a
 * session, and the server is stopped after each test.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayLoanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The quick-pay loan list: the loan found by its number, shown alone with its dues; pay its interest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class QuickPayLoansTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out. A height of 4000
        // lets both rows be laid out, so either position can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theLoanFoundByNumberOpensWithItsDuesAndItsInterestIsPaid() {
        // The loan as quick pay's search by loan number hands it on.
        Loan loan = new Loan();
        loan.loanAdvanceId = 70011;
        loan.unitCode = "0101";
        loan.pTypeSHortName = "GL";
        loan.loanNumber = 311;
        loan.transMode = 1;
        loan.printingName = "Gold loan";
        // Carries the loan and a QuickPayType of LoanID, as the search by loan number hands them
        // on.
        Intent intent = new Intent().putExtra("Arg_Loan", Parcels.wrap(loan)).putExtra("QuickPayType", "LoanID");
        intent.setClassName("com.telmefen.imuthoot", QuickPayLoanActivity.class.getName());
        QuickPayLoanActivity screen = Robolectric.buildActivity(QuickPayLoanActivity.class, intent).setup().get();
        NbfsTestSupport.idle();

        assertEquals(View.VISIBLE, screen.loansHeader.getVisibility());
        // The title joins the unit code, product short name and loan number with slashes.
        assertEquals("0101/GL/311", screen.title.getText().toString());
        // The only loan opens at once with its dues; quick pay offers no top-up or renewal on it.
        RecyclerView list = screen.myLoansRecyclerView;
        // Two rows: the loan itself and its dues, which open at once.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.top_up_button).getVisibility());
        // Choosing interest payment on the dues row sets the paying total.
        row(list, 1).findViewById(R.id.rb_interest_payment).performClick();
        NbfsTestSupport.idle();

        // The total is 1850, shown in rupees with grouping and two decimals.
        assertEquals("\u20B9 1,850.00", screen.totalPayingAmount.getText().toString());
        screen.totalPaymentView.performClick();
        NbfsTestSupport.idle();
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentConfirmationActivity.class.getName(), pay.getComponent().getClassName());
        // The amount goes on as the string of a double, hence "1850.0".
        assertEquals("1850.0", pay.getStringExtra("paying_amount"));
    }
}
